package com.solletix.zombieGirlTheLovers;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
