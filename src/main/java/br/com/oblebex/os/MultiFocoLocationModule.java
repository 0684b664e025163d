/*
 * Backs the JS call initLocation. When monitoring is switched on and a schedule is set, it shows a
 * dialog asking the user to allow overlay or pop-up windows, with a route into system settings.
 * Then it hands the location permission check to LocationPermissionHelper.
 */
package br.com.oblebex.os;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.Locale;

public class MultiFocoLocationModule extends ReactContextBaseJavaModule {
  public static final String TAG = "FieldOps";

  public MultiFocoLocationModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * Tries two MIUI permission editors in turn, then on Android 6+ the overlay permission screen,
   * and finally the app details screen; each failure is logged before the next attempt, and the
   * last start is not caught.
   */
  private void goToSettings(Context context) { 
    Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
    intent.putExtra("extra_pkgname", context.getPackageName()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

    try {
      intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
      context.startActivity(intent);
    } catch (Exception e) {
      Log.e(TAG, "Erro: ", e);

      try {
        intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        context.startActivity(intent);
      } catch (Exception ex) {
        Log.e(TAG, "Erro: ", ex);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          try {
            Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
            context.startActivity(overlayIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
          } catch (Exception exe) {
            Log.e(TAG, "Erro: ", exe);
          }
        }

        intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
      }
    }
  }

  private static boolean isMIUI() {
    // Locale.ENGLISH keeps the lowercase conversion independent of the device language, so the
    // "xiaomi" match does not vary by locale.
    return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).contains("xiaomi");
  }

  private void onDisplayPopupPermission(Context context) {
    String monitorarSetting = SettingsStore.getValue(context, "MONITORAR");
    String horarioSetting = SettingsStore.getValue(context, "HORARIO");

    // The dialog is only relevant while MONITORAR holds an active value and HORARIO is non-empty.
    if (!SettingsStore.activeValues.contains(monitorarSetting) || horarioSetting.isEmpty()) {
      return;
    }

    String popupPermissionSetting = SettingsStore.getValue(context, "canDrawOverlays");
    boolean havePermission = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(context));
    boolean miuiDevice = isMIUI();
    // Below Android 6 the permission is treated as granted. Otherwise, non-MIUI devices need only
    // the system grant, while MIUI devices also need the stored "canDrawOverlays" setting to
    // differ from "0", so a MIUI device with the grant but a stored "0" still gets the dialog.
    boolean canDrawOverlays = (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
        || ((miuiDevice || havePermission) && (!miuiDevice || havePermission && !popupPermissionSetting.equals("0"))));

    if (canDrawOverlays) {
        return;
    }

    String title = miuiDevice ? "Janelas Pop-up" : "Sobreposição de Aplicativos";
    String message = miuiDevice
      ? "mostre notificações pop-up enquanto está em execução e em segundo plano.%n"
      : "sobreponha-se a outros aplicativos.%n";

    // The chosen message, with its %n line breaks, is joined into the format string, and %s
    // receives the app name.
    new AlertDialog.Builder(this.getCurrentActivity())
      .setTitle(title)
      .setMessage(String.format("Melhora o recurso de gerenciamento de equipe.%nPermita que %s " + message, context.getString(R.string.app_name)))
      .setPositiveButton("Configurações", (dialog, which) -> goToSettings(context))
      .setNegativeButton(android.R.string.cancel, null)
      .show();
  }

  @Override
  public String getName() {
    return "MultiFocoLocation";
  }

  public ReactApplicationContext getContext() {
    return getReactApplicationContext();
  }

  @ReactMethod
  public void initLocation() {
    ReactApplicationContext context = getContext();
    onDisplayPopupPermission(context);
    LocationPermissionHelper.checkLocationAccess(getCurrentActivity(), context);
  }
}
