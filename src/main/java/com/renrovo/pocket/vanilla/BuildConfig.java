package com.renrovo.pocket.vanilla;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.catchonsports.android";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "digicel";
    public static final int VERSION_CODE = 25;
    public static final String VERSION_NAME = "2.0.0";
    public static final boolean USE_CRASHLYTICS = true;
}
