/*
 * Holds two blocks of named integer ids as public static fields, read through the class name
 * because this abstract class is not instantiated here. Each block lists its values in ascending
 * order, and every IdUpper value lies above every IdLower value. The fields are not final, so a
 * write from any code changes what later reads return, and none of them can serve as a switch case
 * label.
 */
package app.resources.group3;

public abstract class ResourceGroupOne {
    /**
     * The 17 IdUpper fields span 2131297024 to 2131297467; IdUpperF holds 2131297158, the same
     * value as ResourceGroupFive.IdUpperS4.
     */
    public static int IdUpperA = 2131297024;
    public static int IdUpperB = 2131297025;
    public static int IdUpperC = 2131297035;
    public static int IdUpperD = 2131297036;
    public static int IdUpperE = 2131297119;
    public static int IdUpperF = 2131297158;
    public static int IdUpperG = 2131297201;
    public static int IdUpperH = 2131297203;
    public static int IdUpperI = 2131297217;
    public static int IdUpperJ = 2131297352;
    public static int IdUpperK = 2131297372;
    public static int IdUpperL = 2131297373;
    public static int IdUpperM = 2131297394;
    public static int IdUpperN = 2131297464;
    public static int IdUpperO = 2131297465;
    public static int IdUpperP = 2131297466;
    public static int IdUpperQ = 2131297467;

    /**
     * The 26 IdLower fields span 2131296436 to 2131296950, and IdLowerY holds 2131296949, the same
     * value as ResourceGroupFive.IdUpperY2.
     */
    public static int IdLowerA = 2131296436;
    public static int IdLowerB = 2131296444;
    public static int IdLowerC = 2131296445;
    public static int IdLowerD = 2131296446;
    public static int IdLowerE = 2131296448;
    public static int IdLowerF = 2131296449;
    public static int IdLowerG = 2131296450;
    public static int IdLowerH = 2131296499;
    public static int IdLowerI = 2131296500;
    public static int IdLowerJ = 2131296503;
    public static int IdLowerK = 2131296517;
    public static int IdLowerL = 2131296519;
    public static int IdLowerM = 2131296524;
    public static int IdLowerN = 2131296596;
    public static int IdLowerO = 2131296611;
    public static int IdLowerP = 2131296613;
    public static int IdLowerQ = 2131296614;
    public static int IdLowerR = 2131296615;
    public static int IdLowerS = 2131296692;
    public static int IdLowerT = 2131296693;
    public static int IdLowerU = 2131296729;
    public static int IdLowerV = 2131296788;
    public static int IdLowerW = 2131296851;
    public static int IdLowerX = 2131296867;
    public static int IdLowerY = 2131296949;
    public static int IdLowerZ = 2131296950;
}
