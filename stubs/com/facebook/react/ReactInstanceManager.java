// Stand-in for React Native's ReactInstanceManager: makes the ReactApplicationContext and every
// package's native modules, registered under their names; no JavaScript runs.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.bridge.JavaScriptContextHolder;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

public class ReactInstanceManager {
  private final ReactApplicationContext reactContext;

  ReactInstanceManager(Application application, List<ReactPackage> packages, JSIModulePackage jsiModulePackage,
      ReactPackageTurboModuleManagerDelegate.Builder turboModuleManagerDelegateBuilder) {
    reactContext = new ReactApplicationContext(application);
    for (ReactPackage reactPackage : packages) {
      for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
        reactContext.registerNativeModule(module);
      }
    }
    if (turboModuleManagerDelegateBuilder != null) {
      turboModuleManagerDelegateBuilder.build(reactContext, packages);
    }
    if (jsiModulePackage != null) {
      jsiModulePackage.getJSIModules(reactContext, new JavaScriptContextHolder());
    }
  }

  /**
   * Gives the context right after construction, whereas React Native's manager returns null until
   * the context has been created.
   */
  public ReactContext getCurrentReactContext() {
    return reactContext;
  }

  public void onHostResume(Activity activity) {
    reactContext.onHostResume(activity);
  }
}
