/*
 * Checks PairCollection parsing of DER-encoded X.500 names built with Bouncy Castle. Each name has
 * a single-valued C set, a two-valued O+OU set and a CN set; the tests read the pairs back, check
 * the string form, and check that equality and hashCode follow BCStyle, as
 * DefaultPairCollectionHelper wires them. A last test pins the null handling of Pair, PairSequence
 * and PairCollection.
 */
package asn1.structures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.junit.Test;

public class PairCollectionTest {

    /**
     * A SEQUENCE of an attribute type OID and a UTF8String value.
     */
    private static DERSequence pair(ASN1ObjectIdentifier type, String value) {
        return new DERSequence(new ASN1Encodable[]{type, new DERUTF8String(value)});
    }

    /**
     * Encoded to DER bytes, which fromObject accepts as input.
     */
    private static byte[] name(String country, String org, String unit, String common) throws Exception {
        return new DERSequence(new ASN1Encodable[]{
                new DERSet(pair(BCStyle.C, country)),
                new DERSet(new ASN1Encodable[]{pair(BCStyle.O, org), pair(BCStyle.OU, unit)}),
                new DERSet(pair(BCStyle.CN, common))}).getEncoded();
    }

    @Test
    public void readsPairsOfADerName() throws Exception {
        PairCollection collection = PairCollection.fromObject(name("BR", "Oblebex", "Campo", "Tecnico"));

        PairSequence[] sets = collection.getPairs();
        assertEquals(3, sets.length);
        assertFalse(sets[0].hasMultiple());
        assertTrue(sets[1].hasMultiple());
        // DER sorts a set by encoding: the shorter OU pair comes first.
        assertEquals(BCStyle.O, sets[1].getPairs()[1].getFirst());
        assertEquals(BCStyle.CN, sets[2].getFirstPair().getFirst());
        assertEquals("Tecnico", sets[2].getFirstPair().getSecond().toString());
        // BCStyle writes the sets in order, joined by ",", and the pairs of one set by "+", in
        // their encoded order.
        assertEquals("C=BR,OU=Campo+O=Oblebex,CN=Tecnico", collection.toString());
    }

    @Test
    public void equalityIgnoresLetterCaseAndAgreesWithHashCode() throws Exception {
        PairCollection collection = PairCollection.fromObject(name("BR", "Oblebex", "Campo", "Tecnico"));
        PairCollection otherCase = PairCollection.fromObject(name("br", "OBLEBEX", "campo", "TECNICO"));
        PairCollection other = PairCollection.fromObject(name("BR", "Oblebex", "Campo", "Outro"));

        // The three names differ only in letter case, which BCStyle ignores; the hash agrees, as
        // equal objects need.
        assertEquals(collection, otherCase);
        assertEquals(collection.hashCode(), otherCase.hashCode());
        assertNotEquals(collection, other);
        assertNotEquals(collection, "C=BR");
    }

    @Test
    public void nullInput() {
        // Pair rejects null with an exception, while the other two return null.
        assertThrows(IllegalArgumentException.class, () -> Pair.fromObject(null));
        assertNull(PairSequence.fromObject(null));
        assertNull(PairCollection.fromObject(null));
    }
}
