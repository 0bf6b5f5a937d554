package com.taptap.sdk.core;

// 构建配置
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.taptap.sdk.core";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "4.3.10";
    public static final int VERSION_CODE = 403100000;
    public static final boolean DEBUG_MODE = false;
}
