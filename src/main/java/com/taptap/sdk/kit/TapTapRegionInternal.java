/*
 * Source-only annotation naming two region codes, CN as 0 and GLOBAL as 1.
 */
package com.taptap.sdk.kit;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface TapTapRegionInternal {

    public static final int CN = 0;
    public static final int GLOBAL = 1;
}
