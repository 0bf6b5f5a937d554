/*
 * Source-only int constants for the region: CN is 0 and GLOBAL is 1.
 */
package com.taptap.sdk.core;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@Keep
public @interface TapTapRegion {
   int CN = 0;
   int GLOBAL = 1;
}
