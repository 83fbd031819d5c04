/*
 * Sets the two repository fields of a SyncWifiListJob from Dagger providers. Each provider is
 * asked once per injection. SyncWifiListJob.onRun injects itself before it reads either
 * repository, so both are set before the network request starts.
 */
package solutions.boost.coffeecoin.global.jobs;

import dagger.MembersInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;

/**
 * Fills both repository fields of SyncWifiListJob from their providers.
 */
public final class SyncWifiListJob_MembersInjector implements MembersInjector<SyncWifiListJob> {
  /**
   * Nothing is built when this injector is made; the provider decides whether each get returns a
   * shared repository or a new one.
   */
  private final Provider<CoffeeShopRepository> shopRepositoryProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * Only stores the providers and calls neither of them, so no repository exists before the first
   * injection.
   */
  public SyncWifiListJob_MembersInjector(
      Provider<CoffeeShopRepository> shopRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    assert shopRepositoryProvider != null;
    this.shopRepositoryProvider = shopRepositoryProvider;
    assert userDataRepositoryProvider != null;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  public static MembersInjector<SyncWifiListJob> create(
      Provider<CoffeeShopRepository> shopRepositoryProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new SyncWifiListJob_MembersInjector(shopRepositoryProvider, userDataRepositoryProvider);
  }

  /**
   * A null instance throws NullPointerException before either provider is called. Otherwise the
   * shop repository is set first, then the user data repository.
   */
  @Override
  public void injectMembers(SyncWifiListJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.shopRepository = shopRepositoryProvider.get();
    instance.userDataRepository = userDataRepositoryProvider.get();
  }

  /**
   * Sets only the shop repository and does not check the instance, so a null instance throws when
   * the field is written.
   */
  public static void injectShopRepository(
      SyncWifiListJob instance, Provider<CoffeeShopRepository> shopRepositoryProvider) {
    instance.shopRepository = shopRepositoryProvider.get();
  }

  /**
   * Like injectShopRepository, but for the user data repository alone.
   */
  public static void injectUserDataRepository(
      SyncWifiListJob instance, Provider<UserDataRepository> userDataRepositoryProvider) {
    instance.userDataRepository = userDataRepositoryProvider.get();
  }
}
