/*
 * Runs as a foreground service behind an ongoing, minimum-priority, secret-visibility notification
 * whose tap brings MainActivity forward. A start intent with the extra "start" set to false stops
 * the service, and any other start shows the notification and enters the foreground.
 */
package br.com.oblebex.os;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

public class NotificationService extends Service {

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // A sticky restart delivers a null intent, which counts as a start because only an explicit
    // false stops the service.
    if (intent != null && !intent.getBooleanExtra("start", true)) {
      stopSelfService();
    } else {
      showForegroundNotification();
    }

    return START_STICKY;
  }

  @Override
  public IBinder onBind(Intent arg0) {
    return null;
  }

  public void onDestroy() {
    super.onDestroy();
  }

  public void showForegroundNotification() {
    Intent intent = new Intent(this, MainActivity.class);
    // These flags bring an existing MainActivity to the front instead of stacking a new one,
    // without a transition animation.
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        | Intent.FLAG_ACTIVITY_NO_ANIMATION);
    int flags = 0;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      // Android 12+ requires a PendingIntent to state its mutability, so the flag is added only
      // there.
      flags |= PendingIntent.FLAG_MUTABLE;
    }
    PendingIntent pending = PendingIntent.getActivity(this, 0, intent, flags);

    String channelId = "MultiFoco_OS_Location";
    // Android 8 and later post only on a channel that exists.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(channelId, "Monitoramento de Equipe",
          NotificationManager.IMPORTANCE_MIN);
      getSystemService(NotificationManager.class).createNotificationChannel(channel);
    }

    NotificationCompat.Builder notification = new NotificationCompat.Builder(this, channelId);
    notification.setVisibility(NotificationCompat.VISIBILITY_SECRET);
    notification.setSmallIcon(R.mipmap.ic_notification);
    notification.setContentTitle("Monitoramento de Equipe Ativa");
    notification.setContentText("Permite identificar a localização dos técnicos para determinar a equipe mais próxima");
    notification.setContentIntent(pending);
    notification.setPriority(NotificationCompat.PRIORITY_MIN);
    notification.setAutoCancel(false);
    notification.setOngoing(true);
    notification.setCategory(NotificationCompat.CATEGORY_CALL);
    notification.setStyle(new NotificationCompat.BigTextStyle().bigText("Permite identificar a localização dos técnicos para determinar a equipe mais próxima"));
    notification.setColor(ContextCompat.getColor(this, R.color.colorPrimary));

    // The fixed id 1 means repeated starts replace the same notification instead of adding new
    // ones.
    startForeground(1, notification.build());
  }

  public void stopSelfService() {
    stopSelf();
  }
}
