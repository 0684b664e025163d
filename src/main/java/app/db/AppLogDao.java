/*
 * Removes every log_app row tied to an agenda id. Zero matching rows is not an error.
 */
package app.db;

import android.database.sqlite.SQLiteDatabase;

public class AppLogDao {
    static String TABLE_NAME = "log_app";

    public static void deleteByAgendaId(SQLiteDatabase writeDatabase, String agendaId) {
        writeDatabase.delete(TABLE_NAME,
                "agenda_id = ?",
                new String[]{agendaId});
    }
}
