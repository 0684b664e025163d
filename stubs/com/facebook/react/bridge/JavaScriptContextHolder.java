// Stand-in for React Native's JavaScriptContextHolder: there is no JavaScript runtime here.
package com.facebook.react.bridge;

public class JavaScriptContextHolder {
}
