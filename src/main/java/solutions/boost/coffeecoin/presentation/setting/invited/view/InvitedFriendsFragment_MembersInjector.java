/*
 * Injects InvitedFriendsFragment's fields: the analytics helper through the base fragment's
 * injector, then the presenter Provider into mPresenterProvider. The fragment keeps the Provider
 * itself rather than a presenter, so providePresenter can fetch an instance later when Moxy asks
 * for one.
 */
package solutions.boost.coffeecoin.presentation.setting.invited.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import solutions.boost.coffeecoin.presentation.common.view.BaseFragment_MembersInjector;
import solutions.boost.coffeecoin.presentation.setting.invited.presenter.InvitedFriendsPresenter;
import solutions.boost.coffeecoin.utils.AnalyticUtils;

public final class InvitedFriendsFragment_MembersInjector implements MembersInjector<InvitedFriendsFragment> {
  private final Provider<AnalyticUtils> analyticUtilsProvider;

  private final Provider<InvitedFriendsPresenter> presenterProvider;

  public InvitedFriendsFragment_MembersInjector(
      Provider<AnalyticUtils> mAnalyticUtilsProvider,
      Provider<InvitedFriendsPresenter> mPresenterProvider) {
    // These asserts run only with assertions enabled; without them null providers are stored as
    // given.
    assert mAnalyticUtilsProvider != null;
    this.analyticUtilsProvider = mAnalyticUtilsProvider;
    assert mPresenterProvider != null;
    this.presenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InvitedFriendsFragment> create(
      Provider<AnalyticUtils> mAnalyticUtilsProvider,
      Provider<InvitedFriendsPresenter> mPresenterProvider) {
    return new InvitedFriendsFragment_MembersInjector(mAnalyticUtilsProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(InvitedFriendsFragment instance) {
    // A null fragment fails at once with this message instead of inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first, then this class's own field.
    BaseFragment_MembersInjector.injectMAnalyticUtils(instance, analyticUtilsProvider);
    instance.mPresenterProvider = presenterProvider;
  }

  /**
   * Sets only mPresenterProvider and leaves the analytics field untouched.
   */
  public static void injectMPresenterProvider(
      InvitedFriendsFragment instance, Provider<InvitedFriendsPresenter> mPresenterProvider) {
    instance.mPresenterProvider = mPresenterProvider;
  }
}
