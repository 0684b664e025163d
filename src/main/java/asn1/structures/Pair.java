/*
 * ASN.1 value made of an object identifier and one accompanying value, encoded as a two-element
 * DER SEQUENCE. fromObject returns an existing Pair unchanged or parses anything
 * ASN1Sequence.getInstance accepts through the private constructor. toASN1Primitive rebuilds the
 * sequence on each call.
 */
package asn1.structures;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;

public class Pair
extends ASN1Object
{
    private ASN1ObjectIdentifier first;
    private ASN1Encodable second;

    /**
     * Expects seq to hold at least two elements. Element 0 must be an ASN1ObjectIdentifier or the cast throws
     * ClassCastException. Any further elements are ignored.
     */
    private Pair(ASN1Sequence seq)
    {
        this.first = (ASN1ObjectIdentifier)seq.getObjectAt(0);
        this.second = seq.getObjectAt(1);
    }

    /**
     * Unlike PairSequence.fromObject, which returns null for null input, this method throws
     * IllegalArgumentException.
     */
    public static Pair fromObject(Object o)
    {
        if (o instanceof Pair)
        {
            return (Pair)o;
        }
        else if (o != null)
        {
            return new Pair(ASN1Sequence.getInstance(o));
        }
        else
        {
            throw new IllegalArgumentException("null value in getInstance()");
        }
    }

    @Override
    public ASN1Primitive toASN1Primitive()
    {
        // The output is DER however the input was encoded, and it holds only the identifier
        // followed by the value.
        ASN1EncodableVector v = new ASN1EncodableVector();

        v.add(first);

        v.add(second);

        return new DERSequence(v);
    }

    public ASN1ObjectIdentifier getFirst()
    {
        return first;
    }

    public ASN1Encodable getSecond()
    {
        return second;
    }
}
