/*
 * Syncs photo rows of os_fotos for an order or a budget and deletes them along with their image
 * files. A photo is recognised by its owner column and its foto_foto value. Both methods choose
 * the owner the same way: a positive orderId uses ordem_id, and otherwise orcamentos_id with
 * budgetId. deleteByOrderOrBudget removes the files before the rows, because the rows hold the
 * paths.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.PhotoFieldRecord;

public class ServiceOrderPhotoDao {

    static String TABLE_NAME = "os_fotos";

    public static void syncFromJson(SQLiteDatabase db, JSONArray jsonArray, long orderId, long budgetId) {

        for(int i = 0; i < jsonArray.length(); i++) {
            try {
                // Example: orderId 3 and budgetId 8 give ordem_id = 3, while orderId 0 and
                // budgetId 8 give orcamentos_id = 8.
                String joinColOrderBudget = (orderId > 0)? "ordem_id" : "orcamentos_id";
                long idOrcamentoAgenda = (orderId > 0)? orderId : budgetId;

                JSONObject json = jsonArray.getJSONObject(i);

                PhotoFieldRecord photoRecord = new PhotoFieldRecord(json);
                ContentValues updateFoto = photoRecord.toContentValues();

                // The same foto_foto value under the same owner counts as one photo.
                Cursor osFotos = db.rawQuery(
                        "SELECT foto_foto FROM " + TABLE_NAME +
                                " WHERE " + joinColOrderBudget + " = ? AND foto_foto = ?",
                        new String[]{String.valueOf(idOrcamentoAgenda), photoRecord.fotoFoto});

                // FOTOS
                if (osFotos.getCount() > 0) {
                    // replaceOrThrow is SQLite INSERT OR REPLACE, which replaces a stored row only
                    // when a unique or primary key in updateFoto clashes with it. Without such a
                    // key it adds a new row, just like the insert branch.
                    db.replaceOrThrow(TABLE_NAME, null,
                            updateFoto);
                } else {
                    db.insertOrThrow(TABLE_NAME, null,
                            updateFoto);
                }
                osFotos.close();

            } catch (JSONException e) {
                Log.e("ServiceApp", "Error: ", e);
            }

        }
    }

    public static void deleteByOrderOrBudget(SQLiteDatabase writeDatabase, long orderId, long budgetId) {
        String joinColOrderBudget = (orderId > 0)? "ordem_id" : "orcamentos_id";
        long idOrcamentoAgenda = (orderId > 0)? orderId : budgetId;

        Cursor osFotos = writeDatabase.rawQuery(
                "SELECT foto_foto FROM " + TABLE_NAME + " WHERE " + joinColOrderBudget + " = ?",
                new String[]{String.valueOf(idOrcamentoAgenda)});

        if(osFotos.getCount() > 0) {
            while(osFotos.moveToNext()) {
                // stored path carries a 5-character prefix before the file path
                File orderFotoFile = new File(osFotos.getString(0).substring(5));
                // Missing files and directories are only logged, and their rows are still deleted
                // below.
                if(orderFotoFile.exists() && !orderFotoFile.isDirectory()) {
                    orderFotoFile.delete();
                } else {
                    Log.e("ServiceApp", "Não existe: " + orderFotoFile);
                }
            }
        }
        osFotos.close();

        writeDatabase.delete(TABLE_NAME,
                joinColOrderBudget + " = ?",
                new String[]{String.valueOf(idOrcamentoAgenda)});
    }
}
