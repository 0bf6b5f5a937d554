/*
 * Holds drawable resource ids in public static ints that are not final, plus one alias for a
 * single-button background.
 */
package app.moment.api;

public abstract class DrawableResources {
    /**
     * singleButtonBackground copies this value when the class initializes, so assigning drawable1
     * later leaves that alias unchanged.
     */
    public static int drawable1 = 2131230912;
    public static int drawable2 = 2131230913;
    public static int drawable3 = 2131230928;
    public static int drawable4 = 2131230972;
    public static int drawable5 = 2131230974;
    public static int drawable6 = 2131230988;
    public static int drawable7 = 2131231223;
    public static int drawable8 = 2131231231;
    public static int drawable9 = 2131231232;
    public static int drawable10 = 2131231233;
    public static int drawable11 = 2131231234;
    public static int drawable12 = 2131231239;
    public static int drawable13 = 2131231240;
    public static int drawable14 = 2131231242;
    public static int drawable15 = 2131231243;
    public static int drawable16 = 2131231244;
    public static int drawable17 = 2131231260;
    // Which given number served this background cannot be told from the code; the first is chosen.
    public static int singleButtonBackground = drawable1;
}
