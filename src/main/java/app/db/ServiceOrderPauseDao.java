/*
 * Syncs pause periods of os_pausa for an order or a budget. A stored pause is recognised by its
 * owner and its data_inicial value, so the start value acts as the key of a pause within one
 * owner. Both methods choose the owner the same way: a positive orderId uses ordem_id, and
 * otherwise orcamentos_id with budgetId.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.ServiceTimeRecord;

public class ServiceOrderPauseDao {

    static String TABLE_NAME = "os_pausa";

    public static void syncFromJson(SQLiteDatabase db, JSONArray jsonArray, long orderId, long budgetId) {

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Example: orderId 5 gives ordem_id = 5, while orderId 0 and budgetId 9 give
                // orcamentos_id = 9.
                String joinColOrderBudget = (orderId > 0) ? "ordem_id" : "orcamentos_id";
                long idOrcamentoAgenda = (orderId > 0) ? orderId : budgetId;

                JSONObject json = jsonArray.getJSONObject(i);
                ServiceTimeRecord orderPause = new ServiceTimeRecord(json);
                ContentValues updatePause = orderPause.toContentValues();

                // dataInicial is compared as a bound string, so the stored text must match
                // exactly. A different formatting of the same moment counts as a new pause and is
                // inserted.
                Cursor orderPauseFromDb = db.rawQuery(
                        "SELECT id FROM " + TABLE_NAME + " WHERE " + joinColOrderBudget + " = ? AND data_inicial = ?",
                        new String[]{String.valueOf(idOrcamentoAgenda), orderPause.dataInicial});

                String id = null;
                // Unlike the sibling DAOs, the update targets one row by its id column, so only
                // the first match changes even when several rows share the same owner and start.
                if (orderPauseFromDb.getCount() > 0 && orderPauseFromDb.moveToFirst()) {
                    id = orderPauseFromDb.getString(0);

                    db.update(TABLE_NAME, updatePause, "id = ?", new String[] {id});
                } else {
                    db.insertOrThrow(TABLE_NAME, null, updatePause);
                }

                orderPauseFromDb.close();
            } catch (JSONException e) {
		Log.e("ServiceApp", "Error: ", e);
            }
        }
    }

    /**
     * Deletes every pause of the chosen owner. Zero matches is not an error.
     */
    public static void deleteByOrderOrBudget(SQLiteDatabase writeDatabase, long orderId, long budgetId) {
        String joinColOrderBudget = (orderId > 0) ? "ordem_id" : "orcamentos_id";
        long idOrcamentoAgenda = (orderId > 0) ? orderId : budgetId;

        writeDatabase.delete(TABLE_NAME,
                joinColOrderBudget + " = ?",
                new String[]{String.valueOf(idOrcamentoAgenda)});
    }
}
