/*
 * Checks that ImmutableBytes is private and MutableBytes is not, and that both keep their own
 * copy: writing to the given array or to an array from getData leaves their bytes at {1, 2, 3}.
 */
package secret.bytes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BytesTest {

    @Test
    public void privateFlagAndCopies() {
        byte[] given = {1, 2, 3};
        ImmutableBytes immutable = new ImmutableBytes(given);
        MutableBytes mutable = new MutableBytes(given);
        assertTrue(immutable.isPrivate());
        assertFalse(mutable.isPrivate());

        given[0] = 9;
        immutable.getData()[1] = 9;
        mutable.getData()[1] = 9;
        assertArrayEquals(new byte[]{1, 2, 3}, immutable.getData());
        assertArrayEquals(new byte[]{1, 2, 3}, mutable.getData());
    }
}
