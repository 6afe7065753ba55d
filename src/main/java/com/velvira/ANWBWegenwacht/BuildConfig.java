package com.velvira.ANWBWegenwacht;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.velvira.ANWBWegenwacht";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 8739;
  public static final String VERSION_NAME = "4.16.2";
  public static final String GOOGLE_TAG_MANAGER_ID = "GTM-XXXXXXX";
  public static final String DEFAULT_ENVIRONMENT_NAME = "PRODUCTION";
  public static final Boolean WRONG_FUEL_ENABLED = Boolean.parseBoolean("false");
  public static final boolean IS_ENVIRONMENT_SWITCHING_ALLOWED = Boolean.parseBoolean("false");
}
