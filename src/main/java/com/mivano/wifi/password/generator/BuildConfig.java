package com.mivano.wifi.password.generator;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
