package com.calnenix.shoot.po2nt;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
