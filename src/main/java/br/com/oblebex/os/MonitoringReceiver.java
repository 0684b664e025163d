package br.com.oblebex.os;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the alarms of SettingsStore.scheduleMonitoring: start=true at the start of the HORARIO
 * window, start=false at its end.
 */
public class MonitoringReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		SettingsStore.startLocationUpdates(context, "", intent.getBooleanExtra("start", false));
	}
}
