/*
 * Supplies the TurboModule manager delegate for this app. The nested Builder creates it from the
 * application context and the package list, and the delegate loads the app's own native library
 * the first time it is needed.
 */
package br.com.oblebex.os.newarchitecture.modules;

import com.facebook.jni.HybridData;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;

import java.util.List;

/**
 * Class responsible to load the TurboModules. This class has native methods and needs a corresponding
 * C++ implementation to work correctly.
 */
public class MainApplicationTurboModuleManagerDelegate extends ReactPackageTurboModuleManagerDelegate {

  /**
   * The flag is static, so once any delegate has set it, later ones skip loading the library
   * again.
   */
  private static volatile boolean sLibrariesLoaded = false;

  protected MainApplicationTurboModuleManagerDelegate(
      ReactApplicationContext reactApplicationContext, List<ReactPackage> reactPackages) {
    super(reactApplicationContext, reactPackages);
  }

  @Override
  protected synchronized void maybeLoadOtherSoLibraries() {
      if (!sLibrariesLoaded) {
        SoLoader.loadLibrary("rndiffapp_appmodules");
        sLibrariesLoaded = true;
      }
    }


  public static class Builder extends ReactPackageTurboModuleManagerDelegate.Builder {
    @Override
    protected MainApplicationTurboModuleManagerDelegate build(
        ReactApplicationContext reactApplicationContext, List<ReactPackage> reactPackages) {
      // The Builder only forwards its arguments to the protected constructor, which is how
      // instances get created from outside this class.
      return new MainApplicationTurboModuleManagerDelegate(reactApplicationContext, reactPackages);
    }
  }

  @Override
  protected native HybridData initHybrid();

  native boolean canCreateTurboModule(String moduleName);
}
