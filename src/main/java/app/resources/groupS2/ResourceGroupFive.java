/*
 * Holds the largest set of named integer ids: seventeen numeric blocks, each an IdLower or IdUpper
 * run with an optional digit suffix, followed by named view ids read from R. Taken in the order
 * IdLower, IdUpper, IdLower0, IdUpper0 and so on up to IdLower7, the numeric values ascend and no
 * block overlaps the next, so each block owns one numeric span. Every member is a mutable public
 * static field of an abstract class read through its name. The R-based fields are set when the
 * class initialises, in declaration order, after the numeric ones.
 */
package app.resources.groupS2;

import com.seltavik.ld.dict.R;

/**
 * Because none of these fields is final, none is a compile-time constant: none can be a switch
 * case label, and code that reads one gets the field's current value rather than a number fixed
 * when that code was compiled.
 */
public abstract class ResourceGroupFive {
    /**
     * IdUpperA to IdUpperZ span 2131296399 to 2131296459, 61 numbers for 26 fields, and the block
     * starts right after IdLowerZ's 2131296398.
     */
    public static int IdUpperA = 2131296399;
    public static int IdUpperB = 2131296401;
    public static int IdUpperC = 2131296405;
    public static int IdUpperD = 2131296406;
    public static int IdUpperE = 2131296408;
    public static int IdUpperF = 2131296409;
    public static int IdUpperG = 2131296410;
    public static int IdUpperH = 2131296412;
    public static int IdUpperI = 2131296415;
    public static int IdUpperJ = 2131296416;
    public static int IdUpperK = 2131296417;
    public static int IdUpperL = 2131296422;
    public static int IdUpperM = 2131296430;
    public static int IdUpperN = 2131296432;
    public static int IdUpperO = 2131296433;
    public static int IdUpperP = 2131296434;
    public static int IdUpperQ = 2131296435;
    public static int IdUpperR = 2131296437;
    public static int IdUpperS = 2131296438;
    public static int IdUpperT = 2131296440;
    public static int IdUpperU = 2131296442;
    /**
     * From IdUpperU to IdUpperV the value steps from 2131296442 to 2131296451; the numbers between
     * include ResourceGroupOne.IdLowerB to IdLowerG, 2131296444 to 2131296450.
     */
    public static int IdUpperV = 2131296451;
    public static int IdUpperW = 2131296452;
    public static int IdUpperX = 2131296454;
    public static int IdUpperY = 2131296456;
    public static int IdUpperZ = 2131296459;

    /**
     * The first IdLower block is the widest in this class, 2131296264 to 2131296398, 135 numbers
     * for 26 fields; its largest step is from IdLowerE (2131296286) to IdLowerF (2131296322), a
     * jump of 36.
     */
    public static int IdLowerA = 2131296264;
    public static int IdLowerB = 2131296267;
    public static int IdLowerC = 2131296270;
    public static int IdLowerD = 2131296273;
    public static int IdLowerE = 2131296286;
    public static int IdLowerF = 2131296322;
    public static int IdLowerG = 2131296344;
    public static int IdLowerH = 2131296348;
    public static int IdLowerI = 2131296349;
    public static int IdLowerJ = 2131296350;
    public static int IdLowerK = 2131296360;
    public static int IdLowerL = 2131296367;
    public static int IdLowerM = 2131296370;
    public static int IdLowerN = 2131296377;
    public static int IdLowerO = 2131296378;
    public static int IdLowerP = 2131296381;
    public static int IdLowerQ = 2131296383;
    public static int IdLowerR = 2131296386;
    public static int IdLowerS = 2131296387;
    public static int IdLowerT = 2131296388;
    public static int IdLowerU = 2131296389;
    public static int IdLowerV = 2131296390;
    public static int IdLowerW = 2131296391;
    public static int IdLowerX = 2131296396;
    public static int IdLowerY = 2131296397;
    public static int IdLowerZ = 2131296398;

    /**
     * IdUpperA0 to IdUpperZ0 span 2131296573 to 2131296639, directly after IdLowerZ0's 2131296572;
     * 67 numbers hold 26 fields, and A0 to E0 take the five consecutive values 2131296573 to
     * 2131296577.
     */
    public static int IdUpperA0 = 2131296573;
    public static int IdUpperB0 = 2131296574;
    public static int IdUpperC0 = 2131296575;
    public static int IdUpperD0 = 2131296576;
    public static int IdUpperE0 = 2131296577;
    public static int IdUpperF0 = 2131296593;
    public static int IdUpperG0 = 2131296594;
    public static int IdUpperH0 = 2131296595;
    public static int IdUpperI0 = 2131296602;
    public static int IdUpperJ0 = 2131296603;
    public static int IdUpperK0 = 2131296604;
    public static int IdUpperL0 = 2131296605;
    public static int IdUpperM0 = 2131296606;
    public static int IdUpperN0 = 2131296622;
    public static int IdUpperO0 = 2131296623;
    public static int IdUpperP0 = 2131296625;
    public static int IdUpperQ0 = 2131296626;
    public static int IdUpperR0 = 2131296627;
    public static int IdUpperS0 = 2131296628;
    public static int IdUpperT0 = 2131296629;
    public static int IdUpperU0 = 2131296631;
    public static int IdUpperV0 = 2131296634;
    public static int IdUpperW0 = 2131296635;
    public static int IdUpperX0 = 2131296637;
    public static int IdUpperY0 = 2131296638;
    public static int IdUpperZ0 = 2131296639;

    /**
     * IdLowerA0 starts at 2131296464, so 2131296460 to 2131296463, between IdUpperZ and this
     * block, are held by no field in this class; the block ends at 2131296572, 109 numbers for 26
     * fields.
     */
    public static int IdLowerA0 = 2131296464;
    public static int IdLowerB0 = 2131296465;
    public static int IdLowerC0 = 2131296467;
    public static int IdLowerD0 = 2131296477;
    public static int IdLowerE0 = 2131296481;
    public static int IdLowerF0 = 2131296484;
    public static int IdLowerG0 = 2131296486;
    public static int IdLowerH0 = 2131296493;
    public static int IdLowerI0 = 2131296508;
    public static int IdLowerJ0 = 2131296509;
    public static int IdLowerK0 = 2131296511;
    public static int IdLowerL0 = 2131296514;
    public static int IdLowerM0 = 2131296521;
    public static int IdLowerN0 = 2131296522;
    public static int IdLowerO0 = 2131296525;
    public static int IdLowerP0 = 2131296535;
    public static int IdLowerQ0 = 2131296536;
    public static int IdLowerR0 = 2131296537;
    public static int IdLowerS0 = 2131296538;
    public static int IdLowerT0 = 2131296539;
    public static int IdLowerU0 = 2131296540;
    public static int IdLowerV0 = 2131296542;
    public static int IdLowerW0 = 2131296551;
    public static int IdLowerX0 = 2131296557;
    public static int IdLowerY0 = 2131296567;
    public static int IdLowerZ0 = 2131296572;

    /**
     * IdUpperA1 to IdUpperZ1 span 2131296732 to 2131296785, 54 numbers for 26 fields; 2131296729
     * to 2131296731, just below, belong to no field in this class, and the first of them is
     * ResourceGroupOne.IdLowerU.
     */
    public static int IdUpperA1 = 2131296732;
    public static int IdUpperB1 = 2131296735;
    public static int IdUpperC1 = 2131296736;
    public static int IdUpperD1 = 2131296749;
    public static int IdUpperE1 = 2131296750;
    public static int IdUpperF1 = 2131296751;
    public static int IdUpperG1 = 2131296752;
    public static int IdUpperH1 = 2131296753;
    public static int IdUpperI1 = 2131296754;
    public static int IdUpperJ1 = 2131296755;
    public static int IdUpperK1 = 2131296756;
    public static int IdUpperL1 = 2131296757;
    public static int IdUpperM1 = 2131296759;
    public static int IdUpperN1 = 2131296760;
    public static int IdUpperO1 = 2131296761;
    public static int IdUpperP1 = 2131296762;
    public static int IdUpperQ1 = 2131296763;
    public static int IdUpperR1 = 2131296764;
    public static int IdUpperS1 = 2131296765;
    public static int IdUpperT1 = 2131296768;
    public static int IdUpperU1 = 2131296769;
    public static int IdUpperV1 = 2131296770;
    public static int IdUpperW1 = 2131296774;
    /**
     * From IdUpperW1 (2131296774) to IdUpperX1 (2131296782) the step passes 2131296781, the value
     * of ResourceGroupThree.IdLowerA.
     */
    public static int IdUpperX1 = 2131296782;
    public static int IdUpperY1 = 2131296784;
    public static int IdUpperZ1 = 2131296785;

    /**
     * IdLowerA1 begins at 2131296640, one past IdUpperZ0, and IdLowerZ1 ends at 2131296728; a step
     * of 12 separates IdLowerP1 (2131296674) from IdLowerQ1 (2131296686).
     */
    public static int IdLowerA1 = 2131296640;
    public static int IdLowerB1 = 2131296641;
    public static int IdLowerC1 = 2131296642;
    public static int IdLowerD1 = 2131296644;
    public static int IdLowerE1 = 2131296651;
    public static int IdLowerF1 = 2131296653;
    public static int IdLowerG1 = 2131296656;
    public static int IdLowerH1 = 2131296657;
    public static int IdLowerI1 = 2131296660;
    public static int IdLowerJ1 = 2131296661;
    public static int IdLowerK1 = 2131296662;
    public static int IdLowerL1 = 2131296663;
    public static int IdLowerM1 = 2131296667;
    public static int IdLowerN1 = 2131296672;
    public static int IdLowerO1 = 2131296673;
    public static int IdLowerP1 = 2131296674;
    public static int IdLowerQ1 = 2131296686;
    public static int IdLowerR1 = 2131296689;
    public static int IdLowerS1 = 2131296690;
    public static int IdLowerT1 = 2131296700;
    public static int IdLowerU1 = 2131296704;
    public static int IdLowerV1 = 2131296707;
    public static int IdLowerW1 = 2131296715;
    public static int IdLowerX1 = 2131296716;
    public static int IdLowerY1 = 2131296726;
    public static int IdLowerZ1 = 2131296728;

    /**
     * IdUpperA2 to IdUpperZ2 span 2131296847 to 2131296964, 118 numbers for 26 fields, starting
     * one past IdLowerZ2.
     */
    public static int IdUpperA2 = 2131296847;
    public static int IdUpperB2 = 2131296848;
    public static int IdUpperC2 = 2131296849;
    public static int IdUpperD2 = 2131296850;
    /**
     * IdUpperD2 (2131296850) and IdUpperE2 (2131296852) straddle 2131296851, which is
     * ResourceGroupOne.IdLowerW.
     */
    public static int IdUpperE2 = 2131296852;
    public static int IdUpperF2 = 2131296857;
    public static int IdUpperG2 = 2131296858;
    public static int IdUpperH2 = 2131296859;
    public static int IdUpperI2 = 2131296861;
    public static int IdUpperJ2 = 2131296862;
    public static int IdUpperK2 = 2131296866;
    /**
     * The step from IdUpperK2 (2131296866) to IdUpperL2 (2131296895), 29, is the widest inside
     * this block.
     */
    public static int IdUpperL2 = 2131296895;
    public static int IdUpperM2 = 2131296897;
    public static int IdUpperN2 = 2131296900;
    public static int IdUpperO2 = 2131296909;
    public static int IdUpperP2 = 2131296910;
    public static int IdUpperQ2 = 2131296911;
    public static int IdUpperR2 = 2131296912;
    public static int IdUpperS2 = 2131296913;
    public static int IdUpperT2 = 2131296914;
    public static int IdUpperU2 = 2131296915;
    public static int IdUpperV2 = 2131296918;
    public static int IdUpperW2 = 2131296919;
    public static int IdUpperX2 = 2131296924;
    /**
     * IdUpperY2's 2131296949 is also the value of ResourceGroupOne.IdLowerY.
     */
    public static int IdUpperY2 = 2131296949;
    public static int IdUpperZ2 = 2131296964;

    /**
     * IdLowerA2 to IdLowerZ2 run from 2131296786 to 2131296846, exactly between IdUpperZ1
     * (2131296785) and IdUpperA2 (2131296847); IdLowerT2 to IdLowerZ2 take the seven consecutive
     * values 2131296840 to 2131296846.
     */
    public static int IdLowerA2 = 2131296786;
    public static int IdLowerB2 = 2131296798;
    public static int IdLowerC2 = 2131296799;
    public static int IdLowerD2 = 2131296800;
    public static int IdLowerE2 = 2131296801;
    public static int IdLowerF2 = 2131296802;
    public static int IdLowerG2 = 2131296805;
    public static int IdLowerH2 = 2131296806;
    public static int IdLowerI2 = 2131296807;
    public static int IdLowerJ2 = 2131296809;
    public static int IdLowerK2 = 2131296814;
    public static int IdLowerL2 = 2131296823;
    public static int IdLowerM2 = 2131296830;
    public static int IdLowerN2 = 2131296832;
    public static int IdLowerO2 = 2131296833;
    public static int IdLowerP2 = 2131296835;
    public static int IdLowerQ2 = 2131296836;
    public static int IdLowerR2 = 2131296837;
    public static int IdLowerS2 = 2131296838;
    public static int IdLowerT2 = 2131296840;
    public static int IdLowerU2 = 2131296841;
    public static int IdLowerV2 = 2131296842;
    public static int IdLowerW2 = 2131296843;
    public static int IdLowerX2 = 2131296844;
    public static int IdLowerY2 = 2131296845;
    public static int IdLowerZ2 = 2131296846;

    /**
     * The 34-number span 2131297053 to 2131297086 holds 26 fields, so only eight values in it
     * (2131297054 to 2131297056, 2131297063, 2131297065, 2131297067, 2131297069 and 2131297078)
     * belong to no field here.
     */
    public static int IdUpperA3 = 2131297053;
    public static int IdUpperB3 = 2131297057;
    public static int IdUpperC3 = 2131297058;
    public static int IdUpperD3 = 2131297059;
    public static int IdUpperE3 = 2131297060;
    public static int IdUpperF3 = 2131297061;
    public static int IdUpperG3 = 2131297062;
    public static int IdUpperH3 = 2131297064;
    public static int IdUpperI3 = 2131297066;
    public static int IdUpperJ3 = 2131297068;
    public static int IdUpperK3 = 2131297070;
    public static int IdUpperL3 = 2131297071;
    public static int IdUpperM3 = 2131297072;
    public static int IdUpperN3 = 2131297073;
    public static int IdUpperO3 = 2131297074;
    public static int IdUpperP3 = 2131297075;
    public static int IdUpperQ3 = 2131297076;
    public static int IdUpperR3 = 2131297077;
    public static int IdUpperS3 = 2131297079;
    public static int IdUpperT3 = 2131297080;
    public static int IdUpperU3 = 2131297081;
    public static int IdUpperV3 = 2131297082;
    public static int IdUpperW3 = 2131297083;
    public static int IdUpperX3 = 2131297084;
    public static int IdUpperY3 = 2131297085;
    public static int IdUpperZ3 = 2131297086;

    /**
     * IdLowerA3 starts at 2131296965, one above IdUpperZ2, and the block ends at 2131297052, right
     * before IdUpperA3; its widest step is 21, from IdLowerJ3 (2131296984) to IdLowerK3
     * (2131297005).
     */
    public static int IdLowerA3 = 2131296965;
    public static int IdLowerB3 = 2131296966;
    public static int IdLowerC3 = 2131296967;
    public static int IdLowerD3 = 2131296968;
    public static int IdLowerE3 = 2131296970;
    public static int IdLowerF3 = 2131296973;
    public static int IdLowerG3 = 2131296974;
    public static int IdLowerH3 = 2131296982;
    public static int IdLowerI3 = 2131296983;
    public static int IdLowerJ3 = 2131296984;
    public static int IdLowerK3 = 2131297005;
    public static int IdLowerL3 = 2131297006;
    public static int IdLowerM3 = 2131297007;
    public static int IdLowerN3 = 2131297017;
    public static int IdLowerO3 = 2131297022;
    /**
     * Between IdLowerO3 (2131297022) and IdLowerP3 (2131297029) lie ResourceGroupOne.IdUpperA and
     * IdUpperB, 2131297024 and 2131297025.
     */
    public static int IdLowerP3 = 2131297029;
    public static int IdLowerQ3 = 2131297030;
    public static int IdLowerR3 = 2131297037;
    public static int IdLowerS3 = 2131297041;
    public static int IdLowerT3 = 2131297042;
    public static int IdLowerU3 = 2131297043;
    public static int IdLowerV3 = 2131297044;
    public static int IdLowerW3 = 2131297049;
    public static int IdLowerX3 = 2131297050;
    public static int IdLowerY3 = 2131297051;
    public static int IdLowerZ3 = 2131297052;

    /**
     * IdUpperA4 to IdUpperK4 take the eleven consecutive values 2131297132 to 2131297142, after
     * which the block thins out and ends at 2131297188.
     */
    public static int IdUpperA4 = 2131297132;
    public static int IdUpperB4 = 2131297133;
    public static int IdUpperC4 = 2131297134;
    public static int IdUpperD4 = 2131297135;
    public static int IdUpperE4 = 2131297136;
    public static int IdUpperF4 = 2131297137;
    public static int IdUpperG4 = 2131297138;
    public static int IdUpperH4 = 2131297139;
    public static int IdUpperI4 = 2131297140;
    public static int IdUpperJ4 = 2131297141;
    public static int IdUpperK4 = 2131297142;
    public static int IdUpperL4 = 2131297144;
    public static int IdUpperM4 = 2131297149;
    public static int IdUpperN4 = 2131297151;
    public static int IdUpperO4 = 2131297152;
    public static int IdUpperP4 = 2131297153;
    public static int IdUpperQ4 = 2131297154;
    public static int IdUpperR4 = 2131297157;
    /**
     * IdUpperS4's 2131297158 is also the value of ResourceGroupOne.IdUpperF.
     */
    public static int IdUpperS4 = 2131297158;
    public static int IdUpperT4 = 2131297165;
    public static int IdUpperU4 = 2131297172;
    public static int IdUpperV4 = 2131297174;
    public static int IdUpperW4 = 2131297175;
    public static int IdUpperX4 = 2131297186;
    public static int IdUpperY4 = 2131297187;
    public static int IdUpperZ4 = 2131297188;

    /**
     * IdLowerA4 to IdLowerZ4 fill 2131297087 to 2131297131, between IdUpperZ3 and IdUpperA4, and
     * the last ten, IdLowerQ4 to IdLowerZ4, run without a gap from 2131297122.
     */
    public static int IdLowerA4 = 2131297087;
    public static int IdLowerB4 = 2131297088;
    public static int IdLowerC4 = 2131297096;
    public static int IdLowerD4 = 2131297097;
    public static int IdLowerE4 = 2131297098;
    public static int IdLowerF4 = 2131297099;
    public static int IdLowerG4 = 2131297100;
    public static int IdLowerH4 = 2131297101;
    public static int IdLowerI4 = 2131297103;
    public static int IdLowerJ4 = 2131297104;
    public static int IdLowerK4 = 2131297106;
    public static int IdLowerL4 = 2131297111;
    public static int IdLowerM4 = 2131297112;
    public static int IdLowerN4 = 2131297115;
    public static int IdLowerO4 = 2131297116;
    public static int IdLowerP4 = 2131297120;
    public static int IdLowerQ4 = 2131297122;
    public static int IdLowerR4 = 2131297123;
    public static int IdLowerS4 = 2131297124;
    public static int IdLowerT4 = 2131297125;
    public static int IdLowerU4 = 2131297126;
    public static int IdLowerV4 = 2131297127;
    public static int IdLowerW4 = 2131297128;
    public static int IdLowerX4 = 2131297129;
    public static int IdLowerY4 = 2131297130;
    public static int IdLowerZ4 = 2131297131;

    /**
     * IdUpperA5 to IdUpperZ5 span 2131297278 to 2131297344, 67 numbers for 26 fields; 2131297276
     * and 2131297277, between IdLowerZ5 and this block, are held by no field in this class.
     */
    public static int IdUpperA5 = 2131297278;
    public static int IdUpperB5 = 2131297279;
    public static int IdUpperC5 = 2131297280;
    public static int IdUpperD5 = 2131297281;
    public static int IdUpperE5 = 2131297298;
    public static int IdUpperF5 = 2131297300;
    public static int IdUpperG5 = 2131297301;
    public static int IdUpperH5 = 2131297302;
    public static int IdUpperI5 = 2131297303;
    public static int IdUpperJ5 = 2131297304;
    public static int IdUpperK5 = 2131297305;
    public static int IdUpperL5 = 2131297306;
    public static int IdUpperM5 = 2131297309;
    public static int IdUpperN5 = 2131297317;
    public static int IdUpperO5 = 2131297318;
    public static int IdUpperP5 = 2131297320;
    public static int IdUpperQ5 = 2131297321;
    public static int IdUpperR5 = 2131297322;
    public static int IdUpperS5 = 2131297327;
    public static int IdUpperT5 = 2131297328;
    public static int IdUpperU5 = 2131297330;
    public static int IdUpperV5 = 2131297338;
    public static int IdUpperW5 = 2131297339;
    public static int IdUpperX5 = 2131297340;
    public static int IdUpperY5 = 2131297341;
    public static int IdUpperZ5 = 2131297344;

    /**
     * IdLowerA5 starts at 2131297189, one past IdUpperZ4, and ends at 2131297275; after IdLowerN5
     * (2131297208) the steps widen, reaching 11 from IdLowerS5 to IdLowerT5 and again from
     * IdLowerU5 to IdLowerV5.
     */
    public static int IdLowerA5 = 2131297189;
    public static int IdLowerB5 = 2131297190;
    public static int IdLowerC5 = 2131297191;
    public static int IdLowerD5 = 2131297192;
    public static int IdLowerE5 = 2131297193;
    public static int IdLowerF5 = 2131297194;
    public static int IdLowerG5 = 2131297195;
    public static int IdLowerH5 = 2131297197;
    public static int IdLowerI5 = 2131297199;
    public static int IdLowerJ5 = 2131297202;
    public static int IdLowerK5 = 2131297204;
    public static int IdLowerL5 = 2131297206;
    public static int IdLowerM5 = 2131297207;
    public static int IdLowerN5 = 2131297208;
    public static int IdLowerO5 = 2131297218;
    public static int IdLowerP5 = 2131297221;
    public static int IdLowerQ5 = 2131297230;
    public static int IdLowerR5 = 2131297234;
    public static int IdLowerS5 = 2131297241;
    public static int IdLowerT5 = 2131297252;
    public static int IdLowerU5 = 2131297258;
    public static int IdLowerV5 = 2131297269;
    public static int IdLowerW5 = 2131297270;
    public static int IdLowerX5 = 2131297271;
    public static int IdLowerY5 = 2131297272;
    public static int IdLowerZ5 = 2131297275;

    /**
     * IdUpperA6 to IdUpperZ6 fill 2131297398 to 2131297425 with only 2131297403 and 2131297410
     * skipped, the tightest 26-field block in this class.
     */
    public static int IdUpperA6 = 2131297398;
    public static int IdUpperB6 = 2131297399;
    public static int IdUpperC6 = 2131297400;
    public static int IdUpperD6 = 2131297401;
    public static int IdUpperE6 = 2131297402;
    public static int IdUpperF6 = 2131297404;
    public static int IdUpperG6 = 2131297405;
    public static int IdUpperH6 = 2131297406;
    public static int IdUpperI6 = 2131297407;
    public static int IdUpperJ6 = 2131297408;
    public static int IdUpperK6 = 2131297409;
    public static int IdUpperL6 = 2131297411;
    public static int IdUpperM6 = 2131297412;
    public static int IdUpperN6 = 2131297413;
    public static int IdUpperO6 = 2131297414;
    public static int IdUpperP6 = 2131297415;
    public static int IdUpperQ6 = 2131297416;
    public static int IdUpperR6 = 2131297417;
    public static int IdUpperS6 = 2131297418;
    public static int IdUpperT6 = 2131297419;
    public static int IdUpperU6 = 2131297420;
    public static int IdUpperV6 = 2131297421;
    public static int IdUpperW6 = 2131297422;
    public static int IdUpperX6 = 2131297423;
    public static int IdUpperY6 = 2131297424;
    public static int IdUpperZ6 = 2131297425;

    /**
     * IdLowerA6 to IdLowerZ6 run from 2131297345, right after IdUpperZ5, to 2131297397, right
     * before IdUpperA6; 53 numbers hold 26 fields.
     */
    public static int IdLowerA6 = 2131297345;
    public static int IdLowerB6 = 2131297346;
    public static int IdLowerC6 = 2131297347;
    public static int IdLowerD6 = 2131297348;
    public static int IdLowerE6 = 2131297349;
    public static int IdLowerF6 = 2131297350;
    public static int IdLowerG6 = 2131297351;
    /**
     * The step from IdLowerG6 to IdLowerH6 skips 2131297352 and 2131297353; the first of these is
     * ResourceGroupOne.IdUpperJ.
     */
    public static int IdLowerH6 = 2131297354;
    public static int IdLowerI6 = 2131297355;
    public static int IdLowerJ6 = 2131297356;
    public static int IdLowerK6 = 2131297357;
    public static int IdLowerL6 = 2131297358;
    public static int IdLowerM6 = 2131297362;
    public static int IdLowerN6 = 2131297364;
    public static int IdLowerO6 = 2131297365;
    public static int IdLowerP6 = 2131297368;
    public static int IdLowerQ6 = 2131297369;
    public static int IdLowerR6 = 2131297370;
    public static int IdLowerS6 = 2131297374;
    public static int IdLowerT6 = 2131297380;
    public static int IdLowerU6 = 2131297382;
    public static int IdLowerV6 = 2131297383;
    public static int IdLowerW6 = 2131297392;
    public static int IdLowerX6 = 2131297395;
    public static int IdLowerY6 = 2131297396;
    public static int IdLowerZ6 = 2131297397;

    /**
     * The last block has only 16 fields, IdLowerA7 to IdLowerP7, and no IdUpper7 block follows it;
     * it spans 2131297426 to 2131297486, starting right after IdUpperZ6.
     */
    public static int IdLowerA7 = 2131297426;
    public static int IdLowerB7 = 2131297433;
    public static int IdLowerC7 = 2131297436;
    public static int IdLowerD7 = 2131297440;
    public static int IdLowerE7 = 2131297442;
    public static int IdLowerF7 = 2131297447;
    public static int IdLowerG7 = 2131297448;
    public static int IdLowerH7 = 2131297449;
    /**
     * IdLowerH7 to IdLowerI7 jumps from 2131297449 to 2131297461, and IdLowerI7 to IdLowerJ7 from
     * 2131297461 to 2131297468, with ResourceGroupOne.IdUpperN to IdUpperQ (2131297464 to
     * 2131297467) in between.
     */
    public static int IdLowerI7 = 2131297461;
    public static int IdLowerJ7 = 2131297468;
    public static int IdLowerK7 = 2131297469;
    public static int IdLowerL7 = 2131297470;
    public static int IdLowerM7 = 2131297471;
    public static int IdLowerN7 = 2131297477;
    /**
     * The step from IdLowerN7 (2131297477) to IdLowerO7 (2131297482) passes 2131297481, the value
     * of ResourceGroupThree.IdLowerB.
     */
    public static int IdLowerO7 = 2131297482;
    public static int IdLowerP7 = 2131297486;

    /**
     * Named view ids that the screens look up, set from R.
     */
    public static int toolbar = R.id.toolbar;
    /**
     * Unlike the numeric fields, drawerLayout and the fields after it copy R.id values during
     * class initialisation, so they follow whatever ids R holds instead of numbers written in this
     * file.
     */
    public static int drawerLayout = R.id.drawer_layout;
    public static int navigationView = R.id.navigation_view;
    public static int categoriesButton = R.id.categories_button;
    public static int contributeButton = R.id.contribute_button;
    public static int favouritesButton = R.id.favourites_button;
    public static int quizButton = R.id.quiz_button;
    public static int featuredButton = R.id.featured_button;
    public static int dimLayout = R.id.dim_layout;
    public static int searchItem = R.id.search_item;
    public static int bannerContainer = R.id.banner_container;
}
