/*
 * Mirrors a JSON array of contacts into agenda_contatos, where a row is identified by the pair
 * agenda_id and id_db rather than by the agenda alone. syncFromJson turns each element into a
 * ContactRecord, asks existsByAgendaAndDbId whether that pair is stored, then inserts or updates.
 * deleteByAgendaId clears all contacts of one agenda.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.ContactRecord;

public class AgendaContactDao {

    static String TABLE_NAME = "agenda_contatos";

    public static void syncFromJson(SQLiteDatabase db, JSONArray jsonArray) {
        for (int i = 0; i < jsonArray.length(); i++) {
            // The try covers one element at a time, so an element that fails to parse is logged
            // and skipped while the rest of the array is still written.
            try {
                JSONObject json = jsonArray.getJSONObject(i);
                ContactRecord contact = new ContactRecord(json);
                // Both keys are turned into strings once and reused for the lookup and for the
                // update's where clause, so both target the same row.
                String agendaId = String.valueOf(contact.agendaId);
                String idDb = String.valueOf(contact.idDb);

                // CONTATOS
                if (!existsByAgendaAndDbId(db, agendaId, idDb)) {
                    // toContentValues() is called separately in each branch, so each write gets a
                    // freshly built set.
                    db.insertOrThrow(TABLE_NAME, null,
                            contact.toContentValues());
                } else {
                    db.update(TABLE_NAME,
                            contact.toContentValues(),
                            "agenda_id = ? AND id_db = ?",
                            new String[]{agendaId, idDb});
                }
            } catch (JSONException e) {
                Log.e("ServiceApp", "Error: ", e);
            }
        }
    }

    /**
     * Returns true when at least one row has both ids. The boxed Boolean is never null here.
     */
    public static Boolean existsByAgendaAndDbId(SQLiteDatabase db, String agendaId, String idDb) {
        Cursor cursor = db.rawQuery(
                "SELECT id FROM " + TABLE_NAME + " WHERE agenda_id = ? AND id_db = ?",
                new String[]{agendaId, idDb});
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        return exists;
    }

    public static void deleteByAgendaId(SQLiteDatabase writeDatabase, String agendaId) {
        writeDatabase.delete(TABLE_NAME,
                "agenda_id = ?",
                new String[]{agendaId});
    }
}
