// Stand-in for react-native-splash-screen: shows a dialog with the given theme; the library's own
// layout is not part of this project.
package org.devio.rn.splashscreen;

import android.app.Activity;
import android.app.Dialog;

public class SplashScreen {
  public static void show(Activity activity, int themeResId) {
    Dialog dialog = new Dialog(activity, themeResId);
    dialog.setCancelable(false);
    dialog.show();
  }
}
