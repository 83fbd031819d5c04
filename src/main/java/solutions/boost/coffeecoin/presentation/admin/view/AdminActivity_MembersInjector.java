/*
 * Fills AdminActivity's injected members from Dagger providers. injectMembers first runs the base
 * class's injection, then stores the AdminPresenter provider itself and the fragment injector
 * obtained from its provider. The two static inject methods each set one member, for callers that
 * inject fields separately.
 */
package solutions.boost.coffeecoin.presentation.admin.view;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.presentation.admin.presenter.AdminPresenter;
import solutions.boost.coffeecoin.presentation.common.view.BaseActivity_MembersInjector;

@SuppressWarnings("ALL")
public final class AdminActivity_MembersInjector implements MembersInjector<AdminActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<AdminPresenter> presenterProvider;

  public AdminActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<AdminPresenter> mPresenterProvider) {
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert mPresenterProvider != null;
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AdminActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<AdminPresenter> mPresenterProvider) {
    return new AdminActivity_MembersInjector(fragmentInjectorProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(AdminActivity instance) {
    // A null activity is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before this class's own fields.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    // The provider is stored as-is; AdminActivity.providePresenter calls get() when the framework
    // needs the presenter.
    instance.presenterProvider = presenterProvider;
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }

  public static void injectMPresenterProvider(
      AdminActivity instance, Provider<AdminPresenter> mPresenterProvider) {
    instance.presenterProvider = mPresenterProvider;
  }

  public static void injectFragmentInjector(
      AdminActivity instance,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    // Unlike injectMPresenterProvider, this resolves the provider at once and stores the resulting
    // injector.
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }
}
