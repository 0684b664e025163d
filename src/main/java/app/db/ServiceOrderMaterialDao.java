/*
 * Syncs material lines of os_materiais from JSON, each line keyed by the pair ordem_id and pdt_id.
 * syncFromJson updates a matching line or inserts a new one. deleteByOrderId clears all materials
 * of an order.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.ProductSaleRecord;

public class ServiceOrderMaterialDao {

    static String TABLE_NAME = "os_materiais";

    public static void syncFromJson(SQLiteDatabase db, JSONArray jsonArray) {

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject json = jsonArray.getJSONObject(i);

                ProductSaleRecord materialRecord = new ProductSaleRecord(json);
                ContentValues updateMaterial = materialRecord.toContentValues();

                // The lookup and the update both use ordem_id plus pdt_id, so each product is kept
                // once per order. If a later element in the same array has the same pair, it
                // updates the row written by the earlier one.
                Cursor osMateriais = db.rawQuery(
                        "SELECT pdt_id FROM " + TABLE_NAME + " WHERE ordem_id = ? AND pdt_id = ?",
                        new String[]{String.valueOf(materialRecord.ordemId), String.valueOf(materialRecord.pdtId)});

                // MATERIAIS
                if (osMateriais.getCount() > 0) {
                    db.update(TABLE_NAME,
                            updateMaterial,
                            "ordem_id = ? AND pdt_id = ?",
                            new String[]{String.valueOf(materialRecord.ordemId), String.valueOf(materialRecord.pdtId)});
                } else {
                    // A failure here raises SQLException, which the catch below does not handle,
                    // so it ends the whole sync instead of skipping one element.
                    db.insertOrThrow(TABLE_NAME, null,
                            updateMaterial);
                }
                osMateriais.close();

            } catch (JSONException e) {
                Log.e("ServiceApp", "Error: ", e);
            }
        }
    }

    /**
     * Removes every material of the order. Zero matches is not an error.
     */
    public static void deleteByOrderId(SQLiteDatabase writeDatabase, String ordemId) {
        writeDatabase.delete(TABLE_NAME,
                "ordem_id = ?",
                new String[]{ordemId});
    }
}
