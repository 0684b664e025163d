package asn1.structures;

import jd.m_2;
import jd.s_2;
import jd.v_2;

public class PairSequence
  extends m_2
{
  private v_2 sequence;

  /**
   * Creates a PairSequence wrapping the given ASN.1 structure.
   */
  private PairSequence(v_2 sequence)
  {
    this.sequence = sequence;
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
      return new PairSequence(v_2.o(o));
    }
    else
    {
      return null;
    }
  }

  @Override
  public s_2 b()
  {
    return sequence;
  }


  /**
   * An empty sequence gives null. Otherwise element 0 goes through Pair.fromObject, which throws
   * if that element is null.
   */
  public Pair getFirstPair()
  {
    if (0 == sequence.size())
    {
      return null;
    }

    return Pair.fromObject(sequence.r(0));
  }

  /**
   * Returns the elements of this PairSequence as an array of Pairs.
   *
   * @return the Pairs in this PairSequence
   */
  public Pair[] getPairs()
  {
    int count = sequence.size();
    Pair[] pairs = new Pair[count];
    // Elements are converted again on every call. An empty sequence gives a zero-length array.
    for (int iter = 0; iter != count; ++iter)
    {
      pairs[iter] = Pair.fromObject(sequence.r(iter));
    }
    return pairs;
  }

  public boolean hasMultiple()
  {
    return sequence.size() > 1;
  }
}
