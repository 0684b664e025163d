/*
 * Checks LocationSyncManager.handleLocationUpdate against a local HTTP server. Online, the stored
 * location rows plus the new fix are posted as JSON to the SYNC_URL setting, and the ids the
 * server answers with are deleted. On a failed upload or offline, the fix is kept as a row. setUp
 * seeds credentials and rows 3, 7 and 8. Each test then waits on the posted queue or on the row
 * count, since the upload runs on Volley's threads.
 */
package br.com.oblebex.os;

import static br.com.oblebex.os.LocationMonitoringTest.setSetting;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.android.volley.NetworkDispatcher;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LocationSyncTest {

	private Application app;
	private SQLiteDatabase database;
	private HttpServer server;
	/**
	 * Holds the first request body; offer drops any later one instead of blocking the server
	 * thread.
	 */
	private final BlockingQueue<String> posted = new ArrayBlockingQueue<>(1);

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		database = SettingsStore.openDatabase(app);
		setSetting(app, "USER_ID", "12");
		setSetting(app, "EMP_ID", "5");
		setSetting(app, "TOKEN", "abc");
		for (int id : new int[]{3, 7, 8}) {
			database.execSQL("INSERT INTO users_locations (id, user_id, location, data, battery) VALUES (?, '12', '1,2', '2026-01-01 08:00:00', '50')",
					new Object[]{id});
		}
	}

	@After
	public void tearDown() {
		// Only tests that called serve started a server.
		if (server != null) {
			server.stop(0);
		}
	}

	private static List<Location> fix() {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(-23.5);
		fix.setLongitude(-46.6);
		return List.of(fix);
	}

	private List<String> storedIds() {
		List<String> ids = new ArrayList<>();
		try (Cursor rows = database.rawQuery("SELECT id FROM users_locations ORDER BY id", null)) {
			while (rows.moveToNext()) {
				ids.add(rows.getString(0));
			}
		}
		return ids;
	}

	private void serve(int status, String answer) throws Exception {
		// Port 0 lets the system pick a free port, which is read back below to build SYNC_URL.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/sync", exchange -> {
			posted.offer(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "application/json");
			exchange.sendResponseHeaders(status, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		setSetting(app, "SYNC_URL", "http://127.0.0.1:" + server.getAddress().getPort() + "/sync");
	}

	private void idleUntilStoredRowsChange() throws InterruptedException {
		// Waits up to 20 seconds while exactly the three seeded rows remain, idling the main
		// looper so Volley's response callback, delivered there, can run. The count changes when
		// rows are deleted or when the new fix is saved.
		long deadline = System.currentTimeMillis() + 20_000;
		while (storedIds().size() == 3 && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private static long volleyDispatchers() {
		// Counts live Volley NetworkDispatcher threads, which a RequestQueue starts, to tell
		// whether a second queue was made.
		return Thread.getAllStackTraces().keySet().stream()
				.filter(thread -> thread instanceof NetworkDispatcher && thread.isAlive()).count();
	}

	@Test
	public void onlineUploadsStoredRowsAndNewFixesThenDeletesTheAnsweredIds() throws Exception {
		// The answer names ids as one comma-separated string, "3, 7".
		serve(200, "{\"locations_users\": \"3, 7\"}");

		LocationSyncManager.handleLocationUpdate(app, fix());

		JSONObject payload = new JSONObject(posted.poll(20, TimeUnit.SECONDS));
		assertEquals("12", payload.getString("user_id"));
		assertEquals("5", payload.getString("emp_id"));
		assertEquals("abc", payload.getString("token"));
		JSONArray locations = payload.getJSONArray("locations_users");
		// 3 stored rows plus 1 new fix give 4 entries, with stored row 3 first and the fix last,
		// at index 3.
		assertEquals(4, locations.length());
		assertEquals("3", locations.getJSONObject(0).getString("id"));
		assertEquals("-23.5,-46.6", locations.getJSONObject(3).getString("location"));

		idleUntilStoredRowsChange();
		// Rows 3 and 7 were deleted, row 8 stays, and no row is left for the new fix.
		assertEquals(List.of("8"), storedIds());
	}

	@Test
	public void failedUploadKeepsTheNewFixes() throws Exception {
		serve(500, "{}");

		LocationSyncManager.handleLocationUpdate(app, fix());

		idleUntilStoredRowsChange();
		assertEquals(4, storedIds().size());
		// The kept fix is the row with an id above the seeded 8.
		try (Cursor row = database.rawQuery("SELECT location FROM users_locations WHERE id > 8", null)) {
			assertTrue(row.moveToFirst());
			assertEquals("-23.5,-46.6", row.getString(0));
		}
	}

	@Test
	public void uploadsShareOneRequestQueue() throws Exception {
		serve(200, "{}");

		LocationSyncManager.handleLocationUpdate(app, fix());
		// This is counted after the first upload made the queue, so the second upload must add no
		// dispatcher threads.
		long dispatchers = volleyDispatchers();
		LocationSyncManager.handleLocationUpdate(app, fix());

		assertEquals(dispatchers, volleyDispatchers());
	}

	@Test
	public void offlineEachFixBecomesARow() {
		// No active network takes the offline path, which stores the row before
		// handleLocationUpdate returns, so no waiting is needed.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

		LocationSyncManager.handleLocationUpdate(app, fix());

		assertEquals(4, storedIds().size());
		try (Cursor row = database.rawQuery("SELECT user_id, location FROM users_locations WHERE id > 8", null)) {
			assertTrue(row.moveToFirst());
			assertEquals("12", row.getString(0));
			assertEquals("-23.5,-46.6", row.getString(1));
		}
	}
}
