/*
 * Holds four blocks of named integer ids plus two layout ids taken from R, all as mutable public
 * static fields of an abstract class read through its name. Ordered lower, upper, lower
 * additional, upper additional, the numeric values ascend and no block overlaps another. The two
 * R-based fields get their values when the class initialises, in declaration order, after the
 * numeric fields.
 */
package app.resources.groupS2;

import com.seltavik.ld.dict.R;

/**
 * None of the fields is final, so none can be a switch case label, and their values come from the
 * static initialiser rather than being copied into the code that reads them.
 */
public abstract class ResourceGroupSix {

    // upper Case
    public static int IdUpperA = 2131492923;
    /**
     * The IdUpper block spans 2131492923 to 2131492957, 35 numbers for 26 fields, and begins right
     * after IdLowerZ's 2131492922.
     */
    public static int IdUpperB = 2131492924;
    public static int IdUpperC = 2131492925;
    public static int IdUpperD = 2131492926;
    public static int IdUpperE = 2131492928;
    public static int IdUpperF = 2131492931;
    public static int IdUpperG = 2131492932;
    public static int IdUpperH = 2131492933;
    public static int IdUpperI = 2131492935;
    public static int IdUpperJ = 2131492937;
    public static int IdUpperK = 2131492938;
    public static int IdUpperL = 2131492940;
    public static int IdUpperM = 2131492941;
    public static int IdUpperN = 2131492942;
    public static int IdUpperO = 2131492943;
    public static int IdUpperP = 2131492944;
    public static int IdUpperQ = 2131492945;
    public static int IdUpperR = 2131492946;
    public static int IdUpperS = 2131492947;
    public static int IdUpperT = 2131492948;
    public static int IdUpperU = 2131492949;
    public static int IdUpperV = 2131492951;
    public static int IdUpperW = 2131492952;
    public static int IdUpperX = 2131492953;
    public static int IdUpperY = 2131492956;
    public static int IdUpperZ = 2131492957;

    // lower Case
    public static int IdLowerA = 2131492894;
    /**
     * IdLower spans 2131492894 to 2131492922, and only 2131492899, 2131492917 and 2131492920 in
     * that span are held by no field.
     */
    public static int IdLowerB = 2131492895;
    public static int IdLowerC = 2131492896;
    public static int IdLowerD = 2131492897;
    public static int IdLowerE = 2131492898;
    public static int IdLowerF = 2131492900;
    public static int IdLowerG = 2131492901;
    public static int IdLowerH = 2131492902;
    public static int IdLowerI = 2131492903;
    public static int IdLowerJ = 2131492904;
    public static int IdLowerK = 2131492905;
    public static int IdLowerL = 2131492906;
    public static int IdLowerM = 2131492907;
    public static int IdLowerN = 2131492908;
    public static int IdLowerO = 2131492909;
    public static int IdLowerP = 2131492910;
    public static int IdLowerQ = 2131492911;
    public static int IdLowerR = 2131492912;
    public static int IdLowerS = 2131492913;
    public static int IdLowerT = 2131492914;
    public static int IdLowerU = 2131492915;
    public static int IdLowerV = 2131492916;
    public static int IdLowerW = 2131492918;
    public static int IdLowerX = 2131492919;
    public static int IdLowerY = 2131492921;
    public static int IdLowerZ = 2131492922;

    // upper case additional
    public static int IdUpperA0 = 2131493132;
    /**
     * The seven additional upper ids, IdUpperA0 to IdUpperG0, span 2131493132 to 2131493144 and
     * sit above every other numeric value in this class.
     */
    public static int IdUpperB0 = 2131493134;
    public static int IdUpperC0 = 2131493135;
    public static int IdUpperD0 = 2131493140;
    public static int IdUpperE0 = 2131493141;
    public static int IdUpperF0 = 2131493142;
    public static int IdUpperG0 = 2131493144;

    // lower case additional
    public static int IdLowerA0 = 2131492960;
    /**
     * The lower additional block spans 2131492960 to 2131493129, 170 numbers for 26 fields; the
     * step from IdLowerO0 (2131493006) to IdLowerP0 (2131493036) contains all of
     * ResourceGroupTwo's values, none of which appears here.
     */
    public static int IdLowerB0 = 2131492961;
    public static int IdLowerC0 = 2131492962;
    public static int IdLowerD0 = 2131492985;
    public static int IdLowerE0 = 2131492988;
    public static int IdLowerF0 = 2131492990;
    public static int IdLowerG0 = 2131492991;
    public static int IdLowerH0 = 2131492992;
    public static int IdLowerI0 = 2131492993;
    public static int IdLowerJ0 = 2131492994;
    public static int IdLowerK0 = 2131492997;
    public static int IdLowerL0 = 2131492998;
    public static int IdLowerM0 = 2131493001;
    public static int IdLowerN0 = 2131493002;
    public static int IdLowerO0 = 2131493006;
    public static int IdLowerP0 = 2131493036;
    public static int IdLowerQ0 = 2131493037;
    public static int IdLowerR0 = 2131493038;
    public static int IdLowerS0 = 2131493042;
    public static int IdLowerT0 = 2131493044;
    public static int IdLowerU0 = 2131493045;
    public static int IdLowerV0 = 2131493100;
    public static int IdLowerW0 = 2131493119;
    public static int IdLowerX0 = 2131493120;
    public static int IdLowerY0 = 2131493128;
    public static int IdLowerZ0 = 2131493129;

    /**
     * Named layout ids that the screens inflate, set from R.
     */
    public static int homeLayout = R.layout.activity_home;
    /**
     * Like homeLayout, this field is read from R when the class initialises, so it follows
     * R.layout.activity_horsepower's value rather than a number fixed in this file.
     */
    public static int horsepowerLayout = R.layout.activity_horsepower;
}
