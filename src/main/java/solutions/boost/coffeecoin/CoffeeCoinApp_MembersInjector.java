/*
 * Dagger's members injector for the application class: it fills its two @Inject fields, the user
 * repository and the activity injector, from providers. These fields are package-private, which is
 * why this class sits in the same package. injectMembers rejects a null target with
 * NullPointerException. The static per-field inject methods do no such check and set one field
 * each. The constructor's asserts only fire when the JVM has assertions enabled.
 */
package solutions.boost.coffeecoin;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.UserDataRepository;

public final class CoffeeCoinApp_MembersInjector implements MembersInjector<CoffeeCoinApp> {
  private final Provider<UserDataRepository> mUserDataRepositoryProvider;

  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  public CoffeeCoinApp_MembersInjector(
      Provider<UserDataRepository> mUserDataRepositoryProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    assert mUserDataRepositoryProvider != null;
    this.mUserDataRepositoryProvider = mUserDataRepositoryProvider;
    assert activityInjectorProvider != null;
    this.activityInjectorProvider = activityInjectorProvider;
  }

  public static MembersInjector<CoffeeCoinApp> create(
      Provider<UserDataRepository> mUserDataRepositoryProvider,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    return new CoffeeCoinApp_MembersInjector(mUserDataRepositoryProvider, activityInjectorProvider);
  }

  @Override
  public void injectMembers(CoffeeCoinApp instance) {
    // Fails fast with a clear message rather than a bare dereference error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userDataRepository = mUserDataRepositoryProvider.get();
    instance.dispatchingInjector = activityInjectorProvider.get();
  }

  public static void injectMUserDataRepository(
      CoffeeCoinApp instance, Provider<UserDataRepository> mUserDataRepositoryProvider) {
    instance.userDataRepository = mUserDataRepositoryProvider.get();
  }

  public static void injectActivityInjector(
      CoffeeCoinApp instance,
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    instance.dispatchingInjector = activityInjectorProvider.get();
  }
}
