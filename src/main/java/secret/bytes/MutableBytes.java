package secret.bytes;

public class MutableBytes
    extends he.a_2
{
    private final byte[] data;

    public MutableBytes(byte[] bData)
    {
        // Passes false where ImmutableBytes passes true. The stored field goes through gf.a_2.d
        // the same way.
        super(false);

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
