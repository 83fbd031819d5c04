package solutions.boost.coffeecoin.utils;

import dagger.internal.Factory;

/**
 * The class holds no state, so one shared factory instance is reused while get() still returns a
 * new object each call.
 */
public final class AnalyticUtils_Factory implements Factory<AnalyticUtils> {
  private static final AnalyticUtils_Factory INSTANCE = new AnalyticUtils_Factory();

  @Override
  public AnalyticUtils get() {
    return new AnalyticUtils();
  }

  public static Factory<AnalyticUtils> create() {
    return INSTANCE;
  }
}
