/*
 * Keeps the agenda_orcamentos table in step with incoming data, keyed by agenda_id. upsertFromJson
 * builds row values through OrderSignatureRecord and picks insert or update after a counting
 * select. insertIfAbsent only inserts, and deleteByAgendaId removes every row of an agenda. Each
 * method works on the SQLiteDatabase it is given and opens no transaction of its own.
 */
package app.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import app.data.OrderSignatureRecord;

public class AgendaBudgetDao {

    static String TABLE_NAME = "agenda_orcamentos";

    /**
     * The select only counts rows. A count of zero leads to insertOrThrow, and any other count
     * updates every row that matches agenda_id.
     */
    public static void upsertFromJson(SQLiteDatabase database, JSONObject json) {
        OrderSignatureRecord record = new OrderSignatureRecord(json);
        ContentValues values = record.toContentValues();

        Cursor orcamento = database.rawQuery(
                "select agenda_id from " + TABLE_NAME + " WHERE agenda_id = " + record.agendaId, null);

        // se não existe a agenda lá, insere
        if (orcamento.getCount() <= 0) {
            database.insertOrThrow(TABLE_NAME, null, values);
        } else {
            // ... se não atualiza
            database.update(TABLE_NAME, values,
                    "agenda_id = ?", new String[]{String.valueOf(record.agendaId)});
        }

        orcamento.close();
    }

    /**
     * Unlike upsertFromJson, an existing row is left as it is, and the given values are written
     * only when no row has agendaId. The check finds that row next time only if those values set
     * agenda_id.
     */
    public static void insertIfAbsent(
            SQLiteDatabase db, String agendaId, ContentValues contentValueOrcamento) {
        Cursor orcamento = db.rawQuery("select agenda_id from " + TABLE_NAME + " WHERE agenda_id = ?",
                new String[]{String.valueOf(agendaId)});
        boolean orcamentoExists = orcamento.getCount() > 0;

        // se não existe a agenda lá, insere
        if (!orcamentoExists) {
            db.insertOrThrow(
                    TABLE_NAME, null, contentValueOrcamento);
        }
        orcamento.close();
    }

    /**
     * Deletes every row with that agenda_id. Zero matches is not an error.
     */
    public static void deleteByAgendaId(SQLiteDatabase writeDatabase, String agendaId) {
        writeDatabase.delete(TABLE_NAME,
                "agenda_id = ?",
                new String[]{agendaId});
    }
}
