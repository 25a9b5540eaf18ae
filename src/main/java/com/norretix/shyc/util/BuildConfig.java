package com.norretix.shyc.util;

public class BuildConfig {

    public final static boolean LOG_DEBUG = true;
}
