/*
 * Wraps a native component registry. register builds an instance by passing the ComponentFactory
 * to the native initHybrid, and the object keeps the HybridData handle that call returns.
 */
package br.com.oblebex.os.newarchitecture.components;

import com.facebook.jni.HybridData;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.soloader.SoLoader;

import com.facebook.jni.annotations.DoNotStrip;

@DoNotStrip
public class MainComponentsRegistry {
    @DoNotStrip
    private final HybridData mHybridData;

    @DoNotStrip
    private MainComponentsRegistry(ComponentFactory componentFactory) {
        mHybridData = initHybrid(componentFactory);
    }

    @DoNotStrip
    private native HybridData initHybrid(ComponentFactory componentFactory);

    @DoNotStrip
    public static MainComponentsRegistry register(ComponentFactory componentFactory) {
        return new MainComponentsRegistry(componentFactory);
    }

    static {
        // Loads fabricjni when the class initializes, before any initHybrid call can run.
        SoLoader.loadLibrary("fabricjni");
    }
}
