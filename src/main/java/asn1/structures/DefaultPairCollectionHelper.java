package asn1.structures;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;

/**
 * The helper that PairCollection uses by default. It reads the collection as an X.500 name and
 * hands formatting, matching and hashing to BCStyle.
 */
public class DefaultPairCollectionHelper
  implements PairCollectionHelper
{
  public static final PairCollectionHelper INSTANCE = new DefaultPairCollectionHelper();

  public String format(PairCollection pc)
  {
    return BCStyle.INSTANCE.toString(X500Name.getInstance(pc));
  }

  public boolean matches(PairCollection pc, PairCollection pc2)
  {
    return BCStyle.INSTANCE.areEqual(X500Name.getInstance(pc), X500Name.getInstance(pc2));
  }

  public int computeHash(PairCollection pc)
  {
    return BCStyle.INSTANCE.calculateHashCode(X500Name.getInstance(pc));
  }
}
