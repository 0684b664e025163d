package asn1.structures;

import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;

public class PairSequence
  extends ASN1Object
{
  private ASN1Set set;

  /**
   * Creates a PairSequence wrapping the given ASN.1 structure.
   */
  private PairSequence(ASN1Set set)
  {
    this.set = set;
  }


  /**
   * Creates a PairSequence from a given ASN.1 object.
   */
  public static PairSequence fromObject(Object o)
  {
    // A null input yields null rather than an exception, so callers must check the result.
    if (o instanceof PairSequence)
    {
      return (PairSequence)o;
    }
    else if (o != null)
    {
      return new PairSequence(ASN1Set.getInstance(o));
    }
    else
    {
      return null;
    }
  }

  @Override
  public ASN1Primitive toASN1Primitive()
  {
    return set;
  }


  /**
   * An empty set gives null. Otherwise element 0 goes through Pair.fromObject, which throws
   * if that element is null.
   */
  public Pair getFirstPair()
  {
    if (0 == set.size())
    {
      return null;
    }

    return Pair.fromObject(set.getObjectAt(0));
  }

  /**
   * Returns the elements of this PairSequence as an array of Pairs.
   *
   * @return the Pairs in this PairSequence
   */
  public Pair[] getPairs()
  {
    int count = set.size();
    Pair[] pairs = new Pair[count];
    // Elements are converted again on every call. An empty set gives a zero-length array.
    for (int iter = 0; iter != count; ++iter)
    {
      pairs[iter] = Pair.fromObject(set.getObjectAt(iter));
    }
    return pairs;
  }

  public boolean hasMultiple()
  {
    return set.size() > 1;
  }
}
