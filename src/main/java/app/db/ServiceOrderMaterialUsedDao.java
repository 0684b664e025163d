/*
 * Syncs used-material rows of os_materiais_uti that belong either to an order or to a budget. Both
 * methods choose the owner the same way: a positive orderId selects column ordem_id with that id,
 * and otherwise orcamentos_id with budgetId. syncFromJson matches each element by owner plus
 * pdt_id and updates or inserts. deleteByOrderOrBudget removes every row of that owner.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.ProductReserveRecord;

public class ServiceOrderMaterialUsedDao {

    static String TABLE_NAME = "os_materiais_uti";

    public static void syncFromJson(SQLiteDatabase db, JSONArray jsonArray, long orderId, long budgetId) {

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Example: orderId 12 and budgetId 40 give ordem_id = 12, while orderId 0 and
                // budgetId 40 give orcamentos_id = 40. The budget is used whenever orderId is zero
                // or negative, even if budgetId is zero too.
                String joinColOrderBudget = (orderId > 0)? "ordem_id" : "orcamentos_id";
                long idOrcamentoAgenda = (orderId > 0)? orderId : budgetId;

                JSONObject json = jsonArray.getJSONObject(i);
                ProductReserveRecord materialUtiRecord = new ProductReserveRecord(json);
                ContentValues updateProduct = materialUtiRecord.toContentValues();

                // The column name placed in the SQL comes only from the two literals above, and
                // the ids themselves are bound as arguments.
                Cursor osMaterialUsed = db.rawQuery(
                        "SELECT id FROM " + TABLE_NAME + " WHERE " + joinColOrderBudget + " = ? AND pdt_id = ?",
                        new String[]{String.valueOf(idOrcamentoAgenda), String.valueOf(materialUtiRecord.pdtId)});

                // MATERIAIS
                if (osMaterialUsed.getCount() > 0) {
                    db.update(TABLE_NAME,
                            updateProduct,
                            joinColOrderBudget+" = ? AND pdt_id = ?",
                            new String[]{String.valueOf(idOrcamentoAgenda), String.valueOf(materialUtiRecord.pdtId)});
                } else {
                    // The row takes its values only from the record, and this method adds no owner
                    // column of its own.
                    db.insertOrThrow(TABLE_NAME, null,
                            updateProduct);
                }
                osMaterialUsed.close();

            } catch (JSONException e) {
                Log.e("ServiceApp", "Error: ", e);
            }
        }
    }

    /**
     * Follows the same owner rule, so orderId 0 with budgetId 0 deletes the rows whose
     * orcamentos_id is 0.
     */
    public static void deleteByOrderOrBudget(SQLiteDatabase writeDatabase, long orderId, long budgetId) {
        String joinColOrderBudget = (orderId > 0)? "ordem_id" : "orcamentos_id";
        long idOrcamentoAgenda = (orderId > 0)? orderId : budgetId;

        writeDatabase.delete(TABLE_NAME,
                joinColOrderBudget + " = ?",
                new String[]{String.valueOf(idOrcamentoAgenda)});
    }
}
