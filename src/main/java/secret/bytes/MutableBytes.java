package secret.bytes;

public class MutableBytes
    extends org.bouncycastle.crypto.params.AsymmetricKeyParameter
{
    private final byte[] data;

    public MutableBytes(byte[] bData)
    {
        // Passes false where ImmutableBytes passes true. The stored field goes through Arrays.clone
        // the same way.
        super(false);

        data = org.bouncycastle.util.Arrays.clone(bData);
    }

    /**
     * Get a copy of the byte[] array as a byte[] array.
     * @return byte[]
     */
    public byte[] getData()
    {
        return org.bouncycastle.util.Arrays.clone(data);
    }
}
