package br.com.oblebex.os.newarchitecture.components;

import com.facebook.jni.HybridData;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.soloader.SoLoader;

import p6.a_2;

@a_2
public class MainComponentsRegistry {
    @a_2
    private final HybridData mHybridData;

    @a_2
    private MainComponentsRegistry(ComponentFactory componentFactory) {
        mHybridData = initHybrid(componentFactory);    }

    @a_2
    private native HybridData initHybrid(ComponentFactory componentFactory);

    @a_2
    public static MainComponentsRegistry register(ComponentFactory componentFactory) {
        // This is the only way to construct the class. The private constructor creates the native
        // half through initHybrid.
        return new MainComponentsRegistry(componentFactory);    }

    static {
        // Runs when the class initialises, so the library is loaded before initHybrid can be
        // called.
        SoLoader.loadLibrary("fabricjni");
    }
}
