/*
 * Holds a fixed table of int constants: scalar fields with values from 0 to 73, and int arrays,
 * with no methods and no state that changes at run time. Callers only read these fields
 * statically. The scalar fields are compile-time constants that javac copies into each class that
 * reads them, while the arrays are built once when this class is initialized. Every array lists
 * its values in strictly ascending order with no value repeated inside it, and many arrays share
 * single values or whole runs with others. Scalar values repeat across names and skip some
 * numbers, so no field can be assumed unique or contiguous with its neighbours.
 */
package app.resources3;

/**
 * Declared abstract and given only static fields, so it is not instantiated with new and every
 * field is read through the class name, as in ResourceIds.ID_A. The implicit constructor still
 * exists, so a subclass could be declared, but it would only reach these same static fields.
 */
public abstract class ResourceIds {

   /**
    * Each int field below is static, final and set from a literal, which makes it a constant
    * variable: javac copies the number into any class that reads it, and that class keeps the old
    * number after an edit here until it is recompiled too. Reading such a field does not start
    * class initialization, and the field can serve as a switch case label. The single-letter names
    * ID_u to ID_z hold 0 to 5, and ID_A to ID_U continue from 6 to 26, giving 27 consecutive
    * values.
    */
   public static final int ID_A         =  6;
   public static final int ID_A1        =  0;
   public static final int ID_A3        =  2;
   /**
    * Values repeat between names that share a letter: ID_A3 and ID_A4 are both 2, ID_B3 and ID_B4
    * are both 3, and ID_C3 and ID_C4 are both 4. A lookup that maps a number back to a name
    * therefore cannot recover a single field from the value alone.
    */
   public static final int ID_A4        =  2;
   /**
    * ID_A6, ID_B6, ID_C6 and ID_D6 read 9, 10, 12 and 14, so 11 and 13 fall between them with no
    * name in this group holding them. Further down, ID_Q6, ID_R6, ID_T6 and ID_V6 hold the same 9,
    * 10, 12 and 14, so each of these four values belongs to two names.
    */
   public static final int ID_A6        =  9;
   /**
    * Names ending in 7 span the widest range in the file. ID_a7 starts at 19 and the lowercase
    * letters climb one per step to ID_z7 at 44; ID_A7 continues at 45, so the uppercase run picks
    * up exactly where the lowercase run stops and climbs on to ID_Q7 at 61.
    */
   public static final int ID_A7        = 45;
   public static final int ID_B         =  7;
   public static final int ID_B1        =  1;
   public static final int ID_B3        =  3;
   public static final int ID_B4        =  3;
   public static final int ID_B6        = 10;
   public static final int ID_B7        = 46;
   public static final int ID_C         =  8;
   public static final int ID_C1        =  2;
   public static final int ID_C3        =  4;
   public static final int ID_C4        =  4;
   /**
    * ID_C5 through ID_L5 count up by one per letter from 0 to 9, so ID_D5 is 1, ID_E5 is 2 and
    * ID_L5 is 9. The next name ending in 5, ID_O5, restarts at 2 rather than going on to 10.
    */
   public static final int ID_C5        =  0;
   public static final int ID_C6        = 12;
   public static final int ID_C7        = 47;
   public static final int ID_D         =  9;
   /**
    * Names ending in 0 start with ID_D0 and ID_G0, both at 0; ID_H0 is 1 and ID_I0 is 3, so 2 is
    * skipped. From ID_I0 the value rises by one per letter through ID_Z0 at 20, for example ID_M0
    * at 7 and ID_T0 at 14.
    */
   public static final int ID_D0        =  0;
   public static final int ID_D3        =  5;
   public static final int ID_D5        =  1;
   public static final int ID_D6        = 14;
   public static final int ID_D7        = 48;
   public static final int ID_E         = 10;
   /**
    * ID_D3 is 5 and ID_E3 is 7, so 6 is skipped in this run of names ending in 3, which climbs
    * from ID_A3 at 2 to ID_H3 at 10 before ID_J3 restarts at 0.
    */
   public static final int ID_E3        =  7;
   public static final int ID_E5        =  2;
   public static final int ID_E7        = 49;
   public static final int ID_F         = 11;
   public static final int ID_F3        =  8;
   public static final int ID_F5        =  3;
   /**
    * ID_F6 and ID_H6 both hold 0. From ID_H6 the names ending in 6 rise by one per letter,
    * eighteen steps, to ID_Z6 at 18.
    */
   public static final int ID_F6        =  0;
   public static final int ID_F7        = 50;
   public static final int ID_G         = 12;
   public static final int ID_G0        =  0;
   public static final int ID_G3        =  9;
   public static final int ID_G5        =  4;
   public static final int ID_G7        = 51;
   public static final int ID_H         = 13;
   public static final int ID_H0        =  1;
   public static final int ID_H3        = 10;
   public static final int ID_H5        =  5;
   public static final int ID_H6        =  0;
   public static final int ID_H7        = 52;
   public static final int ID_I         = 14;
   public static final int ID_I0        =  3;
   public static final int ID_I5        =  6;
   public static final int ID_I6        =  1;
   public static final int ID_I7        = 53;
   public static final int ID_J         = 15;
   public static final int ID_J0        =  4;
   public static final int ID_J3        =  0;
   public static final int ID_J5        =  7;
   public static final int ID_J6        =  2;
   public static final int ID_J7        = 54;
   public static final int ID_K         = 16;
   public static final int ID_K0        =  5;
   /**
    * Names ending in 2 form short runs that restart at 0: ID_K2 to ID_O2 hold 0 to 4, ID_R2 to
    * ID_X2 hold 0 to 6, and ID_Z2 holds 0 again, so the suffix alone does not place a name in a
    * single sequence.
    */
   public static final int ID_K2        =  0;
   public static final int ID_K3        =  1;
   public static final int ID_K5        =  8;
   public static final int ID_K6        =  3;
   public static final int ID_K7        = 55;
   public static final int ID_L         = 17;
   public static final int ID_L0        =  6;
   public static final int ID_L2        =  1;
   public static final int ID_L3        =  2;
   public static final int ID_L5        =  9;
   public static final int ID_L6        =  4;
   public static final int ID_L7        = 56;
   public static final int ID_M         = 18;
   public static final int ID_M0        =  7;
   public static final int ID_M2        =  2;
   public static final int ID_M3        =  3;
   public static final int ID_M6        =  5;
   public static final int ID_M7        = 57;
   public static final int ID_N         = 19;
   public static final int ID_N0        =  8;
   public static final int ID_N2        =  3;
   public static final int ID_N3        =  4;
   /**
    * ID_N4 through ID_R4 hold 0 to 4; ID_T4 then restarts at 0 and the count runs to ID_Z4 at 6.
    * ID_a4 repeats that 6 before ID_b4 to ID_e4 carry on from 7 to 10.
    */
   public static final int ID_N4        =  0;
   public static final int ID_N6        =  6;
   public static final int ID_N7        = 58;
   public static final int ID_O         = 20;
   public static final int ID_O0        =  9;
   public static final int ID_O2        =  4;
   public static final int ID_O3        =  5;
   public static final int ID_O4        =  1;
   public static final int ID_O5        =  2;
   public static final int ID_O6        =  7;
   public static final int ID_O7        = 59;
   public static final int ID_P         = 21;
   public static final int ID_P0        = 10;
   public static final int ID_P3        =  6;
   public static final int ID_P4        =  2;
   public static final int ID_P5        =  3;
   public static final int ID_P6        =  8;
   public static final int ID_P7        = 60;
   public static final int ID_Q         = 22;
   public static final int ID_Q0        = 11;
   public static final int ID_Q3        =  7;
   public static final int ID_Q4        =  3;
   public static final int ID_Q5        =  4;
   public static final int ID_Q6        =  9;
   public static final int ID_Q7        = 61;
   public static final int ID_R         = 23;
   public static final int ID_R0        = 12;
   public static final int ID_R2        =  0;
   public static final int ID_R3        =  8;
   public static final int ID_R4        =  4;
   public static final int ID_R5        =  5;
   public static final int ID_R6        = 10;
   /**
    * ID_R7 jumps from ID_Q7 at 61 to 64, so no field holds 62 or 63. The run then resumes one per
    * letter up to ID_Z7 at 72, and ID_a8 at 73 is the largest scalar value in the class.
    */
   public static final int ID_R7        = 64;
   public static final int ID_S         = 24;
   public static final int ID_S0        = 13;
   public static final int ID_S1        =  0;
   public static final int ID_S2        =  1;
   public static final int ID_S3        =  9;
   public static final int ID_S5        =  6;
   public static final int ID_S6        = 11;
   public static final int ID_S7        = 65;
   public static final int ID_T         = 25;
   public static final int ID_T0        = 14;
   public static final int ID_T1        =  1;
   public static final int ID_T2        =  2;
   public static final int ID_T4        =  0;
   public static final int ID_T6        = 12;
   public static final int ID_T7        = 66;
   public static final int ID_U         = 26;
   public static final int ID_U0        = 15;
   public static final int ID_U2        =  3;
   public static final int ID_U4        =  1;
   public static final int ID_U6        = 13;
   public static final int ID_U7        = 67;
   public static final int ID_V0        = 16;
   public static final int ID_V1        =  0;
   public static final int ID_V2        =  4;
   public static final int ID_V3        =  0;
   public static final int ID_V4        =  2;
   public static final int ID_V6        = 14;
   public static final int ID_V7        = 68;
   public static final int ID_W0        = 17;
   public static final int ID_W1        =  1;
   public static final int ID_W2        =  5;
   public static final int ID_W3        =  1;
   public static final int ID_W4        =  3;
   public static final int ID_W5        =  0;
   public static final int ID_W6        = 15;
   public static final int ID_W7        = 69;
   public static final int ID_X0        = 18;
   public static final int ID_X1        =  2;
   public static final int ID_X2        =  6;
   public static final int ID_X3        =  2;
   public static final int ID_X4        =  4;
   public static final int ID_X5        =  1;
   public static final int ID_X6        = 16;
   public static final int ID_X7        = 70;
   /**
    * ID_Y and ID_Z hold 0 and 1, the same values as ID_u and ID_v below, so the single-letter
    * names do not give a distinct number for every letter.
    */
   public static final int ID_Y         =  0;
   public static final int ID_Y0        = 19;
   public static final int ID_Y1        =  3;
   public static final int ID_Y3        =  3;
   public static final int ID_Y4        =  5;
   public static final int ID_Y5        =  2;
   public static final int ID_Y6        = 17;
   public static final int ID_Y7        = 71;
   public static final int ID_Z         =  1;
   public static final int ID_Z0        = 20;
   public static final int ID_Z1        =  4;
   public static final int ID_Z2        =  0;
   public static final int ID_Z3        =  4;
   public static final int ID_Z4        =  6;
   public static final int ID_Z5        =  3;
   public static final int ID_Z6        = 18;
   public static final int ID_Z7        = 72;
   /**
    * ID_a0 is 2, far below ID_Z0 at 20. The lowercase names ending in 0 keep a separate count:
    * ID_c0 is 0, ID_d0 to ID_x0 rise one per letter from 1 to 21, and ID_y0 is 23, skipping 22.
    */
   public static final int ID_a0        =  2;
   /**
    * ID_a1 at 21 starts where ID_Z0 at 20 stops, and the names ending in 1 climb one per letter to
    * ID_q1 at 37. ID_r1 is 39, skipping 38, and ID_s1 and ID_t1 follow at 40 and 41.
    */
   public static final int ID_a1        = 21;
   public static final int ID_a2        =  5;
   public static final int ID_a3        =  1;
   public static final int ID_a4        =  6;
   public static final int ID_a5        =  7;
   public static final int ID_a6        =  4;
   public static final int ID_a7        = 19;
   public static final int ID_a8        = 73;
   public static final int ID_b1        = 22;
   public static final int ID_b2        =  6;
   public static final int ID_b3        =  2;
   public static final int ID_b4        =  7;
   public static final int ID_b5        =  8;
   public static final int ID_b6        =  5;
   public static final int ID_b7        = 20;
   public static final int ID_c0        =  0;
   public static final int ID_c1        = 23;
   public static final int ID_c2        =  7;
   public static final int ID_c3        =  3;
   public static final int ID_c4        =  8;
   public static final int ID_c5        =  9;
   public static final int ID_c6        =  6;
   public static final int ID_c7        = 21;
   public static final int ID_c8        =  0;
   public static final int ID_d0        =  1;
   public static final int ID_d1        = 24;
   public static final int ID_d2        =  8;
   public static final int ID_d3        =  4;
   public static final int ID_d4        =  9;
   public static final int ID_d5        = 10;
   public static final int ID_d6        =  7;
   public static final int ID_d7        = 22;
   public static final int ID_d8        =  1;
   public static final int ID_e0        =  2;
   public static final int ID_e1        = 25;
   public static final int ID_e2        =  9;
   public static final int ID_e3        =  5;
   public static final int ID_e4        = 10;
   public static final int ID_e5        = 11;
   public static final int ID_e6        =  8;
   public static final int ID_e7        = 23;
   public static final int ID_e8        =  2;
   public static final int ID_f0        =  3;
   public static final int ID_f1        = 26;
   public static final int ID_f2        = 10;
   public static final int ID_f3        =  6;
   public static final int ID_f5        = 12;
   public static final int ID_f6        =  9;
   public static final int ID_f7        = 24;
   public static final int ID_g0        =  4;
   public static final int ID_g1        = 27;
   public static final int ID_g2        = 11;
   public static final int ID_g3        =  7;
   public static final int ID_g5        = 13;
   public static final int ID_g7        = 25;
   public static final int ID_h0        =  5;
   public static final int ID_h1        = 28;
   public static final int ID_h2        = 12;
   public static final int ID_h3        =  8;
   public static final int ID_h5        = 14;
   public static final int ID_h7        = 26;
   public static final int ID_i0        =  6;
   public static final int ID_i1        = 29;
   /**
    * ID_i2 is 15 after ID_h2 at 12, skipping 13 and 14, and ID_i5 holds the same 15. ID_j2 then
    * moves on to 16.
    */
   public static final int ID_i2        = 15;
   public static final int ID_i3        =  9;
   public static final int ID_i4        =  0;
   public static final int ID_i5        = 15;
   public static final int ID_i7        = 27;
   public static final int ID_j0        =  7;
   public static final int ID_j1        = 30;
   public static final int ID_j2        = 16;
   public static final int ID_j3        = 10;
   public static final int ID_j4        =  1;
   public static final int ID_j7        = 28;
   public static final int ID_k0        =  8;
   public static final int ID_k1        = 31;
   public static final int ID_k3        = 11;
   public static final int ID_k7        = 29;
   public static final int ID_l0        =  9;
   public static final int ID_l1        = 32;
   public static final int ID_l2        =  0;
   public static final int ID_l3        = 12;
   public static final int ID_l4        =  0;
   public static final int ID_l7        = 30;
   public static final int ID_m0        = 10;
   public static final int ID_m1        = 33;
   public static final int ID_m3        = 13;
   public static final int ID_m4        =  1;
   public static final int ID_m7        = 31;
   public static final int ID_n0        = 11;
   public static final int ID_n1        = 34;
   public static final int ID_n3        = 14;
   public static final int ID_n6        =  0;
   public static final int ID_n7        = 32;
   public static final int ID_o0        = 12;
   public static final int ID_o1        = 35;
   public static final int ID_o3        = 15;
   public static final int ID_o7        = 33;
   public static final int ID_p0        = 13;
   public static final int ID_p1        = 36;
   public static final int ID_p3        = 16;
   public static final int ID_p4        =  0;
   public static final int ID_p7        = 34;
   public static final int ID_q0        = 14;
   public static final int ID_q1        = 37;
   public static final int ID_q2        =  0;
   /**
    * ID_a3 through ID_p3 rise one per letter from 1 to 16; ID_q3 is then 19, skipping 17 and 18,
    * and ID_r3 and ID_s3 continue at 20 and 21.
    */
   public static final int ID_q3        = 19;
   public static final int ID_q4        =  1;
   public static final int ID_q7        = 35;
   public static final int ID_r0        = 15;
   public static final int ID_r1        = 39;
   public static final int ID_r2        =  1;
   public static final int ID_r3        = 20;
   public static final int ID_r4        =  2;
   public static final int ID_r5        =  0;
   public static final int ID_r6        =  0;
   public static final int ID_r7        = 36;
   public static final int ID_s0        = 16;
   public static final int ID_s1        = 40;
   public static final int ID_s2        =  2;
   public static final int ID_s3        = 21;
   public static final int ID_s6        =  1;
   public static final int ID_s7        = 37;
   public static final int ID_t0        = 17;
   public static final int ID_t1        = 41;
   public static final int ID_t4        =  0;
   public static final int ID_t6        =  2;
   public static final int ID_t7        = 38;
   /**
    * ID_u to ID_z hold 0 to 5 and begin the unbroken 0 to 26 run that ID_A to ID_U finish.
    */
   public static final int ID_u         =  0;
   public static final int ID_u0        = 18;
   public static final int ID_u3        =  0;
   public static final int ID_u4        =  1;
   public static final int ID_u6        =  3;
   public static final int ID_u7        = 39;
   public static final int ID_v         =  1;
   public static final int ID_v0        = 19;
   public static final int ID_v3        =  1;
   public static final int ID_v4        =  2;
   public static final int ID_v5        =  0;
   public static final int ID_v6        =  4;
   public static final int ID_v7        = 40;
   public static final int ID_w         =  2;
   public static final int ID_w0        = 20;
   public static final int ID_w3        =  2;
   public static final int ID_w6        =  5;
   public static final int ID_w7        = 41;
   public static final int ID_x         =  3;
   public static final int ID_x0        = 21;
   public static final int ID_x1        =  0;
   public static final int ID_x3        =  3;
   public static final int ID_x6        =  6;
   public static final int ID_x7        = 42;
   public static final int ID_y         =  4;
   public static final int ID_y0        = 23;
   public static final int ID_y1        =  1;
   public static final int ID_y4        =  0;
   public static final int ID_y5        =  0;
   public static final int ID_y6        =  7;
   public static final int ID_y7        = 43;
   public static final int ID_z         =  5;
   public static final int ID_z3        =  1;
   public static final int ID_z4        =  1;
   public static final int ID_z6        =  8;
   public static final int ID_z7        = 44;

   /**
    * Arrays are created by the class's static initializer when the class is first initialized, and
    * every reader shares the same array object; final fixes only which array the field names. Each
    * array here is in strictly ascending order, so java.util.Arrays.binarySearch finds an element
    * without sorting first, and an edit that broke the order would make that search undefined.
    * IDS_a has 29 entries, so indices 0 to 28 are valid and 29 throws
    * ArrayIndexOutOfBoundsException.
    */
   public static final int[] IDS_a = {
      2130903121,
      2130903128,
      2130903129,
      2130903369,
      2130903370,
      2130903371,
      2130903372,
      2130903373,
      2130903374,
      2130903415,
      2130903446,
      2130903447,
      2130903481,
      2130903623,
      2130903631,
      2130903637,
      2130903638,
      2130903642,
      2130903662,
      2130903687,
      2130903814,
      2130903948,
      2130904009,
      2130904028,
      2130904029,
      2130904165,
      2130904169,
      2130904314,
      2130904328
   };
   /**
    * IDS_b holds one value, 16842931, so only index 0 is valid. The same value opens IDS_M1,
    * IDS_G2 and IDS_k5.
    */
   public static final int[] IDS_b = {
      16842931
   };
   /**
    * IDS_c holds only 16843071, which also opens IDS_B0 and appears in IDS_H1, IDS_I1, IDS_K1,
    * IDS_G6 and IDS_g8.
    */
   public static final int[] IDS_c = {
      16843071
   };
   /**
    * IDS_d is empty: its length is 0, a for-each loop over it runs no iterations, and any index, 0
    * included, throws ArrayIndexOutOfBoundsException. Arrays.binarySearch on it returns -1, which
    * encodes insertion point 0 as -(0)-1.
    */
   public static final int[] IDS_d = {};
   /**
    * IDS_e has 6 entries. Its first two, 2130903121 and 2130903128, are also the first two of
    * IDS_a, and its last, 2130904328, is also the last of IDS_a, while its 2130903284 does not
    * occur in IDS_a.
    */
   public static final int[] IDS_e = {
      2130903121,
      2130903128,
      2130903284,
      2130903623,
      2130904169,
      2130904328
   };
   public static final int[] IDS_f = {
      2130903515,
      2130903669
   };
   /**
    * IDS_g has 8 entries: one value below 17 million at index 0 and seven values above 2130903000
    * after it. The ascending order puts the smaller values first in every array that mixes both
    * ranges.
    */
   public static final int[] IDS_g = {
      16842994,
      2130903196,
      2130903199,
      2130903803,
      2130903804,
      2130903943,
      2130904102,
      2130904110
   };
   /**
    * IDS_h holds the same six values in the same order as IDS_i6, yet each array initializer
    * creates its own object, so IDS_h == IDS_i6 is false while Arrays.equals(IDS_h, IDS_i6) is
    * true, and an edit to one list leaves the other as it is.
    */
   public static final int[] IDS_h = {
      16843036,
      16843156,
      16843157,
      16843158,
      16843532,
      16843533
   };
   /**
    * IDS_i has two entries, 16842960 and 16843161. The second is also the only entry of IDS_j6 and
    * the first of IDS_j, and Arrays.binarySearch(IDS_i, 16843161) returns 1.
    */
   public static final int[] IDS_i = {
      16842960,
      16843161
   };
   public static final int[] IDS_j = {
      16843161,
      16843849,
      16843850,
      16843851
   };
   /**
    * IDS_k has 9 entries, three small values at indices 0 to 2 and six large ones from index 3.
    * Its 2130903481 at index 3 is the sole entry of IDS_P1 and also appears in IDS_a, IDS_W,
    * IDS_Q1, IDS_U1, IDS_Y2, IDS_S4, IDS_k5, IDS_z5 and IDS_V5.
    */
   public static final int[] IDS_k = {
      16842964,
      16843919,
      16844096,
      2130903481,
      2130903516,
      2130903792,
      2130903793,
      2130903794,
      2130904155
   };
   public static final int[] IDS_l = {
      2130904146,
      2130904147,
      2130904151,
      2130904152
   };
   public static final int[] IDS_m = {
      2130903788,
      2130903789,
      2130903790
   };
   /**
    * IDS_n is empty like IDS_d, with length 0. The two are separate objects, so IDS_n == IDS_d is
    * false even though both hold nothing.
    */
   public static final int[] IDS_n = {};
   public static final int[] IDS_o = {
      16843033,
      2130904133,
      2130904311,
      2130904312
   };
   public static final int[] IDS_p = {
      16843074,
      2130904305,
      2130904306,
      2130904307
   };
   /**
    * IDS_q has 7 entries, all below 17 million. Its first, 16842804, also opens IDS_r, IDS_F0,
    * IDS_s4, IDS_z5, IDS_A5, IDS_b8 and IDS_g8.
    */
   public static final int[] IDS_q = {
      16842804,
      16843117,
      16843118,
      16843119,
      16843120,
      16843666,
      16843667
   };
   /**
    * IDS_r has 22 entries. Its first value matches the first of IDS_q, and its last four,
    * 2130903586, 2130903596, 2130904220 and 2130904275, are also the last four of IDS_q6.
    */
   public static final int[] IDS_r = {
      16842804,
      2130903114,
      2130903115,
      2130903116,
      2130903117,
      2130903118,
      2130903459,
      2130903460,
      2130903461,
      2130903462,
      2130903464,
      2130903465,
      2130903466,
      2130903467,
      2130903485,
      2130903550,
      2130903586,
      2130903596,
      2130903716,
      2130903796,
      2130904220,
      2130904275
   };
   /**
    * IDS_s has 127 entries, the most of any array here, so indices run 0 to 126. After two small
    * values it holds 2130903043 to 2130903055 at indices 2 to 14, then jumps to 2130903057 at
    * index 15, so subtracting the run's start no longer gives the index: 2130903057 - 2130903043 +
    * 2 is 16, one too many. The skipped 2130903056 appears in IDS_E4.
    */
   public static final int[] IDS_s = {
      16842839,
      16842926,
      2130903043,
      2130903044,
      2130903045,
      2130903046,
      2130903047,
      2130903048,
      2130903049,
      2130903050,
      2130903051,
      2130903052,
      2130903053,
      2130903054,
      2130903055,
      2130903057,
      2130903058,
      2130903059,
      2130903060,
      2130903061,
      2130903062,
      2130903063,
      2130903064,
      2130903065,
      2130903066,
      2130903067,
      2130903068,
      2130903069,
      2130903070,
      2130903071,
      2130903072,
      2130903073,
      2130903074,
      2130903075,
      2130903081,
      2130903085,
      2130903086,
      2130903087,
      2130903088,
      2130903111,
      2130903169,
      2130903188,
      2130903189,
      2130903190,
      2130903191,
      2130903192,
      2130903201,
      2130903202,
      2130903230,
      2130903241,
      2130903297,
      2130903298,
      2130903299,
      2130903301,
      2130903302,
      2130903303,
      2130903304,
      2130903329,
      2130903331,
      2130903353,
      2130903384,
      2130903437,
      2130903442,
      2130903443,
      2130903449,
      2130903454,
      2130903472,
      2130903473,
      2130903477,
      2130903478,
      2130903480,
      2130903637,
      2130903656,
      2130903799,
      2130903800,
      2130903801,
      2130903802,
      2130903805,
      2130903806,
      2130903807,
      2130903808,
      2130903809,
      2130903810,
      2130903811,
      2130903812,
      2130903813,
      2130903979,
      2130903980,
      2130903981,
      2130904008,
      2130904010,
      2130904036,
      2130904038,
      2130904039,
      2130904040,
      2130904067,
      2130904072,
      2130904074,
      2130904075,
      2130904121,
      2130904122,
      2130904182,
      2130904243,
      2130904245,
      2130904246,
      2130904247,
      2130904249,
      2130904250,
      2130904251,
      2130904252,
      2130904263,
      2130904264,
      2130904331,
      2130904332,
      2130904334,
      2130904335,
      2130904377,
      2130904392,
      2130904393,
      2130904394,
      2130904395,
      2130904396,
      2130904397,
      2130904398,
      2130904399,
      2130904400,
      2130904401
   };
   /**
    * IDS_t has 27 entries. It runs 2130903132 to 2130903136 at indices 2 to 6 and then skips
    * 2130903137, so 2130903138 sits at index 7.
    */
   public static final int[] IDS_t = {
      2130903109,
      2130903122,
      2130903132,
      2130903133,
      2130903134,
      2130903135,
      2130903136,
      2130903138,
      2130903139,
      2130903140,
      2130903141,
      2130903142,
      2130903143,
      2130903144,
      2130903145,
      2130903146,
      2130903147,
      2130903148,
      2130903639,
      2130903640,
      2130903715,
      2130903872,
      2130903876,
      2130903956,
      2130903958,
      2130904374,
      2130904375
   };
   /**
    * IDS_V has 10 entries: 16843065 at index 0 and nine larger values; its 2130904343 also appears
    * in IDS_T5.
    */
   public static final int[] IDS_V = {
      16843065,
      2130903628,
      2130903663,
      2130903668,
      2130903887,
      2130904093,
      2130904095,
      2130904343,
      2130904346,
      2130904353
   };
   /**
    * IDS_W has 17 entries, with the unbroken run 2130903534 to 2130903540 at indices 3 to 9. Its
    * 2130903971, 2130903973 and 2130903974 also occur in IDS_b0 and IDS_y2.
    */
   public static final int[] IDS_W = {
      2130903083,
      2130903130,
      2130903481,
      2130903534,
      2130903535,
      2130903536,
      2130903537,
      2130903538,
      2130903539,
      2130903540,
      2130903632,
      2130903881,
      2130903947,
      2130903971,
      2130903973,
      2130903974,
      2130904050
   };
   /**
    * IDS_X has 5 entries and ends with 2130904079 and 2130904087, the pair that forms all of
    * IDS_k4. That pair also sits side by side in IDS_b0, IDS_F0, IDS_U1, IDS_Y2, IDS_T3, IDS_j5,
    * IDS_k5, IDS_M5, IDS_N5, IDS_V5 and IDS_G6, while IDS_M4 holds 2130904079 without 2130904087.
    */
   public static final int[] IDS_X = {
      16843072,
      2130903359,
      2130903681,
      2130904079,
      2130904087
   };
   /**
    * IDS_b0 and IDS_N5 begin with the same five values, 16843039, 16843040, 16843840, 2130903130
    * and 2130903155; after them IDS_b0 has 19 more entries, 24 in all, and IDS_N5 only three, 8 in
    * all.
    */
   public static final int[] IDS_b0 = {
      16843039,
      16843040,
      16843840,
      2130903130,
      2130903155,
      2130903156,
      2130903157,
      2130903158,
      2130903159,
      2130903161,
      2130903162,
      2130903163,
      2130903164,
      2130903604,
      2130903819,
      2130903820,
      2130903821,
      2130903971,
      2130903973,
      2130903974,
      2130903978,
      2130904079,
      2130904087,
      2130904092
   };
   public static final int[] IDS_z0 = {
      2130903092
   };
   public static final int[] IDS_A0 = {
      2130904035,
      2130904090
   };
   /**
    * IDS_B0 has 13 entries and holds 2130903375, 2130903376, 2130903378, 2130903379 and 2130903381
    * but not 2130903377 or 2130903380; IDS_M5 holds the full run from 2130903375 to 2130903381.
    */
   public static final int[] IDS_B0 = {
      16843071,
      16843072,
      2130903205,
      2130903206,
      2130903207,
      2130903209,
      2130903210,
      2130903211,
      2130903375,
      2130903376,
      2130903378,
      2130903379,
      2130903381
   };
   /**
    * IDS_C0 is one unbroken run of 11 values from 2130903213 to 2130903223, so for this array
    * alone a value v sits at index v - 2130903213; for example 2130903218 is at index 5.
    */
   public static final int[] IDS_C0 = {
      2130903213,
      2130903214,
      2130903215,
      2130903216,
      2130903217,
      2130903218,
      2130903219,
      2130903220,
      2130903221,
      2130903222,
      2130903223
   };
   public static final int[] IDS_E0 = {
      16843016,
      2130903227,
      2130903228,
      2130903229
   };
   /**
    * IDS_F0 has 42 entries: seven below 17 million at indices 0 to 6, then 35 larger ones starting
    * with 2130903233 at index 7.
    */
   public static final int[] IDS_F0 = {
      16842804,
      16842901,
      16842904,
      16842923,
      16843039,
      16843087,
      16843237,
      2130903233,
      2130903234,
      2130903238,
      2130903239,
      2130903242,
      2130903243,
      2130903244,
      2130903246,
      2130903247,
      2130903248,
      2130903249,
      2130903250,
      2130903251,
      2130903252,
      2130903257,
      2130903258,
      2130903259,
      2130903261,
      2130903277,
      2130903278,
      2130903279,
      2130903280,
      2130903281,
      2130903282,
      2130903283,
      2130903500,
      2130903629,
      2130903643,
      2130903648,
      2130904053,
      2130904079,
      2130904087,
      2130904098,
      2130904265,
      2130904280
   };
   /**
    * IDS_u1 has 7 entries and shares 2130904076 and 2130904113 with IDS_t3, but holds 2130903232
    * where IDS_t3 holds 2130903231, and lacks the 16842766 that opens IDS_t3, so neither array
    * contains the other.
    */
   public static final int[] IDS_u1 = {
      2130903232,
      2130903253,
      2130903254,
      2130903255,
      2130904076,
      2130904111,
      2130904113
   };
   public static final int[] IDS_v1 = {
      2130903664,
      2130903666,
      2130903667
   };
   public static final int[] IDS_w1 = {
      2130903273,
      2130903276
   };
   /**
    * IDS_z1 has 3 entries; the middle one, 2130903850, is the only entry of IDS_q5.
    */
   public static final int[] IDS_z1 = {
      2130903274,
      2130903850,
      2130904077
   };
   /**
    * IDS_D1 has 24 entries, with the run 2130903518 to 2130903525 at indices 4 to 11, directly
    * after the three consecutive values 2130903288 to 2130903290 and 2130903382.
    */
   public static final int[] IDS_D1 = {
      2130903288,
      2130903289,
      2130903290,
      2130903382,
      2130903518,
      2130903519,
      2130903520,
      2130903521,
      2130903522,
      2130903523,
      2130903524,
      2130903525,
      2130903533,
      2130903598,
      2130903875,
      2130904061,
      2130904063,
      2130904156,
      2130904314,
      2130904316,
      2130904317,
      2130904324,
      2130904327,
      2130904330
   };
   public static final int[] IDS_E1 = {
      2130903726,
      2130903727
   };
   public static final int[] IDS_F1 = {
      16843173,
      16843551,
      16844359,
      2130903093,
      2130903711
   };
   /**
    * IDS_G1 has 4 entries. Its first three, 16843015, 2130903193 and 2130903203, also appear in
    * IDS_U3, but its last, 2130903204, does not.
    */
   public static final int[] IDS_G1 = {
      16843015,
      2130903193,
      2130903203,
      2130903204
   };
   /**
    * IDS_H1, IDS_I1 and IDS_K1 hold 124, 115 and 123 entries and share most of their values,
    * including the long run from 2130903728, but they are not copies: IDS_K1 skips 2130903746 and
    * 2130903769, which IDS_H1 holds, and only IDS_I1 holds 2130903265 to 2130903269. All three
    * step from 2130903773 to 2130903775.
    */
   public static final int[] IDS_H1 = {
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130903097,
      2130903100,
      2130903150,
      2130903151,
      2130903152,
      2130903225,
      2130903364,
      2130903365,
      2130903458,
      2130903566,
      2130903567,
      2130903568,
      2130903569,
      2130903570,
      2130903571,
      2130903572,
      2130903573,
      2130903574,
      2130903575,
      2130903576,
      2130903577,
      2130903578,
      2130903580,
      2130903581,
      2130903582,
      2130903583,
      2130903584,
      2130903618,
      2130903728,
      2130903729,
      2130903730,
      2130903731,
      2130903732,
      2130903733,
      2130903734,
      2130903735,
      2130903736,
      2130903737,
      2130903738,
      2130903739,
      2130903740,
      2130903741,
      2130903742,
      2130903743,
      2130903744,
      2130903745,
      2130903746,
      2130903747,
      2130903748,
      2130903749,
      2130903750,
      2130903751,
      2130903752,
      2130903753,
      2130903754,
      2130903755,
      2130903756,
      2130903757,
      2130903758,
      2130903759,
      2130903760,
      2130903761,
      2130903762,
      2130903763,
      2130903764,
      2130903765,
      2130903766,
      2130903767,
      2130903768,
      2130903769,
      2130903770,
      2130903771,
      2130903772,
      2130903773,
      2130903775,
      2130903776,
      2130903777,
      2130903778,
      2130903779,
      2130903780,
      2130903781,
      2130903782,
      2130903783,
      2130903786,
      2130903791,
      2130903937,
      2130903938,
      2130903987,
      2130903995,
      2130904001,
      2130904030,
      2130904031,
      2130904032,
      2130904356,
      2130904358,
      2130904360,
      2130904382
   };
   /**
    * IDS_I1 ends at 2130903791, while IDS_H1 and IDS_K1 go on to values above 2130903900. Among
    * the three, only IDS_I1 holds 2130903787, placed between 2130903786 and 2130903791.
    */
   public static final int[] IDS_I1 = {
      16842948,
      16842965,
      16842966,
      16842967,
      16842968,
      16842969,
      16842972,
      16842996,
      16842997,
      16842998,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843699,
      16843700,
      16843701,
      16843702,
      16843840,
      16844091,
      16844092,
      2130903150,
      2130903151,
      2130903152,
      2130903225,
      2130903265,
      2130903266,
      2130903267,
      2130903268,
      2130903269,
      2130903361,
      2130903364,
      2130903365,
      2130903566,
      2130903567,
      2130903568,
      2130903569,
      2130903570,
      2130903571,
      2130903572,
      2130903573,
      2130903574,
      2130903575,
      2130903576,
      2130903577,
      2130903578,
      2130903580,
      2130903581,
      2130903582,
      2130903583,
      2130903584,
      2130903618,
      2130903720,
      2130903728,
      2130903729,
      2130903730,
      2130903731,
      2130903732,
      2130903733,
      2130903734,
      2130903735,
      2130903736,
      2130903737,
      2130903738,
      2130903739,
      2130903740,
      2130903741,
      2130903742,
      2130903743,
      2130903744,
      2130903745,
      2130903746,
      2130903747,
      2130903748,
      2130903749,
      2130903750,
      2130903751,
      2130903752,
      2130903753,
      2130903754,
      2130903755,
      2130903756,
      2130903757,
      2130903758,
      2130903759,
      2130903760,
      2130903761,
      2130903762,
      2130903763,
      2130903764,
      2130903765,
      2130903766,
      2130903767,
      2130903768,
      2130903769,
      2130903770,
      2130903771,
      2130903772,
      2130903773,
      2130903775,
      2130903776,
      2130903777,
      2130903778,
      2130903779,
      2130903780,
      2130903781,
      2130903782,
      2130903783,
      2130903786,
      2130903787,
      2130903791
   };
   public static final int[] IDS_J1 = {
      2130903367,
      2130904000
   };
   /**
    * Among the three long arrays, only IDS_K1 holds 16843189, 16843190, 2130903360, 2130903435 and
    * 2130904144.
    */
   public static final int[] IDS_K1 = {
      16842948,
      16842960,
      16842972,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843039,
      16843040,
      16843071,
      16843072,
      16843189,
      16843190,
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843701,
      16843702,
      16843770,
      16843840,
      2130903097,
      2130903100,
      2130903150,
      2130903151,
      2130903152,
      2130903225,
      2130903360,
      2130903364,
      2130903365,
      2130903435,
      2130903458,
      2130903566,
      2130903567,
      2130903568,
      2130903569,
      2130903570,
      2130903571,
      2130903572,
      2130903573,
      2130903574,
      2130903575,
      2130903576,
      2130903577,
      2130903578,
      2130903580,
      2130903581,
      2130903582,
      2130903583,
      2130903584,
      2130903618,
      2130903728,
      2130903729,
      2130903730,
      2130903731,
      2130903732,
      2130903733,
      2130903734,
      2130903735,
      2130903736,
      2130903737,
      2130903738,
      2130903739,
      2130903740,
      2130903741,
      2130903742,
      2130903743,
      2130903744,
      2130903745,
      2130903747,
      2130903748,
      2130903749,
      2130903750,
      2130903751,
      2130903752,
      2130903753,
      2130903754,
      2130903755,
      2130903756,
      2130903757,
      2130903758,
      2130903759,
      2130903760,
      2130903761,
      2130903762,
      2130903763,
      2130903764,
      2130903765,
      2130903766,
      2130903767,
      2130903768,
      2130903770,
      2130903771,
      2130903772,
      2130903773,
      2130903775,
      2130903776,
      2130903777,
      2130903778,
      2130903779,
      2130903780,
      2130903781,
      2130903782,
      2130903783,
      2130903786,
      2130903791,
      2130903937,
      2130903938,
      2130903987,
      2130903995,
      2130904001,
      2130904032,
      2130904144,
      2130904358,
      2130904360
   };
   public static final int[] IDS_L1 = {
      2130903710,
      2130904154
   };
   /**
    * IDS_M1 has 7 entries and holds 2130903774, the value that IDS_H1, IDS_I1, IDS_K1 and IDS_E2
    * step over, along with 2130903784 and 2130903785, which those arrays also step over between
    * 2130903783 and 2130903786.
    */
   public static final int[] IDS_M1 = {
      16842931,
      2130903723,
      2130903724,
      2130903725,
      2130903774,
      2130903784,
      2130903785
   };
   /**
    * IDS_N1 has 11 entries, with a run from 2130903409 to 2130903418 that skips 2130903415; that
    * skipped value appears in IDS_a.
    */
   public static final int[] IDS_N1 = {
      2130903108,
      2130903409,
      2130903410,
      2130903411,
      2130903412,
      2130903413,
      2130903414,
      2130903416,
      2130903417,
      2130903418,
      2130903883
   };
   public static final int[] IDS_O1 = {
      2130903106,
      2130903107,
      2130903149,
      2130903296,
      2130903463,
      2130903603,
      2130904120,
      2130904286
   };
   public static final int[] IDS_P1 = {
      2130903481
   };
   public static final int[] IDS_Q1 = {
      2130903287,
      2130903481,
      2130903526,
      2130903527,
      2130903629,
      2130904098,
      2130904103
   };
   public static final int[] IDS_R1 = {
      2130903153,
      2130903154
   };
   public static final int[] IDS_U1 = {
      16842766,
      2130903130,
      2130903131,
      2130903168,
      2130903481,
      2130903500,
      2130903541,
      2130903542,
      2130903629,
      2130903641,
      2130903874,
      2130904026,
      2130904053,
      2130904079,
      2130904087,
      2130904098,
      2130904369
   };
   /**
    * IDS_k2 holds only 2130903153, the first of the two entries in IDS_R1.
    */
   public static final int[] IDS_k2 = {
      2130903153
   };
   public static final int[] IDS_m2 = {
      2130903698,
      2130903797
   };
   /**
    * IDS_n2 is an unbroken run of 8 values from 2130903587 to 2130903594, so a value v sits at
    * index v - 2130903587.
    */
   public static final int[] IDS_n2 = {
      2130903587,
      2130903588,
      2130903589,
      2130903590,
      2130903591,
      2130903592,
      2130903593,
      2130903594
   };
   /**
    * IDS_o2 has 10 entries. Its 2130903595, 2130903596 and 2130903597 continue directly from the
    * IDS_n2 run that ends at 2130903594, and 2130903596 also appears in IDS_r and IDS_q6.
    */
   public static final int[] IDS_o2 = {
      16844082,
      16844083,
      16844095,
      16844143,
      16844144,
      2130903585,
      2130903595,
      2130903596,
      2130903597,
      2130904365
   };
   public static final int[] IDS_p2 = {
      16843017,
      16843264,
      2130903600
   };
   public static final int[] IDS_t2 = {
      16842755,
      16842960,
      16842961
   };
   /**
    * IDS_u2 is IDS_t2 with 16842960 left out: both keep 16842755 at index 0, and 16842961 moves
    * from index 2 in IDS_t2 to index 1 here.
    */
   public static final int[] IDS_u2 = {
      16842755,
      16842961
   };
   /**
    * IDS_v2 has 12 entries, all below 17 million, ending with the four consecutive values 16844048
    * to 16844051 at indices 8 to 11.
    */
   public static final int[] IDS_v2 = {
      16843165,
      16843166,
      16843169,
      16843170,
      16843171,
      16843172,
      16843265,
      16843275,
      16844048,
      16844049,
      16844050,
      16844051
   };
   /**
    * IDS_w2 ends with 16844052, the next number after the run that closes IDS_v2; its first value,
    * 16843173, also appears in IDS_F1 and IDS_M4.
    */
   public static final int[] IDS_w2 = {
      16843173,
      16844052
   };
   public static final int[] IDS_x2 = {
      2130903095,
      2130903165,
      2130903187,
      2130903383,
      2130903404,
      2130903657,
      2130903658,
      2130903659,
      2130903660,
      2130903969,
      2130904055,
      2130904056,
      2130904058,
      2130904384
   };
   /**
    * IDS_y2 has 8 entries, seven of which also appear in IDS_b0; the exception, 2130903976, also
    * occurs in IDS_j5.
    */
   public static final int[] IDS_y2 = {
      2130903819,
      2130903820,
      2130903821,
      2130903971,
      2130903973,
      2130903974,
      2130903976,
      2130903978
   };
   /**
    * IDS_z2 has 19 entries and holds 16843552, 16843553 and 2130904356, none of which IDS_A2
    * contains, while IDS_A2 adds the five values from 2130904386 upward.
    */
   public static final int[] IDS_z2 = {
      16843551,
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130903408,
      2130903602,
      2130903937,
      2130903939,
      2130904356,
      2130904358,
      2130904360
   };
   /**
    * IDS_A2 and IDS_C2 both have 21 entries and agree on their first 16. Only the tail differs:
    * IDS_A2 ends with 2130904386 to 2130904390 and IDS_C2 with 2130904385 to 2130904389, so index
    * 16 yields 2130904386 here and 2130904385 there.
    */
   public static final int[] IDS_A2 = {
      16843551,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130903408,
      2130903602,
      2130903937,
      2130903939,
      2130904358,
      2130904360,
      2130904386,
      2130904387,
      2130904388,
      2130904389,
      2130904390
   };
   public static final int[] IDS_B2 = {
      2130903408,
      2130903458,
      2130903602,
      2130903708,
      2130903939,
      2130903987,
      2130903989,
      2130903990,
      2130903991,
      2130903992,
      2130904114,
      2130904358
   };
   public static final int[] IDS_C2 = {
      16843551,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130903408,
      2130903602,
      2130903937,
      2130903939,
      2130904358,
      2130904360,
      2130904385,
      2130904386,
      2130904387,
      2130904388,
      2130904389
   };
   public static final int[] IDS_D2 = {
      2130903602,
      2130903939,
      2130903940,
      2130903941,
      2130903959,
      2130903961,
      2130903962,
      2130904362,
      2130904363,
      2130904364,
      2130904379,
      2130904380,
      2130904381
   };
   /**
    * IDS_E2 has 76 entries. Its first 72 all occur in IDS_H1 and its last four, 2130903873,
    * 2130903878, 2130903886 and 2130903890, do not. It steps from 2130903761 to 2130903763,
    * skipping 2130903762, which IDS_H1 and IDS_p5 both hold.
    */
   public static final int[] IDS_E2 = {
      16842948,
      16842996,
      16842997,
      16842999,
      16843000,
      16843001,
      16843002,
      16843701,
      16843702,
      2130903150,
      2130903151,
      2130903152,
      2130903225,
      2130903364,
      2130903365,
      2130903618,
      2130903728,
      2130903729,
      2130903730,
      2130903731,
      2130903732,
      2130903733,
      2130903734,
      2130903735,
      2130903736,
      2130903737,
      2130903738,
      2130903739,
      2130903740,
      2130903741,
      2130903742,
      2130903743,
      2130903744,
      2130903745,
      2130903746,
      2130903747,
      2130903748,
      2130903749,
      2130903750,
      2130903751,
      2130903752,
      2130903753,
      2130903754,
      2130903755,
      2130903756,
      2130903757,
      2130903758,
      2130903759,
      2130903760,
      2130903761,
      2130903763,
      2130903764,
      2130903765,
      2130903766,
      2130903767,
      2130903768,
      2130903769,
      2130903770,
      2130903771,
      2130903772,
      2130903773,
      2130903775,
      2130903776,
      2130903777,
      2130903778,
      2130903779,
      2130903780,
      2130903781,
      2130903782,
      2130903783,
      2130903786,
      2130903791,
      2130903873,
      2130903878,
      2130903886,
      2130903890
   };
   public static final int[] IDS_F2 = {
      16842927,
      16842948,
      16843046,
      16843047,
      16843048,
      2130903447,
      2130903452,
      2130903879,
      2130904096
   };
   public static final int[] IDS_G2 = {
      16842931,
      16842996,
      16842997,
      16843137
   };
   public static final int[] IDS_H2 = {
      2130903661,
      2130903665,
      2130904352
   };
   public static final int[] IDS_I2 = {
      16843436,
      16843437
   };
   public static final int[] IDS_J2 = {
      2130903123,
      2130903124,
      2130903125,
      2130903126,
      2130903130
   };
   /**
    * IDS_P2 is an unbroken run of 6 values from 2130903822 to 2130903827, so 2130903825 sits at
    * index 3.
    */
   public static final int[] IDS_P2 = {
      2130903822,
      2130903823,
      2130903824,
      2130903825,
      2130903826,
      2130903827
   };
   public static final int[] IDS_Q2 = {
      16843296,
      16843916,
      2130903471,
      2130904106,
      2130904107,
      2130904108,
      2130904109
   };
   /**
    * IDS_Y2 has 22 entries and holds the run 16843191 to 16843194 at indices 1 to 4; IDS_I3 holds
    * the same four at indices 0 to 3, one position earlier because IDS_Y2 starts with 16842964.
    */
   public static final int[] IDS_Y2 = {
      16842964,
      16843191,
      16843192,
      16843193,
      16843194,
      16843237,
      2130903130,
      2130903131,
      2130903392,
      2130903481,
      2130903642,
      2130903644,
      2130903645,
      2130903646,
      2130903649,
      2130903650,
      2130904053,
      2130904079,
      2130904087,
      2130904157,
      2130904158,
      2130904329
   };
   public static final int[] IDS_t3 = {
      16842766,
      2130903231,
      2130904076,
      2130904113
   };
   public static final int[] IDS_y3 = {
      16843277,
      2130903130,
      2130903421,
      2130903422,
      2130903423,
      2130903424,
      2130903954,
      2130904037,
      2130904402,
      2130904403,
      2130904404
   };
   public static final int[] IDS_I3 = {
      16843191,
      16843192,
      16843193,
      16843194,
      2130903679,
      2130903691,
      2130903692,
      2130903699,
      2130903700,
      2130903705
   };
   public static final int[] IDS_T3 = {
      16843237,
      2130903208,
      2130903233,
      2130903235,
      2130903236,
      2130903237,
      2130903238,
      2130904053,
      2130904079,
      2130904087,
      2130904148,
      2130904157,
      2130904158
   };
   /**
    * IDS_U3 has 11 entries and contains both values of IDS_h4; its last entry, 2130904371, is also
    * the only entry of IDS_m6.
    */
   public static final int[] IDS_U3 = {
      16843015,
      2130903193,
      2130903195,
      2130903197,
      2130903198,
      2130903203,
      2130903224,
      2130903240,
      2130903504,
      2130903511,
      2130904371
   };
   public static final int[] IDS_f4 = {
      2130904149,
      2130904150
   };
   public static final int[] IDS_g4 = {
      2130903448,
      2130903450,
      2130903451,
      2130903453,
      2130903717
   };
   public static final int[] IDS_h4 = {
      2130903203,
      2130904371
   };
   /**
    * IDS_k4 consists only of the pair 2130904079 and 2130904087, at indices 0 and 1.
    */
   public static final int[] IDS_k4 = {
      2130904079,
      2130904087
   };
   public static final int[] IDS_n4 = {
      2130904290,
      2130904291,
      2130904292,
      2130904293,
      2130904347,
      2130904348,
      2130904349
   };
   public static final int[] IDS_o4 = {
      16843958,
      16844159,
      2130903796
   };
   /**
    * IDS_s4 differs from IDS_o4 only at index 0, which holds 16842804 here and 16843958 there;
    * both end with 16844159 and 2130903796 at indices 1 and 2.
    */
   public static final int[] IDS_s4 = {
      16842804,
      16844159,
      2130903796
   };
   public static final int[] IDS_w4 = {
      2130903130,
      2130903275,
      2130903709
   };
   public static final int[] IDS_x4 = {
      2130903815,
      2130903817,
      2130903947,
      2130904166,
      2130904315
   };
   /**
    * IDS_D4 has 6 entries; 16842766, 16842960, 16843156, 16843230 and 16843231 also appear in
    * IDS_E4, but its last, 16843232, does not, since IDS_E4 steps from 16843231 to 16843233.
    */
   public static final int[] IDS_D4 = {
      16842766,
      16842960,
      16843156,
      16843230,
      16843231,
      16843232
   };
   public static final int[] IDS_E4 = {
      16842754,
      16842766,
      16842960,
      16843014,
      16843156,
      16843230,
      16843231,
      16843233,
      16843234,
      16843235,
      16843236,
      16843237,
      16843375,
      2130903056,
      2130903076,
      2130903078,
      2130903094,
      2130903368,
      2130903649,
      2130903650,
      2130903957,
      2130904094,
      2130904337
   };
   public static final int[] IDS_F4 = {
      16842926,
      16843052,
      16843053,
      16843054,
      16843055,
      16843056,
      16843057,
      2130904025,
      2130904159
   };
   /**
    * IDS_G4 is an unbroken run of 6 values from 2130903891 to 2130903896, so a value v sits at
    * index v - 2130903891.
    */
   public static final int[] IDS_G4 = {
      2130903891,
      2130903892,
      2130903893,
      2130903894,
      2130903895,
      2130903896
   };
   public static final int[] IDS_H4 = {
      2130903097,
      2130903100,
      2130903458,
      2130903936,
      2130903938,
      2130903987,
      2130904030,
      2130904031,
      2130904032,
      2130904358
   };
   public static final int[] IDS_I4 = {
      2130903960,
      2130903963
   };
   public static final int[] IDS_J4 = {
      2130903103,
      2130903405,
      2130903720,
      2130903897,
      2130903937,
      2130904099
   };
   public static final int[] IDS_K4 = {
      2130903425,
      2130903721
   };
   public static final int[] IDS_L4 = {
      2130904217,
      2130904218,
      2130904219
   };
   public static final int[] IDS_M4 = {
      16843093,
      16843097,
      16843173,
      2130903818,
      2130904079
   };
   public static final int[] IDS_S4 = {
      2130903079,
      2130903130,
      2130903481,
      2130903677,
      2130903678,
      2130903683,
      2130903684,
      2130903688,
      2130903689,
      2130903690,
      2130903702,
      2130903703,
      2130903704,
      2130903705,
      2130903714,
      2130903880
   };
   public static final int[] IDS_j5 = {
      2130903622,
      2130903686,
      2130903882,
      2130903971,
      2130903976,
      2130903978,
      2130904079,
      2130904087
   };
   /**
    * IDS_k5 has 36 entries, indices 0 to 35, including the runs 2130903690 to 2130903697 and
    * 2130904160 to 2130904163; four values below 17 million come first.
    */
   public static final int[] IDS_k5 = {
      16842931,
      16842964,
      16842973,
      16843039,
      2130903171,
      2130903450,
      2130903451,
      2130903469,
      2130903481,
      2130903622,
      2130903678,
      2130903680,
      2130903682,
      2130903683,
      2130903684,
      2130903685,
      2130903690,
      2130903691,
      2130903692,
      2130903693,
      2130903694,
      2130903695,
      2130903696,
      2130903697,
      2130903701,
      2130903703,
      2130903705,
      2130903706,
      2130903880,
      2130904079,
      2130904087,
      2130904160,
      2130904161,
      2130904162,
      2130904163,
      2130904338
   };
   public static final int[] IDS_l5 = {
      2130903272,
      2130904215
   };
   public static final int[] IDS_m5 = {
      2130903110,
      2130903455,
      2130903456,
      2130903457,
      2130903795,
      2130903869,
      2130903877,
      2130903942,
      2130903952,
      2130903965,
      2130904054,
      2130904128,
      2130904129,
      2130904130,
      2130904131,
      2130904132,
      2130904339,
      2130904340,
      2130904341
   };
   public static final int[] IDS_n5 = {
      16843126,
      16843465,
      2130903968
   };
   public static final int[] IDS_o5 = {
      2130904145
   };
   public static final int[] IDS_p5 = {
      16842972,
      16843551,
      2130903762,
      2130903937,
      2130904382
   };
   public static final int[] IDS_q5 = {
      2130903850
   };
   public static final int[] IDS_s5 = {
      2130903888,
      2130904373
   };
   public static final int[] IDS_t5 = {
      2130903970,
      2130903977
   };
   public static final int[] IDS_u5 = {
      16842948,
      16842987,
      16842993,
      2130903543,
      2130903544,
      2130903545,
      2130903546,
      2130903547,
      2130903722,
      2130904052,
      2130904119,
      2130904134
   };
   public static final int[] IDS_w5 = {
      2130903671
   };
   public static final int[] IDS_x5 = {
      2130903160
   };
   public static final int[] IDS_z5 = {
      16842804,
      16843087,
      16843088,
      2130903130,
      2130903426,
      2130903429,
      2130903481,
      2130903599,
      2130903630,
      2130903947,
      2130904157,
      2130904158,
      2130904313
   };
   public static final int[] IDS_A5 = {
      16842804,
      16842970,
      16843039,
      16843087,
      16843088,
      16843296,
      16843364,
      2130903098,
      2130903099,
      2130903113,
      2130903120,
      2130903130,
      2130903277,
      2130903358,
      2130903428,
      2130903605,
      2130903622,
      2130903630,
      2130903651,
      2130903719,
      2130904033,
      2130904034,
      2130904064,
      2130904065,
      2130904066,
      2130904164,
      2130904173,
      2130904370,
      2130904383
   };
   /**
    * IDS_B5 has 10 entries running from 2130903387 to 2130903397 with 2130903392 skipped; that
    * value appears in IDS_Y2 instead.
    */
   public static final int[] IDS_B5 = {
      2130903387,
      2130903388,
      2130903389,
      2130903390,
      2130903391,
      2130903393,
      2130903394,
      2130903395,
      2130903396,
      2130903397
   };
   public static final int[] IDS_M5 = {
      2130903375,
      2130903376,
      2130903377,
      2130903378,
      2130903379,
      2130903380,
      2130903381,
      2130904079,
      2130904087,
      2130904157,
      2130904158
   };
   public static final int[] IDS_N5 = {
      16843039,
      16843040,
      16843840,
      2130903130,
      2130903155,
      2130903386,
      2130904079,
      2130904087
   };
   /**
    * IDS_T5 has 30 entries, indices 0 to 29; it ends with 2130904350 to 2130904352, and 2130904352
    * is also the last entry of IDS_H2.
    */
   public static final int[] IDS_T5 = {
      16842766,
      16842788,
      16843078,
      16843486,
      16843487,
      2130903619,
      2130903620,
      2130903712,
      2130903713,
      2130903889,
      2130904287,
      2130904288,
      2130904289,
      2130904294,
      2130904295,
      2130904296,
      2130904300,
      2130904301,
      2130904302,
      2130904303,
      2130904304,
      2130904308,
      2130904309,
      2130904310,
      2130904343,
      2130904344,
      2130904345,
      2130904350,
      2130904351,
      2130904352
   };
   public static final int[] IDS_U5 = {
      2130904116,
      2130904117,
      2130904118
   };
   public static final int[] IDS_V5 = {
      16843039,
      2130903077,
      2130903101,
      2130903127,
      2130903130,
      2130903131,
      2130903481,
      2130903870,
      2130904079,
      2130904087
   };
   /**
    * IDS_g6 has 5 entries; its last, 2130904009, also appears in IDS_a and IDS_f8.
    */
   public static final int[] IDS_g6 = {
      16842930,
      16843126,
      16843131,
      16843362,
      2130904009
   };
   /**
    * IDS_h6 has two entries; its second, 2130903366, is also the first entry of IDS_j8.
    */
   public static final int[] IDS_h6 = {
      16842960,
      2130903366
   };
   public static final int[] IDS_i6 = {
      16843036,
      16843156,
      16843157,
      16843158,
      16843532,
      16843533
   };
   public static final int[] IDS_j6 = {
      16843161
   };
   public static final int[] IDS_k6 = {
      2130903430
   };
   public static final int[] IDS_l6 = {
      16843044,
      16843045,
      16843074,
      2130904101,
      2130904127,
      2130904178,
      2130904179,
      2130904183,
      2130904297,
      2130904298,
      2130904299,
      2130904342,
      2130904354,
      2130904355
   };
   public static final int[] IDS_m6 = {
      2130904371
   };
   public static final int[] IDS_o6 = {
      16842754,
      16842994,
      16843087
   };
   /**
    * IDS_p6 has 27 entries. Its first 22 run without a gap from 2130904186 to 2130904207, so there
    * v - 2130904186 gives the index; from 2130904209 at index 22 that formula is one too high, and
    * after 2130904211 is also skipped it is two too high, as 2130904212 sits at index 24.
    */
   public static final int[] IDS_p6 = {
      2130904186,
      2130904187,
      2130904188,
      2130904189,
      2130904190,
      2130904191,
      2130904192,
      2130904193,
      2130904194,
      2130904195,
      2130904196,
      2130904197,
      2130904198,
      2130904199,
      2130904200,
      2130904201,
      2130904202,
      2130904203,
      2130904204,
      2130904205,
      2130904206,
      2130904207,
      2130904209,
      2130904210,
      2130904212,
      2130904213,
      2130904214
   };
   public static final int[] IDS_q6 = {
      16842901,
      16842902,
      16842903,
      16842904,
      16842906,
      16842907,
      16843105,
      16843106,
      16843107,
      16843108,
      16843692,
      16844165,
      2130903586,
      2130903596,
      2130904220,
      2130904275
   };
   public static final int[] IDS_E6 = {
      2130904270
   };
   /**
    * IDS_G6 has 74 entries, indices 0 to 73, with seven values below 17 million first and runs
    * such as 2130903176 to 2130903186 at indices 7 to 17.
    */
   public static final int[] IDS_G6 = {
      16842766,
      16842906,
      16843039,
      16843071,
      16843088,
      16843095,
      16843098,
      2130903176,
      2130903177,
      2130903178,
      2130903179,
      2130903180,
      2130903181,
      2130903182,
      2130903183,
      2130903184,
      2130903185,
      2130903186,
      2130903398,
      2130903399,
      2130903400,
      2130903401,
      2130903402,
      2130903403,
      2130903406,
      2130903407,
      2130903490,
      2130903491,
      2130903492,
      2130903493,
      2130903494,
      2130903495,
      2130903496,
      2130903497,
      2130903505,
      2130903506,
      2130903507,
      2130903508,
      2130903509,
      2130903510,
      2130903512,
      2130903513,
      2130903517,
      2130903624,
      2130903625,
      2130903626,
      2130903627,
      2130903633,
      2130903634,
      2130903635,
      2130903636,
      2130903982,
      2130903983,
      2130903984,
      2130903985,
      2130903986,
      2130903997,
      2130903998,
      2130903999,
      2130904022,
      2130904023,
      2130904024,
      2130904079,
      2130904087,
      2130904137,
      2130904138,
      2130904139,
      2130904140,
      2130904141,
      2130904142,
      2130904143,
      2130904170,
      2130904171,
      2130904172
   };
   public static final int[] IDS_b8 = {
      16842804,
      2130903498,
      2130903499
   };
   /**
    * IDS_f8 has 30 entries and holds the run 2130903369 to 2130903374, which IDS_a holds as well.
    */
   public static final int[] IDS_f8 = {
      16842927,
      16843072,
      2130903194,
      2130903285,
      2130903286,
      2130903369,
      2130903370,
      2130903371,
      2130903372,
      2130903373,
      2130903374,
      2130903814,
      2130903816,
      2130903871,
      2130903880,
      2130903945,
      2130903946,
      2130904009,
      2130904165,
      2130904167,
      2130904168,
      2130904314,
      2130904318,
      2130904319,
      2130904320,
      2130904321,
      2130904322,
      2130904323,
      2130904325,
      2130904326
   };
   public static final int[] IDS_g8 = {
      16842804,
      16842904,
      16842965,
      16842998,
      16843071,
      16843072,
      16843087,
      2130903130,
      2130904097
   };
   /**
    * IDS_h8 holds 16843552 to 16843560 as nine consecutive values at indices 0 to 8, the same run
    * IDS_z2 holds right after its first entry, 16843551.
    */
   public static final int[] IDS_h8 = {
      16843552,
      16843553,
      16843554,
      16843555,
      16843556,
      16843557,
      16843558,
      16843559,
      16843560,
      16843770,
      16843840,
      2130904356
   };
   public static final int[] IDS_i8 = {
      16842960,
      2130903119,
      2130903362,
      2130903363,
      2130903475,
      2130903721,
      2130903934,
      2130903987,
      2130904135,
      2130904357,
      2130904359
   };
   public static final int[] IDS_j8 = {
      2130903366,
      2130904046,
      2130904047,
      2130904048,
      2130904049
   };
   public static final int[] IDS_k8 = {
      16842752,
      16842970,
      2130903972,
      2130903975,
      2130904285
   };
   public static final int[] IDS_l8 = {
      16842964,
      2130903130,
      2130903131
   };
   /**
    * IDS_m8 holds only 16842948, which also opens IDS_H1, IDS_I1, IDS_E2 and IDS_u5.
    */
   public static final int[] IDS_m8 = {
      16842948
   };
   /**
    * IDS_n8 has 3 entries; its first, 16842960, also appears in IDS_i, IDS_t2, IDS_D4, IDS_E4,
    * IDS_h6 and IDS_i8.
    */
   public static final int[] IDS_n8 = {
      16842960,
      16842994,
      16842995
   };
}
