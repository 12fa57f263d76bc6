package org.weldedex.elcalcfree;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
