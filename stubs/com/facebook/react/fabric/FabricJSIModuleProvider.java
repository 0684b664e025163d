// Stand-in for React Native's FabricJSIModuleProvider: Fabric's renderer is native code that this
// project does not have.
package com.facebook.react.fabric;

import com.facebook.react.bridge.JSIModuleProvider;
import com.facebook.react.bridge.ReactApplicationContext;

public class FabricJSIModuleProvider implements JSIModuleProvider<Object> {
  public FabricJSIModuleProvider(ReactApplicationContext reactApplicationContext, ComponentFactory componentFactory) {
  }

  @Override
  public Object get() {
    throw new UnsupportedOperationException("Fabric needs React Native's native libraries");
  }
}
