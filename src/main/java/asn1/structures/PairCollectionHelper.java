/*
 * Strategy that PairCollection uses for its toString, its equals fallback and its cached hashCode.
 */
package asn1.structures;

public interface PairCollectionHelper
{
  public String format(PairCollection pc);

  public boolean matches(PairCollection pc, PairCollection pc2);

  public int computeHash(PairCollection pc);
}
