package asn1.structures;

import java.util.Enumeration;

import org.bouncycastle.asn1.ASN1Choice;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

/**
 * ASN.1 structure made of PairSequences. Formatting, comparison and hashing
 * are delegated to a PairCollectionHelper.
 */
public class PairCollection
  extends ASN1Object
  implements ASN1Choice
{
  /**
   * Every instance built through fromObject shares this helper.
   */
  private static PairCollectionHelper DEFAULT_HELPER = DefaultPairCollectionHelper.INSTANCE;

  private boolean hashed;
  private int cachedHash;

  private PairCollectionHelper helper;
  private PairSequence[] pairs;

  /**
   * Creates a PairCollection from a given ASN.1 sequence using the default helper.
   * @param seq the given sequence
   */
  private PairCollection(ASN1Sequence seq)
  {
    this(DEFAULT_HELPER, seq);
  }


  /**
   * Creates a PairCollection from a given ASN.1 sequence using the given helper.
   *
   * @param helper the given helper
   * @param seq    the given sequence
   */
  private PairCollection(PairCollectionHelper helper, ASN1Sequence seq)
  {
    this.helper = helper;
    // The array is sized from seq.size() before enumerating, so the enumeration must yield exactly
    // that many elements. A null element leaves a null entry.
    pairs = new PairSequence[seq.size()];

    int i = 0;
    Enumeration seqEnum = seq.getObjects();
    while (seqEnum.hasMoreElements())
    {
      pairs[i++] = PairSequence.fromObject(seqEnum.nextElement());
    }
  }

  /**
   * Creates a PairCollection from a given ASN.1 object.
   *
   * @param o The given object
   * @return the PairCollection
   */
  public static PairCollection fromObject(Object o)
  {
    if (o instanceof PairCollection)
    {
      return (PairCollection)o;
    }
    else if (o != null)
    {
      return new PairCollection(ASN1Sequence.getInstance(o));
    }
    else
    {
      return null;
    }
  }

  @Override
  public ASN1Primitive toASN1Primitive()
  {
    return new DERSequence(pairs);
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
    {
      return true;
    }

    // Only another PairCollection or an ASN1Sequence can compare equal. Everything else is unequal at once.
    if ((!(o instanceof PairCollection)) && (!(o instanceof ASN1Sequence)))
    {
      return false;
    }

    ASN1Primitive b = ((ASN1Encodable)o).toASN1Primitive();

    // Identical encodings count as equal without asking the helper.
    if (toASN1Primitive().equals(b))
    {
      return true;
    }

    // Otherwise the helper decides. Any exception while rebuilding or matching makes the result
    // false.
    try
    {
      return helper.matches(this, new PairCollection(ASN1Sequence.getInstance(((ASN1Encodable)o).toASN1Primitive())));
    }
    catch (Exception e)
    {
      return false;
    }
  }

  /**
   * Returns the collection of Pair Sequences.
   *
   * @return an array of PairSequences
   */
  public PairSequence[] getPairs()
  {
    // Only the array is new. Replacing entries in it does not affect this collection, but the
    // PairSequence objects are the same ones.
    final int length = pairs.length;
    PairSequence[] copy = new PairSequence[length];
    System.arraycopy(pairs, 0, copy, 0, length);
    return copy;
  }

  @Override
  public int hashCode()
  {
    // pairs is never reassigned after construction, so the helper's hash is computed once and
    // cached. For equals and hashCode to agree, the helper's matches and computeHash must agree.
    if (hashed)
    {
      return cachedHash;
    }
    else
    {
      hashed = true;
      return cachedHash = helper.computeHash(this);
    }
  }

  @Override
  public String toString()
  {
    return helper.format(this);
  }
}
