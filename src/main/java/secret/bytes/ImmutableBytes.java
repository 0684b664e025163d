package secret.bytes;

public class ImmutableBytes
    extends org.bouncycastle.crypto.params.AsymmetricKeyParameter
{
    private final byte[] data;

    public ImmutableBytes(final byte[] bData)
    {
        // This class differs from MutableBytes only in this flag, true here and false there.
        super(true);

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
