package com.evvato.sla;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.mec.omn.sla";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "omn_prod";

  public static final int VERSION_CODE = 17;

  public static final String VERSION_NAME = "1.17";

  public static final String HOST = "https://app-omn.remit-service.example/offsite";
}
