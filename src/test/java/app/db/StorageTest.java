/*
 * Checks the DAOs against the real schema in the database that SettingsStore opens, under
 * Robolectric. setUp asks openDatabase for it each test; Robolectric gives each test a new
 * application, so the identity check in openDatabase builds a new helper and runs schema.sql
 * again. Helpers build JSON rows, count rows and read single values with plain SQL, and the tests
 * then check how each DAO keys its upserts, which calls insert only when absent, and which deletes
 * also remove photo files.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;

import app.data.AgendaRecord;
import br.com.oblebex.os.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    private SQLiteDatabase db;

    @Before
    public void setUp() {
        db = SettingsStore.openDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * Alternating key and value arguments; keys must be Strings and an odd count throws on the
     * last index.
     */
    private static JSONObject json(Object... keysAndValues) throws Exception {
        JSONObject json = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return json;
    }

    /**
     * A null where counts every row of the table.
     */
    private long count(String table, String where, String... args) {
        return DatabaseUtils.queryNumEntries(db, table, where, args);
    }

    /**
     * Fails the test if the query finds no row; returns the first column of the first row as text.
     */
    private String value(String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        }
    }

    /**
     * createNewFile returns false when the file exists, so each name is used once per test.
     */
    private File photoFile(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        assertTrue(file.createNewFile());
        return file;
    }

    @Test
    public void agendaInsertFindUpdateDelete() throws Exception {
        // agenda_situacao goes in as the string "2" and comes back from findSituation as the int
        // 2.
        AgendaRecord record = new AgendaRecord(json("agenda_id", "A1", "agenda_situacao", "2", "cliente_nome", "Ana"));
        assertTrue(AgendaDao.insert(db, record.toContentValues()));

        assertEquals(2, AgendaDao.findSituation(db, "A1").agendaSituacao);
        assertNull(AgendaDao.findSituation(db, "A9"));

        ContentValues situation = new ContentValues();
        situation.put("agenda_situacao", "3");
        // updateByAgendaId returns the number of rows changed: 1 for a known agenda, 0 for an
        // unknown one.
        assertEquals(Integer.valueOf(1), AgendaDao.updateByAgendaId(db, "A1", situation));
        assertEquals(Integer.valueOf(0), AgendaDao.updateByAgendaId(db, "A9", situation));
        assertEquals(3, AgendaDao.findSituation(db, "A1").agendaSituacao);

        AgendaDao.deleteByAgendaId(db, "A1");
        assertNull(AgendaDao.findSituation(db, "A1"));
    }

    @Test
    public void budgetAndOrderUpsertByAgendaAndInsertOnlyWhenAbsent() throws Exception {
        // Both upserts are keyed by agenda_id: the second call with agenda 10 replaces 5 by 7 (and
        // 100 by 120) instead of adding a row.
        AgendaBudgetDao.upsertFromJson(db, json("agenda_id", 10, "orcamentos_id", 4, "valor_desconto", "5"));
        AgendaBudgetDao.upsertFromJson(db, json("agenda_id", 10, "orcamentos_id", 4, "valor_desconto", "7"));
        ServiceOrderDao.upsertFromJson(db, json("agenda_id", 10, "ordem_id", 6, "valor_os", "100"));
        ServiceOrderDao.upsertFromJson(db, json("agenda_id", 10, "ordem_id", 6, "valor_os", "120"));
        assertEquals(1, count("agenda_orcamentos", null));
        assertEquals("7", value("SELECT valor_desconto FROM agenda_orcamentos"));
        assertEquals(1, count("ordens_assistencia", null));
        assertEquals("120", value("SELECT valor_os FROM ordens_assistencia"));

        ContentValues other = new ContentValues();
        other.put("agenda_id", "10");
        other.put("valor_desconto", "9");
        // Agenda 10 already has a budget, so nothing changes; the same ContentValues with agenda
        // 11 then adds a second row.
        AgendaBudgetDao.insertIfAbsent(db, "10", other);
        assertEquals("7", value("SELECT valor_desconto FROM agenda_orcamentos"));
        other.put("agenda_id", "11");
        AgendaBudgetDao.insertIfAbsent(db, "11", other);
        ContentValues order = new ContentValues();
        order.put("agenda_id", "11");
        // The key argument decides the check: "10" exists and is skipped, "11" is inserted with
        // the values given.
        ServiceOrderDao.insertIfAbsent(db, "10", order);
        ServiceOrderDao.insertIfAbsent(db, "11", order);
        assertEquals(2, count("agenda_orcamentos", null));
        assertEquals(2, count("ordens_assistencia", null));

        AgendaBudgetDao.deleteByAgendaId(db, "10");
        ServiceOrderDao.deleteByAgendaId(db, "10");
        // Only agenda 10 rows go; the agenda 11 rows from above remain.
        assertEquals(0, count("agenda_orcamentos", "agenda_id = ?", "10"));
        assertEquals(0, count("ordens_assistencia", "agenda_id = ?", "10"));
    }

    @Test
    public void contactsSyncByAgendaAndDbIdSkippingNonObjects() throws Exception {
        // The plain string in the middle is skipped; JSONObject.NULL is stored as SQL NULL.
        JSONArray contacts = new JSONArray()
                .put(json("agenda_id", 10, "id_db", 1, "phone", "111", "contact", JSONObject.NULL))
                .put("not a contact")
                .put(json("agenda_id", 10, "id_db", 2, "phone", "222", "contact", "Rita"));
        AgendaContactDao.syncFromJson(db, contacts);
        // Same agenda and id_db 1, so phone 111 becomes 333 in place; without a contact key that
        // row's contact stays NULL, leaving one NULL row.
        AgendaContactDao.syncFromJson(db, new JSONArray().put(json("agenda_id", 10, "id_db", 1, "phone", "333")));

        assertEquals(2, count("agenda_contatos", null));
        assertEquals("333", value("SELECT phone FROM agenda_contatos WHERE id_db = '1'"));
        assertEquals(1, count("agenda_contatos", "contact IS NULL"));

        AgendaContactDao.deleteByAgendaId(db, "10");
        assertEquals(0, count("agenda_contatos", null));
    }

    @Test
    public void attachmentsInsertOnlyAndDeleteWithTheirFiles() throws Exception {
        File file = photoFile("anexo.jpg");
        // The second sync has the same foto_id and is ignored, since attachments are only
        // inserted, so the title stays "antes".
        ServiceOrderAttachmentDao.syncFromJson(db, new JSONArray()
                .put(json("foto_id", 1, "ordem_id", 6, "foto_foto", "file:" + file.getPath(), "foto_titulo", "antes")));
        ServiceOrderAttachmentDao.syncFromJson(db, new JSONArray()
                .put(json("foto_id", 1, "ordem_id", 6, "foto_titulo", "depois")));
        assertEquals("antes", value("SELECT foto_titulo FROM os_anexos"));

        ServiceOrderAttachmentDao.deleteByOrderId(db, "6");
        // The delete also removes the file named after "file:" in foto_foto.
        assertFalse(file.exists());
        assertEquals(0, count("os_anexos", null));
    }

    @Test
    public void materialsSyncByOrderAndProduct() throws Exception {
        // Keyed by order and product: product 15 goes from 1 to 2 and product 16 is added, two
        // rows.
        ServiceOrderMaterialDao.syncFromJson(db, new JSONArray().put(json("ordem_id", 6, "pdt_id", 15, "pdt_quant", "1")));
        ServiceOrderMaterialDao.syncFromJson(db, new JSONArray().put(json("ordem_id", 6, "pdt_id", 15, "pdt_quant", "2"))
                .put(json("ordem_id", 6, "pdt_id", 16, "pdt_quant", "1")));
        assertEquals(2, count("os_materiais", null));
        assertEquals("2", value("SELECT pdt_quant FROM os_materiais WHERE pdt_id = '15'"));

        ServiceOrderMaterialDao.deleteByOrderId(db, "6");
        assertEquals(0, count("os_materiais", null));
    }

    @Test
    public void usedMaterialsAndPausesPickTheOrderOrElseTheBudget() throws Exception {
        // No order (0): the budget id 42 picks the rows.
        ServiceOrderMaterialUsedDao.syncFromJson(db, new JSONArray().put(json("orcamentos_id", 42, "pdt_id", 15, "reserva", 1)), 0, 42);
        // The third call has order 6, which keys its own row, so the table holds two rows and the
        // budget row has reserva 3.
        ServiceOrderMaterialUsedDao.syncFromJson(db, new JSONArray().put(json("orcamentos_id", 42, "pdt_id", 15, "reserva", 3)), 0, 42);
        ServiceOrderMaterialUsedDao.syncFromJson(db, new JSONArray().put(json("ordem_id", 6, "pdt_id", 15, "reserva", 5)), 6, 42);
        assertEquals(2, count("os_materiais_uti", null));
        assertEquals("3", value("SELECT reserva FROM os_materiais_uti WHERE orcamentos_id = '42'"));

        // Pauses are keyed by order and data_inicial; put returns the same object, so the second
        // sync changes motivo at 10:00 and adds the 15:00 pause.
        JSONObject pause = json("ordem_id", 6, "data_inicial", "2026-01-01 10:00", "motivo", "almoço");
        ServiceOrderPauseDao.syncFromJson(db, new JSONArray().put(pause), 6, 42);
        ServiceOrderPauseDao.syncFromJson(db, new JSONArray().put(pause.put("motivo", "chuva"))
                .put(json("ordem_id", 6, "data_inicial", "2026-01-01 15:00")), 6, 42);
        assertEquals(2, count("os_pausa", null));
        assertEquals("chuva", value("SELECT motivo FROM os_pausa WHERE data_inicial = ?", "2026-01-01 10:00"));

        // With order 0 only the budget 42 row goes, and the order 6 row remains.
        ServiceOrderMaterialUsedDao.deleteByOrderOrBudget(db, 0, 42);
        assertEquals(1, count("os_materiais_uti", null));
        ServiceOrderMaterialUsedDao.deleteByOrderOrBudget(db, 6, 42);
        ServiceOrderPauseDao.deleteByOrderOrBudget(db, 6, 42);
        assertEquals(0, count("os_materiais_uti", null) + count("os_pausa", null));
    }

    @Test
    public void photosInsertThenReplaceAndDeleteWithTheirFiles() throws Exception {
        File file = photoFile("foto.jpg");
        JSONObject photo = json("foto_id", 1, "ordem_id", 6, "foto_foto", "file:" + file.getPath(), "foto_titulo", "antes");
        // Unlike attachments, a second photo sync with the same foto_id replaces the title.
        ServiceOrderPhotoDao.syncFromJson(db, new JSONArray().put(photo), 6, 0);
        assertEquals(1, count("os_fotos", null));
        ServiceOrderPhotoDao.syncFromJson(db, new JSONArray().put(photo.put("foto_titulo", "depois")), 6, 0);
        assertEquals(1, count("os_fotos", "foto_titulo = ?", "depois"));

        ServiceOrderPhotoDao.deleteByOrderOrBudget(db, 6, 0);
        assertFalse(file.exists());
        assertEquals(0, count("os_fotos", null));
    }

    @Test
    public void logRowsDeletedByAgenda() {
        // One statement inserts two rows, for agendas 10 and 11.
        db.execSQL("INSERT INTO log_app (agenda_id) VALUES (?), (?)", new Object[]{"10", "11"});
        AppLogDao.deleteByAgendaId(db, "10");
        assertEquals(0, count("log_app", "agenda_id = ?", "10"));
        assertEquals(1, count("log_app", null));
    }

    @Test
    public void agendaMapHasTheContentValuesKeysAndLongIdsAsText() throws Exception {
        // 9007199254740993 is above 2^53, where a JavaScript number loses exactness, so the map
        // must carry it as text; user_id 3 stays a number.
        AgendaRecord record = new AgendaRecord(json("agenda_id", "A1", "ordem_id", 9007199254740993L, "user_id", 3));
        HashMap<String, Object> map = record.toWritableMap().toHashMap();

        // The map and the ContentValues must expose the same key set.
        assertEquals(record.toContentValues().keySet(), map.keySet());
        assertEquals("9007199254740993", map.get("ordem_id"));
        assertEquals(3, map.get("user_id"));
    }
}
