/*
 * Holds three blocks of named integer ids as mutable public static fields of an abstract class
 * read only through its name. Read in the order IdLower, IdUpper, IdLower0, the values ascend
 * without overlap. All of them sit in a lower numeric range, 2131230885 to 2131231321, than the
 * values in the other resource group classes.
 */
package app.resources.groupS2;

public abstract class ResourceGroupFour {
    /**
     * IdUpperA to IdUpperZ span 2131231162 to 2131231277, 116 numbers for 26 fields, starting
     * right after IdLowerZ's 2131231161.
     */
    public static int IdUpperA = 2131231162;
    public static int IdUpperB = 2131231164;
    public static int IdUpperC = 2131231166;
    public static int IdUpperD = 2131231169;
    public static int IdUpperE = 2131231170;
    public static int IdUpperF = 2131231171;
    public static int IdUpperG = 2131231172;
    public static int IdUpperH = 2131231175;
    public static int IdUpperI = 2131231180;
    public static int IdUpperJ = 2131231181;
    public static int IdUpperK = 2131231195;
    public static int IdUpperL = 2131231206;
    public static int IdUpperM = 2131231207;
    public static int IdUpperN = 2131231209;
    public static int IdUpperO = 2131231214;
    public static int IdUpperP = 2131231215;
    public static int IdUpperQ = 2131231231;
    public static int IdUpperR = 2131231236;
    public static int IdUpperS = 2131231239;
    public static int IdUpperT = 2131231249;
    public static int IdUpperU = 2131231250;
    public static int IdUpperV = 2131231255;
    public static int IdUpperW = 2131231265;
    public static int IdUpperX = 2131231274;
    public static int IdUpperY = 2131231276;
    public static int IdUpperZ = 2131231277;

    /**
     * The IdLower block is the widest here, 2131230885 to 2131231161, so 277 numbers hold 26
     * fields; for example IdLowerX and IdLowerY (2131231144, 2131231145) follow a step of 56 from
     * IdLowerW (2131231088).
     */
    public static int IdLowerA = 2131230885;
    public static int IdLowerB = 2131230887;
    public static int IdLowerC = 2131230892;
    public static int IdLowerD = 2131230893;
    public static int IdLowerE = 2131230894;
    public static int IdLowerF = 2131230895;
    public static int IdLowerG = 2131230896;
    public static int IdLowerH = 2131230897;
    public static int IdLowerI = 2131230898;
    public static int IdLowerJ = 2131230899;
    public static int IdLowerK = 2131230900;
    public static int IdLowerL = 2131230932;
    public static int IdLowerM = 2131230963;
    public static int IdLowerN = 2131230984;
    public static int IdLowerO = 2131230985;
    public static int IdLowerP = 2131230994;
    public static int IdLowerQ = 2131230995;
    public static int IdLowerR = 2131231023;
    public static int IdLowerS = 2131231024;
    public static int IdLowerT = 2131231046;
    public static int IdLowerU = 2131231061;
    public static int IdLowerV = 2131231062;
    public static int IdLowerW = 2131231088;
    public static int IdLowerX = 2131231144;
    public static int IdLowerY = 2131231145;
    public static int IdLowerZ = 2131231161;

    /**
     * The 11 IdLower0 fields run from 2131231283 to 2131231321, leaving 2131231278 to 2131231282,
     * between them and IdUpperZ, held by no field.
     */
    public static int IdLowerA0 = 2131231283;
    public static int IdLowerB0 = 2131231284;
    public static int IdLowerC0 = 2131231285;
    public static int IdLowerD0 = 2131231289;
    public static int IdLowerE0 = 2131231290;
    public static int IdLowerF0 = 2131231305;
    public static int IdLowerG0 = 2131231316;
    public static int IdLowerH0 = 2131231318;
    public static int IdLowerI0 = 2131231319;
    public static int IdLowerJ0 = 2131231320;
    public static int IdLowerK0 = 2131231321;
}
