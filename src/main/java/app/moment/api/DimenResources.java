/*
 * Holds the resource ids for dialog padding and margin in public static fields that can be
 * reassigned.
 */
package app.moment.api;

public abstract class DimenResources {
    public static int dialogPadding = 2131165283;
    public static int dialogMargin = 2131165287;
}
