/*
 * Hands BaseFragment its AnalyticUtils from a Provider, asking the provider once for each fragment
 * injected.
 */
package solutions.boost.coffeecoin.presentation.common.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.utils.AnalyticUtils;

/**
 * Fills BaseFragment's one injected field. Subclass injectors call the static
 * injectMAnalyticUtils before setting their own fields.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<AnalyticUtils> mAnalyticUtilsProvider;

  public BaseFragment_MembersInjector(Provider<AnalyticUtils> mAnalyticUtilsProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider is stored and fails at
    // the first get.
    assert mAnalyticUtilsProvider != null;
    this.mAnalyticUtilsProvider = mAnalyticUtilsProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<AnalyticUtils> mAnalyticUtilsProvider) {
    return new BaseFragment_MembersInjector(mAnalyticUtilsProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Rejects a null fragment with an explicit message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAnalyticUtils = mAnalyticUtilsProvider.get();
  }

  public static void injectMAnalyticUtils(
      BaseFragment instance, Provider<AnalyticUtils> mAnalyticUtilsProvider) {
    // No null check on instance. A null fragment fails with the NullPointerException of the field
    // write.
    instance.mAnalyticUtils = mAnalyticUtilsProvider.get();
  }
}
