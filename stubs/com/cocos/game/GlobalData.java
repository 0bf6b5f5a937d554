/*
 * Stand-in for the Cocos game's own global data, which is not here: the game's version.
 */
package com.cocos.game;

public final class GlobalData {
    public static String gameVersion = "1.0.0";

    private GlobalData() {
    }
}
