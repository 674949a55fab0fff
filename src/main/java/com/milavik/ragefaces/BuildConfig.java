package com.milavik.ragefaces;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
