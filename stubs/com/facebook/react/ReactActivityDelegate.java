// Stand-in for React Native's ReactActivityDelegate: sets the activity's content to the root view,
// starts the main component in it and tells the context which activity is current.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public class ReactActivityDelegate {
  private final Activity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(Activity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  protected ReactRootView createRootView() {
    return new ReactRootView(activity);
  }

  protected void onCreate(Bundle savedInstanceState) {
    ReactInstanceManager reactInstanceManager =
        ((ReactApplication) activity.getApplication()).getReactNativeHost().getReactInstanceManager();
    ReactRootView rootView = createRootView();
    rootView.startReactApplication(reactInstanceManager, mainComponentName);
    activity.setContentView(rootView);
    reactInstanceManager.onHostResume(activity);
  }
}
