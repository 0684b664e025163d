// Stand-in for react-native-reanimated's JSI package: with no JavaScript runtime it installs nothing.
package com.swmansion.reanimated;

import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.bridge.JSIModuleSpec;
import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Collections;
import java.util.List;

public class ReanimatedJSIModulePackage implements JSIModulePackage {
  @Override
  public List<JSIModuleSpec> getJSIModules(ReactApplicationContext reactApplicationContext,
      JavaScriptContextHolder jsContext) {
    // Reanimated's package also returns no specs, but first sets up its native runtime.
    return Collections.emptyList();
  }
}
