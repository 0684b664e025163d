/*
 * Decides whether location monitoring should run and, if it should, makes sure location permission
 * is granted before tracking starts. checkLocationAccess is the entry point: it stores the context
 * in a static field, loads settings, and then either schedules monitoring or cancels it. When
 * permission is missing, it asks for it through a dialog first. The permission request uses code
 * 34, and the host must forward its permission result to onRequestPermissionsResult. That method
 * starts tracking when permission is granted, or offers the app's system settings page when it is
 * denied.
 */
package br.com.oblebex.os;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class LocationPermissionHelper {

    /**
     * Only checkLocationAccess sets this field, but hasLocationPermission, isMonitoringEnabled and
     * startTracking all read it. checkLocationAccess must therefore run before any of them,
     * including the tracking start inside onRequestPermissionsResult.
     */
    private static Context appContext;

    public static boolean hasLocationPermission() {
        int fineLocation = ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocation = ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_COARSE_LOCATION);

        // Both fine and coarse location must be granted. If either one is missing, the result is
        // false and checkLocationAccess shows its dialog.
        return (fineLocation == PackageManager.PERMISSION_GRANTED && coarseLocation == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Monitoring counts as on only when MONITORAR is one of SettingsStore.activeValues and HORARIO
     * is non-empty. Settings must be loaded first.
     */
    private static boolean isMonitoringEnabled() {
        String monitorar = SettingsStore.getValue(appContext, "MONITORAR");
        String horario = SettingsStore.getValue(appContext, "HORARIO");
        return SettingsStore.activeValues.contains(monitorar) && !horario.isEmpty();
    }

    public static void checkLocationAccess(Activity activity, Context context) {
        LocationPermissionHelper.appContext = context;
        SettingsStore.initialize(appContext);
        if (isMonitoringEnabled()) {
            if (!hasLocationPermission()) {
                LayoutInflater inflater = activity.getLayoutInflater();
                @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.custom_dialog, null);
                new AlertDialog.Builder(activity)
                        .setView(view)
                        .setTitle("Acesso à Localização")
                        .setMessage(String.format("%s coleta dados de local para ativar o recurso de gerenciamento de equipe, mesmo quando o app está fechado ou não está em uso.", context.getString(R.string.app_name)))
                        .setPositiveButton("Aceitar", (dialog, which) -> requestLocationPermission(activity, dialog, which))
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            } else {
                // permissão concedida -> iniciar rastreio
                startTracking();
            }
            // Runs whether permission was already granted or the dialog was just shown. show()
            // returns without waiting for the user's answer, so scheduling does not depend on that
            // answer.
            SettingsStore.scheduleMonitoring(activity, appContext);
        } else {
            SettingsStore.cancelMonitoring(appContext);
        }
    }

    private static void requestLocationPermission(Activity activity, DialogInterface dialogInterface, int i) {
        // Fine location comes first in this array, which is why onRequestPermissionsResult reads
        // grantResult[0] as the fine-location answer. 34 is the request code that method checks.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                34);
    }

    private static void openAppSettings(Context context, DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets this start from a context that may not be an Activity, such as the one
        // passed to onRequestPermissionsResult.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void onRequestPermissionsResult(Context context, int requestCode, @NonNull String[] permission, @NonNull int[] grantResult) {
        if (requestCode == 34) {
            // An empty result array leads to no action. Only slot 0, fine location, decides the
            // outcome, so a grant of coarse location alone still shows the settings dialog.
            if (grantResult.length > 0) {
                boolean fineLocationPermissionGranted = (grantResult[0] == PackageManager.PERMISSION_GRANTED);
                if (fineLocationPermissionGranted) {
                    startTracking();
                } else {
                    new AlertDialog.Builder(context)
                            .setTitle("Permissão de GPS")
                            .setMessage(String.format("%s requer permissão de GPS para funcionar corretamente.%n", context.getString(R.string.app_name)))
                            .setPositiveButton("Configurações", (dialog, which) -> openAppSettings(context, dialog, which))
                            .setNegativeButton(android.R.string.cancel, null)
                            .show();
                }
            }
        }
    }

    private static void startTracking() {
        SettingsStore.startLocationUpdates(appContext, "", true);
    }
}
