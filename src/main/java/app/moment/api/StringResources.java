/*
 * Holds one string resource id in a public static field that can be reassigned.
 */
package app.moment.api;

public abstract class StringResources {
    public static int string1 = 2131689512;
}
