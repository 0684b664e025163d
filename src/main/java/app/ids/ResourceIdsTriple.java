/*
 * Holds three consecutive fixed int constants, which callers inline at compile time.
 */
package app.ids;

public final class ResourceIdsTriple {

    public static final int firstId = 2131099791;
    public static final int secondId = 2131099792;
    public static final int thirdId = 2131099793;
}
