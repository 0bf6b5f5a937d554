/*
 * Holds the dialog style resource id in a public static field that can be reassigned.
 */
package app.moment.api;

public abstract class StyleResources {
    public static int dialogStyle = 2130771992;
}
