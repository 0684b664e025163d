/*
 * Keeps the app's single SQLite database and the location tracking that the settings drive.
 * openDatabase builds one SQLiteOpenHelper per application context and caches it in static fields,
 * and getValue reads the settings table through it. scheduleMonitoring reads HORARIO and sets two
 * daily alarms that reach MonitoringReceiver, which calls startLocationUpdates with start true or
 * false. startLocationUpdates starts or stops NotificationService and moves one shared listener on
 * or off the LocationManager; each fix goes to LocationSyncManager with the context saved in
 * locationContext. cancelMonitoring clears both alarms and stops tracking at once.
 */
package br.com.oblebex.os;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Settings and the app's one SQLite database. The JavaScript side writes the settings as rows of
 * settings(key, value); the tables come from res/raw/schema.sql when the database is created.
 */
public class SettingsStore {

	/**
	 * Setting values that count as switched on; Arrays.asList gives a fixed-size list, so callers
	 * can't add or remove entries.
	 */
	public static final List<String> activeValues = Arrays.asList("1", "true");

	private static final String DATABASE_NAME = "MultiFocoOS.db";
	/**
	 * 60 * 1000 ms is one minute, the least time between fixes passed to requestLocationUpdates;
	 * the distance passed is 0 metres.
	 */
	private static final long LOCATION_INTERVAL_MS = 60 * 1000;

	/**
	 * helper and helperContext cache the open helper; a call with a different application context
	 * builds a new helper, compared by identity, not equality.
	 */
	private static SQLiteOpenHelper helper;
	private static Context helperContext;
	/**
	 * Set by startLocationUpdates before the listener is registered, so the listener never runs
	 * with a context older than the last start or stop call.
	 */
	private static Context locationContext;

	/**
	 * One static instance, so removeUpdates in a later call finds the same listener that an
	 * earlier call registered; each fix is wrapped as a one-element list.
	 */
	private static final LocationListener locationListener = location ->
			LocationSyncManager.handleLocationUpdate(locationContext, Collections.singletonList(location));

	private static class DatabaseHelper extends SQLiteOpenHelper {
		private final Context context;

		DatabaseHelper(Context context) {
			// Version 1 with an empty onUpgrade: schema.sql runs only when the database file is
			// created, so edits to it don't reach a database that already exists.
			super(context, DATABASE_NAME, null, 1);
			this.context = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try (InputStream in = context.getResources().openRawResource(R.raw.schema)) {
				String schema = new String(in.readAllBytes(), StandardCharsets.UTF_8);
				// Each piece goes to execSQL, which runs one statement, so schema.sql may hold
				// semicolons only between statements.
				for (String statement : schema.split(";")) {
					// Skips blanks such as the text after the last semicolon.
					if (!statement.trim().isEmpty()) {
						db.execSQL(statement);
					}
				}
			} catch (IOException e) {
				// Rethrown as SQLiteException, so the catch in openDatabase logs it and returns
				// null instead of crashing.
				throw new SQLiteException("Erro ao ler o esquema: " + e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	/**
	 * Opens the database once so that its tables exist.
	 */
	public static void initialize(Context context) {
		openDatabase(context);
	}

	/**
	 * The database stays open for the life of the application; null when it can't be opened.
	 */
	public static synchronized SQLiteDatabase openDatabase(Context context) {
		// The application context lives as long as the process, so the cached helper doesn't hold
		// on to an activity.
		Context appContext = context.getApplicationContext();
		try {
			if (helper == null || helperContext != appContext) {
				helper = new DatabaseHelper(appContext);
				helperContext = appContext;
			}
			// The first call runs onCreate and the schema; later calls return the database the
			// helper already holds open.
			return helper.getWritableDatabase();
		} catch (SQLiteException e) {
			Log.e(MultiFocoLocationModule.TAG, "Erro ao abrir o banco: ", e);
			return null;
		}
	}

	/**
	 * The value stored under key, or "" when there is none.
	 */
	public static String getValue(Context context, String key) {
		SQLiteDatabase database = openDatabase(context);
		// A database that can't be opened reads as "", the same as a missing key, so callers can't
		// tell the two apart.
		if (database == null) {
			return "";
		}
		try (Cursor cursor = database.rawQuery("SELECT value FROM settings WHERE key = ?", new String[]{key})) {
			// A row whose value is SQL NULL also falls through to "".
			if (cursor.moveToFirst() && !cursor.isNull(0)) {
				return cursor.getString(0);
			}
		}
		return "";
	}

	public static boolean isOnline(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when there is no network at all.
		NetworkInfo network = connectivityManager.getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	/**
	 * With start, runs NotificationService in the foreground and hands each fix of the provider
	 * ("" means GPS) to LocationSyncManager; without, removes the updates and stops the service.
	 */
	public static void startLocationUpdates(Context context, String provider, boolean start) {
		locationContext = context.getApplicationContext();
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		Intent service = new Intent(context, NotificationService.class).putExtra("start", start);
		// Removing first means a start with a new provider leaves only that provider feeding the
		// listener, and a stop ends updates.
		locationManager.removeUpdates(locationListener);
		if (start) {
			// Both branches deliver the intent with its start flag to NotificationService; only
			// start asks for the foreground.
			ContextCompat.startForegroundService(context, service);
			try {
				// The service is already running when this throws, so without location permission
				// it stays up but gets no fixes.
				locationManager.requestLocationUpdates(provider.isEmpty() ? LocationManager.GPS_PROVIDER : provider,
						LOCATION_INTERVAL_MS, 0, locationListener, Looper.getMainLooper());
			} catch (SecurityException e) {
				Log.e(MultiFocoLocationModule.TAG, "Sem permissão de localização: ", e);
			}
		} else {
			context.startService(service);
		}
	}

	private static PendingIntent monitoringIntent(Context context, boolean start) {
		Intent intent = new Intent(context, MonitoringReceiver.class).putExtra("start", start);
		// Request codes 1 and 2 keep the start and stop alarms apart; cancelMonitoring rebuilds
		// them with the same codes so AlarmManager can match them.
		return PendingIntent.getBroadcast(context, start ? 1 : 2, intent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * The next time of day given as "HH:mm", today or tomorrow.
	 */
	private static long nextTime(String time) {
		// "08:30" gives ["08", "30"]; a value with no colon or non-digits throws, and
		// scheduleMonitoring catches it.
		String[] parts = time.trim().split(":");
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
		calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		// Example: at 09:00, "08:30" has passed and moves to tomorrow 08:30, while "18:00" stays
		// today; a time equal to now also moves to tomorrow.
		if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
			calendar.add(Calendar.DAY_OF_MONTH, 1);
		}
		return calendar.getTimeInMillis();
	}

	/**
	 * HORARIO "HH:mm-HH:mm": tracking starts at the window's start and stops at its end, every day.
	 */
	public static void scheduleMonitoring(Activity activity, Context context) {
		// "08:00-18:00" gives two times; an empty or malformed setting throws in nextTime and is
		// only logged, leaving no alarm set.
		String[] window = getValue(context, "HORARIO").split("-");
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		try {
			long start = nextTime(window[0]);
			long end = nextTime(window[1]);
			// Both alarms then repeat every INTERVAL_DAY from their first times.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, start, AlarmManager.INTERVAL_DAY, monitoringIntent(context, true));
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, end, AlarmManager.INTERVAL_DAY, monitoringIntent(context, false));
		} catch (RuntimeException e) {
			Log.e(MultiFocoLocationModule.TAG, "HORARIO inválido: " + Arrays.toString(window), e);
		}
	}

	public static void cancelMonitoring(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(monitoringIntent(context, true));
		alarmManager.cancel(monitoringIntent(context, false));
		// Stops tracking now as well, without waiting for the end alarm.
		startLocationUpdates(context, "", false);
	}
}
