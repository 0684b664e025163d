/*
 * Collects location fixes together with the user, employer, token, time and battery level, then
 * either uploads them or keeps them in the users_locations SQLite table until a later upload.
 * handleLocationUpdate is the entry point: it fills the static fields that getBatteryLevel,
 * appendLocations and saveLocationsLocally read, so those fields must be set before the helpers
 * run. Online, stored rows are loaded, the new fixes are appended, and one POST goes through a
 * shared Volley queue. A success response deletes the row ids it lists, and an error stores the
 * new fixes. Offline, the fixes are only inserted.
 */
package br.com.oblebex.os;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.location.Location;
import android.os.BatteryManager;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationSyncManager {
  /**
   * All fields are static and are overwritten on each handleLocationUpdate; the Volley callbacks
   * read them when the response arrives, so they see the values of the most recent call.
   */
  private static SQLiteDatabase database;
  private static String token;
  private static String userId;
  private static String empId;
  private static String dateTime;
  private static String batteryLevel;
  private static Context context;
  private static RequestQueue queue;

  /**
   * Returns the battery charge as a percentage; it depends on context, which handleLocationUpdate
   * sets before calling it.
   */
  private static int getBatteryLevel() {
    final BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
    return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
  }

  /**
   * Appends one JSON object per stored row, with every column as a string and the row id included,
   * so the server can name the rows it accepted; an empty table leaves the array as passed, and a
   * row that fails to serialise is logged and skipped.
   */
  private static JSONArray loadStoredLocations(JSONArray locations) {
    Cursor query = database.rawQuery(
      "SELECT id, user_id, location, data, battery FROM users_locations",
      null
    );

    if (query.moveToFirst()) {
      do {
        JSONObject values = new JSONObject();

        String locationId = query.getString(0);
        String locationUserId = query.getString(1);
        String locationCoordinate = query.getString(2);
        String locationDataTime = query.getString(3);
        String locationBatteryLevel = query.getString(4);

        try {
          values.put("id", locationId);
          values.put("user_id", locationUserId);
          values.put("location", locationCoordinate);
          values.put("data", locationDataTime);
          values.put("battery", locationBatteryLevel);
          locations.put(values);
        } catch (JSONException e) {
          Log.e(MultiFocoLocationModule.TAG, "Erro ao montar localização: ", e);
        }
      } while (query.moveToNext());
    }

    query.close();

    return locations;
  }

  /**
   * optString gives an empty string when "locations_users" is missing, so nothing is deleted. For
   * "3, 7", split and trim give the ids "3" and "7", the placeholders are "?,?", and each id is
   * bound as an argument.
   */
  private static void deleteSyncedLocations(JSONObject response) {
    final String locationsUsers = response.optString("locations_users");

    if (!locationsUsers.isEmpty()) {
      try {
        // The ids come from the server as a comma-separated list; bind each one
        String[] ids = locationsUsers.split(",");
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
          ids[i] = ids[i].trim();
          placeholders.append(i == 0 ? "?" : ",?");
        }
        database.execSQL("DELETE FROM users_locations WHERE id IN (" + placeholders + ")", ids);
      } catch (SQLiteException e) {
        Log.e(MultiFocoLocationModule.TAG, "Erro ao deletar localização: ", e);
      }
    }
  }

  private static void logSyncError(VolleyError error) {
    Log.e(MultiFocoLocationModule.TAG, "Erro no post", error);
  }

  /**
   * New fixes carry no id, and every fix in the list shares the single dateTime and batteryLevel
   * captured for this call; the coordinate is "latitude,longitude", e.g. "-23.5,-46.6".
   */
  private static JSONArray appendLocations(JSONArray locations, List<Location> locationList) {
    for (Location location : locationList) {
      JSONObject values = new JSONObject();

      String coordinate = location.getLatitude() + "," + location.getLongitude();

      try {
        values.put("user_id", userId);
        values.put("location", coordinate);
        values.put("data", dateTime);
        values.put("battery", batteryLevel);
        locations.put(values);
      } catch (JSONException e) {
        Log.e(MultiFocoLocationModule.TAG, "Erro ao montar localização: ", e);
      }
    }

    return locations;
  }

  /**
   * The payload wraps the combined array under "locations_users" beside the credentials;
   * locationList is passed along only so the error callback can store the new fixes.
   */
  private static void sendLocationsToServer(JSONArray locations, List<Location> locationList) {
    JSONObject payload = new JSONObject();
    try {
      payload.put("user_id", userId);
      payload.put("emp_id", empId);
      payload.put("token", token);
      payload.put("callback", "Sync");
      payload.put("callback_action", "Sinc Dados");
      payload.put("locations_users", locations);
    } catch (JSONException e) {
      Log.e(MultiFocoLocationModule.TAG, "Erro ao criar Objeto: ", e);
    }

    // The first call builds the request queue, with a 1 MiB disk cache in the app cache directory;
    // later calls reuse it and its dispatcher threads.
    if (queue == null) {
      DiskBasedCache cache = new DiskBasedCache(context.getCacheDir(), 1024 * 1024);
      BasicNetwork network = new BasicNetwork(new HurlStack());
      queue = new RequestQueue(cache, network);
      queue.start();
    }

    // The SYNC_URL setting, when set, takes the place of the fixed address.
    final String syncUrl = SettingsStore.getValue(context, "SYNC_URL");
    final String url = syncUrl.isEmpty() ? "https://os.service.example/login/_ajax/K/login/sync.php" : syncUrl;

    queue.add(new JsonObjectRequest(
        Request.Method.POST,
        url,
        payload,
        response -> {
          // Local rows are removed only after a successful response; on error they remain for the
          // next upload, and the new fixes are stored beside them.
          deleteSyncedLocations(response);
        },
        error -> {
          logSyncError(error);
          if (database != null) {
            // database is read when the error arrives and may be null if the last open failed, so
            // the fixes are then dropped.
            saveLocationsLocally(locationList);
          }
        }));
  }

  /**
   * Inserts one row per fix with the shared time and battery level; a constraint violation is
   * logged and the loop continues with the next fix, while other SQLite errors propagate to the
   * caller.
   */
  private static void saveLocationsLocally(List<Location> locationList) {
    for (final Location location : locationList) {
      ContentValues values = new ContentValues();
      String coordinate = location.getLatitude() + "," + location.getLongitude();
      values.put("location", coordinate);
      values.put("user_id", userId);
      values.put("data", dateTime);
      values.put("battery", batteryLevel);

      try {
        database.insertOrThrow("users_locations", null, values);
      } catch (SQLiteConstraintException e) {
        Log.e(MultiFocoLocationModule.TAG, "Error: ", e);
      }
    }
  }

  public static void handleLocationUpdate(Context context, List<Location> locationList) {
    LocationSyncManager.context = context;
    Calendar calendar = Calendar.getInstance();
    // Device-local time to the second; it is computed once, so all fixes in this batch get the
    // same "data" value.
    SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    dateTime = dataFormat.format(calendar.getTime());
    userId = SettingsStore.getValue(context, "USER_ID");
    empId = SettingsStore.getValue(context, "EMP_ID");
    token = SettingsStore.getValue(context, "TOKEN");
    batteryLevel = String.valueOf(getBatteryLevel());

    // Online, stored rows and new fixes go in one upload, and a failed upload stores the new fixes;
    // if the database cannot be opened, only the new fixes are sent. Offline, the new fixes are
    // only stored.
    if (SettingsStore.isOnline(context)) {
      JSONArray locations = new JSONArray();
      // The database is reopened on every update and may be null; without it, the upload carries
      // only the new fixes.
      database = SettingsStore.openDatabase(context);

      if (database != null) {
        locations = loadStoredLocations(locations);
      }

      locations = appendLocations(locations, locationList);

      sendLocationsToServer(locations, locationList);
    } else {
      database = SettingsStore.openDatabase(context);

      if (database != null) {
        saveLocationsLocally(locationList);
      }
    }
  }
}
