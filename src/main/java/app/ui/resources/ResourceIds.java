/*
 * Holds integer ids grouped into named arrays, plus int constants that give positions within those
 * arrays, so code holding an array can pick out one entry by a named index instead of a bare
 * number. Nothing here computes anything. Each array is built once during class initialization.
 * Each index is a compile-time constant, which the Java compiler copies into any class that reads
 * it, and reading one does not start initialization of this class. An index is tied to its array
 * only by name, so reading it against another array returns a different id or throws
 * ArrayIndexOutOfBoundsException.
 */
package app.ui.resources;

/**
 * Attribute id arrays for styled attributes, with index constants giving
 * positions within the array whose name they carry.
 */
public final class ResourceIds {
   /**
    * Constant value: 5
    */
   public static final int styleableAnimationIndex5 = 5;
   /**
    * Reading styleableNavigationView at this position gives 0x7f04019a, counting from 0x1010034 at
    * position 0. That array holds 42 ids, so every styleableNavigationViewIndex constant must stay
    * between 0 and 41. A value of 42 or more makes the lookup throw ArrayIndexOutOfBoundsException
    * rather than return a default.
    */
   public static final int styleableNavigationViewIndex32 = 32;
   /**
    * Position 15 of the 17-entry attrsAndroid00eToApp4b8 holds 0x7f0403e3. The same id sits at
    * position 39 of styleableNavigationView and position 3 of attrsApp18cToApp3e8, so the number
    * 15 means nothing outside its own array.
    */
   public static final int attrsAndroid00eToApp4b8Index15 = 15;
   /**
    * Selects the middle of the three ids in attrsApp0b3ToApp3f9, which is 0x7f0403d5. That id is
    * also position 4 of attrsApp0b4ToApp3f9.
    */
   public static final int attrsApp0b3ToApp3f9Index1 = 1;
   /**
    * Equals attrsAndroid11fToApp2c6Index3 in value but points into a different array. Here
    * position 3 gives 0x7f04018c; there it gives 0x7f040053. Because both are the compile-time
    * constant 3, they cannot be two case labels of one switch statement: the compiler rejects
    * duplicate labels.
    */
   public static final int attrsAndroid0d4ToApp2ecIndex3 = 3;
   /**
    * Position 3 of attrsAndroid11fToApp2c6 is 0x7f040053. The id 0x7f04018c that the previous
    * constant reaches in its own array sits at position 6 in this one. Index constants therefore
    * never carry over from one array to another.
    */
   public static final int attrsAndroid11fToApp2c6Index3 = 3;
   /**
    * Counting through attrsAndroid095ToApp474, positions 0 to 11 run from 0x1010095 to 0x1010585,
    * then 0x7f0401d6 and 0x7f0401df follow. Position 14 lands on 0x7f040452. The array has 16
    * entries, so 15 is its highest valid index.
    */
   public static final int attrsAndroid095ToApp474Index14 = 14;
   /**
    * attrsAndroid00eToApp424 has 62 entries, the most of any array these constants index, so its
    * indexes run from 0 to 61. Position 48 holds 0x7f040347.
    */
   public static final int attrsAndroid00eToApp424Index48 = 48;

   /**
    * Constant value: 6
    */
   public static final int styleableAnimationIndex6 = 6;
   /**
    * Position 33 of styleableNavigationView is 0x7f0401f2. That id is also position 8 of
    * attrsAndroid00eToApp4b8 and position 2 of attrsApp18cToApp3e8.
    */
   public static final int styleableNavigationViewIndex33 = 33;
   /**
    * Last valid position of attrsAndroid00eToApp4b8, holding 0x7f0404b8. An index of 17 on that
    * array would throw.
    */
   public static final int attrsAndroid00eToApp4b8Index16 = 16;
   /**
    * Last position of the three-entry attrsApp0b3ToApp3f9, holding 0x7f0403f9. The same id ends
    * attrsApp0b4ToApp3f9, but there it sits at position 6.
    */
   public static final int attrsApp0b3ToApp3f9Index2 = 2;
   public static final int attrsAndroid0d4ToApp2ecIndex4 = 4;
   public static final int attrsAndroid11fToApp2c6Index4 = 4;
   /**
    * Position 49 of attrsAndroid00eToApp424 holds 0x7f040358, the first of a run of three
    * consecutive ids at 49 to 51.
    */
   public static final int attrsAndroid00eToApp424Index49 = 49;

   /**
    * Constant value: 34
    */
   public static final int styleableNavigationViewIndex34 = 34;
   /**
    * Position 5 of attrsAndroid0d4ToApp2ec is 0x7f040221. The same id is position 2 of
    * styleableChip, so a Chip lookup needs its own constant, not this one.
    */
   public static final int attrsAndroid0d4ToApp2ecIndex5 = 5;
   /**
    * Position 5 of attrsAndroid11fToApp2c6 is 0x7f040057. In attrsAndroid00eToApp4b8 that id is at
    * position 2, and in attrsAndroid0d4ToApp41b it is at position 7.
    */
   public static final int attrsAndroid11fToApp2c6Index5 = 5;
   /**
    * attrsApp472 holds a single id, so 0 is its only valid index and yields 0x7f040472.
    */
   public static final int attrsApp472Index0 = 0;
   public static final int attrsAndroid00eToApp424Index50 = 50;

   /**
    * Constant value: 35
    */
   public static final int styleableNavigationViewIndex35 = 35;
   /**
    * attrsApp05f holds one id, 0x7f04005f, which is also position 0 of attrsApp05fToApp060. Index
    * 0 gives the same id in both arrays only because that id leads both.
    */
   public static final int attrsApp05fIndex0 = 0;
   /**
    * Position 1 of attrsAndroid20dToApp4db is 0x7f04015b, the first of four consecutive ids at
    * positions 1 to 4. Position 0 holds 0x101020d.
    */
   public static final int attrsAndroid20dToApp4dbIndex1 = 1;
   public static final int attrsAndroid0d4ToApp2ecIndex6 = 6;
   public static final int attrsAndroid11fToApp2c6Index6 = 6;
   public static final int attrsAndroid00eToApp424Index51 = 51;

   /**
    * Constant value: 36
    */
   public static final int styleableNavigationViewIndex36 = 36;
   public static final int attrsAndroid20dToApp4dbIndex2 = 2;
   public static final int attrsAndroid0d4ToApp2ecIndex7 = 7;
   public static final int attrsAndroid11fToApp2c6Index7 = 7;
   /**
    * Position 0 of attrsAndroid00eToApp424 is 0x101000e. That id also opens
    * attrsAndroid00eToApp4b8 and attrsAndroid00eToAndroid1e0, but it is position 1 of
    * attrsAndroid002ToApp4a1, behind 0x1010002.
    */
   public static final int attrsAndroid00eToApp424Index0 = 0;
   /**
    * Position 54 holds 0x7f04040c. Constants 54 through 61 cover the final eight entries,
    * 0x7f04040c to 0x7f040410 and then 0x7f040422 to 0x7f040424.
    */
   public static final int attrsAndroid00eToApp424Index54 = 54;

   /**
    * Constant value: 0
    */
   public static final int styleableCardViewIndex0 = 0;
   /**
    * Position 37 of styleableNavigationView is 0x7f0403d8. The same id is position 13 of
    * attrsAndroid00eToApp4b8, 52 of attrsAndroid00eToApp424, 11 of styleableCardView and 0 of
    * attrsApp3d8ToApp3db.
    */
   public static final int styleableNavigationViewIndex37 = 37;
   /**
    * The two-entry attrsApp232ToApp292 gives 0x7f040232 here; its Index1 gives 0x7f040292.
    */
   public static final int attrsApp232ToApp292Index0 = 0;
   public static final int attrsAndroid20dToApp4dbIndex3 = 3;
   public static final int attrsAndroid0d4ToApp2ecIndex8 = 8;
   public static final int attrsAndroid00eToApp424Index1 = 1;
   public static final int attrsAndroid00eToApp424Index55 = 55;

   /**
    * Constant value: 1
    */
   public static final int styleableCardViewIndex1 = 1;
   /**
    * Position 39 of styleableNavigationView is 0x7f0403e3, the same id that
    * attrsAndroid00eToApp4b8Index15 reaches in attrsAndroid00eToApp4b8.
    */
   public static final int styleableNavigationViewIndex39 = 39;
   public static final int attrsApp232ToApp292Index1 = 1;
   public static final int attrsAndroid20dToApp4dbIndex4 = 4;
   public static final int attrsAndroid0d4ToApp2ecIndex9 = 9;
   public static final int attrsAndroid00eToApp424Index2 = 2;
   public static final int attrsAndroid00eToApp424Index56 = 56;

   /**
    * Constant value: 2
    */
   public static final int styleableCardViewIndex2 = 2;
   /**
    * Position 40 of styleableNavigationView holds 0x7f040470.
    */
   public static final int styleableNavigationViewIndex40 = 40;
   public static final int attrsAndroid20dToApp4dbIndex5 = 5;
   public static final int attrsAndroid0d4ToApp2ecIndex10 = 10;
   public static final int attrsAndroid00eToApp424Index3 = 3;
   public static final int attrsAndroid00eToApp424Index57 = 57;

   /**
    * Constant value: 3
    */
   public static final int styleableCardViewIndex3 = 3;
   /**
    * Position 41 is the last of styleableNavigationView, holding 0x7f040479. Any larger index on
    * that array throws.
    */
   public static final int styleableNavigationViewIndex41 = 41;
   public static final int attrsAndroid20dToApp4dbIndex6 = 6;
   public static final int attrsAndroid0d4ToApp2ecIndex11 = 11;
   public static final int attrsAndroid00eToApp424Index4 = 4;
   public static final int attrsAndroid00eToApp424Index58 = 58;

   /**
    * Constant value: 4
    */
   public static final int styleableCardViewIndex4 = 4;
   /**
    * Position 7 of attrsAndroid20dToApp4db holds 0x7f0404da, the middle of the three consecutive
    * ids that end the array.
    */
   public static final int attrsAndroid20dToApp4dbIndex7 = 7;
   public static final int attrsAndroid0d4ToApp2ecIndex12 = 12;
   public static final int attrsAndroid00eToApp424Index5 = 5;
   public static final int attrsAndroid00eToApp424Index59 = 59;

   /**
    * Constant value: 5
    */
   public static final int styleableCardViewIndex5 = 5;
   /**
    * Position 0 of attrsApp0b4ToApp3f9 is 0x7f0400b4. Positions 1 to 3 follow with 0x7f0400c5 to
    * 0x7f0400c7.
    */
   public static final int attrsApp0b4ToApp3f9Index0 = 0;
   /**
    * attrsAndroid109ToApp1e1 has three entries, indexed 0 to 2. Position 0 holds 0x1010109.
    */
   public static final int attrsAndroid109ToApp1e1Index0 = 0;
   /**
    * Last position of the nine-entry attrsAndroid20dToApp4db, holding 0x7f0404db.
    */
   public static final int attrsAndroid20dToApp4dbIndex8 = 8;
   public static final int attrsAndroid0d4ToApp2ecIndex13 = 13;
   public static final int attrsAndroid00eToApp424Index6 = 6;
   public static final int attrsAndroid00eToApp424Index60 = 60;

   /**
    * Constant value: 6
    */
   public static final int styleableCardViewIndex6 = 6;
   public static final int attrsApp0b4ToApp3f9Index1 = 1;
   public static final int attrsAndroid109ToApp1e1Index1 = 1;
   public static final int attrsAndroid0d4ToApp2ecIndex14 = 14;
   public static final int attrsAndroid00eToApp424Index7 = 7;
   public static final int attrsAndroid00eToApp424Index61 = 61;

   /**
    * Constant value: 7
    */
   public static final int styleableCardViewIndex7 = 7;
   public static final int attrsApp0b4ToApp3f9Index2 = 2;
   public static final int attrsAndroid109ToApp1e1Index2 = 2;
   /**
    * Position 0 of attrsAndroid1b7ToApp238 is 0x10101b7. Its first four ids, 0x10101b7 to
    * 0x10101ba, fill positions 1 to 4 of attrsAndroid0d4ToApp41b, so the same id sits one place
    * later there.
    */
   public static final int attrsAndroid1b7ToApp238Index0 = 0;
   public static final int attrsAndroid0d4ToApp2ecIndex15 = 15;
   public static final int attrsAndroid00eToApp424Index8 = 8;

   /**
    * Constant value: 8
    */
   public static final int styleableCardViewIndex8 = 8;
   public static final int attrsApp0b4ToApp3f9Index3 = 3;
   public static final int attrsAndroid1b7ToApp238Index1 = 1;
   public static final int attrsAndroid0d4ToApp2ecIndex16 = 16;
   public static final int attrsAndroid00eToApp424Index9 = 9;
   /**
    * Position 0 of attrsAndroid034ToApp199 is 0x1010034. That id also leads styleableTheme,
    * styleableViewGroup, styleableNavigationView, attrsAndroid034ToApp291 and
    * attrsAndroid034ToApp056.
    */
   public static final int attrsAndroid034ToApp199Index0 = 0;

   /**
    * Constant value: 9
    */
   public static final int styleableCardViewIndex9 = 9;
   public static final int attrsApp0b4ToApp3f9Index4 = 4;
   public static final int attrsAndroid1b7ToApp238Index2 = 2;
   public static final int attrsAndroid0d4ToApp2ecIndex17 = 17;
   /**
    * For attrsApp434ToApp44d, positions 0 through 21 hold 0x7f040434 plus the index, so 9 gives
    * 0x7f04043d. From 22 on the step breaks: 22 gives 0x7f04044b, not 0x7f04044a.
    */
   public static final int attrsApp434ToApp44dIndex0 = 0;
   public static final int attrsAndroid00eToApp424Index10 = 10;
   /**
    * Position 1 of attrsAndroid034ToApp199 holds 0x7f040198; position 2 holds 0x7f040199.
    */
   public static final int attrsAndroid034ToApp199Index1 = 1;

   /**
    * Constant value: 10
    */
   public static final int styleableCardViewIndex10 = 10;
   public static final int attrsApp0b4ToApp3f9Index5 = 5;
   public static final int attrsAndroid1b7ToApp238Index3 = 3;
   public static final int attrsAndroid0d4ToApp2ecIndex18 = 18;
   public static final int attrsApp434ToApp44dIndex1 = 1;
   public static final int attrsAndroid00eToApp424Index11 = 11;
   public static final int attrsAndroid034ToApp199Index2 = 2;

   /**
    * Constant value: 11
    */
   public static final int styleableCardViewIndex11 = 11;
   public static final int attrsApp0b4ToApp3f9Index6 = 6;
   public static final int attrsAndroid1b7ToApp238Index4 = 4;
   public static final int attrsAndroid0d4ToApp2ecIndex19 = 19;
   public static final int attrsApp434ToApp44dIndex2 = 2;
   public static final int attrsAndroid00eToApp424Index12 = 12;

   /**
    * Constant value: 5
    */
   public static final int attrsAndroid1b7ToApp238Index5 = 5;

   /**
    * Constant value: 20
    */
   public static final int attrsAndroid0d4ToApp2ecIndex20 = 20;
   public static final int attrsApp434ToApp44dIndex3 = 3;
   public static final int attrsAndroid00eToApp424Index13 = 13;
   /**
    * attrsApp4bb has one entry, so only index 0 is valid, giving 0x7f0404bb.
    */
   public static final int attrsApp4bbIndex0 = 0;

   /**
    * Constant value: 6
    */
   public static final int attrsAndroid1b7ToApp238Index6 = 6;
   public static final int attrsApp434ToApp44dIndex4 = 4;
   public static final int attrsAndroid00eToApp424Index14 = 14;

   /**
    * Constant value: 7
    */
   public static final int attrsAndroid1b7ToApp238Index7 = 7;
   public static final int attrsApp434ToApp44dIndex5 = 5;
   public static final int attrsAndroid00eToApp424Index15 = 15;

   /**
    * Constant value: 0
    */
   public static final int styleableNavigationViewIndex0 = 0;
   /**
    * Position 0 of attrsApp2c2ToApp3d6 is 0x7f0402c2, the same id as the sole entry of
    * attrsApp2c2.
    */
   public static final int attrsApp2c2ToApp3d6Index0 = 0;

   /**
    * Constant value: 8
    */
   public static final int attrsAndroid1b7ToApp238Index8 = 8;
   /**
    * Position 6 of attrsApp434ToApp44d is 0x7f04043a, following the 0x7f040434-plus-index rule.
    */
   public static final int attrsApp434ToApp44dIndex6 = 6;
   public static final int attrsAndroid00eToApp424Index16 = 16;

   /**
    * Constant value: 1
    */
   public static final int styleableNavigationViewIndex1 = 1;
   public static final int attrsApp2c2ToApp3d6Index1 = 1;

   /**
    * Constant value: 9
    */
   public static final int attrsAndroid1b7ToApp238Index9 = 9;
   public static final int attrsApp434ToApp44dIndex7 = 7;
   public static final int attrsAndroid00eToApp424Index17 = 17;

   /**
    * Constant value: 2
    */
   public static final int styleableNavigationViewIndex2 = 2;

   /**
    * Constant value: 8
    */
   public static final int attrsApp434ToApp44dIndex8 = 8;
   /**
    * Position 18 of attrsAndroid00eToApp424 holds 0x7f040124.
    */
   public static final int attrsAndroid00eToApp424Index18 = 18;

   /**
    * Constant value: 3
    */
   public static final int styleableNavigationViewIndex3 = 3;

   /**
    * Constant value: 9
    */
   public static final int attrsApp434ToApp44dIndex9 = 9;
   /**
    * Position 19 holds 0x7f040125, the last of six consecutive ids that started at position 14.
    */
   public static final int attrsAndroid00eToApp424Index19 = 19;

   /**
    * Constant value: 4
    */
   public static final int styleableNavigationViewIndex4 = 4;
   /**
    * Position 0 of attrsApp08fToApp4b9 is 0x7f04008f. attrsApp08fToApp4b9Alt holds the same two
    * ids in the same order, which is why its constants share these values.
    */
   public static final int attrsApp08fToApp4b9Index0 = 0;

   /**
    * Constant value: 10
    */
   public static final int attrsApp434ToApp44dIndex10 = 10;
   /**
    * Position 20 jumps to 0x7f040192 after 0x7f040125 at 19. Entries are not evenly spaced, so no
    * position can be worked out from its id.
    */
   public static final int attrsAndroid00eToApp424Index20 = 20;

   /**
    * Constant value: 5
    */
   public static final int styleableNavigationViewIndex5 = 5;
   /**
    * Position 1 of attrsApp08fToApp4b9 is 0x7f0404b9, which is also the sole entry of attrsApp4b9.
    */
   public static final int attrsApp08fToApp4b9Index1 = 1;

   /**
    * Constant value: 0
    */
   public static final int attrsApp2c2Index0 = 0;

   /**
    * Constant value: 11
    */
   public static final int attrsApp434ToApp44dIndex11 = 11;

   /**
    * Constant value: 21
    */
   public static final int attrsAndroid00eToApp424Index21 = 21;

   /**
    * Constant value: 6
    */
   public static final int styleableNavigationViewIndex6 = 6;

   /**
    * Constant value: 12
    */
   public static final int attrsApp434ToApp44dIndex12 = 12;

   /**
    * Constant value: 22
    */
   public static final int attrsAndroid00eToApp424Index22 = 22;

   /**
    * Constant value: 7
    */
   public static final int styleableNavigationViewIndex7 = 7;

   /**
    * Constant value: 0
    */
   public static final int attrsApp08fToApp4b9AltIndex0 = 0;

   /**
    * Constant value: 13
    */
   public static final int attrsApp434ToApp44dIndex13 = 13;

   /**
    * Constant value: 23
    */
   public static final int attrsAndroid00eToApp424Index23 = 23;

   /**
    * Constant value: 8
    */
   public static final int styleableNavigationViewIndex8 = 8;

   /**
    * Constant value: 1
    */
   public static final int attrsApp08fToApp4b9AltIndex1 = 1;

   /**
    * Constant value: 14
    */
   public static final int attrsApp434ToApp44dIndex14 = 14;

   /**
    * Constant value: 24
    */
   public static final int attrsAndroid00eToApp424Index24 = 24;

   /**
    * Constant value: 9
    */
   public static final int styleableNavigationViewIndex9 = 9;

   /**
    * Constant value: 0
    */
   public static final int attrsAndroid220Index0 = 0;

   /**
    * Constant value: 15
    */
   public static final int attrsApp434ToApp44dIndex15 = 15;

   /**
    * Constant value: 25
    */
   public static final int attrsAndroid00eToApp424Index25 = 25;

   /**
    * Constant value: 10
    */
   public static final int styleableNavigationViewIndex10 = 10;

   /**
    * Constant value: 0
    */
   public static final int attrsApp3d8ToApp3dbIndex0 = 0;

   /**
    * Constant value: 0
    */
   public static final int attrsApp21cIndex0 = 0;

   /**
    * Constant value: 16
    */
   public static final int attrsApp434ToApp44dIndex16 = 16;

   /**
    * Constant value: 26
    */
   public static final int attrsAndroid00eToApp424Index26 = 26;

   /**
    * Constant value: 11
    */
   public static final int styleableNavigationViewIndex11 = 11;

   /**
    * Constant value: 0
    */
   public static final int attrsAndroid0d4ToApp41bIndex0 = 0;

   /**
    * Constant value: 1
    */
   public static final int attrsApp3d8ToApp3dbIndex1 = 1;

   /**
    * Constant value: 17
    */
   public static final int attrsApp434ToApp44dIndex17 = 17;

   /**
    * Constant value: 27
    */
   public static final int attrsAndroid00eToApp424Index27 = 27;

   /**
    * Constant value: 12
    */
   public static final int styleableNavigationViewIndex12 = 12;

   /**
    * Constant value: 1
    */
   public static final int attrsAndroid0d4ToApp41bIndex1 = 1;

   /**
    * Constant value: 0
    */
   public static final int attrsApp066Index0 = 0;

   /**
    * Constant value: 18
    */
   public static final int attrsApp434ToApp44dIndex18 = 18;

   /**
    * Constant value: 28
    */
   public static final int attrsAndroid00eToApp424Index28 = 28;

   /**
    * Constant value: 13
    */
   public static final int styleableNavigationViewIndex13 = 13;

   /**
    * Constant value: 2
    */
   public static final int attrsAndroid0d4ToApp41bIndex2 = 2;

   /**
    * Constant value: 0
    */
   public static final int attrsAndroid57fToApp291Index0 = 0;

   /**
    * Constant value: 19
    */
   public static final int attrsApp434ToApp44dIndex19 = 19;

   /**
    * Constant value: 29
    */
   public static final int attrsAndroid00eToApp424Index29 = 29;

   /**
    * Constant value: 14
    */
   public static final int styleableNavigationViewIndex14 = 14;

   /**
    * Constant value: 3
    */
   public static final int attrsAndroid0d4ToApp41bIndex3 = 3;

   /**
    * Constant value: 1
    */
   public static final int attrsAndroid57fToApp291Index1 = 1;

   /**
    * Constant value: 20
    */
   public static final int attrsApp434ToApp44dIndex20 = 20;

   /**
    * Constant value: 30
    */
   public static final int attrsAndroid00eToApp424Index30 = 30;

   /**
    * Constant value: 15
    */
   public static final int styleableNavigationViewIndex15 = 15;

   /**
    * Constant value: 4
    */
   public static final int attrsAndroid0d4ToApp41bIndex4 = 4;

   /**
    * Constant value: 0
    */
   public static final int attrsApp115ToApp11fIndex0 = 0;

   /**
    * Constant value: 21
    */
   public static final int attrsApp434ToApp44dIndex21 = 21;

   /**
    * Constant value: 31
    */
   public static final int attrsAndroid00eToApp424Index31 = 31;

   /**
    * Constant value: 16
    */
   public static final int styleableNavigationViewIndex16 = 16;

   /**
    * Constant value: 0
    */
   public static final int attrsApp05fToApp060Index0 = 0;

   /**
    * Constant value: 5
    */
   public static final int attrsAndroid0d4ToApp41bIndex5 = 5;

   /**
    * Constant value: 0
    */
   public static final int attrsAndroid034ToApp291Index0 = 0;

   /**
    * Constant value: 1
    */
   public static final int attrsApp115ToApp11fIndex1 = 1;

   /**
    * Constant value: 22
    */
   public static final int attrsApp434ToApp44dIndex22 = 22;

   /**
    * Constant value: 32
    */
   public static final int attrsAndroid00eToApp424Index32 = 32;

   /**
    * Constant value: 17
    */
   public static final int styleableNavigationViewIndex17 = 17;

   /**
    * Constant value: 1
    */
   public static final int attrsApp05fToApp060Index1 = 1;

   /**
    * Constant value: 6
    */
   public static final int attrsAndroid0d4ToApp41bIndex6 = 6;

   /**
    * Constant value: 1
    */
   public static final int attrsAndroid034ToApp291Index1 = 1;

   /**
    * Constant value: 2
    */
   public static final int attrsApp115ToApp11fIndex2 = 2;

   /**
    * Constant value: 23
    */
   public static final int attrsApp434ToApp44dIndex23 = 23;

   /**
    * Constant value: 33
    */
   public static final int attrsAndroid00eToApp424Index33 = 33;

   /**
    * Constant value: 18
    */
   public static final int styleableNavigationViewIndex18 = 18;

   /**
    * Constant value: 7
    */
   public static final int attrsAndroid0d4ToApp41bIndex7 = 7;

   /**
    * Constant value: 2
    */
   public static final int attrsAndroid034ToApp291Index2 = 2;

   /**
    * Constant value: 3
    */
   public static final int attrsApp115ToApp11fIndex3 = 3;

   /**
    * Constant value: 24
    */
   public static final int attrsApp434ToApp44dIndex24 = 24;

   /**
    * Constant value: 34
    */
   public static final int attrsAndroid00eToApp424Index34 = 34;

   /**
    * Constant value: 0
    */
   public static final int styleableToolbarIndex0 = 0;

   /**
    * Constant value: 19
    */
   public static final int styleableNavigationViewIndex19 = 19;

   /**
    * Constant value: 0
    */
   public static final int attrsAndroid00eToApp4b8Index0 = 0;

   /**
    * Constant value: 8
    */
   public static final int attrsAndroid0d4ToApp41bIndex8 = 8;

   /**
    * Constant value: 4
    */
   public static final int attrsApp115ToApp11fIndex4 = 4;

   /**
    * Constant value: 35
    */
   public static final int attrsAndroid00eToApp424Index35 = 35;

   /**
    * Constant value: 1
    */
   public static final int styleableToolbarIndex1 = 1;

   /**
    * Constant value: 20
    */
   public static final int styleableNavigationViewIndex20 = 20;

   /**
    * Constant value: 1
    */
   public static final int attrsAndroid00eToApp4b8Index1 = 1;

   /**
    * Constant value: 9
    */
   public static final int attrsAndroid0d4ToApp41bIndex9 = 9;

   /**
    * Constant value: 5
    */
   public static final int attrsApp115ToApp11fIndex5 = 5;

   /**
    * Constant value: 0
    */
   public static final int attrsAndroid095ToApp474Index0 = 0;

   /**
    * Constant value: 36
    */
   public static final int attrsAndroid00eToApp424Index36 = 36;

   /**
    * Constant value: 21
    */
   public static final int styleableNavigationViewIndex21 = 21;

   /**
    * Constant value: 2
    */
   public static final int attrsAndroid00eToApp4b8Index2 = 2;

   /**
    * Constant value: 10
    */
   public static final int attrsAndroid0d4ToApp41bIndex10 = 10;

   /**
    * Constant value: 6
    */
   public static final int attrsApp115ToApp11fIndex6 = 6;

   /**
    * Constant value: 1
    */
   public static final int attrsAndroid095ToApp474Index1 = 1;

   /**
    * Constant value: 37
    */
   public static final int attrsAndroid00eToApp424Index37 = 37;

   /**
    * Constant value: 22
    */
   public static final int styleableNavigationViewIndex22 = 22;

   /**
    * Constant value: 3
    */
   public static final int attrsAndroid00eToApp4b8Index3 = 3;

   /**
    * Constant value: 11
    */
   public static final int attrsAndroid0d4ToApp41bIndex11 = 11;

   /**
    * Constant value: 7
    */
   public static final int attrsApp115ToApp11fIndex7 = 7;

   /**
    * Constant value: 2
    */
   public static final int attrsAndroid095ToApp474Index2 = 2;

   /**
    * Constant value: 38
    */
   public static final int attrsAndroid00eToApp424Index38 = 38;

   /**
    * Constant value: 23
    */
   public static final int styleableNavigationViewIndex23 = 23;

   /**
    * Constant value: 4
    */
   public static final int attrsAndroid00eToApp4b8Index4 = 4;

   /**
    * Constant value: 12
    */
   public static final int attrsAndroid0d4ToApp41bIndex12 = 12;

   /**
    * Constant value: 8
    */
   public static final int attrsApp115ToApp11fIndex8 = 8;

   /**
    * Constant value: 3
    */
   public static final int attrsAndroid095ToApp474Index3 = 3;

   /**
    * Constant value: 39
    */
   public static final int attrsAndroid00eToApp424Index39 = 39;

   /**
    * Constant value: 24
    */
   public static final int styleableNavigationViewIndex24 = 24;

   /**
    * Constant value: 5
    */
   public static final int attrsAndroid00eToApp4b8Index5 = 5;

   /**
    * Constant value: 13
    */
   public static final int attrsAndroid0d4ToApp41bIndex13 = 13;

   /**
    * Constant value: 9
    */
   public static final int attrsApp115ToApp11fIndex9 = 9;

   /**
    * Constant value: 4
    */
   public static final int attrsAndroid095ToApp474Index4 = 4;

   /**
    * Constant value: 40
    */
   public static final int attrsAndroid00eToApp424Index40 = 40;

   /**
    * Constant value: 25
    */
   public static final int styleableNavigationViewIndex25 = 25;

   /**
    * Constant value: 6
    */
   public static final int attrsAndroid00eToApp4b8Index6 = 6;

   /**
    * Constant value: 14
    */
   public static final int attrsAndroid0d4ToApp41bIndex14 = 14;

   /**
    * Constant value: 5
    */
   public static final int attrsAndroid095ToApp474Index5 = 5;

   /**
    * Constant value: 41
    */
   public static final int attrsAndroid00eToApp424Index41 = 41;

   /**
    * Constant value: 26
    */
   public static final int styleableNavigationViewIndex26 = 26;

   /**
    * Constant value: 7
    */
   public static final int attrsAndroid00eToApp4b8Index7 = 7;

   /**
    * Constant value: 15
    */
   public static final int attrsAndroid0d4ToApp41bIndex15 = 15;

   /**
    * Constant value: 6
    */
   public static final int attrsAndroid095ToApp474Index6 = 6;

   /**
    * Constant value: 42
    */
   public static final int attrsAndroid00eToApp424Index42 = 42;

   /**
    * Constant value: 0
    */
   public static final int styleableAnimationIndex0 = 0;

   /**
    * Constant value: 27
    */
   public static final int styleableNavigationViewIndex27 = 27;

   /**
    * Constant value: 8
    */
   public static final int attrsAndroid00eToApp4b8Index8 = 8;

   /**
    * Constant value: 16
    */
   public static final int attrsAndroid0d4ToApp41bIndex16 = 16;

   /**
    * Constant value: 7
    */
   public static final int attrsAndroid095ToApp474Index7 = 7;

   /**
    * Constant value: 43
    */
   public static final int attrsAndroid00eToApp424Index43 = 43;

   /**
    * Constant value: 1
    */
   public static final int styleableAnimationIndex1 = 1;

   /**
    * Constant value: 28
    */
   public static final int styleableNavigationViewIndex28 = 28;

   /**
    * Constant value: 9
    */
   public static final int attrsAndroid00eToApp4b8Index9 = 9;

   /**
    * Constant value: 19
    */
   public static final int attrsAndroid0d4ToApp41bIndex19 = 19;

   /**
    * Constant value: 8
    */
   public static final int attrsAndroid095ToApp474Index8 = 8;

   /**
    * Constant value: 44
    */
   public static final int attrsAndroid00eToApp424Index44 = 44;

   /**
    * Constant value: 2
    */
   public static final int styleableAnimationIndex2 = 2;

   /**
    * Constant value: 29
    */
   public static final int styleableNavigationViewIndex29 = 29;

   /**
    * Constant value: 10
    */
   public static final int attrsAndroid00eToApp4b8Index10 = 10;

   /**
    * Constant value: 20
    */
   public static final int attrsAndroid0d4ToApp41bIndex20 = 20;

   /**
    * Constant value: 0
    */
   public static final int attrsAndroid0d4ToApp2ecIndex0 = 0;

   /**
    * Constant value: 0
    */
   public static final int attrsAndroid11fToApp2c6Index0 = 0;

   /**
    * Constant value: 9
    */
   public static final int attrsAndroid095ToApp474Index9 = 9;

   /**
    * Constant value: 45
    */
   public static final int attrsAndroid00eToApp424Index45 = 45;

   /**
    * Constant value: 3
    */
   public static final int styleableAnimationIndex3 = 3;

   /**
    * Constant value: 30
    */
   public static final int styleableNavigationViewIndex30 = 30;

   /**
    * Constant value: 11
    */
   public static final int attrsAndroid00eToApp4b8Index11 = 11;

   /**
    * Constant value: 1
    */
   public static final int attrsAndroid0d4ToApp2ecIndex1 = 1;

   /**
    * Constant value: 1
    */
   public static final int attrsAndroid11fToApp2c6Index1 = 1;

   /**
    * Constant value: 10
    */
   public static final int attrsAndroid095ToApp474Index10 = 10;

   /**
    * Constant value: 46
    */
   public static final int attrsAndroid00eToApp424Index46 = 46;

   /**
    * Constant value: 4
    */
   public static final int styleableAnimationIndex4 = 4;

   /**
    * Constant value: 31
    */
   public static final int styleableNavigationViewIndex31 = 31;

   /**
    * Constant value: 12
    */
   public static final int attrsAndroid00eToApp4b8Index12 = 12;

   /**
    * Constant value: 0
    */
   public static final int attrsApp0b3ToApp3f9Index0 = 0;

   /**
    * Constant value: 2
    */
   public static final int attrsAndroid0d4ToApp2ecIndex2 = 2;

   /**
    * Constant value: 2
    */
   public static final int attrsAndroid11fToApp2c6Index2 = 2;

   /**
    * Constant value: 12
    */
   public static final int attrsAndroid095ToApp474Index12 = 12;

   /**
    * Constant value: 47
    */
   public static final int attrsAndroid00eToApp424Index47 = 47;

   /**
    * Holds 29 ids in ascending order, from 0x7f04004c to 0x7f040499, so valid indexes are 0 to 28.
    * 0x7f04004c and 0x7f040054 sit at 0 and 1, as in styleableButton. 0x7f0401ed, however, is at
    * 13 here and at 3 there.
    */
   public static final int[] styleableTextAppearance = new int[] { 0x7f04004c, 0x7f040054, 0x7f040055, 0x7f040106, 0x7f040107, 0x7f040108, 0x7f040109, 0x7f04010a, 0x7f04010b, 0x7f040155, 0x7f040171, 0x7f040172, 0x7f04018c, 0x7f0401ed, 0x7f0401f3, 0x7f0401f9, 0x7f0401fa, 0x7f0401fd, 0x7f040213, 0x7f040229, 0x7f0402a3, 0x7f040313, 0x7f04034c, 0x7f040361, 0x7f040362, 0x7f04041e, 0x7f040421, 0x7f04048f, 0x7f040499 };

   /**
    * One-entry array, so only index 0 is valid. Its id 0x10100b3 also opens
    * attrsAndroid0b3ToApp285 and attrsAndroid0b3ToAndroid181.
    */
   public static final int[] styleableFlags = new int[] { 0x10100b3 };

   /**
    * Single id 0x101013f. It is position 0 of styleableSnackbar and position 3 of
    * attrsAndroid034ToApp056, and it appears inside styleableMenuItem, styleableMenuItemAlt and
    * styleableMaterialButton at other positions.
    */
   public static final int[] styleableFlagsAlt = new int[] { 0x101013f };

   /**
    * Zero-length array: a for-each over it runs no iterations, and every index, including 0,
    * throws ArrayIndexOutOfBoundsException. Each `new int[] {}` makes a separate object, so this
    * is not == to any other empty array.
    */
   public static final int[] styleableEmpty = new int[] {}; 

   /**
    * Six ids in ascending order. 0x7f0400e0 at position 2 is the only one not also in
    * styleableTextAppearance.
    */
   public static final int[] styleableButton = new int[] { 0x7f04004c, 0x7f040054, 0x7f0400e0, 0x7f0401ed, 0x7f040421, 0x7f040499 };

   /**
    * Two ids, 0x7f0401a4 then 0x7f040219. Valid indexes are 0 and 1.
    */
   public static final int[] styleableCheckable = new int[] { 0x7f0401a4, 0x7f040219 };

   /**
    * Eight ids. 0x10100f2 at position 0 reappears at position 1 of attrsAndroid002ToAndroid14f and
    * of attrsAndroid0d0ToAndroid0f3.
    */
   public static final int[] styleableSwitch = new int[] { 0x10100f2, 0x7f04008a, 0x7f04008b, 0x7f040298, 0x7f040299, 0x7f040310, 0x7f0403e7, 0x7f0403f6 };

   /**
    * Holds the same six ids in the same order as attrsAndroid11cToAndroid30d, but as a separate
    * array object. Comparing the two with == gives false, while java.util.Arrays.equals gives
    * true.
    */
   public static final int[] styleableDrawerLayout = new int[] { 0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d };

   /**
    * Two ids. 0x1010199 is second here but first in styleableAppBar and the only entry of
    * attrsAndroid199.
    */
   public static final int[] styleableCompoundButton = new int[] { 0x10100d0, 0x1010199 };

   /**
    * Four ids in ascending order, starting with 0x1010199 and then three consecutive ids from
    * 0x1010449.
    */
   public static final int[] styleableAppBar = new int[] { 0x1010199, 0x1010449, 0x101044a, 0x101044b };

   /**
    * Eight ids. 0x10100d4 at position 0 also leads attrsAndroid0d4ToApp2ec,
    * attrsAndroid0d4ToApp41b and attrsAndroid0d4ToApp057, while 0x7f04018c sits at position 3
    * here.
    */
   public static final int[] styleableProgress = new int[] { 0x10100d4, 0x101048f, 0x1010540, 0x7f04018c, 0x7f0401a5, 0x7f04028c, 0x7f04028d, 0x7f040418 };

   /**
    * Four ids; 0x7f040414 is not among them, so 0x7f040415 lands at position 2.
    */
   public static final int[] styleableSearch = new int[] { 0x7f040412, 0x7f040413, 0x7f040415, 0x7f040416 };

   /**
    * styleableToolbarIndex0 and styleableToolbarIndex1 select 0x7f040289 and 0x7f04028a; any other
    * index throws.
    */
   public static final int[] styleableToolbar = new int[] { 0x7f040289, 0x7f04028a };

   /**
    * Four ids. The last two, 0x7f04048d and 0x7f04048e, follow directly after the 0x7f04048a to
    * 0x7f04048c run that ends styleableTabLayout.
    */
   public static final int[] styleableSpinner = new int[] { 0x1010119, 0x7f040409, 0x7f04048d, 0x7f04048e };

   /**
    * Four ids. 0x1010142 at position 0 appears at position 2 of attrsAndroid124ToApp4ab.
    */
   public static final int[] styleableTabLayout = new int[] { 0x1010142, 0x7f04048a, 0x7f04048b, 0x7f04048c };

   /**
    * Seven ids in ascending order, opening with 0x1010034 like several other arrays.
    */
   public static final int[] styleableTheme = new int[] { 0x1010034, 0x101016d, 0x101016e, 0x101016f, 0x1010170, 0x1010392, 0x1010393 };

   /**
    * Holds 22 ids. 0x7f0401d6, 0x7f0401df, 0x7f040452 and 0x7f040474 close attrsAndroid095ToApp474
    * at positions 12 to 15, but here they sit at 16, 17, 20 and 21.
    */
   public static final int[] styleableViewGroup = new int[] { 0x1010034, 0x7f040046, 0x7f040047, 0x7f040048, 0x7f040049, 0x7f04004a, 0x7f04017a, 0x7f04017b, 0x7f04017c, 0x7f04017d, 0x7f04017f, 0x7f040180, 0x7f040181, 0x7f040182, 0x7f04018f, 0x7f0401c0, 0x7f0401d6, 0x7f0401df, 0x7f040240, 0x7f040291, 0x7f040452, 0x7f040474 };

   /**
    * Opens with 0x1010057 and 0x10100ae, then continues with ids from 0x7f040002 upward in
    * ascending order.
    */
   public static final int[] styleableCollapsingToolbar = new int[] { 0x1010057, 0x10100ae, 0x7f040002, 0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c, 0x7f04000d, 0x7f04000e, 0x7f040010, 0x7f040011, 0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015, 0x7f040016, 0x7f040017, 0x7f040018, 0x7f040019, 0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020, 0x7f040021, 0x7f040022, 0x7f040026, 0x7f04002e, 0x7f04002f, 0x7f040030, 0x7f040031, 0x7f040045, 0x7f040071, 0x7f040083, 0x7f040084, 0x7f040085, 0x7f040086, 0x7f040087, 0x7f04008d, 0x7f04008e, 0x7f0400b2, 0x7f0400b9, 0x7f0400e6, 0x7f0400e7, 0x7f0400e8, 0x7f0400e9, 0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 0x7f0400f3, 0x7f0400f4, 0x7f0400fb, 0x7f040113, 0x7f040168, 0x7f04016d, 0x7f04016e, 0x7f040173, 0x7f040175, 0x7f040184, 0x7f040185, 0x7f040188, 0x7f040189, 0x7f04018b, 0x7f0401f9, 0x7f04020b, 0x7f040294, 0x7f040295, 0x7f040296, 0x7f040297, 0x7f04029a, 0x7f04029b, 0x7f04029c, 0x7f04029d, 0x7f04029e, 0x7f04029f, 0x7f0402a0, 0x7f0402a1, 0x7f0402a2, 0x7f04032d, 0x7f04032e, 0x7f04032f, 0x7f04034b, 0x7f04034d, 0x7f04036a, 0x7f04036c, 0x7f04036d, 0x7f04036e, 0x7f0403ce, 0x7f0403d1, 0x7f0403d3, 0x7f0403d4, 0x7f040401, 0x7f040402, 0x7f040430, 0x7f04045d, 0x7f04045f, 0x7f040460, 0x7f040461, 0x7f040463, 0x7f040464, 0x7f040465, 0x7f040466, 0x7f04046e, 0x7f04046f, 0x7f04049c, 0x7f04049d, 0x7f04049e, 0x7f04049f, 0x7f0404bf, 0x7f0404cf, 0x7f0404d0, 0x7f0404d1, 0x7f0404d2, 0x7f0404d3, 0x7f0404d4, 0x7f0404d5, 0x7f0404d6, 0x7f0404d7, 0x7f0404d8 };

   /**
    * Seven ids, indexed by styleableAnimationIndex0 through styleableAnimationIndex6. Index 5
    * gives 0x7f040318 and index 6 gives 0x7f0404bd.
    */
   public static final int[] styleableAnimation = new int[] { 0x7f04004d, 0x7f040058, 0x7f04005a, 0x7f0401fb, 0x7f0402c8, 0x7f040318, 0x7f0404bd };

   /**
    * Eleven ids. The last three equal the three entries of attrsApp327ToApp32a, at positions 8 to
    * 10 here and 0 to 2 there.
    */
   public static final int[] styleableChipGroup = new int[] { 0x7f040056, 0x7f04018c, 0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b2, 0x7f0401b3, 0x7f0401f4, 0x7f040327, 0x7f040329, 0x7f04032a };

   /**
    * Twelve ids. The first two, 0x7f040056 and 0x7f04018c, match the first two of
    * styleableChipGroup.
    */
   public static final int[] styleableChip = new int[] { 0x7f040056, 0x7f04018c, 0x7f040221, 0x7f040224, 0x7f040226, 0x7f040227, 0x7f04022a, 0x7f040236, 0x7f040237, 0x7f040238, 0x7f04023f, 0x7f0402ec };

   /**
    * Thirteen ids. styleableCardViewIndex0 gives 0x1010440 and styleableCardViewIndex11 gives
    * 0x7f0403d8; position 12, the last, holds 0x7f0403db.
    */
   public static final int[] styleableCardView = new int[] { 0x1010440, 0x7f040056, 0x7f040061, 0x7f040062, 0x7f040063, 0x7f040064, 0x7f040065, 0x7f040067, 0x7f040068, 0x7f040069, 0x7f0401e6, 0x7f0403d8, 0x7f0403db };

   /**
    * One id, 0x7f040035, so only index 0 is valid.
    */
   public static final int[] attrsApp035 = new int[] { 0x7f040035 };

   /**
    * Thirteen ids. Position 0 holds 0x101013f, the sole entry of styleableFlagsAlt.
    */
   public static final int[] styleableSnackbar = new int[] { 0x101013f, 0x1010140, 0x7f040094, 0x7f040095, 0x7f040096, 0x7f040098, 0x7f040099, 0x7f04009a, 0x7f04010c, 0x7f04010d, 0x7f04010e, 0x7f04010f, 0x7f040110 };

   /**
    * Holds 42 ids. Positions 0 to 6 hold ids from 0x1010034 to 0x10101e5, and position 7 onward
    * starts at 0x7f0400b5.
    */
   public static final int[] styleableNavigationView = new int[] { 0x1010034, 0x1010095, 0x1010098, 0x10100ab, 0x101011f, 0x101014f, 0x10101e5, 0x7f0400b5, 0x7f0400b6, 0x7f0400b7, 0x7f0400b8, 0x7f0400ba, 0x7f0400bb, 0x7f0400bc, 0x7f0400be, 0x7f0400bf, 0x7f0400c0, 0x7f0400c1, 0x7f0400c2, 0x7f0400c3, 0x7f0400c4, 0x7f0400c9, 0x7f0400ca, 0x7f0400cb, 0x7f0400cd, 0x7f0400d9, 0x7f0400da, 0x7f0400db, 0x7f0400dc, 0x7f0400dd, 0x7f0400de, 0x7f0400df, 0x7f04019a, 0x7f0401f2, 0x7f0401fe, 0x7f040203, 0x7f040382, 0x7f0403d8, 0x7f0403db, 0x7f0403e3, 0x7f040470, 0x7f040479 };

   /**
    * Seven ids, indexed by attrsApp0b4ToApp3f9Index0 through Index6.
    */
   public static final int[] attrsApp0b4ToApp3f9 = new int[] { 0x7f0400b4, 0x7f0400c5, 0x7f0400c6, 0x7f0400c7, 0x7f0403d5, 0x7f0403f7, 0x7f0403f9 };

   /**
    * Single id 0x7f0404bb, read with attrsApp4bbIndex0.
    */
   public static final int[] attrsApp4bb = new int[] { 0x7f0404bb };

   /**
    * Two ids. Position 0 is the same id as attrsApp2c2's only entry.
    */
   public static final int[] attrsApp2c2ToApp3d6 = new int[] { 0x7f0402c2, 0x7f0403d6 };

   /**
    * Seventeen ids in ascending order. 0x7f04048f is also in styleableTextAppearance, at position
    * 27 there.
    */
   public static final int[] attrsApp0e3ToApp49b = new int[] { 0x7f0400e3, 0x7f0400e4, 0x7f040111, 0x7f0401a6, 0x7f0401a7, 0x7f0401a8, 0x7f0401a9, 0x7f0401aa, 0x7f0401ab, 0x7f0401ac, 0x7f0402cb, 0x7f0403c9, 0x7f0403cb, 0x7f040419, 0x7f04048f, 0x7f040490, 0x7f04049b };

   public static final int[] attrsApp248ToApp249 = new int[] { 0x7f040248, 0x7f040249 };

   /**
    * Five ids. 0x10101a5 at position 0 also opens attrsAndroid1a5ToAndroid514.
    */
   public static final int[] attrsAndroid1a5ToApp23c = new int[] { 0x10101a5, 0x101031f, 0x1010647, 0x7f040036, 0x7f04023c };

   public static final int[] attrsAndroid107ToApp090 = new int[] { 0x1010107, 0x7f040088, 0x7f04008f, 0x7f040090 };

   /**
    * Starts with 0x10100c4, like styleableMenuItemAlt, styleableMaterialButton and
    * styleableTextInputLayout, and holds every id from 0x7f04024a to 0x7f040277.
    * styleableMaterialButton lacks 0x7f04025c and 0x7f040273 from that run, so shared ids shift to
    * different positions in each array.
    */
   public static final int[] styleableMenuItem = new int[] { 0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103b5, 0x10103b6, 0x10103fa, 0x1010440, 0x7f04003b, 0x7f04003c, 0x7f04005c, 0x7f04005d, 0x7f04005e, 0x7f0400a8, 0x7f040101, 0x7f040102, 0x7f040179, 0x7f0401c2, 0x7f0401c3, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7, 0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401d0, 0x7f0401d1, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401e9, 0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f04024d, 0x7f04024e, 0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040282, 0x7f040283, 0x7f040286, 0x7f04028b, 0x7f040305, 0x7f040306, 0x7f040335, 0x7f040342, 0x7f040349, 0x7f040364, 0x7f040365, 0x7f040366, 0x7f0404ac, 0x7f0404ae, 0x7f0404b0, 0x7f0404c4 };

   /**
    * Shares the opening 0x10100c4 with styleableMenuItem, then continues with 0x10100d5, so from
    * position 1 on its entries differ.
    */
   public static final int[] styleableMenuItemAlt = new int[] { 0x10100c4, 0x10100d5, 0x10100d6, 0x10100d7, 0x10100d8, 0x10100d9, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f6, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x10103b3, 0x10103b4, 0x10103b5, 0x10103b6, 0x1010440, 0x101053b, 0x101053c, 0x7f04005c, 0x7f04005d, 0x7f04005e, 0x7f0400a8, 0x7f0400d2, 0x7f0400d3, 0x7f0400d4, 0x7f0400d5, 0x7f0400d6, 0x7f0400fe, 0x7f040101, 0x7f040102, 0x7f0401c2, 0x7f0401c3, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7, 0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401d0, 0x7f0401d1, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401e9, 0x7f040242, 0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f04024d, 0x7f04024e, 0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040282, 0x7f040283, 0x7f040286, 0x7f040287, 0x7f04028b };

   public static final int[] attrsApp104ToApp348 = new int[] { 0x7f040104, 0x7f040348 };

   /**
    * From 0x7f04025d on, each shared id sits one position earlier than the same id in
    * styleableMenuItem measured from its run start, because 0x7f04025c is absent here.
    */
   public static final int[] styleableMaterialButton = new int[] { 0x10100c4, 0x10100d0, 0x10100dc, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x101011f, 0x1010120, 0x101013f, 0x1010140, 0x10101b5, 0x10101b6, 0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103b5, 0x10103b6, 0x10103fa, 0x1010440, 0x7f04003b, 0x7f04003c, 0x7f04005c, 0x7f04005d, 0x7f04005e, 0x7f0400a8, 0x7f0400fd, 0x7f040101, 0x7f040102, 0x7f040167, 0x7f040179, 0x7f0401c2, 0x7f0401c3, 0x7f0401c4, 0x7f0401c5, 0x7f0401c6, 0x7f0401c7, 0x7f0401c8, 0x7f0401c9, 0x7f0401ca, 0x7f0401cb, 0x7f0401cc, 0x7f0401cd, 0x7f0401ce, 0x7f0401d0, 0x7f0401d1, 0x7f0401d2, 0x7f0401d3, 0x7f0401d4, 0x7f0401e9, 0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f04024d, 0x7f04024e, 0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040282, 0x7f040283, 0x7f040286, 0x7f04028b, 0x7f040305, 0x7f040306, 0x7f040335, 0x7f040342, 0x7f040349, 0x7f040366, 0x7f0404ae, 0x7f0404b0 };

   public static final int[] attrsApp23bToApp417 = new int[] { 0x7f04023b, 0x7f040417 };

   /**
    * Seven ids. 0x10100b3 at position 0 is the sole entry of styleableFlags.
    */
   public static final int[] attrsAndroid0b3ToApp285 = new int[] { 0x10100b3, 0x7f040245, 0x7f040246, 0x7f040247, 0x7f040279, 0x7f040284, 0x7f040285 };

   /**
    * Eleven ids. 0x7f0402ed at position 10 follows 0x7f04015a.
    */
   public static final int[] attrsApp043ToApp2ed = new int[] { 0x7f040043, 0x7f04014f, 0x7f040150, 0x7f040151, 0x7f040152, 0x7f040153, 0x7f040154, 0x7f040158, 0x7f040159, 0x7f04015a, 0x7f0402ed };

   public static final int[] attrsApp041ToApp480 = new int[] { 0x7f040041, 0x7f040042, 0x7f04005b, 0x7f0400e5, 0x7f04017e, 0x7f0401e5, 0x7f040400, 0x7f040480 };

   public static final int[] attrsApp18cToApp3e8 = new int[] { 0x7f04018c, 0x7f0401ad, 0x7f0401f2, 0x7f0403e3, 0x7f0403e8 };

   public static final int[] attrsApp05fToApp060 = new int[] { 0x7f04005f, 0x7f040060 };

   /**
    * Seventeen ids, indexed by attrsAndroid00eToApp4b8Index0 through Index16.
    */
   public static final int[] attrsAndroid00eToApp4b8 = new int[] { 0x101000e, 0x7f040056, 0x7f040057, 0x7f040070, 0x7f04018c, 0x7f04019a, 0x7f0401b4, 0x7f0401b5, 0x7f0401f2, 0x7f0401fc, 0x7f0402ca, 0x7f04035d, 0x7f040382, 0x7f0403d8, 0x7f0403db, 0x7f0403e3, 0x7f0404b8 };

   public static final int[] attrsApp05f = new int[] { 0x7f04005f };

   public static final int[] attrsApp232ToApp292 = new int[] { 0x7f040232, 0x7f040292 };

   public static final int[] attrsApp1d7ToApp1dd = new int[] { 0x7f0401d7, 0x7f0401d8, 0x7f0401d9, 0x7f0401da, 0x7f0401db, 0x7f0401dc, 0x7f0401dd };

   public static final int[] attrsAndroid532ToApp4b5 = new int[] { 0x1010532, 0x1010533, 0x101053f, 0x101056f, 0x1010570, 0x7f0401d5, 0x7f0401de, 0x7f0401df, 0x7f0401e0, 0x7f0404b5 };

   /**
    * Three ids, indexed by attrsAndroid109ToApp1e1Index0 through Index2.
    */
   public static final int[] attrsAndroid109ToApp1e1 = new int[] { 0x1010109, 0x1010200, 0x7f0401e1 };

   /**
    * Twelve ids, none starting with 0x7f, in ascending order.
    */
   public static final int[] attrsAndroid19dToAndroid513 = new int[] { 0x101019d, 0x101019e, 0x10101a1, 0x10101a2, 0x10101a3, 0x10101a4, 0x1010201, 0x101020b, 0x1010510, 0x1010511, 0x1010512, 0x1010513 };

   public static final int[] attrsAndroid1a5ToAndroid514 = new int[] { 0x10101a5, 0x1010514 };

   public static final int[] attrsApp03aToApp4c6 = new int[] { 0x7f04003a, 0x7f04006a, 0x7f040081, 0x7f040112, 0x7f040146, 0x7f04020c, 0x7f04020d, 0x7f04020e, 0x7f040211, 0x7f040324, 0x7f040385, 0x7f04038b, 0x7f0403c6, 0x7f0404c6 };

   public static final int[] attrsApp327ToApp32a = new int[] { 0x7f040327, 0x7f040329, 0x7f04032a };

   public static final int[] attrsAndroid31fToApp4b0 = new int[] { 0x101031f, 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f04014e, 0x7f0401e3, 0x7f040305, 0x7f040307, 0x7f0404ac, 0x7f0404ae, 0x7f0404b0 };

   public static final int[] attrsAndroid31fToApp4cc = new int[] { 0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f04014e, 0x7f0401e3, 0x7f040305, 0x7f040307, 0x7f0404ae, 0x7f0404b0, 0x7f0404c8, 0x7f0404c9, 0x7f0404ca, 0x7f0404cb, 0x7f0404cc };

   public static final int[] attrsApp14eToApp4ae = new int[] { 0x7f04014e, 0x7f040179, 0x7f0401e3, 0x7f04023a, 0x7f040307, 0x7f040335, 0x7f040337, 0x7f040338, 0x7f040339, 0x7f04033a, 0x7f0403fa, 0x7f0404ae };

   public static final int[] attrsAndroid31fToApp4cb = new int[] { 0x101031f, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f04014e, 0x7f0401e3, 0x7f040305, 0x7f040307, 0x7f0404ae, 0x7f0404b0, 0x7f0404c7, 0x7f0404c8, 0x7f0404c9, 0x7f0404ca, 0x7f0404cb };

   public static final int[] attrsApp1e3ToApp4c3 = new int[] { 0x7f0401e3, 0x7f040307, 0x7f040308, 0x7f040309, 0x7f04031a, 0x7f04031c, 0x7f04031d, 0x7f0404b2, 0x7f0404b3, 0x7f0404b4, 0x7f0404c1, 0x7f0404c2, 0x7f0404c3 };

   /**
    * Opens like styleableMenuItem but lacks 0x7f04026c from the 0x7f04024a run, so ids after
    * 0x7f04026b sit one position earlier than a straight count from the run start would suggest.
    */
   public static final int[] styleableTextInputLayout = new int[] { 0x10100c4, 0x10100f4, 0x10100f5, 0x10100f7, 0x10100f8, 0x10100f9, 0x10100fa, 0x10103b5, 0x10103b6, 0x7f04005c, 0x7f04005d, 0x7f04005e, 0x7f0400a8, 0x7f040101, 0x7f040102, 0x7f0401e9, 0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f04024d, 0x7f04024e, 0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a, 0x7f04026b, 0x7f04026d, 0x7f04026e, 0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040282, 0x7f040283, 0x7f040286, 0x7f04028b, 0x7f0402c9, 0x7f0402cd, 0x7f0402ef, 0x7f0402f3 };

   public static final int[] attrsAndroid0afToApp3e1 = new int[] { 0x10100af, 0x10100c4, 0x1010126, 0x1010127, 0x1010128, 0x7f040172, 0x7f040174, 0x7f0402eb, 0x7f0403e1 };

   public static final int[] attrsAndroid0b3ToAndroid181 = new int[] { 0x10100b3, 0x10100f4, 0x10100f5, 0x1010181 };

   public static final int[] attrsAndroid2acToAndroid2ad = new int[] { 0x10102ac, 0x10102ad };

   public static final int[] attrsApp04fToApp052 = new int[] { 0x7f04004f, 0x7f040050, 0x7f040051, 0x7f040052 };

   public static final int[] attrsApp2afToApp2b3 = new int[] { 0x7f0402af, 0x7f0402b0, 0x7f0402b1, 0x7f0402b2, 0x7f0402b3 };

   public static final int[] attrsAndroid220 = new int[] { 0x1010220 };

   /**
    * Holds 21 ids. Index19 and Index20 give 0x7f04041a and 0x7f04041b; the same pair ends
    * attrsAndroid1e5ToApp41b and attrsApp3d8ToApp41b.
    */
   public static final int[] attrsAndroid0d4ToApp41b = new int[] { 0x10100d4, 0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x10101e5, 0x7f040056, 0x7f040057, 0x7f04011a, 0x7f04018c, 0x7f0401fd, 0x7f0401ff, 0x7f040200, 0x7f040201, 0x7f040204, 0x7f040205, 0x7f040382, 0x7f0403d8, 0x7f0403db, 0x7f04041a, 0x7f04041b };

   /**
    * Three ids, indexed 0 to 2 by the attrsApp0b3ToApp3f9 constants.
    */
   public static final int[] attrsApp0b3ToApp3f9 = new int[] { 0x7f0400b3, 0x7f0403d5, 0x7f0403f9 };

   /**
    * Nine ids, 0x101020d first, with valid indexes 0 to 8.
    */
   public static final int[] attrsAndroid20dToApp4db = new int[] { 0x101020d, 0x7f04015b, 0x7f04015c, 0x7f04015d, 0x7f04015e, 0x7f04036b, 0x7f0404d9, 0x7f0404da, 0x7f0404db };

   /**
    * Ten ids. attrsAndroid1b7ToApp238Index9 gives the last, 0x7f040238.
    */
   public static final int[] attrsAndroid1b7ToApp238 = new int[] { 0x10101b7, 0x10101b8, 0x10101b9, 0x10101ba, 0x7f040222, 0x7f04022b, 0x7f04022c, 0x7f040233, 0x7f040234, 0x7f040238 };

   public static final int[] attrsAndroid1e5ToApp41b = new int[] { 0x10101e5, 0x7f040097, 0x7f0400b5, 0x7f0400b7, 0x7f040382, 0x7f0403d8, 0x7f0403db, 0x7f040414, 0x7f04041a, 0x7f04041b };

   /**
    * Same two ids as attrsApp08fToApp4b9Alt, held in a separate array.
    */
   public static final int[] attrsApp08fToApp4b9 = new int[] { 0x7f04008f, 0x7f0404b9 };

   /**
    * A distinct array object with contents equal to attrsApp08fToApp4b9, so == between them is
    * false.
    */
   public static final int[] attrsApp08fToApp4b9Alt = new int[] { 0x7f04008f, 0x7f0404b9 };

   /**
    * Two ids, 0x7f0403d8 and 0x7f0403db. The pair recurs at other positions in styleableCardView,
    * styleableNavigationView and attrsAndroid00eToApp424.
    */
   public static final int[] attrsApp3d8ToApp3db = new int[] { 0x7f0403d8, 0x7f0403db };

   /**
    * Two ids. 0x7f040291 is position 1 here, read by attrsAndroid57fToApp291Index1.
    */
   public static final int[] attrsAndroid57fToApp291 = new int[] { 0x101057f, 0x7f040291 };

   /**
    * The ids of attrsAndroid57fToApp291 preceded by 0x1010034, so each shared id moves one place
    * later. 0x7f040291 sits at attrsAndroid034ToApp291Index2.
    */
   public static final int[] attrsAndroid034ToApp291 = new int[] { 0x1010034, 0x101057f, 0x7f040291 };

   public static final int[] attrsAndroid00eToAndroid1e0 = new int[] { 0x101000e, 0x10100d0, 0x1010194, 0x10101de, 0x10101df, 0x10101e0 };

   public static final int[] attrsAndroid002ToApp4a1 = new int[] { 0x1010002, 0x101000e, 0x10100d0, 0x1010106, 0x1010194, 0x10101de, 0x10101df, 0x10101e1, 0x10101e2, 0x10101e3, 0x10101e4, 0x10101e5, 0x101026f, 0x7f04000f, 0x7f040023, 0x7f040025, 0x7f040039, 0x7f040105, 0x7f040204, 0x7f040205, 0x7f040319, 0x7f0403df, 0x7f0404a1 };

   public static final int[] attrsAndroid0aeToApp41c = new int[] { 0x10100ae, 0x101012c, 0x101012d, 0x101012e, 0x101012f, 0x1010130, 0x1010131, 0x7f04035b, 0x7f04041c };

   public static final int[] attrsApp2f4ToApp2f9 = new int[] { 0x7f0402f4, 0x7f0402f5, 0x7f0402f6, 0x7f0402f7, 0x7f0402f8, 0x7f0402f9 };

   public static final int[] attrsApp03bToApp4ae = new int[] { 0x7f04003b, 0x7f04003c, 0x7f040179, 0x7f040304, 0x7f040306, 0x7f040335, 0x7f040364, 0x7f040365, 0x7f040366, 0x7f0404ae };

   public static final int[] attrsApp31bToApp31e = new int[] { 0x7f04031b, 0x7f04031e };

   public static final int[] attrsApp03fToApp3e4 = new int[] { 0x7f04003f, 0x7f04014d, 0x7f040242, 0x7f0402fa, 0x7f040305, 0x7f0403e4 };

   public static final int[] attrsApp15fToApp243 = new int[] { 0x7f04015f, 0x7f040243 };

   public static final int[] attrsApp44fToApp451 = new int[] { 0x7f04044f, 0x7f040450, 0x7f040451 };

   /**
    * Holds 21 ids, indexed by attrsAndroid0d4ToApp2ecIndex0 through Index20.
    */
   public static final int[] attrsAndroid0d4ToApp2ec = new int[] { 0x10100d4, 0x10100dd, 0x101011f, 0x7f04018c, 0x7f0401ec, 0x7f040221, 0x7f040223, 0x7f040225, 0x7f040226, 0x7f040227, 0x7f040228, 0x7f04022b, 0x7f04022c, 0x7f04022d, 0x7f04022e, 0x7f04022f, 0x7f040230, 0x7f040231, 0x7f040235, 0x7f040238, 0x7f0402ec };

   public static final int[] attrsApp0d8ToApp44e = new int[] { 0x7f0400d8, 0x7f04044e };

   public static final int[] attrsApp044ToApp4a4 = new int[] { 0x7f040044, 0x7f040176, 0x7f040177, 0x7f040178, 0x7f040290, 0x7f0402c5, 0x7f0402cc, 0x7f04030a, 0x7f040316, 0x7f040320, 0x7f040384, 0x7f040404, 0x7f040405, 0x7f040406, 0x7f040407, 0x7f040408, 0x7f0404a2, 0x7f0404a3, 0x7f0404a4 };

   public static final int[] attrsAndroid176ToApp323 = new int[] { 0x1010176, 0x10102c9, 0x7f040323 };

   public static final int[] attrsApp411 = new int[] { 0x7f040411 };

   public static final int[] attrsAndroid139ToApp4a6 = new int[] { 0x1010139, 0x7f0400d0, 0x7f0400d1, 0x7f0401e8, 0x7f040214, 0x7f040215, 0x7f040216, 0x7f040217, 0x7f040218, 0x7f04021d, 0x7f040293, 0x7f0402f0, 0x7f0404a6 };

   public static final int[] attrsAndroid0dcToApp4c4 = new int[] { 0x10100dc, 0x101031f, 0x7f04026c, 0x7f040305, 0x7f0404c4 };

   public static final int[] attrsApp2c2 = new int[] { 0x7f0402c2 };

   public static final int[] attrsApp2f1ToApp4bc = new int[] { 0x7f0402f1, 0x7f0404bc };

   public static final int[] attrsApp326ToApp32c = new int[] { 0x7f040326, 0x7f04032c };

   public static final int[] attrsAndroid0c4ToApp40a = new int[] { 0x10100c4, 0x10100eb, 0x10100f1, 0x7f0401bb, 0x7f0401bc, 0x7f0401bd, 0x7f0401be, 0x7f0401bf, 0x7f040244, 0x7f040381, 0x7f0403ff, 0x7f04040a };

   public static final int[] attrsApp21c = new int[] { 0x7f04021c };

   public static final int[] attrsApp066 = new int[] { 0x7f040066 };

   public static final int[] attrsAndroid0daToApp4c5 = new int[] { 0x10100da, 0x101011f, 0x1010220, 0x1010264, 0x7f0400d9, 0x7f0400fc, 0x7f040160, 0x7f0401e7, 0x7f040206, 0x7f040241, 0x7f040367, 0x7f040368, 0x7f0403cc, 0x7f0403cd, 0x7f04041d, 0x7f040425, 0x7f0404c5 };

   /**
    * Ten ids: 0x7f040115 to 0x7f040119 at positions 0 to 4, then 0x7f04011b to 0x7f04011f at 5 to
    * 9. Index 5 therefore gives 0x7f04011b, not 0x7f04011a.
    */
   public static final int[] attrsApp115ToApp11f = new int[] { 0x7f040115, 0x7f040116, 0x7f040117, 0x7f040118, 0x7f040119, 0x7f04011b, 0x7f04011c, 0x7f04011d, 0x7f04011e, 0x7f04011f };

   public static final int[] attrsApp3d8ToApp41b = new int[] { 0x7f0403d8, 0x7f0403db, 0x7f04041a, 0x7f04041b };

   public static final int[] attrsAndroid024ToApp4a9 = new int[] { 0x1010024, 0x1010146, 0x10102de, 0x10102df, 0x7f0401ea, 0x7f0401eb, 0x7f04023d, 0x7f04023e, 0x7f040481, 0x7f040482, 0x7f040483, 0x7f040487, 0x7f040488, 0x7f040489, 0x7f0404a6, 0x7f0404a7, 0x7f0404a8, 0x7f0404a9 };

   public static final int[] attrsApp3fcToApp3fe = new int[] { 0x7f0403fc, 0x7f0403fd, 0x7f0403fe };

   /**
    * Eight ids. attrsAndroid11fToApp2c6Index7 gives the last, 0x7f0402c6.
    */
   public static final int[] attrsAndroid11fToApp2c6 = new int[] { 0x101011f, 0x7f040024, 0x7f04003d, 0x7f040053, 0x7f040056, 0x7f040057, 0x7f04018c, 0x7f0402c6 };

   public static final int[] attrsAndroid0b2ToApp34c = new int[] { 0x10100b2, 0x1010176, 0x101017b, 0x1010262, 0x7f04034c };

   public static final int[] attrsAndroid0d0ToApp103 = new int[] { 0x10100d0, 0x7f040103 };

   /**
    * Same contents as styleableDrawerLayout, but a separate array object.
    */
   public static final int[] attrsAndroid11cToAndroid30d = new int[] { 0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d };

   public static final int[] attrsAndroid199 = new int[] { 0x1010199 };

   public static final int[] attrsApp161 = new int[] { 0x7f040161 };

   public static final int[] attrsAndroid124ToApp4ab = new int[] { 0x1010124, 0x1010125, 0x1010142, 0x7f0403e6, 0x7f040403, 0x7f04042c, 0x7f04042d, 0x7f040431, 0x7f040484, 0x7f040485, 0x7f040486, 0x7f0404a5, 0x7f0404aa, 0x7f0404ab };

   public static final int[] attrsApp4b9 = new int[] { 0x7f0404b9 };

   public static final int[] attrsAndroid002ToAndroid14f = new int[] { 0x1010002, 0x10100f2, 0x101014f };

   /**
    * Holds 25 ids, indexed by attrsApp434ToApp44dIndex0 through Index24.
    */
   public static final int[] attrsApp434ToApp44d = new int[] { 0x7f040434, 0x7f040435, 0x7f040436, 0x7f040437, 0x7f040438, 0x7f040439, 0x7f04043a, 0x7f04043b, 0x7f04043c, 0x7f04043d, 0x7f04043e, 0x7f04043f, 0x7f040440, 0x7f040441, 0x7f040442, 0x7f040443, 0x7f040444, 0x7f040445, 0x7f040446, 0x7f040447, 0x7f040448, 0x7f040449, 0x7f04044b, 0x7f04044c, 0x7f04044d };

   /**
    * Sixteen ids. Positions 12 to 15 hold the same four ids that sit at scattered positions near
    * the end of styleableViewGroup.
    */
   public static final int[] attrsAndroid095ToApp474 = new int[] { 0x1010095, 0x1010096, 0x1010097, 0x1010098, 0x101009a, 0x101009b, 0x1010161, 0x1010162, 0x1010163, 0x1010164, 0x10103ac, 0x1010585, 0x7f0401d6, 0x7f0401df, 0x7f040452, 0x7f040474 };

   public static final int[] attrsApp472 = new int[] { 0x7f040472 };

   /**
    * Holds 62 ids, indexed by the attrsAndroid00eToApp424 constants 0 through 61.
    */
   public static final int[] attrsAndroid00eToApp424 = new int[] { 0x101000e, 0x101009a, 0x1010150, 0x7f040076, 0x7f040077, 0x7f040078, 0x7f040079, 0x7f04007a, 0x7f04007b, 0x7f04007c, 0x7f04007d, 0x7f04007e, 0x7f04007f, 0x7f040080, 0x7f040120, 0x7f040121, 0x7f040122, 0x7f040123, 0x7f040124, 0x7f040125, 0x7f040192, 0x7f040193, 0x7f040194, 0x7f040195, 0x7f040196, 0x7f040197, 0x7f04019d, 0x7f04019e, 0x7f04019f, 0x7f0401a0, 0x7f0401a1, 0x7f0401a2, 0x7f0401a3, 0x7f0401ee, 0x7f0401ef, 0x7f0401f0, 0x7f0401f1, 0x7f0401f5, 0x7f0401f6, 0x7f0401f7, 0x7f0401f8, 0x7f040330, 0x7f040331, 0x7f040332, 0x7f040333, 0x7f040334, 0x7f040345, 0x7f040346, 0x7f040347, 0x7f040358, 0x7f040359, 0x7f04035a, 0x7f0403d8, 0x7f0403db, 0x7f04040c, 0x7f04040d, 0x7f04040e, 0x7f04040f, 0x7f040410, 0x7f040422, 0x7f040423, 0x7f040424 };

   /**
    * Three ids, indexed 0 to 2 by the attrsAndroid034ToApp199 constants.
    */
   public static final int[] attrsAndroid034ToApp199 = new int[] { 0x1010034, 0x7f040198, 0x7f040199 };

   public static final int[] attrsAndroid0afToApp498 = new int[] { 0x10100af, 0x1010140, 0x7f040089, 0x7f0400e1, 0x7f0400e2, 0x7f040106, 0x7f040107, 0x7f040108, 0x7f040109, 0x7f04010a, 0x7f04010b, 0x7f0402a3, 0x7f0402a4, 0x7f0402c7, 0x7f0402ec, 0x7f040311, 0x7f040312, 0x7f04034c, 0x7f04041e, 0x7f04041f, 0x7f040420, 0x7f04048f, 0x7f040491, 0x7f040492, 0x7f040493, 0x7f040494, 0x7f040495, 0x7f040496, 0x7f040497, 0x7f040498 };

   public static final int[] attrsAndroid034ToApp056 = new int[] { 0x1010034, 0x10100d5, 0x10100f6, 0x101013f, 0x1010140, 0x101014f, 0x7f040056 };

   public static final int[] attrsAndroid320ToApp4ac = new int[] { 0x1010320, 0x1010321, 0x1010322, 0x1010323, 0x1010324, 0x1010325, 0x1010326, 0x1010327, 0x1010328, 0x10103fa, 0x1010440, 0x7f0404ac };

   public static final int[] attrsAndroid0d0ToApp4af = new int[] { 0x10100d0, 0x7f04004b, 0x7f0400ff, 0x7f040100, 0x7f040187, 0x7f040243, 0x7f040303, 0x7f040335, 0x7f04040b, 0x7f0404ad, 0x7f0404af };

   public static final int[] attrsApp103ToApp37e = new int[] { 0x7f040103, 0x7f04037b, 0x7f04037c, 0x7f04037d, 0x7f04037e };

   public static final int[] attrsAndroid000ToApp47e = new int[] { 0x1010000, 0x10100da, 0x7f040328, 0x7f04032b, 0x7f04047e };

   /**
    * Three ids. In attrsAndroid0d4ToApp41b the same three sit at positions 0, 6 and 7.
    */
   public static final int[] attrsAndroid0d4ToApp057 = new int[] { 0x10100d4, 0x7f040056, 0x7f040057 };

   public static final int[] attrsAndroid0c4 = new int[] { 0x10100c4 };

   /**
    * Three ids. 0x10100d0 at position 0 also opens attrsAndroid0d0ToApp103 and
    * attrsAndroid0d0ToApp4af.
    */
   public static final int[] attrsAndroid0d0ToAndroid0f3 = new int[] { 0x10100d0, 0x10100f2, 0x10100f3 };
}
