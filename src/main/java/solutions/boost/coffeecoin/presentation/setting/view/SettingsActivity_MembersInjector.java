/*
 * Fills SettingsActivity's injected fields from Dagger providers. injectMembers first runs the
 * base activity's injection for the fragment injector, then stores the presenter provider itself
 * rather than an instance. Each createPresenter call therefore gets whatever the provider returns
 * at that moment.
 */
package solutions.boost.coffeecoin.presentation.setting.view;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.presentation.common.view.BaseActivity_MembersInjector;
import solutions.boost.coffeecoin.presentation.setting.presenter.SettingsPresenter;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<SettingsPresenter> presenterProvider;

  public SettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SettingsPresenter> presenterProvider) {
    // These asserts check anything only when Java assertions are enabled; otherwise null providers
    // are stored and fail later on use.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SettingsPresenter> presenterProvider) {
    return new SettingsActivity_MembersInjector(fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider);
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Sets only the presenter provider and leaves the base class field untouched, for callers that
   * inject this one field.
   */
  public static void injectMPresenterProvider(
      SettingsActivity instance, Provider<SettingsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
