/*
 * Holds three fixed int IDs, set in a static block so other classes read them at run time.
 */
package app.resids;

public final class ResourceIds {
    public static final int firstId;
    public static final int secondId;
    public static final int thirdId;

    static {
        firstId = 2131755013;
        secondId = 2131755405;
        thirdId = 2131755417;
    }
}
