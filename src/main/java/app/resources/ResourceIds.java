/*
 * Maps each attribute list to fixed positions. Each int[] array is an ordered list of attribute
 * identifiers, and each int constant gives one position in the array its prefix names, so an entry
 * can be picked out by name instead of by a bare number. The constants and arrays are linked only
 * by that naming pattern, and nothing in the class checks the link. Each index constant equals the
 * number at the end of its name and is below the length of its array. Many arrays have no index
 * constants at all.
 */
package app.resources;

/**
 * Styleable attribute arrays. Each STYLEABLE_n_INDEX_k constant is the position of an attribute
 * within the array STYLEABLE_n.
 */
public final class ResourceIds {
  /**
   * STYLEABLE_11 has nine entries, so INDEX_0 through INDEX_8 cover every position; for example,
   * STYLEABLE_11[STYLEABLE_11_INDEX_3] is 2130969008. Each of these is a constant variable, so
   * javac copies the literal into every class that reads it. A changed value only takes effect in
   * callers that are compiled again.
   */
  public static final int STYLEABLE_11_INDEX_0 = 0;
  public static final int STYLEABLE_11_INDEX_1 = 1;
  public static final int STYLEABLE_11_INDEX_2 = 2;
  public static final int STYLEABLE_11_INDEX_3 = 3;
  public static final int STYLEABLE_11_INDEX_4 = 4;
  public static final int STYLEABLE_11_INDEX_5 = 5;
  public static final int STYLEABLE_11_INDEX_6 = 6;
  public static final int STYLEABLE_11_INDEX_7 = 7;
  /**
   * INDEX_8 is the last valid position of the nine-entry STYLEABLE_11 and selects 2130969769.
   */
  public static final int STYLEABLE_11_INDEX_8 = 8;
  /**
   * STYLEABLE_13 has three entries, and these three constants cover it fully: INDEX_2 selects
   * 2130969338. The values 0, 1 and 2 repeat under other prefixes, so the compiler accepts a
   * constant from the wrong group; only the prefix ties a constant to its array.
   */
  public static final int STYLEABLE_13_INDEX_0 = 0;
  public static final int STYLEABLE_13_INDEX_1 = 1;
  public static final int STYLEABLE_13_INDEX_2 = 2;
  /**
   * Twelve constants for the twelve entries of STYLEABLE_20. INDEX_0 selects 2130968657 and
   * INDEX_11 selects its last entry, 2130969987.
   */
  public static final int STYLEABLE_20_INDEX_0 = 0;
  public static final int STYLEABLE_20_INDEX_1 = 1;
  public static final int STYLEABLE_20_INDEX_2 = 2;
  public static final int STYLEABLE_20_INDEX_3 = 3;
  public static final int STYLEABLE_20_INDEX_4 = 4;
  public static final int STYLEABLE_20_INDEX_5 = 5;
  public static final int STYLEABLE_20_INDEX_6 = 6;
  public static final int STYLEABLE_20_INDEX_7 = 7;
  public static final int STYLEABLE_20_INDEX_8 = 8;
  public static final int STYLEABLE_20_INDEX_9 = 9;
  public static final int STYLEABLE_20_INDEX_10 = 10;
  public static final int STYLEABLE_20_INDEX_11 = 11;
  /**
   * STYLEABLE_23 holds three entries: INDEX_0 selects 16843072, INDEX_1 selects 2130968891 and
   * INDEX_2 selects 2130969220.
   */
  public static final int STYLEABLE_23_INDEX_0 = 0;
  public static final int STYLEABLE_23_INDEX_1 = 1;
  public static final int STYLEABLE_23_INDEX_2 = 2;
  /**
   * STYLEABLE_24 has 24 entries (positions 0 to 23), and constants exist for every position except
   * 22. Its positions 14 to 20 hold the same seven identifiers, in the same order, as positions 0
   * to 6 of STYLEABLE_60. One identifier therefore gets different indexes in different arrays:
   * 2130969526 is STYLEABLE_24[17] but STYLEABLE_60[3].
   */
  public static final int STYLEABLE_24_INDEX_0 = 0;
  public static final int STYLEABLE_24_INDEX_1 = 1;
  public static final int STYLEABLE_24_INDEX_2 = 2;
  public static final int STYLEABLE_24_INDEX_3 = 3;
  public static final int STYLEABLE_24_INDEX_4 = 4;
  public static final int STYLEABLE_24_INDEX_5 = 5;
  public static final int STYLEABLE_24_INDEX_6 = 6;
  public static final int STYLEABLE_24_INDEX_7 = 7;
  public static final int STYLEABLE_24_INDEX_8 = 8;
  public static final int STYLEABLE_24_INDEX_9 = 9;
  public static final int STYLEABLE_24_INDEX_10 = 10;
  public static final int STYLEABLE_24_INDEX_11 = 11;
  public static final int STYLEABLE_24_INDEX_12 = 12;
  public static final int STYLEABLE_24_INDEX_13 = 13;
  public static final int STYLEABLE_24_INDEX_14 = 14;
  public static final int STYLEABLE_24_INDEX_15 = 15;
  public static final int STYLEABLE_24_INDEX_16 = 16;
  public static final int STYLEABLE_24_INDEX_17 = 17;
  public static final int STYLEABLE_24_INDEX_18 = 18;
  public static final int STYLEABLE_24_INDEX_19 = 19;
  public static final int STYLEABLE_24_INDEX_20 = 20;
  public static final int STYLEABLE_24_INDEX_21 = 21;
  /**
   * No INDEX_22 is declared, so position 22, which holds 2130969682, has no named constant.
   * INDEX_23 points at the last entry, 2130969707. A constant for position 22 would be a new line
   * with value 22; the constants around it keep their values.
   */
  public static final int STYLEABLE_24_INDEX_23 = 23;
  /**
   * STYLEABLE_29 is 42 entries long, and this run names positions 0 through 41 except 38. INDEX_7
   * selects 2130968770 and INDEX_37 selects 2130969674.
   */
  public static final int STYLEABLE_29_INDEX_0 = 0;
  public static final int STYLEABLE_29_INDEX_1 = 1;
  public static final int STYLEABLE_29_INDEX_2 = 2;
  public static final int STYLEABLE_29_INDEX_3 = 3;
  public static final int STYLEABLE_29_INDEX_4 = 4;
  public static final int STYLEABLE_29_INDEX_5 = 5;
  public static final int STYLEABLE_29_INDEX_6 = 6;
  public static final int STYLEABLE_29_INDEX_7 = 7;
  public static final int STYLEABLE_29_INDEX_8 = 8;
  public static final int STYLEABLE_29_INDEX_9 = 9;
  public static final int STYLEABLE_29_INDEX_10 = 10;
  public static final int STYLEABLE_29_INDEX_11 = 11;
  public static final int STYLEABLE_29_INDEX_12 = 12;
  public static final int STYLEABLE_29_INDEX_13 = 13;
  public static final int STYLEABLE_29_INDEX_14 = 14;
  public static final int STYLEABLE_29_INDEX_15 = 15;
  public static final int STYLEABLE_29_INDEX_16 = 16;
  public static final int STYLEABLE_29_INDEX_17 = 17;
  public static final int STYLEABLE_29_INDEX_18 = 18;
  public static final int STYLEABLE_29_INDEX_19 = 19;
  public static final int STYLEABLE_29_INDEX_20 = 20;
  public static final int STYLEABLE_29_INDEX_21 = 21;
  public static final int STYLEABLE_29_INDEX_22 = 22;
  public static final int STYLEABLE_29_INDEX_23 = 23;
  public static final int STYLEABLE_29_INDEX_24 = 24;
  public static final int STYLEABLE_29_INDEX_25 = 25;
  public static final int STYLEABLE_29_INDEX_26 = 26;
  public static final int STYLEABLE_29_INDEX_27 = 27;
  public static final int STYLEABLE_29_INDEX_28 = 28;
  public static final int STYLEABLE_29_INDEX_29 = 29;
  public static final int STYLEABLE_29_INDEX_30 = 30;
  public static final int STYLEABLE_29_INDEX_31 = 31;
  public static final int STYLEABLE_29_INDEX_32 = 32;
  public static final int STYLEABLE_29_INDEX_33 = 33;
  public static final int STYLEABLE_29_INDEX_34 = 34;
  public static final int STYLEABLE_29_INDEX_35 = 35;
  public static final int STYLEABLE_29_INDEX_36 = 36;
  public static final int STYLEABLE_29_INDEX_37 = 37;
  /**
   * Position 38 of STYLEABLE_29 (2130969682) has no constant, so the sequence jumps from INDEX_37
   * to INDEX_39. INDEX_41 is the final position and selects 2130969890.
   */
  public static final int STYLEABLE_29_INDEX_39 = 39;
  public static final int STYLEABLE_29_INDEX_40 = 40;
  public static final int STYLEABLE_29_INDEX_41 = 41;
  /**
   * Both positions of the two-entry STYLEABLE_32 are named: INDEX_0 selects 2130968824 and INDEX_1
   * selects 2130968827.
   */
  public static final int STYLEABLE_32_INDEX_0 = 0;
  public static final int STYLEABLE_32_INDEX_1 = 1;
  /**
   * STYLEABLE_33 has three entries. INDEX_1 selects 2130969408, the same identifier that forms the
   * whole of STYLEABLE_107, where it sits at position 0 instead.
   */
  public static final int STYLEABLE_33_INDEX_0 = 0;
  public static final int STYLEABLE_33_INDEX_1 = 1;
  public static final int STYLEABLE_33_INDEX_2 = 2;
  /**
   * All 24 positions of STYLEABLE_34 are named, from INDEX_0 (2130968839) to INDEX_23
   * (2130969934). Adding or removing an entry before a given position shifts every later position
   * by one. The constants here must then be edited by hand, because nothing derives them from the
   * array.
   */
  public static final int STYLEABLE_34_INDEX_0 = 0;
  public static final int STYLEABLE_34_INDEX_1 = 1;
  public static final int STYLEABLE_34_INDEX_2 = 2;
  public static final int STYLEABLE_34_INDEX_3 = 3;
  public static final int STYLEABLE_34_INDEX_4 = 4;
  public static final int STYLEABLE_34_INDEX_5 = 5;
  public static final int STYLEABLE_34_INDEX_6 = 6;
  public static final int STYLEABLE_34_INDEX_7 = 7;
  public static final int STYLEABLE_34_INDEX_8 = 8;
  public static final int STYLEABLE_34_INDEX_9 = 9;
  public static final int STYLEABLE_34_INDEX_10 = 10;
  public static final int STYLEABLE_34_INDEX_11 = 11;
  public static final int STYLEABLE_34_INDEX_12 = 12;
  public static final int STYLEABLE_34_INDEX_13 = 13;
  public static final int STYLEABLE_34_INDEX_14 = 14;
  public static final int STYLEABLE_34_INDEX_15 = 15;
  public static final int STYLEABLE_34_INDEX_16 = 16;
  public static final int STYLEABLE_34_INDEX_17 = 17;
  public static final int STYLEABLE_34_INDEX_18 = 18;
  public static final int STYLEABLE_34_INDEX_19 = 19;
  public static final int STYLEABLE_34_INDEX_20 = 20;
  public static final int STYLEABLE_34_INDEX_21 = 21;
  public static final int STYLEABLE_34_INDEX_22 = 22;
  public static final int STYLEABLE_34_INDEX_23 = 23;
  /**
   * Both entries of STYLEABLE_35 are named: INDEX_0 selects 2130969274 and INDEX_1 selects
   * 2130969275.
   */
  public static final int STYLEABLE_35_INDEX_0 = 0;
  public static final int STYLEABLE_35_INDEX_1 = 1;
  /**
   * STYLEABLE_48 has two entries. INDEX_0 selects 2130968677, which is also the single entry of
   * STYLEABLE_50.
   */
  public static final int STYLEABLE_48_INDEX_0 = 0;
  public static final int STYLEABLE_48_INDEX_1 = 1;
  /**
   * STYLEABLE_49 has 24 entries. Constants cover positions 0 to 7, 15 to 19, 22 and 23, leaving 8
   * to 14, 20 and 21 unnamed. INDEX_4 selects 2130969008, the identifier that STYLEABLE_11 reaches
   * with INDEX_3.
   */
  public static final int STYLEABLE_49_INDEX_0 = 0;
  public static final int STYLEABLE_49_INDEX_1 = 1;
  public static final int STYLEABLE_49_INDEX_2 = 2;
  public static final int STYLEABLE_49_INDEX_3 = 3;
  public static final int STYLEABLE_49_INDEX_4 = 4;
  public static final int STYLEABLE_49_INDEX_5 = 5;
  public static final int STYLEABLE_49_INDEX_6 = 6;
  public static final int STYLEABLE_49_INDEX_7 = 7;
  /**
   * Positions 8 to 14 are skipped, so INDEX_15 is the next named position and selects 2130969158.
   */
  public static final int STYLEABLE_49_INDEX_15 = 15;
  public static final int STYLEABLE_49_INDEX_16 = 16;
  public static final int STYLEABLE_49_INDEX_17 = 17;
  public static final int STYLEABLE_49_INDEX_18 = 18;
  public static final int STYLEABLE_49_INDEX_19 = 19;
  /**
   * Positions 20 and 21 (2130969674 and 2130969682) are skipped. INDEX_22 selects 2130969712 and
   * INDEX_23 selects the last entry, 2130969979.
   */
  public static final int STYLEABLE_49_INDEX_22 = 22;
  public static final int STYLEABLE_49_INDEX_23 = 23;
  /**
   * STYLEABLE_50 has a single entry, so 0 is its only valid position; any other index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int STYLEABLE_50_INDEX_0 = 0;
  /**
   * Both positions of STYLEABLE_51 are named: INDEX_0 selects 2130969237 and INDEX_1 selects
   * 2130969348.
   */
  public static final int STYLEABLE_51_INDEX_0 = 0;
  public static final int STYLEABLE_51_INDEX_1 = 1;
  /**
   * STYLEABLE_54 has three entries, all named. INDEX_0 selects 16843017 and INDEX_2 selects
   * 2130969141.
   */
  public static final int STYLEABLE_54_INDEX_0 = 0;
  public static final int STYLEABLE_54_INDEX_1 = 1;
  public static final int STYLEABLE_54_INDEX_2 = 2;
  /**
   * STYLEABLE_60 has seven entries, but only positions 3, 4 and 5 are named; they select
   * 2130969526, 2130969528 and 2130969529. Positions 0 to 2 and 6 have no constants.
   */
  public static final int STYLEABLE_60_INDEX_3 = 3;
  public static final int STYLEABLE_60_INDEX_4 = 4;
  public static final int STYLEABLE_60_INDEX_5 = 5;
  /**
   * All six positions of STYLEABLE_73 are named. INDEX_0 selects 16843296 and INDEX_5 selects
   * 2130969725.
   */
  public static final int STYLEABLE_73_INDEX_0 = 0;
  public static final int STYLEABLE_73_INDEX_1 = 1;
  public static final int STYLEABLE_73_INDEX_2 = 2;
  public static final int STYLEABLE_73_INDEX_3 = 3;
  public static final int STYLEABLE_73_INDEX_4 = 4;
  public static final int STYLEABLE_73_INDEX_5 = 5;
  /**
   * STYLEABLE_74 has 22 entries. Constants cover 0 to 16 and 19 to 21, skipping 17 and 18, which
   * hold 2130969674 and 2130969682. INDEX_9 selects 2130969008.
   */
  public static final int STYLEABLE_74_INDEX_0 = 0;
  public static final int STYLEABLE_74_INDEX_1 = 1;
  public static final int STYLEABLE_74_INDEX_2 = 2;
  public static final int STYLEABLE_74_INDEX_3 = 3;
  public static final int STYLEABLE_74_INDEX_4 = 4;
  public static final int STYLEABLE_74_INDEX_5 = 5;
  public static final int STYLEABLE_74_INDEX_6 = 6;
  public static final int STYLEABLE_74_INDEX_7 = 7;
  public static final int STYLEABLE_74_INDEX_8 = 8;
  public static final int STYLEABLE_74_INDEX_9 = 9;
  public static final int STYLEABLE_74_INDEX_10 = 10;
  public static final int STYLEABLE_74_INDEX_11 = 11;
  public static final int STYLEABLE_74_INDEX_12 = 12;
  public static final int STYLEABLE_74_INDEX_13 = 13;
  public static final int STYLEABLE_74_INDEX_14 = 14;
  public static final int STYLEABLE_74_INDEX_15 = 15;
  public static final int STYLEABLE_74_INDEX_16 = 16;
  /**
   * After the gap at 17 and 18, INDEX_19 selects 2130969771 and INDEX_21 selects the final entry,
   * 2130969933.
   */
  public static final int STYLEABLE_74_INDEX_19 = 19;
  public static final int STYLEABLE_74_INDEX_20 = 20;
  public static final int STYLEABLE_74_INDEX_21 = 21;
  /**
   * STYLEABLE_75 has four entries, all named. INDEX_0 selects 16842766 and INDEX_3 selects
   * 2130969728.
   */
  public static final int STYLEABLE_75_INDEX_0 = 0;
  public static final int STYLEABLE_75_INDEX_1 = 1;
  public static final int STYLEABLE_75_INDEX_2 = 2;
  public static final int STYLEABLE_75_INDEX_3 = 3;
  /**
   * STYLEABLE_76 has ten entries. Position 0 (16843277) and position 5 (2130969511) get no
   * constant, so this run starts at INDEX_1, which selects 2130968954.
   */
  public static final int STYLEABLE_76_INDEX_1 = 1;
  public static final int STYLEABLE_76_INDEX_2 = 2;
  public static final int STYLEABLE_76_INDEX_3 = 3;
  public static final int STYLEABLE_76_INDEX_4 = 4;
  /**
   * INDEX_5 is skipped. INDEX_6 selects 2130969629 and INDEX_9 selects the final entry,
   * 2130970040.
   */
  public static final int STYLEABLE_76_INDEX_6 = 6;
  public static final int STYLEABLE_76_INDEX_7 = 7;
  public static final int STYLEABLE_76_INDEX_8 = 8;
  public static final int STYLEABLE_76_INDEX_9 = 9;
  /**
   * All ten positions of STYLEABLE_77 are named. INDEX_4 selects 2130969218 and INDEX_9 selects
   * 2130969243.
   */
  public static final int STYLEABLE_77_INDEX_0 = 0;
  public static final int STYLEABLE_77_INDEX_1 = 1;
  public static final int STYLEABLE_77_INDEX_2 = 2;
  public static final int STYLEABLE_77_INDEX_3 = 3;
  public static final int STYLEABLE_77_INDEX_4 = 4;
  public static final int STYLEABLE_77_INDEX_5 = 5;
  public static final int STYLEABLE_77_INDEX_6 = 6;
  public static final int STYLEABLE_77_INDEX_7 = 7;
  public static final int STYLEABLE_77_INDEX_8 = 8;
  public static final int STYLEABLE_77_INDEX_9 = 9;
  /**
   * STYLEABLE_79 has eleven entries, and every position but 5 is named. INDEX_1 selects
   * 2130968720.
   */
  public static final int STYLEABLE_79_INDEX_0 = 0;
  public static final int STYLEABLE_79_INDEX_1 = 1;
  public static final int STYLEABLE_79_INDEX_2 = 2;
  public static final int STYLEABLE_79_INDEX_3 = 3;
  public static final int STYLEABLE_79_INDEX_4 = 4;
  /**
   * Position 5 of STYLEABLE_79 holds 2130968730 and has no constant here, although the same
   * identifier is named as STYLEABLE_82_INDEX_0. INDEX_10 is the last position and selects
   * 2130969981.
   */
  public static final int STYLEABLE_79_INDEX_6 = 6;
  public static final int STYLEABLE_79_INDEX_7 = 7;
  public static final int STYLEABLE_79_INDEX_8 = 8;
  public static final int STYLEABLE_79_INDEX_9 = 9;
  public static final int STYLEABLE_79_INDEX_10 = 10;
  /**
   * STYLEABLE_82 holds two identifiers that also appear in STYLEABLE_79, at positions 5 and 10
   * there. Here they sit at 0 and 1, so an index constant is only meaningful with its own array.
   */
  public static final int STYLEABLE_82_INDEX_0 = 0;
  public static final int STYLEABLE_82_INDEX_1 = 1;
  /**
   * STYLEABLE_83 is the two-entry array of 2130969674 and 2130969682; INDEX_0 and INDEX_1 select
   * them in that order.
   */
  public static final int STYLEABLE_83_INDEX_0 = 0;
  public static final int STYLEABLE_83_INDEX_1 = 1;
  /**
   * STYLEABLE_85 has three entries, all named. INDEX_0 selects 16843958, the only entry that
   * differs from STYLEABLE_86.
   */
  public static final int STYLEABLE_85_INDEX_0 = 0;
  public static final int STYLEABLE_85_INDEX_1 = 1;
  public static final int STYLEABLE_85_INDEX_2 = 2;
  /**
   * STYLEABLE_86 shares positions 1 and 2 with STYLEABLE_85, so INDEX_1 and INDEX_2 select the
   * same identifiers in both arrays. INDEX_0 selects 16842804 here.
   */
  public static final int STYLEABLE_86_INDEX_0 = 0;
  public static final int STYLEABLE_86_INDEX_1 = 1;
  public static final int STYLEABLE_86_INDEX_2 = 2;
  /**
   * STYLEABLE_88 has five entries, all named. INDEX_0 selects 2130969368 and INDEX_4 selects
   * 2130969919.
   */
  public static final int STYLEABLE_88_INDEX_0 = 0;
  public static final int STYLEABLE_88_INDEX_1 = 1;
  public static final int STYLEABLE_88_INDEX_2 = 2;
  public static final int STYLEABLE_88_INDEX_3 = 3;
  public static final int STYLEABLE_88_INDEX_4 = 4;
  /**
   * STYLEABLE_98 has five entries, all named. INDEX_2 selects 16843173 and INDEX_4 selects
   * 2130969674.
   */
  public static final int STYLEABLE_98_INDEX_0 = 0;
  public static final int STYLEABLE_98_INDEX_1 = 1;
  public static final int STYLEABLE_98_INDEX_2 = 2;
  public static final int STYLEABLE_98_INDEX_3 = 3;
  public static final int STYLEABLE_98_INDEX_4 = 4;
  /**
   * All fourteen positions of STYLEABLE_99 are named. INDEX_1 selects 2130969008 and INDEX_13
   * selects the last entry, 2130969437.
   */
  public static final int STYLEABLE_99_INDEX_0 = 0;
  public static final int STYLEABLE_99_INDEX_1 = 1;
  public static final int STYLEABLE_99_INDEX_2 = 2;
  public static final int STYLEABLE_99_INDEX_3 = 3;
  public static final int STYLEABLE_99_INDEX_4 = 4;
  public static final int STYLEABLE_99_INDEX_5 = 5;
  public static final int STYLEABLE_99_INDEX_6 = 6;
  public static final int STYLEABLE_99_INDEX_7 = 7;
  public static final int STYLEABLE_99_INDEX_8 = 8;
  public static final int STYLEABLE_99_INDEX_9 = 9;
  public static final int STYLEABLE_99_INDEX_10 = 10;
  public static final int STYLEABLE_99_INDEX_11 = 11;
  public static final int STYLEABLE_99_INDEX_12 = 12;
  public static final int STYLEABLE_99_INDEX_13 = 13;
  /**
   * STYLEABLE_107 has one entry, 2130969408, so INDEX_0 is its only valid position.
   */
  public static final int STYLEABLE_107_INDEX_0 = 0;
  /**
   * STYLEABLE_111 and STYLEABLE_112 each hold one entry, so 0 is the only position either array
   * accepts.
   */
  public static final int STYLEABLE_111_INDEX_0 = 0;
  public static final int STYLEABLE_112_INDEX_0 = 0;
  /**
   * All ten positions of STYLEABLE_115 are named. INDEX_4 selects 2130968923 and INDEX_5 selects
   * 2130968925, so neighbouring positions do not always hold consecutive values.
   */
  public static final int STYLEABLE_115_INDEX_0 = 0;
  public static final int STYLEABLE_115_INDEX_1 = 1;
  public static final int STYLEABLE_115_INDEX_2 = 2;
  public static final int STYLEABLE_115_INDEX_3 = 3;
  public static final int STYLEABLE_115_INDEX_4 = 4;
  public static final int STYLEABLE_115_INDEX_5 = 5;
  public static final int STYLEABLE_115_INDEX_6 = 6;
  public static final int STYLEABLE_115_INDEX_7 = 7;
  public static final int STYLEABLE_115_INDEX_8 = 8;
  public static final int STYLEABLE_115_INDEX_9 = 9;
  /**
   * STYLEABLE_117 has eight entries, and only positions 2 to 6 are named. INDEX_2 selects
   * 16843840. Positions 0, 1 and 7 (16843039, 16843040 and 2130969682) have no constants.
   */
  public static final int STYLEABLE_117_INDEX_2 = 2;
  public static final int STYLEABLE_117_INDEX_3 = 3;
  public static final int STYLEABLE_117_INDEX_4 = 4;
  public static final int STYLEABLE_117_INDEX_5 = 5;
  public static final int STYLEABLE_117_INDEX_6 = 6;
  /**
   * STYLEABLE_120 has ten entries, all named. INDEX_6 selects 2130969008, INDEX_8 selects
   * 2130969674 and INDEX_9 selects 2130969682, a pair that several other index runs here skip.
   */
  public static final int STYLEABLE_120_INDEX_0 = 0;
  public static final int STYLEABLE_120_INDEX_1 = 1;
  public static final int STYLEABLE_120_INDEX_2 = 2;
  public static final int STYLEABLE_120_INDEX_3 = 3;
  public static final int STYLEABLE_120_INDEX_4 = 4;
  public static final int STYLEABLE_120_INDEX_5 = 5;
  public static final int STYLEABLE_120_INDEX_6 = 6;
  public static final int STYLEABLE_120_INDEX_7 = 7;
  public static final int STYLEABLE_120_INDEX_8 = 8;
  public static final int STYLEABLE_120_INDEX_9 = 9;
  /**
   * STYLEABLE_129 has 27 entries, and INDEX_0 through INDEX_26 name each one. Its values run from
   * 2130969795 to 2130969816 without gaps for positions 0 to 21, then skip. From INDEX_22 on, the
   * position is therefore not the value minus 2130969795: INDEX_22 selects 2130969818, not
   * 2130969817.
   */
  public static final int STYLEABLE_129_INDEX_0 = 0;
  public static final int STYLEABLE_129_INDEX_1 = 1;
  public static final int STYLEABLE_129_INDEX_2 = 2;
  public static final int STYLEABLE_129_INDEX_3 = 3;
  public static final int STYLEABLE_129_INDEX_4 = 4;
  public static final int STYLEABLE_129_INDEX_5 = 5;
  public static final int STYLEABLE_129_INDEX_6 = 6;
  public static final int STYLEABLE_129_INDEX_7 = 7;
  public static final int STYLEABLE_129_INDEX_8 = 8;
  public static final int STYLEABLE_129_INDEX_9 = 9;
  public static final int STYLEABLE_129_INDEX_10 = 10;
  public static final int STYLEABLE_129_INDEX_11 = 11;
  public static final int STYLEABLE_129_INDEX_12 = 12;
  public static final int STYLEABLE_129_INDEX_13 = 13;
  public static final int STYLEABLE_129_INDEX_14 = 14;
  public static final int STYLEABLE_129_INDEX_15 = 15;
  public static final int STYLEABLE_129_INDEX_16 = 16;
  public static final int STYLEABLE_129_INDEX_17 = 17;
  public static final int STYLEABLE_129_INDEX_18 = 18;
  public static final int STYLEABLE_129_INDEX_19 = 19;
  public static final int STYLEABLE_129_INDEX_20 = 20;
  public static final int STYLEABLE_129_INDEX_21 = 21;
  public static final int STYLEABLE_129_INDEX_22 = 22;
  public static final int STYLEABLE_129_INDEX_23 = 23;
  public static final int STYLEABLE_129_INDEX_24 = 24;
  public static final int STYLEABLE_129_INDEX_25 = 25;
  public static final int STYLEABLE_129_INDEX_26 = 26;
  /**
   * STYLEABLE_130 has sixteen entries. Constants name positions 0 to 10, 12 and 14, leaving 11, 13
   * and 15 unnamed. INDEX_10 selects 16843108.
   */
  public static final int STYLEABLE_130_INDEX_0 = 0;
  public static final int STYLEABLE_130_INDEX_1 = 1;
  public static final int STYLEABLE_130_INDEX_2 = 2;
  public static final int STYLEABLE_130_INDEX_3 = 3;
  public static final int STYLEABLE_130_INDEX_4 = 4;
  public static final int STYLEABLE_130_INDEX_5 = 5;
  public static final int STYLEABLE_130_INDEX_6 = 6;
  public static final int STYLEABLE_130_INDEX_7 = 7;
  public static final int STYLEABLE_130_INDEX_8 = 8;
  public static final int STYLEABLE_130_INDEX_9 = 9;
  public static final int STYLEABLE_130_INDEX_10 = 10;
  /**
   * INDEX_11 is skipped, since position 11 (16844165) is unnamed. INDEX_12 selects 2130969127.
   */
  public static final int STYLEABLE_130_INDEX_12 = 12;
  /**
   * Position 13 (2130969137) and the last position, 15 (2130969885), have no constants. INDEX_14
   * selects 2130969829.
   */
  public static final int STYLEABLE_130_INDEX_14 = 14;
  /**
   * STYLEABLE_131 holds one entry, 2130969880, at position 0.
   */
  public static final int STYLEABLE_131_INDEX_0 = 0;
  /**
   * STYLEABLE_132 is the longest of the arrays that have index constants, at 72 entries. This run
   * names positions 0 to 59 and 62 to 71, skipping 60 and 61. INDEX_0 selects 16842766 and INDEX_7
   * selects 2130968703.
   */
  public static final int STYLEABLE_132_INDEX_0 = 0;
  public static final int STYLEABLE_132_INDEX_1 = 1;
  public static final int STYLEABLE_132_INDEX_2 = 2;
  public static final int STYLEABLE_132_INDEX_3 = 3;
  public static final int STYLEABLE_132_INDEX_4 = 4;
  public static final int STYLEABLE_132_INDEX_5 = 5;
  public static final int STYLEABLE_132_INDEX_6 = 6;
  public static final int STYLEABLE_132_INDEX_7 = 7;
  public static final int STYLEABLE_132_INDEX_8 = 8;
  public static final int STYLEABLE_132_INDEX_9 = 9;
  public static final int STYLEABLE_132_INDEX_10 = 10;
  public static final int STYLEABLE_132_INDEX_11 = 11;
  public static final int STYLEABLE_132_INDEX_12 = 12;
  public static final int STYLEABLE_132_INDEX_13 = 13;
  public static final int STYLEABLE_132_INDEX_14 = 14;
  public static final int STYLEABLE_132_INDEX_15 = 15;
  public static final int STYLEABLE_132_INDEX_16 = 16;
  public static final int STYLEABLE_132_INDEX_17 = 17;
  public static final int STYLEABLE_132_INDEX_18 = 18;
  public static final int STYLEABLE_132_INDEX_19 = 19;
  public static final int STYLEABLE_132_INDEX_20 = 20;
  public static final int STYLEABLE_132_INDEX_21 = 21;
  public static final int STYLEABLE_132_INDEX_22 = 22;
  public static final int STYLEABLE_132_INDEX_23 = 23;
  public static final int STYLEABLE_132_INDEX_24 = 24;
  public static final int STYLEABLE_132_INDEX_25 = 25;
  public static final int STYLEABLE_132_INDEX_26 = 26;
  public static final int STYLEABLE_132_INDEX_27 = 27;
  public static final int STYLEABLE_132_INDEX_28 = 28;
  public static final int STYLEABLE_132_INDEX_29 = 29;
  public static final int STYLEABLE_132_INDEX_30 = 30;
  public static final int STYLEABLE_132_INDEX_31 = 31;
  public static final int STYLEABLE_132_INDEX_32 = 32;
  public static final int STYLEABLE_132_INDEX_33 = 33;
  public static final int STYLEABLE_132_INDEX_34 = 34;
  public static final int STYLEABLE_132_INDEX_35 = 35;
  public static final int STYLEABLE_132_INDEX_36 = 36;
  public static final int STYLEABLE_132_INDEX_37 = 37;
  public static final int STYLEABLE_132_INDEX_38 = 38;
  public static final int STYLEABLE_132_INDEX_39 = 39;
  public static final int STYLEABLE_132_INDEX_40 = 40;
  public static final int STYLEABLE_132_INDEX_41 = 41;
  public static final int STYLEABLE_132_INDEX_42 = 42;
  public static final int STYLEABLE_132_INDEX_43 = 43;
  public static final int STYLEABLE_132_INDEX_44 = 44;
  public static final int STYLEABLE_132_INDEX_45 = 45;
  public static final int STYLEABLE_132_INDEX_46 = 46;
  public static final int STYLEABLE_132_INDEX_47 = 47;
  public static final int STYLEABLE_132_INDEX_48 = 48;
  public static final int STYLEABLE_132_INDEX_49 = 49;
  public static final int STYLEABLE_132_INDEX_50 = 50;
  public static final int STYLEABLE_132_INDEX_51 = 51;
  public static final int STYLEABLE_132_INDEX_52 = 52;
  public static final int STYLEABLE_132_INDEX_53 = 53;
  public static final int STYLEABLE_132_INDEX_54 = 54;
  public static final int STYLEABLE_132_INDEX_55 = 55;
  public static final int STYLEABLE_132_INDEX_56 = 56;
  public static final int STYLEABLE_132_INDEX_57 = 57;
  public static final int STYLEABLE_132_INDEX_58 = 58;
  public static final int STYLEABLE_132_INDEX_59 = 59;
  /**
   * Positions 60 and 61 hold 2130969674 and 2130969682 and are not named, so INDEX_62 follows
   * INDEX_59 and selects 2130969752. INDEX_71 selects the last entry, 2130969787.
   */
  public static final int STYLEABLE_132_INDEX_62 = 62;
  public static final int STYLEABLE_132_INDEX_63 = 63;
  public static final int STYLEABLE_132_INDEX_64 = 64;
  public static final int STYLEABLE_132_INDEX_65 = 65;
  public static final int STYLEABLE_132_INDEX_66 = 66;
  public static final int STYLEABLE_132_INDEX_67 = 67;
  public static final int STYLEABLE_132_INDEX_68 = 68;
  public static final int STYLEABLE_132_INDEX_69 = 69;
  public static final int STYLEABLE_132_INDEX_70 = 70;
  public static final int STYLEABLE_132_INDEX_71 = 71;
  /**
   * STYLEABLE_133 has three entries, all named: 16842804, 2130969023 and 2130969024 at positions
   * 0, 1 and 2.
   */
  public static final int STYLEABLE_133_INDEX_0 = 0;
  public static final int STYLEABLE_133_INDEX_1 = 1;
  public static final int STYLEABLE_133_INDEX_2 = 2;
  /**
   * Each array below is a static final field set when the class is initialised. Final fixes only
   * the reference; the elements are one shared instance that every reader sees. Unlike the int
   * constants, these arrays are not copied into callers, so an edit to their contents reaches
   * callers without recompiling them. STYLEABLE_1 has 29 entries and no index constants.
   */
  public static final int[] STYLEABLE_1 = {
		  2130968656, 2130968663, 2130968664, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968946, 2130968973, 2130968974, 2130969008, 2130969152, 2130969160, 2130969167, 2130969168, 2130969174, 2130969194, 2130969226, 2130969367, 2130969506, 2130969584, 2130969592, 2130969593, 2130969780, 2130969784, 2130969918, 2130969932 };
  /**
   * STYLEABLE_2 and STYLEABLE_3 each wrap a single identifier. The 16842931 in STYLEABLE_2 also
   * opens STYLEABLE_43, STYLEABLE_68 and STYLEABLE_101.
   */
  public static final int[] STYLEABLE_2 = {
		  16842931 };
  public static final int[] STYLEABLE_3 = {
		  16843071 };
  /**
   * STYLEABLE_4 is empty, so any index into it throws ArrayIndexOutOfBoundsException, and no index
   * constants are declared for it.
   */
  public static final int[] STYLEABLE_4 = {};
  public static final int[] STYLEABLE_5 = {
		  2130968656, 2130968663, 2130968835, 2130969152, 2130969784, 2130969932 };
  public static final int[] STYLEABLE_6 = {
		  2130969038, 2130969203 };
  public static final int[] STYLEABLE_7 = {
		  16842994, 2130968723, 2130968726, 2130969355, 2130969356, 2130969500, 2130969716, 2130969726 };
  /**
   * STYLEABLE_8 holds the same six identifiers, in the same order, as STYLEABLE_123. The two are
   * separate objects, though: == between them is false, and an edit to one leaves the other
   * unchanged.
   */
  public static final int[] STYLEABLE_8 = {
		  16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  /**
   * STYLEABLE_9 pairs 16842960 with 16843161. The second also starts STYLEABLE_10 and is the only
   * entry of STYLEABLE_124.
   */
  public static final int[] STYLEABLE_9 = {
		  16842960, 16843161 };
  public static final int[] STYLEABLE_10 = {
		  16843161, 16843849, 16843850, 16843851 };
  /**
   * Target of the STYLEABLE_11_INDEX_0 to INDEX_8 constants; its nine entries match those nine
   * positions exactly, with 16842964 at position 0.
   */
  public static final int[] STYLEABLE_11 = {
		  16842964, 16843919, 16844096, 2130969008, 2130969039, 2130969341, 2130969342, 2130969343, 2130969769 };
  public static final int[] STYLEABLE_12 = {
		  2130969760, 2130969761, 2130969765, 2130969766 };
  /**
   * Three entries, read through STYLEABLE_13_INDEX_0 to INDEX_2; position 1 holds 2130969337.
   */
  public static final int[] STYLEABLE_13 = {
		  2130969336, 2130969337, 2130969338 };
  /**
   * Empty like STYLEABLE_4, so it accepts no index at all.
   */
  public static final int[] STYLEABLE_14 = {};
  public static final int[] STYLEABLE_15 = {
		  16843033, 2130969748, 2130969915, 2130969916 };
  public static final int[] STYLEABLE_16 = {
		  16843074, 2130969911, 2130969912, 2130969913 };
  public static final int[] STYLEABLE_17 = {
		  16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
  public static final int[] STYLEABLE_18 = {
		  16842804, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968989, 2130968990, 2130968991, 2130968992, 2130968994, 2130968995, 2130968996, 2130968997, 2130969012, 2130969091, 2130969127, 2130969128, 2130969137, 2130969260, 2130969347, 2130969829, 2130969885 };
  /**
   * In STYLEABLE_19 the entries ascend from 16842839 to 2130970037, so an identifier inserted in
   * order moves every later position up by one. No index constants refer to this array.
   */
  public static final int[] STYLEABLE_19 = {
		  16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968616, 2130968619, 2130968620, 2130968621, 2130968622, 2130968648, 2130968694, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968728, 2130968729, 2130968767, 2130968778, 2130968848, 2130968849, 2130968850, 2130968852, 2130968853, 2130968854, 2130968855, 2130968874, 2130968876, 2130968887, 2130968916, 2130968969, 2130968970, 2130968971, 2130968976, 2130968981, 2130969001, 2130969002, 2130969005, 2130969006, 2130969007, 2130969167, 2130969187, 2130969351, 2130969352, 2130969353, 2130969354, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969533, 2130969534, 2130969535, 2130969583, 2130969585, 2130969627, 2130969630, 2130969631, 2130969632, 2130969665, 2130969668, 2130969669, 2130969670, 2130969736, 2130969737, 2130969793, 2130969853, 2130969855, 2130969856, 2130969857, 2130969859, 2130969860, 2130969861, 2130969862, 2130969873, 2130969874, 2130969935, 2130969936, 2130969938, 2130969939, 2130969990, 2130970028, 2130970029, 2130970030, 2130970031, 2130970032, 2130970033, 2130970034, 2130970035, 2130970036, 2130970037 };
  /**
   * Target of STYLEABLE_20_INDEX_0 to INDEX_11: twelve entries, one per constant.
   */
  public static final int[] STYLEABLE_20 = {
		  2130968657, 2130968667, 2130968668, 2130968670, 2130968671, 2130968672, 2130969169, 2130969170, 2130969428, 2130969514, 2130969986, 2130969987 };
  public static final int[] STYLEABLE_21 = {
		  16843065, 2130969157, 2130969195, 2130969443, 2130969708, 2130969710, 2130969948, 2130969951, 2130969956 };
  public static final int[] STYLEABLE_22 = {
		  2130968618, 2130968665, 2130969008, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969161, 2130969438, 2130969505, 2130969526, 2130969528, 2130969529, 2130969642 };
  /**
   * Read through STYLEABLE_23_INDEX_0 to INDEX_2; 16843072 is also the second entry of
   * STYLEABLE_27.
   */
  public static final int[] STYLEABLE_23 = {
		  16843072, 2130968891, 2130969220 };
  /**
   * Target of the STYLEABLE_24 constants: 24 entries, with position 22 the only one left unnamed.
   */
  public static final int[] STYLEABLE_24 = {
		  16843039, 16843040, 16843840, 2130968665, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968685, 2130968686, 2130968687, 2130968688, 2130969144, 2130969376, 2130969377, 2130969378, 2130969526, 2130969528, 2130969529, 2130969532, 2130969674, 2130969682, 2130969707 };
  public static final int[] STYLEABLE_25 = {
		  2130968623 };
  public static final int[] STYLEABLE_26 = {
		  2130969626, 2130969706 };
  public static final int[] STYLEABLE_27 = {
		  16843071, 16843072, 2130968740, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968907, 2130968908, 2130968910, 2130968911, 2130968913 };
  public static final int[] STYLEABLE_28 = {
		  16843016, 2130968764, 2130968765, 2130968766 };
  /**
   * Target of the STYLEABLE_29 constants; its 42 entries make INDEX_41 the highest legal index.
   */
  public static final int[] STYLEABLE_29 = {
		  16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968770, 2130968771, 2130968775, 2130968776, 2130968779, 2130968780, 2130968781, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788, 2130968789, 2130968794, 2130968795, 2130968796, 2130968798, 2130968828, 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130969025, 2130969158, 2130969175, 2130969179, 2130969645, 2130969674, 2130969682, 2130969712, 2130969875, 2130969890 };
  public static final int[] STYLEABLE_30 = {
		  2130968769, 2130968790, 2130968791, 2130968792, 2130969671, 2130969727, 2130969728 };
  public static final int[] STYLEABLE_31 = {
		  2130969196, 2130969198, 2130969199 };
  public static final int[] STYLEABLE_32 = {
		  2130968824, 2130968827 };
  public static final int[] STYLEABLE_33 = {
		  2130968825, 2130969408, 2130969672 };
  /**
   * 24 entries read through STYLEABLE_34_INDEX_0 to INDEX_23; 2130969918 sits at position 18.
   */
  public static final int[] STYLEABLE_34 = {
		  2130968839, 2130968840, 2130968841, 2130968914, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969056, 2130969139, 2130969432, 2130969659, 2130969661, 2130969770, 2130969918, 2130969920, 2130969921, 2130969928, 2130969931, 2130969934 };
  public static final int[] STYLEABLE_35 = {
		  2130969274, 2130969275 };
  public static final int[] STYLEABLE_36 = {
		  16843173, 16843551, 16844359, 2130968624, 2130969248 };
  public static final int[] STYLEABLE_37 = {
		  16843015, 2130968720, 2130968730, 2130968731 };
  /**
   * STYLEABLE_38, STYLEABLE_39 and STYLEABLE_41 share long common runs, such as the values from
   * 2130969276 onward, yet each holds entries the others lack. A position valid in one therefore
   * cannot be reused in another, and none of them has index constants.
   */
  public static final int[] STYLEABLE_38 = {
		  16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968634, 2130968674, 2130968675, 2130968676, 2130968763, 2130968896, 2130968897, 2130968988, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969147, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969334, 2130969339, 2130969494, 2130969495, 2130969541, 2130969570, 2130969576, 2130969621, 2130969622, 2130969623, 2130969959, 2130969961, 2130969963, 2130969995 };
  public static final int[] STYLEABLE_39 = {
		  16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968674, 2130968675, 2130968676, 2130968763, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968893, 2130968896, 2130968897, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969147, 2130969268, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969334, 2130969335, 2130969339 };
  public static final int[] STYLEABLE_40 = {
		  2130968899, 2130969575 };
  public static final int[] STYLEABLE_41 = {
		  16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968634, 2130968674, 2130968675, 2130968676, 2130968763, 2130968892, 2130968896, 2130968897, 2130968967, 2130968988, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969147, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969318, 2130969319, 2130969320, 2130969321, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969334, 2130969339, 2130969494, 2130969495, 2130969541, 2130969570, 2130969576, 2130969623, 2130969961, 2130969963 };
  public static final int[] STYLEABLE_42 = {
		  2130969247, 2130969768 };
  public static final int[] STYLEABLE_43 = {
		  16842931, 2130969271, 2130969272, 2130969273, 2130969322, 2130969332, 2130969333 };
  public static final int[] STYLEABLE_44 = {
		  2130968646, 2130968940, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968947, 2130968948, 2130968949, 2130969440 };
  public static final int[] STYLEABLE_45 = {
		  2130968642, 2130968644, 2130968673, 2130968847, 2130968993, 2130969143, 2130969735, 2130969896 };
  public static final int[] STYLEABLE_46 = {
		  2130969008 };
  public static final int[] STYLEABLE_47 = {
		  2130968838, 2130969008, 2130969049, 2130969050, 2130969158, 2130969712, 2130969719 };
  public static final int[] STYLEABLE_48 = {
		  2130968677, 2130968678 };
  /**
   * Target of the STYLEABLE_49 constants: 24 entries, whose values ascend from 16842766 to
   * 2130969979.
   */
  public static final int[] STYLEABLE_49 = {
		  16842766, 2130968665, 2130968666, 2130968693, 2130969008, 2130969025, 2130969064, 2130969065, 2130969072, 2130969073, 2130969074, 2130969076, 2130969081, 2130969082, 2130969083, 2130969158, 2130969173, 2130969430, 2130969590, 2130969645, 2130969674, 2130969682, 2130969712, 2130969979 };
  /**
   * One entry, 2130968677, the same value found at position 0 of STYLEABLE_48.
   */
  public static final int[] STYLEABLE_50 = {
		  2130968677 };
  public static final int[] STYLEABLE_51 = {
		  2130969237, 2130969348 };
  public static final int[] STYLEABLE_52 = {
		  2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135 };
  public static final int[] STYLEABLE_53 = {
		  16844082, 16844083, 16844095, 16844143, 16844144, 2130969126, 2130969136, 2130969137, 2130969138, 2130969968 };
  public static final int[] STYLEABLE_54 = {
		  16843017, 16843264, 2130969141 };
  public static final int[] STYLEABLE_55 = {
		  16842755, 16842960, 16842961 };
  public static final int[] STYLEABLE_56 = {
		  16842755, 16842961 };
  public static final int[] STYLEABLE_57 = {
		  16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
  public static final int[] STYLEABLE_58 = {
		  16843173, 16844052 };
  public static final int[] STYLEABLE_59 = {
		  2130968628, 2130968689, 2130968714, 2130968915, 2130968936, 2130969188, 2130969189, 2130969190, 2130969191, 2130969524, 2130969647, 2130969648, 2130969652, 2130969997 };
  /**
   * Seven entries, of which only positions 3 to 5 are named by STYLEABLE_60 constants.
   */
  public static final int[] STYLEABLE_60 = {
		  2130969376, 2130969377, 2130969378, 2130969526, 2130969528, 2130969529, 2130969532 };
  /**
   * STYLEABLE_61, STYLEABLE_62 and STYLEABLE_64 each start with 16843551. STYLEABLE_62 and
   * STYLEABLE_64 have 21 entries, STYLEABLE_61 has 19, and their tails differ, so matching leading
   * positions do not make the arrays interchangeable.
   */
  public static final int[] STYLEABLE_61 = {
		  16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968939, 2130969142, 2130969494, 2130969496, 2130969959, 2130969961, 2130969963 };
  public static final int[] STYLEABLE_62 = {
		  16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968939, 2130969142, 2130969494, 2130969496, 2130969961, 2130969963, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003 };
  public static final int[] STYLEABLE_63 = {
		  2130968939, 2130968988, 2130969142, 2130969245, 2130969496, 2130969541, 2130969543, 2130969544, 2130969545, 2130969546, 2130969729, 2130969961 };
  public static final int[] STYLEABLE_64 = {
		  16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968939, 2130969142, 2130969494, 2130969496, 2130969961, 2130969963, 2130969998, 2130969999, 2130970000, 2130970001, 2130970002 };
  public static final int[] STYLEABLE_65 = {
		  2130969142, 2130969496, 2130969497, 2130969498, 2130969516, 2130969518, 2130969519, 2130969965, 2130969966, 2130969967, 2130969992, 2130969993, 2130969994 };
  public static final int[] STYLEABLE_66 = {
		  16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968674, 2130968675, 2130968676, 2130968763, 2130968896, 2130968897, 2130969147, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969334, 2130969339, 2130969429, 2130969434, 2130969442, 2130969446 };
  public static final int[] STYLEABLE_67 = {
		  16842927, 16842948, 16843046, 16843047, 16843048, 2130968974, 2130968979, 2130969436, 2130969711 };
  public static final int[] STYLEABLE_68 = {
		  16842931, 16842996, 16842997, 16843137 };
  public static final int[] STYLEABLE_69 = {
		  2130969193, 2130969197 };
  public static final int[] STYLEABLE_70 = {
		  16843436, 16843437 };
  public static final int[] STYLEABLE_71 = {
		  2130968658, 2130968659, 2130968660, 2130968661 };
  public static final int[] STYLEABLE_72 = {
		  2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385 };
  public static final int[] STYLEABLE_73 = {
		  16843296, 16843916, 2130969722, 2130969723, 2130969724, 2130969725 };
  /**
   * 22 entries for the STYLEABLE_74 constants; 2130969008 sits at position 9 here.
   */
  public static final int[] STYLEABLE_74 = {
		  16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665, 2130968666, 2130968924, 2130969008, 2130969174, 2130969176, 2130969177, 2130969178, 2130969180, 2130969181, 2130969645, 2130969674, 2130969682, 2130969771, 2130969772, 2130969933 };
  public static final int[] STYLEABLE_75 = {
		  16842766, 2130968768, 2130969671, 2130969728 };
  public static final int[] STYLEABLE_76 = {
		  16843277, 2130968954, 2130968955, 2130968956, 2130968957, 2130969511, 2130969629, 2130970038, 2130970039, 2130970040 };
  public static final int[] STYLEABLE_77 = {
		  16843191, 16843192, 16843193, 16843194, 2130969218, 2130969230, 2130969231, 2130969238, 2130969239, 2130969243 };
  public static final int[] STYLEABLE_78 = {
		  16843237, 2130968743, 2130968770, 2130968772, 2130968773, 2130968774, 2130968775, 2130969645, 2130969674, 2130969682, 2130969762, 2130969771, 2130969772 };
  public static final int[] STYLEABLE_79 = {
		  16843015, 2130968720, 2130968722, 2130968724, 2130968725, 2130968730, 2130968762, 2130968777, 2130969027, 2130969034, 2130969981 };
  public static final int[] STYLEABLE_80 = {
		  2130969763, 2130969764 };
  public static final int[] STYLEABLE_81 = {
		  2130968975, 2130968977, 2130968978, 2130968980, 2130969261 };
  public static final int[] STYLEABLE_82 = {
		  2130968730, 2130969981 };
  /**
   * The pair 2130969674, 2130969682 also appears adjacently inside STYLEABLE_24, STYLEABLE_29,
   * STYLEABLE_49, STYLEABLE_74, STYLEABLE_117, STYLEABLE_120 and STYLEABLE_132, each time at a
   * different position.
   */
  public static final int[] STYLEABLE_83 = {
		  2130969674, 2130969682 };
  public static final int[] STYLEABLE_84 = {
		  2130969899, 2130969900, 2130969901, 2130969952, 2130969953, 2130969954 };
  public static final int[] STYLEABLE_85 = {
		  16843958, 16844159, 2130969347 };
  public static final int[] STYLEABLE_86 = {
		  16842804, 16844159, 2130969347 };
  public static final int[] STYLEABLE_87 = {
		  2130968826, 2130969246 };
  public static final int[] STYLEABLE_88 = {
		  2130969368, 2130969370, 2130969505, 2130969781, 2130969919 };
  public static final int[] STYLEABLE_89 = {
		  16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
  public static final int[] STYLEABLE_90 = {
		  16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968627, 2130968900, 2130969180, 2130969181, 2130969515, 2130969709, 2130969941 };
  public static final int[] STYLEABLE_91 = {
		  16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969589, 2130969774 };
  public static final int[] STYLEABLE_92 = {
		  2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453 };
  public static final int[] STYLEABLE_93 = {
		  2130968631, 2130968634, 2130968988, 2130969493, 2130969495, 2130969541, 2130969621, 2130969622, 2130969623, 2130969961 };
  public static final int[] STYLEABLE_94 = {
		  2130969517, 2130969520 };
  public static final int[] STYLEABLE_95 = {
		  2130968637, 2130968938, 2130969268, 2130969454, 2130969494, 2130969714 };
  public static final int[] STYLEABLE_96 = {
		  2130968958, 2130969269 };
  public static final int[] STYLEABLE_97 = {
		  2130969826, 2130969827, 2130969828 };
  public static final int[] STYLEABLE_98 = {
		  16843093, 16843097, 16843173, 2130969375, 2130969674 };
  public static final int[] STYLEABLE_99 = {
		  2130968665, 2130969008, 2130969216, 2130969217, 2130969222, 2130969223, 2130969227, 2130969228, 2130969229, 2130969241, 2130969242, 2130969243, 2130969259, 2130969437 };
  public static final int[] STYLEABLE_100 = {
		  2130969150, 2130969225, 2130969439, 2130969526, 2130969532 };
  public static final int[] STYLEABLE_101 = {
		  16842931, 16842964, 16842973, 16843039, 2130968696, 2130968977, 2130968978, 2130968999, 2130969008, 2130969150, 2130969217, 2130969219, 2130969221, 2130969222, 2130969223, 2130969224, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969240, 2130969243, 2130969244, 2130969437, 2130969674, 2130969682, 2130969775, 2130969776, 2130969777, 2130969778, 2130969942 };
  public static final int[] STYLEABLE_102 = {
		  2130968823, 2130969824 };
  public static final int[] STYLEABLE_103 = {
		  2130968647, 2130968985, 2130968986, 2130968987, 2130969346, 2130969425, 2130969433, 2130969499, 2130969509, 2130969522, 2130969646, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969944, 2130969945, 2130969946 };
  public static final int[] STYLEABLE_104 = {
		  16843126, 16843465, 2130969523 };
  public static final int[] STYLEABLE_105 = {
		  2130969759 };
  public static final int[] STYLEABLE_106 = {
		  16842972, 16843551, 2130969310, 2130969494, 2130969995 };
  public static final int[] STYLEABLE_107 = {
		  2130969408 };
  public static final int[] STYLEABLE_108 = {
		  2130969444, 2130969985 };
  public static final int[] STYLEABLE_109 = {
		  2130969525, 2130969531 };
  public static final int[] STYLEABLE_110 = {
		  16842948, 16842987, 16842993, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969270, 2130969644, 2130969734, 2130969749 };
  public static final int[] STYLEABLE_111 = {
		  2130969206 };
  public static final int[] STYLEABLE_112 = {
		  2130968684 };
  public static final int[] STYLEABLE_113 = {
		  16842804, 16843087, 16843088, 2130968959, 2130968962, 2130969008, 2130969140, 2130969159, 2130969505, 2130969771, 2130969772, 2130969917 };
  public static final int[] STYLEABLE_114 = {
		  16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968632, 2130968633, 2130968649, 2130968828, 2130968890, 2130968961, 2130969145, 2130969150, 2130969159, 2130969182, 2130969267, 2130969624, 2130969625, 2130969662, 2130969663, 2130969664, 2130969779, 2130969788, 2130969980, 2130969996 };
  /**
   * Ten entries read through STYLEABLE_115_INDEX_0 to INDEX_9; position 5 holds 2130968925.
   */
  public static final int[] STYLEABLE_115 = {
		  2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929 };
  public static final int[] STYLEABLE_116 = {
		  2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130969674, 2130969682, 2130969771, 2130969772 };
  /**
   * Eight entries, of which only positions 2 to 6 have STYLEABLE_117 constants.
   */
  public static final int[] STYLEABLE_117 = {
		  16843039, 16843040, 16843840, 2130968665, 2130968679, 2130968918, 2130969674, 2130969682 };
  public static final int[] STYLEABLE_118 = {
		  16842766, 16842788, 16843078, 16843486, 16843487, 2130969148, 2130969149, 2130969250, 2130969252, 2130969445, 2130969897, 2130969898, 2130969902, 2130969903, 2130969904, 2130969908, 2130969909, 2130969910, 2130969914, 2130969948, 2130969949, 2130969950, 2130969955 };
  public static final int[] STYLEABLE_119 = {
		  2130969731, 2130969732, 2130969733 };
  /**
   * Ten entries, all reachable through STYLEABLE_120_INDEX_0 to INDEX_9.
   */
  public static final int[] STYLEABLE_120 = {
		  16843039, 2130968613, 2130968635, 2130968662, 2130968665, 2130968666, 2130969008, 2130969426, 2130969674, 2130969682 };
  public static final int[] STYLEABLE_121 = {
		  16842930, 16843126, 16843131, 16843362, 2130969584 };
  public static final int[] STYLEABLE_122 = {
		  16842960, 2130968898 };
  /**
   * Identical in content to STYLEABLE_8, but a separate array object.
   */
  public static final int[] STYLEABLE_123 = {
		  16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  public static final int[] STYLEABLE_124 = {
		  16843161 };
  public static final int[] STYLEABLE_125 = {
		  2130968963 };
  public static final int[] STYLEABLE_126 = {
		  16843044, 16843045, 16843074, 2130969715, 2130969742, 2130969791, 2130969792, 2130969794, 2130969905, 2130969906, 2130969907, 2130969947, 2130969957, 2130969958 };
  public static final int[] STYLEABLE_127 = {
		  2130969981 };
  public static final int[] STYLEABLE_128 = {
		  16842754, 16842994, 16843087 };
  /**
   * 27 entries read through STYLEABLE_129_INDEX_0 to INDEX_26.
   */
  public static final int[] STYLEABLE_129 = {
		  2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969818, 2130969819, 2130969821, 2130969822, 2130969823 };
  /**
   * Sixteen entries for the STYLEABLE_130 constants, with positions 11, 13 and 15 unnamed.
   */
  public static final int[] STYLEABLE_130 = {
		  16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969127, 2130969137, 2130969829, 2130969885 };
  public static final int[] STYLEABLE_131 = {
		  2130969880 };
  /**
   * 72 entries for the STYLEABLE_132 constants; 2130969674 and 2130969682 sit at the unnamed
   * positions 60 and 61.
   */
  public static final int[] STYLEABLE_132 = {
		  16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969035, 2130969036, 2130969040, 2130969153, 2130969154, 2130969155, 2130969156, 2130969163, 2130969164, 2130969165, 2130969166, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969572, 2130969573, 2130969574, 2130969586, 2130969587, 2130969588, 2130969674, 2130969682, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969785, 2130969786, 2130969787 };
  public static final int[] STYLEABLE_133 = {
		  16842804, 2130969023, 2130969024 };
  public static final int[] STYLEABLE_134 = {
		  16842927, 16843072, 2130968721, 2130968836, 2130968837, 2130968901, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130969367, 2130969369, 2130969427, 2130969437, 2130969503, 2130969504, 2130969584, 2130969780, 2130969782, 2130969783, 2130969918, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969929, 2130969930 };
  public static final int[] STYLEABLE_135 = {
		  16842804, 16842901, 16842902, 16842903, 16842904, 16842927, 16842965, 16842998, 16843039, 16843071, 16843072, 16843087, 16843117, 16843118, 16843121, 16843287, 16843288, 16843666, 16843667, 16843692, 2130968640, 2130968641, 2130968643, 2130968645, 2130968657, 2130968665, 2130968739, 2130968924, 2130968972, 2130969374, 2130969830 };
  public static final int[] STYLEABLE_136 = {
		  16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969959 };
  public static final int[] STYLEABLE_137 = {
		  16842960, 2130968655, 2130968894, 2130968895, 2130969003, 2130969269, 2130969491, 2130969541, 2130969750, 2130969960, 2130969962 };
  public static final int[] STYLEABLE_138 = {
		  2130968898, 2130969638, 2130969639, 2130969640, 2130969641 };
  public static final int[] STYLEABLE_139 = {
		  16842752, 16842970, 2130969527, 2130969530, 2130969895 };
  public static final int[] STYLEABLE_140 = {
		  16842964, 2130968665, 2130968666 };
  public static final int[] STYLEABLE_141 = {
		  16842948 };
  /**
   * Last array here: three entries with no index constants, starting with 16842960.
   */
  public static final int[] STYLEABLE_142 = {
		  16842960, 16842994, 16842995 };
}
