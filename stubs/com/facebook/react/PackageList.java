// Stand-in for React Native's generated PackageList: this build autolinks no packages.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  /** A new, modifiable list, so that the app can add its own packages. */
  public List<ReactPackage> getPackages() {
    return new ArrayList<>();
  }
}
