/*
 * Supplies the React Native host for the process: autolinked packages plus MultiFocoPackage, the
 * JS entry module "index", the Reanimated JSI module, and developer support turned off. onCreate
 * turns off TurboModules and loads native libraries before it asks the host for its instance
 * manager.
 */
package br.com.oblebex.os;

import android.app.Application;
import android.content.Context;

import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.config.ReactFeatureFlags;
import com.facebook.soloader.SoLoader;
import com.swmansion.reanimated.ReanimatedJSIModulePackage;

import java.util.List;

import br.com.oblebex.os.newarchitecture.MainApplicationReactNativeHost;

public class MainApplication extends Application implements ReactApplication {

	private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
		@Override
		public boolean getUseDeveloperSupport() {
			return false;
		}

		@Override
		protected List<ReactPackage> getPackages() {
			@SuppressWarnings("UnnecessaryLocalVariable")
			List<ReactPackage> packages = new PackageList(this).getPackages();

			// The app's own package is added manually
			packages.add(new MultiFocoPackage());
			return packages;
		}

		@Override
		protected String getJSMainModuleName() {
			return "index";
		}

		@Override
		protected JSIModulePackage getJSIModulePackage() {
			return new ReanimatedJSIModulePackage();
		}
	};

	public MainApplication() {
		new MainApplicationReactNativeHost(this);
	}

	@Override
	public ReactNativeHost getReactNativeHost() {
		return reactNativeHost;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The flag is set and SoLoader initialised before getReactInstanceManager is called,
		// because creating the instance manager needs the native libraries and reads the flag.
		ReactFeatureFlags.useTurboModules = false;
		SoLoader.init(this, false);
		initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
	}

	private static void initializeFlipper(Context context, ReactInstanceManager client) {
	}

}
