// Stand-in for React Native's Fabric ComponentFactory (new architecture).
package com.facebook.react.fabric;

public class ComponentFactory {
}
