package com.weldatra.qesawa3ebra;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
