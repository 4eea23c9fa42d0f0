package com.quanora.kepler;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.quanora.kepler";
	public static final String FLAVOR = "";
	public static final int VERSION_CODE = 413;
	public static final String VERSION_NAME = "4.1.3";
	public static final String COMMIT_ID = "64ed1503513813ad5b545701d14e5a0628fb34dc";
	public static final String BUILD_TIME = "2018-05-07";
  public static final String BUILD_TYPE = "release";
}
