package asn1.structures;

import jd.c1_2;
import jd.e_2;
import jd.f_2;
import jd.m_2;
import jd.n_2;
import jd.s_2;
import jd.t_2;

public class Pair
extends m_2
{
    private n_2 first;
    private e_2 second;

    /**
     * Expects seq to hold at least two elements. Element 0 must be an n_2 or the cast throws
     * ClassCastException. Any further elements are ignored.
     */
    private Pair(t_2 seq)
    {
        this.first = (n_2)seq.q(0);
        this.second = seq.q(1);
    }

    /**
     * An existing Pair is returned as is. A null input throws, whereas PairSequence and
     * PairCollection return null.
     */
    public static Pair fromObject(Object o)
    {
        if (o instanceof Pair)
        {
            return (Pair)o;
        }
        else if (o != null)
        {
            return new Pair(t_2.n(o));
        }
        else
        {
            throw new IllegalArgumentException("null value in getInstance()");
        }
    }

    @Override
    public s_2 b()
    {
        f_2 v = new f_2();

        v.a(first);

        v.a(second);

        return new c1_2(v);
    }

    public n_2 getFirst()
    {
        return first;
    }

    public e_2 getSecond()
    {
        return second;
    }
}
