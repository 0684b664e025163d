/*
 * Boots MainActivity as in the tests, then prints the Application class, the root view and the
 * component it hosts, whether the splash dialog is showing, and each native module on the React
 * context. It asserts nothing, so it fails only if startup throws.
 */
package br.com.oblebex.os;

import android.app.Dialog;
import android.view.ViewGroup;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as Android would (the Application from the manifest, then
 * MainActivity) and prints what it shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		MainApplication app = (MainApplication) activity.getApplication();
		System.out.println("Application: " + app.getClass().getName());
		ReactRootView root = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("Content view: " + root.getClass().getName() + " hosting \"" + root.getJSModuleName() + "\"");
		Dialog splash = ShadowDialog.getLatestDialog();
		// A null latest dialog is reported as not shown rather than failing.
		System.out.println("Splash dialog: " + (splash != null && splash.isShowing() ? "showing" : "not shown"));
		ReactContext context = app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
		// Modules print in registration order, since ReactContext keeps them in a LinkedHashMap.
		for (NativeModule module : context.getNativeModules()) {
			System.out.println("Native module \"" + module.getName() + "\": " + module.getClass().getName());
		}
	}
}
