package asn1.structures;

import java.util.Enumeration;

import jd.c1_2;
import jd.e_2;
import jd.m_2;
import jd.s_2;
import jd.t_2;

/**
 * ASN.1 structure made of PairSequences. Formatting, comparison and hashing
 * are delegated to a PairCollectionHelper.
 */
public class PairCollection
  extends m_2
  implements jd.d_2
{
  /**
   * Every instance built through fromObject shares this helper.
   */
  private static PairCollectionHelper DEFAULT_HELPER = xd.b_2.L;

  private boolean hashed;
  private int cachedHash;

  private PairCollectionHelper helper;
  private PairSequence[] pairs;

  /**
   * Creates a PairCollection from a given ASN.1 sequence using the default helper.
   * @param seq the given sequence
   */
  private PairCollection(t_2 seq)
  {
    this(DEFAULT_HELPER, seq);
  }


  /**
   * Creates a PairCollection from a given ASN.1 sequence using the given helper.
   *
   * @param helper the given helper
   * @param seq    the given sequence
   */
  private PairCollection(PairCollectionHelper helper, t_2 seq)
  {
    this.helper = helper;
    // The array is sized from seq.size() before enumerating, so the enumeration must yield exactly
    // that many elements. A null element leaves a null entry.
    pairs = new PairSequence[seq.size()];

    int i = 0;
    Enumeration seqEnum = seq.r();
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
      return new PairCollection(t_2.n(o));
    }
    else
    {
      return null;
    }
  }

  @Override
  public s_2 b()
  {
    return new c1_2(pairs);
  }

  @Override
  public boolean equals(Object o)
  {
    if (o == this)
    {
      return true;
    }

    // Only another PairCollection or a t_2 can compare equal. Everything else is unequal at once.
    if ((!(o instanceof PairCollection)) && (!(o instanceof t_2)))
    {
      return false;
    }

    s_2 b = ((e_2)o).b();

    // Identical encodings count as equal without asking the helper.
    if (b().equals(b))
    {
      return true;
    }

    // Otherwise the helper decides. Any exception while rebuilding or matching makes the result
    // false.
    try
    {
      return helper.matches(this, new PairCollection(t_2.n(((e_2)o).b())));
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
    PairSequence[] pairRegister = new PairSequence[length];
    System.arraycopy(pairs, 0, pairRegister, 0, length);
    return pairRegister;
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
