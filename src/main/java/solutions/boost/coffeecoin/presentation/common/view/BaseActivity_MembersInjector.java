/*
 * Copies a fragment DispatchingAndroidInjector from a Provider into BaseActivity's
 * fragmentInjector field. Each injection calls the provider's get exactly once. The value is not
 * cached here.
 */
package solutions.boost.coffeecoin.presentation.common.view;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Fills BaseActivity's one injected field. Subclass injectors call the static
 * injectFragmentInjector before setting their own fields.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Kept for the injector's lifetime. Whether get returns the same injector each time depends on
   * the provider, not on this class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    // Asserts run only with assertions enabled. Otherwise a null provider is stored and fails at
    // the first injection.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseActivity_MembersInjector(fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // A null activity fails at once with a message naming the cause, before the provider is asked
    // for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }

  public static void injectFragmentInjector(
      BaseActivity instance,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    // No null check here, unlike injectMembers. A null instance fails with the plain
    // NullPointerException of the field write.
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }
}
