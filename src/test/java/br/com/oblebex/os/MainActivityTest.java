/*
 * Starts MainActivity under Robolectric against the React Native stubs and checks what it sets up.
 * It hosts the main component in a gesture-handler root view, shows a splash dialog, and registers
 * both native modules on the React context with the activity as current. It also exits on a second
 * back press and broadcasts configuration changes.
 */
package br.com.oblebex.os;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startShowsSplashAndHostsTheComponentWithBothModules() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		// The root view is the first child of the content frame, where ReactActivityDelegate puts
		// it.
		ReactRootView root = (ReactRootView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(root instanceof RNGestureHandlerEnabledRootView);
		assertEquals("MultiFocoOS", root.getJSModuleName());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
		ReactContext context = app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
		assertTrue(context.getNativeModule("MultiFocoLocation") instanceof MultiFocoLocationModule);
		assertTrue(context.getNativeModule("MultiFocoCameraRoll") instanceof MultiFocoCameraRollModule);
		// The delegate's onHostResume call during onCreate makes this activity current.
		assertEquals(activity, context.getCurrentActivity());
		// The settings store was opened, so its tables exist.
		assertEquals("", SettingsStore.getValue(activity, "MONITORAR"));
	}

	@Test
	public void secondBackPressWithinTheWindowFinishes() throws InterruptedException {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		activity.onBackPressed();
		// The first press only warns with a toast and leaves the activity running.
		assertEquals("Aperte novamente para sair!", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		// The window is measured on the wall clock: a press after it only warns again.
		Thread.sleep(2600);
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		// Both presses so far showed the warning toast.
		assertEquals(2, ShadowToast.shownToastCount());

		// This press comes right after the last warning, inside the window, so the activity
		// finishes.
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void configurationChangeIsBroadcast() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Configuration config = new Configuration(controller.get().getResources().getConfiguration());
		config.orientation = Configuration.ORIENTATION_LANDSCAPE;

		controller.configurationChange(config);

		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// The newest broadcast is the one sent for this change; its newConfig extra carries the
		// landscape orientation set above.
		Intent broadcast = sent.get(sent.size() - 1);
		assertEquals("onConfigurationChanged", broadcast.getAction());
		Configuration sentConfig = broadcast.getParcelableExtra("newConfig");
		assertNotNull(sentConfig);
		assertEquals(Configuration.ORIENTATION_LANDSCAPE, sentConfig.orientation);
	}
}
