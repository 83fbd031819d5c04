/*
 * Fills IntroActivity's injected field. injectMembers null-checks the activity, then copies the
 * presenter provider into it. The static injectPresenterProvider does the same write without the
 * check. The provider itself is stored, so a presenter is built only when something calls get() on
 * it.
 */
package solutions.boost.coffeecoin.presentation.intro.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.presentation.intro.presenter.IntroPresenter;

/**
 * IntroActivity has no base-class fields to inject; only its presenter provider is set.
 */
public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<IntroPresenter> presenterProvider;

  public IntroActivity_MembersInjector(Provider<IntroPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntroActivity> create(Provider<IntroPresenter> presenterProvider) {
    return new IntroActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // A null activity fails here with a clear message, rather than at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterProvider = presenterProvider;
  }

  public static void injectPresenterProvider(
      IntroActivity instance, Provider<IntroPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
