package solutions.boost.coffeecoin;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "solutions.boost.coffeecoin";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.0.14";
  public static final String API_VERSION = "/mobile/";
  public static final String BASE_URL = "https://api.rewards.example";
  public static final String DYNAMIC_LINK_DOMAIN = "links.rewards.example";
}
