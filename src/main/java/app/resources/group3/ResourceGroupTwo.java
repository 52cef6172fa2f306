/*
 * Holds 21 named integer ids, IdLowerA through IdLowerU, as mutable public static fields whose
 * values ascend from 2131493008 to 2131493033.
 */
package app.resources.group3;

public abstract class ResourceGroupTwo {
    /**
     * Of the 26 numbers in that span, 2131493019, 2131493021 and 2131493023 to 2131493025 are held
     * by no field here, and no value is shared with ResourceGroupSix.
     */
    public static int IdLowerA = 2131493008;
    public static int IdLowerB = 2131493009;
    public static int IdLowerC = 2131493010;
    public static int IdLowerD = 2131493011;
    public static int IdLowerE = 2131493012;
    public static int IdLowerF = 2131493013;
    public static int IdLowerG = 2131493014;
    public static int IdLowerH = 2131493015;
    public static int IdLowerI = 2131493016;
    public static int IdLowerJ = 2131493017;
    public static int IdLowerK = 2131493018;
    public static int IdLowerL = 2131493020;
    public static int IdLowerM = 2131493022;
    public static int IdLowerN = 2131493026;
    public static int IdLowerO = 2131493027;
    public static int IdLowerP = 2131493028;
    public static int IdLowerQ = 2131493029;
    public static int IdLowerR = 2131493030;
    public static int IdLowerS = 2131493031;
    public static int IdLowerT = 2131493032;
    public static int IdLowerU = 2131493033;
}
