/*
 * Stores attachment rows of os_anexos from JSON and removes them together with their files on
 * disk. syncFromJson only adds attachments whose foto_id is new and never changes stored ones.
 * deleteByOrderId first deletes the file behind each stored foto_foto of an order, then deletes
 * the rows, because the paths can only be read while the rows still exist.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.PhotoRecord;

public class ServiceOrderAttachmentDao {

    static String TABLE_NAME = "os_anexos";

    public static void syncFromJson(SQLiteDatabase db, JSONArray jsonArray) {

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject json = jsonArray.getJSONObject(i);
                PhotoRecord photoRecord = new PhotoRecord(json);

                // If the foto_id is already stored, the element is skipped entirely, so changed
                // fields of that attachment are not written.
                if(!existsById(db, String.valueOf(photoRecord.fotoId))) {
                    db.insertOrThrow(TABLE_NAME, null,
                            photoRecord.toContentValues());
                }

            } catch (JSONException e) {
                Log.e("ServiceApp", "Error: ", e);
            }
        }
    }

    /**
     * Matches on foto_id alone, with no owner column, so an id counts as present whichever order
     * it belongs to.
     */
    public static Boolean existsById(SQLiteDatabase db, String id) {
        Cursor cursor = db.rawQuery(
                "SELECT foto_id FROM " + TABLE_NAME + " WHERE foto_id = ?",
                new String[]{id});

        boolean exists = cursor.getCount() > 0;

        cursor.close();

        return exists;
    }

    public static void deleteByOrderId(SQLiteDatabase writeDatabase, String ordemId) {
        Cursor orderFotos =  writeDatabase.rawQuery(
                "SELECT foto_foto FROM " + TABLE_NAME + " WHERE ordem_id = ?",
                new String[]{ordemId});

        // The count check only skips the loop for an empty result. moveToNext starts before the
        // first row, so each row is visited once.
        if(orderFotos.getCount() > 0) {
            while(orderFotos.moveToNext()) {
                // stored path carries a 5-character prefix before the file path
                File fotoFile = new File(orderFotos.getString(0).substring(5));
                // Paths that are missing or name a directory are only logged, and their rows are
                // still deleted below.
                if(fotoFile.exists() && !fotoFile.isDirectory()) {
                    fotoFile.delete();
                } else {
                    Log.e("ServiceApp", "Não existe: " + fotoFile);
                }
            }
        }
        orderFotos.close();

        writeDatabase.delete(TABLE_NAME,
                "ordem_id = ?",
                new String[]{ordemId});
    }
}
