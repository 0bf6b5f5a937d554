/*
 * Stand-in for the Cocos engine's bridge to the game script, which is not here. What the
 * plug-in sends is what the script would hear: each message is kept, in order, and printed.
 */
package com.cocos.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class JsbBridge {
    /** Each message as "name" or "name arg". */
    public static final List<String> heard = new CopyOnWriteArrayList<>();

    private JsbBridge() {
    }

    public static void sendToScript(String name) {
        heard.add(name);
        System.out.println("script hears: " + name);
    }

    public static void sendToScript(String name, String arg) {
        heard.add(name + " " + arg);
        System.out.println("script hears: " + name + " " + arg);
    }
}
