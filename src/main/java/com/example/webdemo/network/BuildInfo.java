/*
 * Compile-time constants describing a release build with debugging off; as static final primitives
 * and strings they are inlined wherever they are used.
 */
package com.example.webdemo.network;

/**
 * Build-time build information.
 */
public final class BuildInfo {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.webdemo.network";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "1.5.0";

}
