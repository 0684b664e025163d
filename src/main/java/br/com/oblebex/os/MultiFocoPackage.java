/*
 * Registers two native modules with React, a location module and a camera-roll module, each built
 * with the given application context. It registers no view managers.
 */
package br.com.oblebex.os;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MultiFocoPackage implements ReactPackage {
    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
        MultiFocoLocationModule appLocationModule = new MultiFocoLocationModule(reactApplicationContext);
        MultiFocoCameraRollModule cameraRollModule = new MultiFocoCameraRollModule(reactApplicationContext);
        // Arrays.asList returns a fixed-size list with the two modules in this order.
        return Arrays.asList(appLocationModule, cameraRollModule);
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactApplicationContext) {
        // The empty list means this package adds no native UI components.
        return Collections.emptyList();
    }
}
