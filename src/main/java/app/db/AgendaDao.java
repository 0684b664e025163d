/*
 * Thin wrapper over the agenda table, keyed by agenda_id, covering deletion, insertion, a status
 * lookup and an update. findSituation reads only the agenda_situacao column and hands it to
 * AgendaRecord inside a one-key JSON object, so the returned record is built from that value
 * alone.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.AgendaRecord;

public class AgendaDao {
    static String TABLE_NAME = "agenda";

    public static void deleteByAgendaId(SQLiteDatabase writeDatabase, String agendaId) {
        writeDatabase.delete(TABLE_NAME,
                "agenda_id = ?",
                new String[]{agendaId});
    }

    public static Boolean insert(SQLiteDatabase database, ContentValues registro) {
        // insertOrThrow throws on a constraint failure instead of returning -1, so false comes
        // back only for a row id of zero or less.
        long id = database.insertOrThrow(TABLE_NAME, null, registro);

        return id > 0;
    }

    public static AgendaRecord findSituation(SQLiteDatabase db, String agendaId) throws JSONException {
        Cursor cursor = db.rawQuery("SELECT agenda_situacao FROM " + TABLE_NAME + " WHERE agenda_id = ?",
                new String[]{agendaId});

        // With several rows for the same agenda_id only the first is read. With none, null is
        // returned, so callers must check for it.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            String agendaSituacao = cursor.getString(0);
            cursor.close();
            JSONObject jsonSituacao = new JSONObject();
            jsonSituacao.put("agenda_situacao", agendaSituacao);

            return new AgendaRecord(jsonSituacao);
        }
        cursor.close();

        return null;
    }

    /**
     * Returns the number of rows changed. A result of 0 means no agenda has that id.
     */
    public static Integer updateByAgendaId(SQLiteDatabase db, String agendaId, ContentValues updateAgenda) {
        return db.update(TABLE_NAME,
                updateAgenda,
                "agenda_id = ?",
                new String[]{agendaId});
    }
}
