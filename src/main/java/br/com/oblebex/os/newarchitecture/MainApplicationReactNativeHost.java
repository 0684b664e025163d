/*
 * Configures the React Native host for the new architecture. It runs with developer support off
 * and index as the JS main module. getPackages joins the autolinked PackageList with
 * MultiFocoPackage. TurboModules come from the builder of
 * MainApplicationTurboModuleManagerDelegate, and the UIManager JSI module is Fabric, fed by a
 * ComponentFactory that MainComponentsRegistry fills.
 */
package br.com.oblebex.os.newarchitecture;

import android.app.Application;

import androidx.annotation.NonNull;

import com.facebook.react.PackageList;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.JSIModulePackage;
import com.facebook.react.bridge.JSIModuleProvider;
import com.facebook.react.bridge.JSIModuleSpec;
import com.facebook.react.bridge.JSIModuleType;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.react.fabric.FabricJSIModuleProvider;

import java.util.Collections;
import java.util.List;

import br.com.oblebex.os.MultiFocoPackage;
import br.com.oblebex.os.newarchitecture.components.MainComponentsRegistry;
import br.com.oblebex.os.newarchitecture.modules.MainApplicationTurboModuleManagerDelegate;

/**
 * The host for the new architecture: the same packages and JS main module as MainApplication's
 * host, TurboModules through MainApplicationTurboModuleManagerDelegate and Fabric components
 * through MainComponentsRegistry.
 */
public class MainApplicationReactNativeHost extends ReactNativeHost {

	public MainApplicationReactNativeHost(Application application) {
		super(application);
	}

	@Override
	public boolean getUseDeveloperSupport() {
		return false;
	}

	@Override
	protected List<ReactPackage> getPackages() {
		// PackageList returns a list that accepts add, so the app's own package joins the
		// autolinked ones.
		List<ReactPackage> packages = new PackageList(this).getPackages();
		packages.add(new MultiFocoPackage());
		return packages;
	}

	@Override
	protected String getJSMainModuleName() {
		return "index";
	}

	@NonNull
	@Override
	protected ReactPackageTurboModuleManagerDelegate.Builder getReactPackageTurboModuleManagerDelegateBuilder() {
		return new MainApplicationTurboModuleManagerDelegate.Builder();
	}

	@Override
	protected JSIModulePackage getJSIModulePackage() {
		// One spec of type UIManager; its provider is built only when React asks for it, using the
		// context the lambda was called with.
		return (reactApplicationContext, jsContext) -> Collections.singletonList(new JSIModuleSpec() {
			@Override
			public JSIModuleType getJSIModuleType() {
				return JSIModuleType.UIManager;
			}

			@Override
			public JSIModuleProvider getJSIModuleProvider() {
				ComponentFactory componentFactory = new ComponentFactory();
				// Components are registered before the factory goes to FabricJSIModuleProvider, so
				// Fabric sees them from its first render.
				MainComponentsRegistry.register(componentFactory);
				return new FabricJSIModuleProvider(reactApplicationContext, componentFactory);
			}
		});
	}
}
