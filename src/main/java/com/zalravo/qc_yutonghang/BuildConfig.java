package com.zalravo.qc_yutonghang;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
