// Stand-in for React Native's ReactNativeHost: builds the instance manager from the subclass's
// packages; no JavaScript runs.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.config.ReactFeatureFlags;

import java.util.List;

public abstract class ReactNativeHost {
  private final Application application;
  private ReactInstanceManager reactInstanceManager;

  protected ReactNativeHost(Application application) {
    this.application = application;
  }

  /** Made on the first call. */
  public ReactInstanceManager getReactInstanceManager() {
    // Unlike React Native's host, this does not pass on the JS main module name or the
    // developer-support flag.
    if (reactInstanceManager == null) {
      reactInstanceManager = new ReactInstanceManager(application, getPackages(), getJSIModulePackage(),
          ReactFeatureFlags.useTurboModules ? getReactPackageTurboModuleManagerDelegateBuilder() : null);
    }
    return reactInstanceManager;
  }

  public abstract boolean getUseDeveloperSupport();

  protected abstract List<ReactPackage> getPackages();

  protected String getJSMainModuleName() {
    return "index.android";
  }

  protected JSIModulePackage getJSIModulePackage() {
    return null;
  }

  protected ReactPackageTurboModuleManagerDelegate.Builder getReactPackageTurboModuleManagerDelegateBuilder() {
    return null;
  }
}
