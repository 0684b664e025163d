/*
 * Hosts the React Native app. It names the JS component, supplies a gesture-handler root view,
 * shows the splash screen on create, asks for a second back press within 2.5 s before exiting, and
 * rebroadcasts configuration changes and forwards permission results to LocationPermissionHelper.
 */
package br.com.oblebex.os;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import org.devio.rn.splashscreen.SplashScreen;

public class MainActivity extends ReactActivity {

	public static final int DEFAULT_VALUE = 0;

	/**
	 * Static, so the last press time survives recreation of the activity within the same process.
	 */
	private static long lastBackPressTime;

	@Override
	public void invokeDefaultOnBackPressed() {
		// The first press shows a toast and records the time, and a press within 2500 ms exits.
		// For example, presses at 0 ms and 2000 ms exit, but a second press at 3000 ms only shows
		// the toast again.
		if(lastBackPressTime + 2500 > System.currentTimeMillis()) {
			super.invokeDefaultOnBackPressed();
		} else {
			Toast.makeText(this, "Aperte novamente para sair!", Toast.LENGTH_SHORT).show();
			lastBackPressTime = System.currentTimeMillis();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		Intent intent = new Intent("onConfigurationChanged");
		intent.putExtra("newConfig", newConfig);
		// Rebroadcasts the change under the action "onConfigurationChanged" with the new
		// Configuration as the "newConfig" extra, for any registered receiver.
		sendBroadcast(intent);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Passing null instead of savedInstanceState means no saved activity state is restored on
		// recreation.
		super.onCreate(null);
		SplashScreen.show(this, R.style.SplashScreenTheme);
		SettingsStore.initialize(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		LocationPermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	/**
	 * Returns the name of the main component registered from JavaScript.
	 */
	@Override
	protected String getMainComponentName() {
		return "MultiFocoOS";
	}

	/**
	 * Returns the delegate whose root view supports gesture handling.
	 */
	@Override
	protected ReactActivityDelegate createReactActivityDelegate() {
		return new ReactActivityDelegate(this, getMainComponentName()) {
			@Override
			protected ReactRootView createRootView() {
				return new RNGestureHandlerEnabledRootView(MainActivity.this);
			}
		};
	}

}
