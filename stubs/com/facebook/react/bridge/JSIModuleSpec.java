// Stand-in for React Native's JSIModuleSpec.
package com.facebook.react.bridge;

public interface JSIModuleSpec {
  JSIModuleType getJSIModuleType();

  JSIModuleProvider getJSIModuleProvider();
}
