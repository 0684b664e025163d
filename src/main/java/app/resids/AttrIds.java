/*
 * Holds twenty-eight fixed int arrays, attrSet1 to attrSet28, and named int positions inside them,
 * all set once in the static initializer. A constant named attrSetN_K holds the value K and serves
 * as an index into attrSetN. For example, attrSet4[attrSet4_3] is attrSet4[3], which is
 * 2130903368. Nothing here computes or checks anything. Whoever edits an array must keep each of
 * its positions inside the array's length and pointing at the intended entry.
 */
package app.resids;

/**
 * Attribute sets (attrSetN) and the positions of single attributes inside them:
 * attrSetN_K is the index K within attrSetN.
 */
public final class AttrIds {
    /**
     * Not every slot has a name. attrSet4 has six entries but positions only for 0, 2, 3, 4 and 5,
     * so slot 1, 2130903111, can be reached only by a literal index.
     */
    public static final int attrSet4_3;
    /**
     * attrSet10 has 125 entries. Its named positions are 0, 1, 84 and the run 114 to 124, so
     * attrSet10_116 picks 2130903732 and attrSet10_124 picks the last entry, 2130903740.
     */
    public static final int attrSet10_116;
    /**
     * attrSet17 has 23 entries, all named 0 to 22. attrSet17_12 lands on 16843375, the last of its
     * eight-digit values, and attrSet17_13 lands on 2130903053, the first of its ten-digit ones.
     */
    public static final int attrSet17_12;
    public static final int attrSet23_5;
    public static final int attrSet4_4;
    public static final int attrSet10_117;
    public static final int attrSet17_13;
    public static final int attrSet23_6;
    /**
     * attrSet26 holds five entries but names only the first and the last, attrSet26_0 (16842752)
     * and attrSet26_4 (2130903685).
     */
    public static final int attrSet26_0;
    public static final int attrSet4_5;
    public static final int attrSet10_118;
    public static final int attrSet17_14;
    public static final int attrSet23_7;
    public static final int attrSet26_4;
    public static final int attrSet10_119;
    public static final int attrSet17_15;
    public static final int attrSet23_8;
    /**
     * attrSet5, attrSet7, attrSet8, attrSet13, attrSet16, attrSet17, attrSet21, attrSet22 and
     * attrSet23 have a named position for every slot, so a reader can cover any of these sets
     * completely through constants.
     */
    public static final int attrSet5_0;
    public static final int attrSet10_120;
    public static final int attrSet17_16;
    public static final int attrSet23_9;
    /**
     * attrSet27 has three entries, all named: slot 0 is 16842964, and slots 1 and 2 are 2130903113
     * and 2130903114.
     */
    public static final int attrSet27_0;
    public static final int attrSet5_1;
    public static final int attrSet10_121;
    public static final int attrSet17_17;
    public static final int attrSet23_10;
    public static final int attrSet27_1;
    public static final int attrSet5_2;
    public static final int attrSet10_122;
    public static final int attrSet17_18;
    public static final int attrSet23_11;
    public static final int attrSet27_2;
    public static final int attrSet5_3;
    public static final int attrSet10_123;
    public static final int attrSet17_19;
    public static final int attrSet23_12;
    public static final int attrSet5_4;
    public static final int attrSet10_124;
    public static final int attrSet17_20;
    public static final int attrSet23_13;
    public static final int attrSet28_0;
    public static final int attrSet5_5;
    public static final int attrSet17_21;
    public static final int attrSet28_1;
    public static final int attrSet5_6;
    /**
     * attrSet11, attrSet2 and attrSet3 each hold a single entry, so 0 is their only position.
     */
    public static final int attrSet11_0;
    public static final int attrSet17_22;
    public static final int attrSet24_0;
    public static final int attrSet28_2;
    public static final int attrSet5_7;
    public static final int attrSet24_1;
    /**
     * All four entries of attrSet12 are named. Slot 0 holds its only eight-digit value, 16843015.
     */
    public static final int attrSet12_0;
    /**
     * attrSet18 has nine entries but named positions only at 1, 5, 7 and 8. attrSet18_1 reads
     * 16843052, and slot 0, 16842926, has no constant.
     */
    public static final int attrSet18_1;
    public static final int attrSet24_2;
    /**
     * attrSet6 names slots 1 to 3 of its four entries and has no constant for slot 0, which holds
     * 16843033.
     */
    public static final int attrSet6_1;
    public static final int attrSet12_1;
    public static final int attrSet18_5;
    public static final int attrSet24_3;
    public static final int attrSet6_2;
    public static final int attrSet12_2;
    public static final int attrSet18_7;
    public static final int attrSet24_4;
    public static final int attrSet6_3;
    public static final int attrSet12_3;
    public static final int attrSet18_8;
    public static final int attrSet24_5;
    /**
     * attrSet24's positions jump from 5 to 10, so slots 6 to 9 have no constant. attrSet24_10 to
     * attrSet24_15 cover its last six entries. The final four of those (2130903353, 2130903362,
     * 2130903656 and 2130903683) also sit in attrSet9, at slots 15, 16, 19 and 20. One value can
     * therefore sit at a different position in each set, and it must be looked up through that
     * set's own constant.
     */
    public static final int attrSet24_10;
    public static final int attrSet7_0;
    public static final int attrSet13_0;
    public static final int attrSet19_0;
    public static final int attrSet24_11;
    public static final int attrSet7_1;
    public static final int attrSet13_1;
    /**
     * attrSet19 skips slot 1, which holds 16843465. attrSet19_2 reads 2130903513.
     */
    public static final int attrSet19_2;
    public static final int attrSet24_12;
    public static final int attrSet7_2;
    public static final int attrSet13_2;
    public static final int attrSet24_13;
    public static final int attrSet7_3;
    public static final int attrSet13_3;
    /**
     * attrSet20 holds two ten-digit values and no eight-digit one. attrSet20_0 reads 2130903515
     * and attrSet20_1 reads 2130903518.
     */
    public static final int attrSet20_0;
    public static final int attrSet24_14;
    public static final int attrSet13_4;
    public static final int attrSet20_1;
    public static final int attrSet24_15;
    public static final int attrSet8_0;
    public static final int attrSet13_5;
    public static final int attrSet8_1;
    public static final int attrSet13_6;
    public static final int attrSet21_0;
    public static final int attrSet25_0;
    public static final int attrSet8_2;
    public static final int attrSet13_7;
    public static final int attrSet21_1;
    public static final int attrSet25_2;
    public static final int attrSet8_3;
    public static final int attrSet13_8;
    public static final int attrSet21_2;
    public static final int attrSet25_3;
    public static final int attrSet8_4;
    public static final int attrSet21_3;
    public static final int attrSet25_4;
    /**
     * attrSet1 has 29 entries, and its named positions are 0 to 3, 7, 9, 10, 12 to 15, 17, 20, 22
     * and 25 to 28. For example, attrSet1_7 reads 2130903244 and attrSet1_28 reads the last entry,
     * 2130903706.
     */
    public static final int attrSet1_0;
    public static final int attrSet8_5;
    public static final int attrSet14_0;
    public static final int attrSet21_4;
    public static final int attrSet25_5;
    public static final int attrSet1_1;
    public static final int attrSet8_6;
    /**
     * attrSet14 names only its two ends: attrSet14_0 for 16842931 and attrSet14_3 for 16843137.
     */
    public static final int attrSet14_3;
    public static final int attrSet21_5;
    public static final int attrSet25_6;
    public static final int attrSet1_2;
    public static final int attrSet21_6;
    public static final int attrSet25_7;
    public static final int attrSet1_3;
    /**
     * attrSet9 has 21 entries and names slots 1 to 14, 17 and 18. Slot 0 (16842804) and slots 15,
     * 16, 19 and 20 have no constant.
     */
    public static final int attrSet9_1;
    /**
     * attrSet15 is two adjacent eight-digit values, 16843436 and 16843437, named 0 and 1.
     */
    public static final int attrSet15_0;
    public static final int attrSet21_7;
    public static final int attrSet25_8;
    public static final int attrSet1_7;
    public static final int attrSet9_2;
    public static final int attrSet15_1;
    public static final int attrSet21_8;
    public static final int attrSet25_9;
    public static final int attrSet1_9;
    public static final int attrSet9_3;
    public static final int attrSet21_9;
    public static final int attrSet25_10;
    public static final int attrSet1_10;
    public static final int attrSet9_4;
    public static final int attrSet16_0;
    public static final int attrSet21_10;
    public static final int attrSet25_11;
    public static final int attrSet1_12;
    public static final int attrSet9_5;
    public static final int attrSet16_1;
    public static final int attrSet21_11;
    public static final int attrSet25_12;
    public static final int attrSet1_13;
    public static final int attrSet9_6;
    public static final int attrSet16_2;
    public static final int attrSet21_12;
    public static final int attrSet25_13;
    public static final int attrSet1_14;
    public static final int attrSet9_7;
    public static final int attrSet16_3;
    public static final int attrSet21_13;
    public static final int attrSet25_14;
    public static final int attrSet1_15;
    public static final int attrSet9_8;
    public static final int attrSet16_4;
    public static final int attrSet21_14;
    public static final int attrSet25_15;
    public static final int attrSet1_17;
    public static final int attrSet9_9;
    public static final int attrSet16_5;
    public static final int attrSet21_15;
    public static final int attrSet25_16;
    public static final int attrSet1_20;
    public static final int attrSet9_10;
    public static final int attrSet21_16;
    public static final int attrSet25_17;
    public static final int attrSet1_22;
    public static final int attrSet9_11;
    public static final int attrSet17_0;
    public static final int attrSet25_18;
    public static final int attrSet1_25;
    public static final int attrSet9_12;
    public static final int attrSet17_1;
    public static final int attrSet22_0;
    public static final int attrSet25_19;
    public static final int attrSet1_26;
    public static final int attrSet9_13;
    public static final int attrSet17_2;
    public static final int attrSet22_1;
    public static final int attrSet25_20;
    public static final int attrSet1_27;
    public static final int attrSet9_14;
    public static final int attrSet17_3;
    public static final int attrSet22_2;
    public static final int attrSet25_21;
    public static final int attrSet1_28;
    public static final int attrSet9_17;
    public static final int attrSet17_4;
    public static final int attrSet22_3;
    public static final int attrSet25_22;
    public static final int attrSet9_18;
    public static final int attrSet17_5;
    public static final int attrSet22_4;
    public static final int attrSet25_23;
    public static final int attrSet2_0;
    public static final int attrSet17_6;
    public static final int attrSet25_24;
    public static final int attrSet10_0;
    public static final int attrSet17_7;
    public static final int attrSet23_0;
    public static final int attrSet25_25;
    public static final int attrSet3_0;
    public static final int attrSet10_1;
    public static final int attrSet17_8;
    public static final int attrSet23_1;
    public static final int attrSet25_26;
    /**
     * attrSet10_84 stands alone between attrSet10_1 and attrSet10_114 and reads 2130903519.
     */
    public static final int attrSet10_84;
    public static final int attrSet17_9;
    public static final int attrSet23_2;
    public static final int attrSet25_27;
    public static final int attrSet4_0;
    public static final int attrSet10_114;
    public static final int attrSet17_10;
    public static final int attrSet23_3;
    public static final int attrSet25_28;
    public static final int attrSet4_2;
    public static final int attrSet10_115;
    public static final int attrSet17_11;
    public static final int attrSet23_4;
    public static final int attrSet25_29;
    /**
     * Each array is built in the static block below, with its values in ascending order. Positions
     * are fixed by that order, so inserting or removing a value shifts every later slot. Every
     * attrSetN_K constant for that set past the change would then have to move with it.
     */
    public static final int[] attrSet1;
    public static final int[] attrSet2;
    public static final int[] attrSet3;
    public static final int[] attrSet4;
    public static final int[] attrSet5;
    public static final int[] attrSet6;
    public static final int[] attrSet7;
    public static final int[] attrSet8;
    public static final int[] attrSet9;
    public static final int[] attrSet10;
    public static final int[] attrSet11;
    public static final int[] attrSet12;
    public static final int[] attrSet13;
    public static final int[] attrSet14;
    public static final int[] attrSet15;
    public static final int[] attrSet16;
    public static final int[] attrSet17;
    public static final int[] attrSet18;
    public static final int[] attrSet19;
    public static final int[] attrSet20;
    public static final int[] attrSet21;
    public static final int[] attrSet22;
    public static final int[] attrSet23;
    public static final int[] attrSet24;
    public static final int[] attrSet25;
    public static final int[] attrSet26;
    public static final int[] attrSet27;
    public static final int[] attrSet28;

    static {
        // These finals are assigned here rather than in their declarations, so they are not
        // compile-time constants. Other classes therefore read the current values at run time
        // instead of copies inlined when they were compiled. Each value repeats the number after
        // the underscore in its name.
        attrSet4_3 = 3;
        attrSet10_116 = 116;
        attrSet17_12 = 12;
        attrSet23_5 = 5;
        attrSet4_4 = 4;
        attrSet10_117 = 117;
        attrSet17_13 = 13;
        attrSet23_6 = 6;
        attrSet26_0 = 0;
        attrSet4_5 = 5;
        attrSet10_118 = 118;
        attrSet17_14 = 14;
        attrSet23_7 = 7;
        attrSet26_4 = 4;
        attrSet10_119 = 119;
        attrSet17_15 = 15;
        attrSet23_8 = 8;
        attrSet5_0 = 0;
        attrSet10_120 = 120;
        attrSet17_16 = 16;
        attrSet23_9 = 9;
        attrSet27_0 = 0;
        attrSet5_1 = 1;
        attrSet10_121 = 121;
        attrSet17_17 = 17;
        attrSet23_10 = 10;
        attrSet27_1 = 1;
        attrSet5_2 = 2;
        attrSet10_122 = 122;
        attrSet17_18 = 18;
        attrSet23_11 = 11;
        attrSet27_2 = 2;
        attrSet5_3 = 3;
        attrSet10_123 = 123;
        attrSet17_19 = 19;
        attrSet23_12 = 12;
        attrSet5_4 = 4;
        attrSet10_124 = 124;
        attrSet17_20 = 20;
        attrSet23_13 = 13;
        attrSet28_0 = 0;
        attrSet5_5 = 5;
        attrSet17_21 = 21;
        attrSet28_1 = 1;
        attrSet5_6 = 6;
        attrSet11_0 = 0;
        attrSet17_22 = 22;
        attrSet24_0 = 0;
        attrSet28_2 = 2;
        attrSet5_7 = 7;
        attrSet24_1 = 1;
        attrSet12_0 = 0;
        attrSet18_1 = 1;
        attrSet24_2 = 2;
        attrSet6_1 = 1;
        attrSet12_1 = 1;
        attrSet18_5 = 5;
        attrSet24_3 = 3;
        attrSet6_2 = 2;
        attrSet12_2 = 2;
        attrSet18_7 = 7;
        attrSet24_4 = 4;
        attrSet6_3 = 3;
        attrSet12_3 = 3;
        attrSet18_8 = 8;
        attrSet24_5 = 5;
        attrSet24_10 = 10;
        attrSet7_0 = 0;
        attrSet13_0 = 0;
        attrSet19_0 = 0;
        attrSet24_11 = 11;
        attrSet7_1 = 1;
        attrSet13_1 = 1;
        attrSet19_2 = 2;
        attrSet24_12 = 12;
        attrSet7_2 = 2;
        attrSet13_2 = 2;
        attrSet24_13 = 13;
        attrSet7_3 = 3;
        attrSet13_3 = 3;
        attrSet20_0 = 0;
        attrSet24_14 = 14;
        attrSet13_4 = 4;
        attrSet20_1 = 1;
        attrSet24_15 = 15;
        attrSet8_0 = 0;
        attrSet13_5 = 5;
        attrSet8_1 = 1;
        attrSet13_6 = 6;
        attrSet21_0 = 0;
        attrSet25_0 = 0;
        attrSet8_2 = 2;
        attrSet13_7 = 7;
        attrSet21_1 = 1;
        attrSet25_2 = 2;
        attrSet8_3 = 3;
        attrSet13_8 = 8;
        attrSet21_2 = 2;
        attrSet25_3 = 3;
        attrSet8_4 = 4;
        attrSet21_3 = 3;
        attrSet25_4 = 4;
        attrSet1_0 = 0;
        attrSet8_5 = 5;
        attrSet14_0 = 0;
        attrSet21_4 = 4;
        attrSet25_5 = 5;
        attrSet1_1 = 1;
        attrSet8_6 = 6;
        attrSet14_3 = 3;
        attrSet21_5 = 5;
        attrSet25_6 = 6;
        attrSet1_2 = 2;
        attrSet21_6 = 6;
        attrSet25_7 = 7;
        attrSet1_3 = 3;
        attrSet9_1 = 1;
        attrSet15_0 = 0;
        attrSet21_7 = 7;
        attrSet25_8 = 8;
        attrSet1_7 = 7;
        attrSet9_2 = 2;
        attrSet15_1 = 1;
        attrSet21_8 = 8;
        attrSet25_9 = 9;
        attrSet1_9 = 9;
        attrSet9_3 = 3;
        attrSet21_9 = 9;
        attrSet25_10 = 10;
        attrSet1_10 = 10;
        attrSet9_4 = 4;
        attrSet16_0 = 0;
        attrSet21_10 = 10;
        attrSet25_11 = 11;
        attrSet1_12 = 12;
        attrSet9_5 = 5;
        attrSet16_1 = 1;
        attrSet21_11 = 11;
        attrSet25_12 = 12;
        attrSet1_13 = 13;
        attrSet9_6 = 6;
        attrSet16_2 = 2;
        attrSet21_12 = 12;
        attrSet25_13 = 13;
        attrSet1_14 = 14;
        attrSet9_7 = 7;
        attrSet16_3 = 3;
        attrSet21_13 = 13;
        attrSet25_14 = 14;
        attrSet1_15 = 15;
        attrSet9_8 = 8;
        attrSet16_4 = 4;
        attrSet21_14 = 14;
        attrSet25_15 = 15;
        attrSet1_17 = 17;
        attrSet9_9 = 9;
        attrSet16_5 = 5;
        attrSet21_15 = 15;
        attrSet25_16 = 16;
        attrSet1_20 = 20;
        attrSet9_10 = 10;
        attrSet21_16 = 16;
        attrSet25_17 = 17;
        attrSet1_22 = 22;
        attrSet9_11 = 11;
        attrSet17_0 = 0;
        attrSet25_18 = 18;
        attrSet1_25 = 25;
        attrSet9_12 = 12;
        attrSet17_1 = 1;
        attrSet22_0 = 0;
        attrSet25_19 = 19;
        attrSet1_26 = 26;
        attrSet9_13 = 13;
        attrSet17_2 = 2;
        attrSet22_1 = 1;
        attrSet25_20 = 20;
        attrSet1_27 = 27;
        attrSet9_14 = 14;
        attrSet17_3 = 3;
        attrSet22_2 = 2;
        attrSet25_21 = 21;
        attrSet1_28 = 28;
        attrSet9_17 = 17;
        attrSet17_4 = 4;
        attrSet22_3 = 3;
        attrSet25_22 = 22;
        attrSet9_18 = 18;
        attrSet17_5 = 5;
        attrSet22_4 = 4;
        attrSet25_23 = 23;
        attrSet2_0 = 0;
        attrSet17_6 = 6;
        attrSet25_24 = 24;
        attrSet10_0 = 0;
        attrSet17_7 = 7;
        attrSet23_0 = 0;
        attrSet25_25 = 25;
        attrSet3_0 = 0;
        attrSet10_1 = 1;
        attrSet17_8 = 8;
        attrSet23_1 = 1;
        attrSet25_26 = 26;
        attrSet10_84 = 84;
        attrSet17_9 = 9;
        attrSet23_2 = 2;
        attrSet25_27 = 27;
        attrSet4_0 = 0;
        attrSet10_114 = 114;
        attrSet17_10 = 10;
        attrSet23_3 = 3;
        attrSet25_28 = 28;
        attrSet4_2 = 2;
        attrSet10_115 = 115;
        attrSet17_11 = 11;
        attrSet23_4 = 4;
        attrSet25_29 = 29;
        // attrSet1 shares 2130903240 to 2130903245 with attrSet25. They sit at slots 3 to 8 here
        // and at slots 5 to 10 there.
        attrSet1 = new int[]{2130903103, 2130903111, 2130903112, 2130903240, 2130903241, 2130903242, 2130903243, 2130903244,
                2130903245, 2130903271, 2130903280, 2130903281, 2130903300, 2130903368, 2130903374, 2130903380,
                2130903381, 2130903383, 2130903395, 2130903409, 2130903465, 2130903508, 2130903531, 2130903539,
                2130903540, 2130903620, 2130903623, 2130903696, 2130903706};
        // attrSet2's only value, 16842931, is also slot 0 of attrSet14.
        attrSet2 = new int[]{16842931};
        attrSet3 = new int[]{16843071};
        // attrSet4 repeats five of attrSet1's values (2130903103, 2130903111, 2130903368,
        // 2130903623 and 2130903706) and adds 2130903210 at slot 2.
        attrSet4 = new int[]{2130903103, 2130903111, 2130903210, 2130903368, 2130903623, 2130903706};
        attrSet5 = new int[]{16842994, 2130903152, 2130903153, 2130903453, 2130903454, 2130903505, 2130903588, 2130903590};
        attrSet6 = new int[]{16843033, 2130903600, 2130903694, 2130903695};
        attrSet7 = new int[]{16843074, 2130903691, 2130903692, 2130903693};
        attrSet8 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // Slot 0 holds the set's only eight-digit value. The named positions attrSet9_1 to
        // attrSet9_14 run from 2130903093 to 2130903349.
        attrSet9 = new int[]{16842804, 2130903093, 2130903094, 2130903095, 2130903096, 2130903097, 2130903285, 2130903286,
                2130903287, 2130903288, 2130903290, 2130903291, 2130903292, 2130903293, 2130903349, 2130903353,
                2130903362, 2130903428, 2130903447, 2130903656, 2130903683};
        // Each line here holds eight values, so slot 8k+j is value j on line k, with both counted
        // from 0. That is how attrSet10_84 maps to the fifth value of the eleventh line. The last
        // line holds only five values, which brings the total to 125.
        attrSet10 = new int[]{16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045,
                2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054,
                2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062,
                2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070,
                2130903074, 2130903078, 2130903079, 2130903080, 2130903081, 2130903091, 2130903130, 2130903145,
                2130903146, 2130903147, 2130903148, 2130903149, 2130903155, 2130903156, 2130903174, 2130903181,
                2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903229,
                2130903230, 2130903237, 2130903252, 2130903277, 2130903278, 2130903279, 2130903282, 2130903284,
                2130903295, 2130903296, 2130903297, 2130903298, 2130903299, 2130903380, 2130903394, 2130903449,
                2130903450, 2130903451, 2130903452, 2130903455, 2130903456, 2130903457, 2130903458, 2130903459,
                2130903460, 2130903461, 2130903462, 2130903463, 2130903519, 2130903520, 2130903521, 2130903530,
                2130903532, 2130903544, 2130903546, 2130903547, 2130903548, 2130903574, 2130903575, 2130903576,
                2130903577, 2130903597, 2130903598, 2130903628, 2130903667, 2130903669, 2130903670, 2130903671,
                2130903673, 2130903674, 2130903675, 2130903676, 2130903679, 2130903680, 2130903708, 2130903709,
                2130903710, 2130903711, 2130903729, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735,
                2130903736, 2130903737, 2130903738, 2130903739, 2130903740};
        attrSet11 = new int[]{2130903082};
        attrSet12 = new int[]{16843015, 2130903150, 2130903157, 2130903158};
        attrSet13 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903281, 2130903283, 2130903494, 2130903585};
        attrSet14 = new int[]{16842931, 16842996, 16842997, 16843137};
        attrSet15 = new int[]{16843436, 16843437};
        attrSet16 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        // Slots 0 to 12 are eight-digit values and slots 13 to 22 are ten-digit ones. attrSet16's
        // values 16842766, 16842960, 16843156, 16843230 and 16843231 appear here too, but
        // attrSet16's 16843232 does not.
        attrSet17 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903073, 2130903084, 2130903239,
                2130903389, 2130903390, 2130903512, 2130903584, 2130903712};
        attrSet18 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903533, 2130903618};
        attrSet19 = new int[]{16843126, 16843465, 2130903513};
        attrSet20 = new int[]{2130903515, 2130903518};
        attrSet21 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903203, 2130903238, 2130903276, 2130903366,
                2130903391, 2130903433, 2130903541, 2130903542, 2130903572, 2130903573, 2130903619, 2130903624,
                2130903730};
        attrSet22 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903531};
        attrSet23 = new int[]{16843044, 16843045, 16843074, 2130903587, 2130903599, 2130903626, 2130903627, 2130903629,
                2130903688, 2130903689, 2130903690, 2130903713, 2130903714, 2130903715};
        // Twelve eight-digit values fill slots 0 to 11 before the four ten-digit ones in slots 12
        // to 15.
        attrSet24 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130903353, 2130903362, 2130903656, 2130903683};
        // attrSet25 has 30 entries. attrSet25_29 selects the last one, 2130903705, and slot 1,
        // 16843072, has no named position.
        attrSet25 = new int[]{16842927, 16843072, 2130903151, 2130903211, 2130903212, 2130903240, 2130903241, 2130903242,
                2130903243, 2130903244, 2130903245, 2130903465, 2130903466, 2130903491, 2130903495, 2130903506,
                2130903507, 2130903531, 2130903620, 2130903621, 2130903622, 2130903696, 2130903698, 2130903699,
                2130903700, 2130903701, 2130903702, 2130903703, 2130903704, 2130903705};
        attrSet26 = new int[]{16842752, 16842970, 2130903516, 2130903517, 2130903685};
        attrSet27 = new int[]{16842964, 2130903113, 2130903114};
        // attrSet28 shares 16842960 with attrSet16 and attrSet17, and it shares 16842994 with slot
        // 0 of attrSet5.
        attrSet28 = new int[]{16842960, 16842994, 16842995};
    }
}
