package com.dorbetor.constants;

public class BuildConfig {
    public static final boolean IS_PRODUCTION = false;

}
