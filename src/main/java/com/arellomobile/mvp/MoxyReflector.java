/*
 * Answers Moxy's three class-based lookups from static tables that are filled once, when the class
 * is initialized, and are only read afterwards. getViewState turns a presenter class into a view
 * state by way of that presenter's provider. getPresenterBinders turns a view class into its list
 * of binders, and getStrategy turns a strategy class into its single shared instance. Every lookup
 * is a plain HashMap get on the exact Class, so a missing or null key gives null rather than an
 * exception, and a subclass does not inherit its parent's entry. The JVM finishes the static block
 * before any of these methods can run, so callers never see a half-filled table.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import solutions.boost.coffeecoin.presentation.admin.presenter.AdminPresenter;
import solutions.boost.coffeecoin.presentation.admin.presenter.AdminPresenter$$ViewStateProvider;
import solutions.boost.coffeecoin.presentation.admin.requests.presenter.BonusRequestPresenter;
import solutions.boost.coffeecoin.presentation.admin.requests.presenter.BonusRequestPresenter$$ViewStateProvider;
import solutions.boost.coffeecoin.presentation.admin.requests.view.BonusRequestFragment;
import solutions.boost.coffeecoin.presentation.admin.requests.view.BonusRequestFragment$$PresentersBinder;
import solutions.boost.coffeecoin.presentation.admin.view.AdminActivity;
import solutions.boost.coffeecoin.presentation.admin.view.AdminActivity$$PresentersBinder;
import solutions.boost.coffeecoin.presentation.admin.visitors.presenter.VisitorsPresenter;
import solutions.boost.coffeecoin.presentation.admin.visitors.presenter.VisitorsPresenter$$ViewStateProvider;
import solutions.boost.coffeecoin.presentation.admin.visitors.view.VisitorsFragment;
import solutions.boost.coffeecoin.presentation.admin.visitors.view.VisitorsFragment$$PresentersBinder;
import solutions.boost.coffeecoin.presentation.auth.presenter.AuthPresenter;
import solutions.boost.coffeecoin.presentation.auth.presenter.AuthPresenter$$ViewStateProvider;
import solutions.boost.coffeecoin.presentation.auth.view.AuthFragment;
import solutions.boost.coffeecoin.presentation.auth.view.AuthFragment$$PresentersBinder;
import solutions.boost.coffeecoin.presentation.details.presenter.DetailPresenter;
import solutions.boost.coffeecoin.presentation.details.presenter.DetailPresenter$$ViewStateProvider;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity$$PresentersBinder;
import solutions.boost.coffeecoin.presentation.intro.presenter.IntroPresenter;
import solutions.boost.coffeecoin.presentation.intro.presenter.IntroPresenter$$ViewStateProvider;
import solutions.boost.coffeecoin.presentation.intro.view.IntroActivity;
import solutions.boost.coffeecoin.presentation.intro.view.IntroActivity$$PresentersBinder;
import solutions.boost.coffeecoin.presentation.main.presenter.MainPresenter;
import solutions.boost.coffeecoin.presentation.main.presenter.MainPresenter$$ViewStateProvider;
import solutions.boost.coffeecoin.presentation.main.view.MainActivity;
import solutions.boost.coffeecoin.presentation.main.view.MainActivity$$PresentersBinder;
import solutions.boost.coffeecoin.presentation.profile.presenter.ProfilePresenter;
import solutions.boost.coffeecoin.presentation.profile.presenter.ProfilePresenter$$ViewStateProvider;
import solutions.boost.coffeecoin.presentation.profile.view.ProfileFragment;
import solutions.boost.coffeecoin.presentation.profile.view.ProfileFragment$$PresentersBinder;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.presenter.AdminPanelPresenter;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.presenter.AdminPanelPresenter$$ViewStateProvider;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelFragment;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelFragment$$PresentersBinder;
import solutions.boost.coffeecoin.presentation.setting.history.presenter.HistoryPresenter;
import solutions.boost.coffeecoin.presentation.setting.history.presenter.HistoryPresenter$$ViewStateProvider;
import solutions.boost.coffeecoin.presentation.setting.history.view.HistoryFragment;
import solutions.boost.coffeecoin.presentation.setting.history.view.HistoryFragment$$PresentersBinder;
import solutions.boost.coffeecoin.presentation.setting.invited.presenter.InvitedFriendsPresenter;
import solutions.boost.coffeecoin.presentation.setting.invited.presenter.InvitedFriendsPresenter$$ViewStateProvider;
import solutions.boost.coffeecoin.presentation.setting.invited.view.InvitedFriendsFragment;
import solutions.boost.coffeecoin.presentation.setting.invited.view.InvitedFriendsFragment$$PresentersBinder;
import solutions.boost.coffeecoin.presentation.setting.presenter.SettingsPresenter;
import solutions.boost.coffeecoin.presentation.setting.presenter.SettingsPresenter$$ViewStateProvider;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsActivity;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsActivity$$PresentersBinder;
import solutions.boost.coffeecoin.presentation.splash.presenter.SplashPresenter;
import solutions.boost.coffeecoin.presentation.splash.presenter.SplashPresenter$$ViewStateProvider;
import solutions.boost.coffeecoin.presentation.splash.view.SplashActivity;
import solutions.boost.coffeecoin.presentation.splash.view.SplashActivity$$PresentersBinder;

/**
 * The lookup tables moxy-compiler generates for the app; Moxy finds this class by name. It maps
 * each @InjectViewState presenter to its view state provider, each class with @InjectPresenter
 * fields to its presenters binder, and each strategy used by a view state to one shared instance.
 * A new presenter or view needs its line here, or Moxy leaves it without view state or presenter.
 */
public final class MoxyReflector {

    /**
     * Values are held as Object, but getViewState casts each one to ViewStateProvider, so every
     * value put here must be of that type or the lookup throws ClassCastException.
     */
    private static Map<Class<?>, Object> sViewStateProviders;

    /**
     * Each value is a list so that one class may have several binders; every list built below
     * holds exactly one and comes from Arrays.asList, so it is fixed-size and add or remove on it
     * throws UnsupportedOperationException.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders;

    /**
     * The instances are created in the static block and never replaced, so getStrategy returns the
     * same object on every call for a given class.
     */
    private static Map<Class<?>, Object> sStrategies;

    static {
        // Presenter class -> its $$ViewStateProvider.
        sViewStateProviders = new HashMap<>();
        // Class objects compare by identity, so only AdminPresenter itself matches this entry; a
        // subclass of it would get null from getViewState unless it were given its own line.
        sViewStateProviders.put(AdminPresenter.class, new AdminPresenter$$ViewStateProvider());
        sViewStateProviders.put(AdminPanelPresenter.class, new AdminPanelPresenter$$ViewStateProvider());
        sViewStateProviders.put(AuthPresenter.class, new AuthPresenter$$ViewStateProvider());
        sViewStateProviders.put(BonusRequestPresenter.class, new BonusRequestPresenter$$ViewStateProvider());
        sViewStateProviders.put(DetailPresenter.class, new DetailPresenter$$ViewStateProvider());
        sViewStateProviders.put(HistoryPresenter.class, new HistoryPresenter$$ViewStateProvider());
        sViewStateProviders.put(IntroPresenter.class, new IntroPresenter$$ViewStateProvider());
        sViewStateProviders.put(InvitedFriendsPresenter.class, new InvitedFriendsPresenter$$ViewStateProvider());
        sViewStateProviders.put(MainPresenter.class, new MainPresenter$$ViewStateProvider());
        sViewStateProviders.put(ProfilePresenter.class, new ProfilePresenter$$ViewStateProvider());
        sViewStateProviders.put(SettingsPresenter.class, new SettingsPresenter$$ViewStateProvider());
        sViewStateProviders.put(SplashPresenter.class, new SplashPresenter$$ViewStateProvider());
        sViewStateProviders.put(VisitorsPresenter.class, new VisitorsPresenter$$ViewStateProvider());

        // Class holding @InjectPresenter fields -> its $$PresentersBinder.
        sPresenterBinders = new HashMap<>();
        // The explicit <Object> type argument fixes the list's element type to Object, matching
        // the map's declared value type List<Object>.
        sPresenterBinders.put(AdminActivity.class, Arrays.<Object>asList(new AdminActivity$$PresentersBinder()));
        sPresenterBinders.put(AdminPanelFragment.class, Arrays.<Object>asList(new AdminPanelFragment$$PresentersBinder()));
        sPresenterBinders.put(AuthFragment.class, Arrays.<Object>asList(new AuthFragment$$PresentersBinder()));
        sPresenterBinders.put(BonusRequestFragment.class, Arrays.<Object>asList(new BonusRequestFragment$$PresentersBinder()));
        sPresenterBinders.put(DetailActivity.class, Arrays.<Object>asList(new DetailActivity$$PresentersBinder()));
        sPresenterBinders.put(HistoryFragment.class, Arrays.<Object>asList(new HistoryFragment$$PresentersBinder()));
        sPresenterBinders.put(IntroActivity.class, Arrays.<Object>asList(new IntroActivity$$PresentersBinder()));
        sPresenterBinders.put(InvitedFriendsFragment.class, Arrays.<Object>asList(new InvitedFriendsFragment$$PresentersBinder()));
        sPresenterBinders.put(MainActivity.class, Arrays.<Object>asList(new MainActivity$$PresentersBinder()));
        sPresenterBinders.put(ProfileFragment.class, Arrays.<Object>asList(new ProfileFragment$$PresentersBinder()));
        sPresenterBinders.put(SettingsActivity.class, Arrays.<Object>asList(new SettingsActivity$$PresentersBinder()));
        sPresenterBinders.put(SplashActivity.class, Arrays.<Object>asList(new SplashActivity$$PresentersBinder()));
        sPresenterBinders.put(VisitorsFragment.class, Arrays.<Object>asList(new VisitorsFragment$$PresentersBinder()));

        // Strategy class -> the one instance every view state shares.
        sStrategies = new HashMap<>();
        // Only these four strategy classes are known; getStrategy returns null for any other.
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
    }

    /**
     * A new view state for the presenter, or null when the presenter has no @InjectViewState.
     */
    public static Object getViewState(Class<?> presenterClass) {
        // HashMap.get returns null both for an unregistered presenter class and for a null
        // argument, since no null key is ever stored; casting null is harmless, so the check can
        // come after the cast.
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        // Returning null instead of throwing lets a presenter without a provider be looked up like
        // any other, and the caller decides what a missing view state means.
        if (viewStateProvider == null) {
            return null;
        }

        // The provider object itself is reused on every call; only what it returns is handed to
        // the caller.
        return viewStateProvider.getViewState();
    }

    /**
     * The binders of exactly this class, or null; MvpProcessor walks up the superclasses itself.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        // Returns the stored list itself rather than a copy, so all callers share one fixed-size
        // list per class.
        return sPresenterBinders.get(delegated);
    }

    /**
     * Lookup is by exact class, so a subclass of one of the four registered strategies also yields
     * null here.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }
}
