/*
 * Fills AuthActivity's injected fields. The fragment injector declared in BaseActivity is set
 * through BaseActivity's own member injector, and the utils repository is set here.
 */
package solutions.boost.coffeecoin.presentation.auth.view;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.presentation.common.view.BaseActivity_MembersInjector;

/**
 * Injects the base activity's fragment injector first, then the utils repository.
 */
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  /**
   * Feeds the fragmentInjector field of BaseActivity, which supportFragmentInjector returns to
   * AuthActivity's fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<UtilsRepository> utilsRepositoryProvider;

  /**
   * Stores both providers without calling them.
   */
  public AuthActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UtilsRepository> utilsRepositoryProvider) {
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert utilsRepositoryProvider != null;
    this.utilsRepositoryProvider = utilsRepositoryProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<UtilsRepository> utilsRepositoryProvider) {
    return new AuthActivity_MembersInjector(fragmentInjectorProvider, utilsRepositoryProvider);
  }

  /**
   * A null instance throws before any field is set.
   */
  @Override
  public void injectMembers(AuthActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is set first, through BaseActivity's static helper, and the
    // AuthActivity field after it.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    instance.utilsRepository = utilsRepositoryProvider.get();
  }

  /**
   * Sets only the utils repository and does not check the instance for null.
   */
  public static void injectUtilsRepository(
      AuthActivity instance, Provider<UtilsRepository> utilsRepositoryProvider) {
    instance.utilsRepository = utilsRepositoryProvider.get();
  }
}
