package secret.bytes;

public class ImmutableBytes
    extends he.a_2
{
    private final byte[] data;

    public ImmutableBytes(final byte[] bData)
    {
        // This class differs from MutableBytes only in this flag, true here and false there.
        super(true);

        data = gf.a_2.d(bData);
    }

    /**
     * Get a copy of the byte[] array as a byte[] array.
     * @return byte[]
     */
    public byte[] getData()
    {
        return gf.a_2.d(data);
    }
}
