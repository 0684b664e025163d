/*
 * Holds one fixed int constant, which callers inline at compile time.
 */
package app.ids;

public final class ResourceIdsSingle {

    public static final int resourceId = 2130903549;

}
