package com.taptap.sdk.kit;

/**
 * Module options as the kit sees them: each module names itself.
 */
public interface ITapTapOptionsInternal {
    String getModuleName();
}
