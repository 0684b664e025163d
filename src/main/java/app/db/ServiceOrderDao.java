/*
 * Keeps ordens_assistencia rows keyed by agenda_id. upsertFromJson writes ServiceSignatureRecord
 * values over an existing row or inserts a new one. insertIfAbsent writes only when no row exists,
 * and deleteByAgendaId removes all rows of the agenda. The logic matches AgendaBudgetDao, with the
 * branches tested in reverse order.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import app.data.ServiceSignatureRecord;

public class ServiceOrderDao {
    static String TABLE_NAME = "ordens_assistencia";

    public static void upsertFromJson(SQLiteDatabase database, JSONObject json) {
        ServiceSignatureRecord record = new ServiceSignatureRecord(json);
        ContentValues values = record.toContentValues();

        // A count above zero updates every row with that agenda_id. A count of zero inserts a new
        // row, and insertOrThrow raises SQLException on a constraint failure.
        Cursor osExists = database.rawQuery(
                "select agenda_id from " + TABLE_NAME + " WHERE agenda_id = " + record.agendaId, null);

        // se já existe a ordem lá, atualiza
        if (osExists.getCount() > 0) {
            database.update(TABLE_NAME, values, "agenda_id = ?", new String[]{String.valueOf(record.agendaId)});
        } else {
            // .. se não insere
            database.insertOrThrow(TABLE_NAME, null, values);
        }

        osExists.close();
    }

    /**
     * An existing row is never overwritten here, and the supplied ContentValues are used only for
     * a first insert.
     */
    public static void insertIfAbsent(SQLiteDatabase db, String agendaId, ContentValues contentValueOs) {
        Cursor os = db.rawQuery("select agenda_id from " + TABLE_NAME + " WHERE agenda_id = ?",
                new String[]{String.valueOf(agendaId)});

        boolean osExists = os.getCount() > 0;

        // se não existe a ordem lá, insere
        if (!osExists) {
            db.insertOrThrow(
                    TABLE_NAME, null, contentValueOs);
        }

        os.close();
    }

    /**
     * Deletes all rows of the agenda. Zero matches is not an error.
     */
    public static void deleteByAgendaId(SQLiteDatabase writeDatabase, String agendaId) {
        writeDatabase.delete(TABLE_NAME,
                "agenda_id = ?",
                new String[]{agendaId});
    }
}
