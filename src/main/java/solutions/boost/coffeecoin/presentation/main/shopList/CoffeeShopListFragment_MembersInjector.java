/*
 * Injects CoffeeShopListFragment's members by passing its AnalyticUtils provider to BaseFragment's
 * injector; that is the only injection done here. Instances come from create or the constructor,
 * and each holds the provider it was given.
 */
package solutions.boost.coffeecoin.presentation.main.shopList;

import dagger.MembersInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.presentation.common.view.BaseFragment_MembersInjector;
import solutions.boost.coffeecoin.utils.AnalyticUtils;

public final class CoffeeShopListFragment_MembersInjector
    implements MembersInjector<CoffeeShopListFragment> {
  private final Provider<AnalyticUtils> analyticUtilsProvider;

  public CoffeeShopListFragment_MembersInjector(Provider<AnalyticUtils> mAnalyticUtilsProvider) {
    // This only runs when JVM assertions are enabled; otherwise a null provider is stored without
    // complaint.
    assert mAnalyticUtilsProvider != null;
    this.analyticUtilsProvider = mAnalyticUtilsProvider;
  }

  public static MembersInjector<CoffeeShopListFragment> create(
      Provider<AnalyticUtils> mAnalyticUtilsProvider) {
    return new CoffeeShopListFragment_MembersInjector(mAnalyticUtilsProvider);
  }

  @Override
  public void injectMembers(CoffeeShopListFragment instance) {
    if (instance == null) {
      // A null target fails at once with this explicit message, instead of failing later inside
      // the base injector.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectMAnalyticUtils(instance, analyticUtilsProvider);
  }
}
