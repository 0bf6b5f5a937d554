package app.moment.api;

public abstract class LayoutResources {
    public static int layout1 = 2131427360;
    public static int layout2 = 2131427361;
    public static int layout3 = 2131427362;
    public static int layout4 = 2131427363;
    public static int layout5 = 2131427364;
    // Which given number served which dialog cannot be told from the code; these three are chosen.
    public static int authorizationDialog = layout1;
    public static int limitDialog = layout2;
    public static int dialog_identity_verify = layout3;
}
