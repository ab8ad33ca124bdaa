package app.data;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.example.shanxifarming";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 9;
  public static final String versionName = "1.8";
}
