// Stand-in for SoLoader: the real one fails under Robolectric, which gives no native library
// directory. Libraries load through System.loadLibrary.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
  public static void init(Context context, boolean nativeExopackage) {
  }

  public static boolean loadLibrary(String shortName) {
    System.loadLibrary(shortName);
    return true;
  }
}
