/*
 * Drives the location-monitoring flow that initLocation starts, under Robolectric, and checks its
 * effects through Android shadows: dialogs shown, the permission request, service starts, location
 * listeners and alarms. Each test writes settings rows straight into the store, calls initLocation
 * or a SettingsStore method, and idles the main looper so posted work has run before asserting.
 * Two recorded lists carry state between calls: shown dialogs, cleared by ShadowDialog.reset, and
 * the started-service queue, which lastServiceIntent drains, so each call sees only starts made
 * since the previous one.
 */
package br.com.oblebex.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationMonitoringTest {

	private Application app;
	private MainActivity activity;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		activity = Robolectric.setupActivity(MainActivity.class);
		// Drops dialogs recorded while the activity started, so dialog and dialogTitles see only
		// the test's prompts.
		ShadowDialog.reset();
	}

	/**
	 * INSERT OR REPLACE makes a second write of a key overwrite it, and a null value is stored as
	 * NULL. It is static and package-private so LocationSyncTest reuses it.
	 */
	static void setSetting(Context context, String key, String value) {
		SettingsStore.openDatabase(context).execSQL("INSERT OR REPLACE INTO settings (key, value) VALUES (?, ?)",
				new Object[]{key, value});
	}

	/**
	 * The monitoring flag and the HH:MM-HH:MM window, e.g. "08:00-18:00", decide which prompts and
	 * alarms appear.
	 */
	private void monitoring(String monitorar, String horario) {
		setSetting(app, "MONITORAR", monitorar);
		setSetting(app, "HORARIO", horario);
	}

	/** What JavaScript calls: initLocation() on the module the host registered. */
	private void initLocation() {
		((MultiFocoLocationModule) ((MainApplication) app).getReactNativeHost().getReactInstanceManager()
				.getCurrentReactContext().getNativeModule("MultiFocoLocation")).initLocation();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Titles of all dialogs shown since the last reset; any dialog that is not an AlertDialog
	 * makes the cast throw.
	 */
	private static List<String> dialogTitles() {
		List<String> titles = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			titles.add(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()));
		}
		return titles;
	}

	private static AlertDialog dialog(String title) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (title.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
				return (AlertDialog) dialog;
			}
		}
		throw new AssertionError("no dialog " + title + " in " + dialogTitles());
	}

	private static void click(AlertDialog dialog) {
		// Only the positive button is pressed; idling then runs what the click posted, such as a
		// permission request or an activity start.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void grantLocation() {
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	/**
	 * Drains the started-service queue and keeps the newest intent, or null if there is none, so a
	 * later call sees only services started after this one.
	 */
	private Intent lastServiceIntent() {
		Intent last = null;
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
			last = intent;
		}
		return last;
	}

	/**
	 * Tracking counts as started when the newest service start targets NotificationService with
	 * start=true and exactly one location listener is registered.
	 */
	private void assertTrackingStarted() {
		Intent service = lastServiceIntent();
		assertEquals(new ComponentName(app, NotificationService.class), service.getComponent());
		assertTrue(service.getBooleanExtra("start", false));
		LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
	}

	private List<ShadowAlarmManager.ScheduledAlarm> alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
	}

	/**
	 * With overlay permission not granted, the overlay prompt shows. With it granted but the
	 * stored canDrawOverlays flag at "0" and a manufacturer set, the pop-up windows prompt shows,
	 * and its button starts an activity with a vendor permission-editor action.
	 */
	@Test
	public void overlayPromptNamesTheDeviceAndOpensItsSettings() {
		monitoring("1", "08:00-18:00");
		initLocation();
		assertTrue(dialogTitles().contains("Sobreposição de Aplicativos"));

		ShadowDialog.reset();
		ShadowBuild.setManufacturer("Xiaomi");
		ShadowSettings.setCanDrawOverlays(true);
		setSetting(app, "canDrawOverlays", "0");
		initLocation();
		click(dialog("Janelas Pop-up"));
		assertEquals("miui.intent.action.APP_PERM_EDITOR", shadowOf(app).getNextStartedActivity().getAction());
	}

	/**
	 * No run may show a dialog: flag "0", then an empty window, then flag "true" with overlay and
	 * location both granted.
	 */
	@Test
	public void noPromptWithMonitoringOffOrOverlayGranted() {
		monitoring("0", "08:00-18:00");
		initLocation();
		monitoring("1", "");
		initLocation();
		monitoring("true", "08:00-18:00");
		ShadowSettings.setCanDrawOverlays(true);
		grantLocation();
		initLocation();
		assertTrue(dialogTitles().isEmpty());
	}

	@Test
	public void locationPromptRequestsFineAndCoarse() {
		monitoring("1", "08:00-18:00");
		initLocation();
		click(dialog("Acesso à Localização"));

		assertEquals(34, shadowOf(activity).getLastRequestedPermission().requestCode);
		assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
				List.of(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
		// The schedule is set whether or not the permission is held yet.
		assertEquals(2, alarms().size());
	}

	/**
	 * Setting the flag to "0" and calling initLocation again must cancel both alarms, send
	 * start=false and remove the location listener.
	 */
	@Test
	public void heldPermissionStartsTrackingAndMonitoringOffStopsIt() {
		monitoring("1", "08:00-18:00");
		grantLocation();
		initLocation();
		assertTrackingStarted();
		assertEquals(2, alarms().size());

		monitoring("0", "08:00-18:00");
		initLocation();
		assertTrue(alarms().isEmpty());
		// assertTrackingStarted already drained the start intent, so the newest intent now is the
		// stop.
		assertFalse(lastServiceIntent().getBooleanExtra("start", true));
		LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
	}

	/**
	 * An empty result, as for a cancelled request, shows nothing. One denial shows the GPS prompt,
	 * whose button opens this app's details settings. Both granted, with the permission held,
	 * starts tracking.
	 */
	@Test
	public void permissionAnswers() {
		monitoring("1", "08:00-18:00");
		initLocation();
		String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
		// Clears initLocation's location prompt so only prompts raised by the results are seen.
		ShadowDialog.reset();

		activity.onRequestPermissionsResult(34, asked, new int[0]);
		assertTrue(dialogTitles().isEmpty());

		activity.onRequestPermissionsResult(34, asked,
				new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
		click(dialog("Permissão de GPS"));
		Intent details = shadowOf(activity).getNextStartedActivity();
		assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
		assertEquals("package:br.com.oblebex.os", details.getDataString());

		grantLocation();
		activity.onRequestPermissionsResult(34, asked,
				new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
		assertTrackingStarted();
	}

	/**
	 * With no active network, a fix is saved as a "latitude,longitude" row, e.g. -23.5 and -46.6
	 * give "-23.5,-46.6". The service runs in the foreground and stops itself on start=false.
	 */
	@Test
	public void trackingRunsTheForegroundServiceAndHandsFixesToTheSync() {
		grantLocation();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		SettingsStore.startLocationUpdates(app, "", true);
		Intent start = lastServiceIntent();
		// Built with the exact start intent and start id 1; the stop later reuses this controller
		// with id 2.
		ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);

		assertEquals("Monitoramento de Equipe Ativa",
				shadowOf(shadowOf(service.get()).getLastForegroundNotification()).getContentTitle());
		NotificationManager notificationManager = app.getSystemService(NotificationManager.class);
		assertEquals("MultiFoco_OS_Location",
				notificationManager.getNotificationChannel("MultiFoco_OS_Location").getId());

		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(-23.5);
		fix.setLongitude(-46.6);
		LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(locationManager).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		try (Cursor rows = SettingsStore.openDatabase(app).rawQuery("SELECT location FROM users_locations", null)) {
			assertTrue(rows.moveToFirst());
			assertEquals("-23.5,-46.6", rows.getString(0));
		}

		SettingsStore.startLocationUpdates(app, "", false);
		service.withIntent(lastServiceIntent()).startCommand(0, 2);
		assertTrue(shadowOf(service.get()).isStoppedBySelf());
		assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
	}

	/**
	 * The window gives two daily alarms. Hours are encoded as hour*100+minute, so 08:00 is 800 and
	 * 18:00 is 1800. Firing each alarm must start the service with start=true only for the 8
	 * o'clock one.
	 */
	@Test
	public void horarioSchedulesDailyStartAndEndThatFireTheTracking() throws Exception {
		grantLocation();
		setSetting(app, "HORARIO", "08:00-18:00");
		SettingsStore.scheduleMonitoring(activity, app);

		List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms();
		assertEquals(2, scheduled.size());
		List<Integer> hours = new ArrayList<>();
		for (ShadowAlarmManager.ScheduledAlarm alarm : scheduled) {
			assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
			assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
			Calendar at = Calendar.getInstance();
			at.setTimeInMillis(alarm.getTriggerAtMs());
			hours.add(at.get(Calendar.HOUR_OF_DAY) * 100 + at.get(Calendar.MINUTE));
			// Fires the alarm as AlarmManager would; idling then records the resulting service
			// start.
			alarm.operation.send();
			shadowOf(Looper.getMainLooper()).idle();
			Intent service = lastServiceIntent();
			assertEquals(at.get(Calendar.HOUR_OF_DAY) == 8, service.getBooleanExtra("start", false));
		}
		assertTrue(hours.containsAll(List.of(800, 1800)));

		SettingsStore.cancelMonitoring(app);
		assertTrue(alarms().isEmpty());
	}

	/**
	 * A window without the HH:MM-HH:MM shape, like "8h", schedules nothing. getValue gives "" both
	 * for a missing key and for a NULL value.
	 */
	@Test
	public void malformedHorarioSchedulesNothingAndSettingsDefaultToEmpty() {
		setSetting(app, "HORARIO", "8h");
		SettingsStore.scheduleMonitoring(activity, app);
		assertTrue(alarms().isEmpty());
		assertEquals("", SettingsStore.getValue(app, "EMP_ID"));
		setSetting(app, "EMP_ID", null);
		assertEquals("", SettingsStore.getValue(app, "EMP_ID"));
	}
}
