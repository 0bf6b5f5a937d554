package app.moment.api;

public abstract class LayoutResources {
    public static int layout1 = 2131427360;
    public static int layout2 = 2131427361;
    public static int layout3 = 2131427362;
    public static int layout4 = 2131427363;
    public static int layout5 = 2131427364;
}
