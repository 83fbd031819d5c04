/*
 * Wires the app's object graph: a root component takes a DataComponent, turns each repository that
 * component exposes into a Provider, and injects the CoffeeCoinApp object with a user data
 * repository and an activity dispatcher. That dispatcher maps seven activity classes to builders.
 * Injecting one of those activities creates a fresh subcomponent for that activity, which builds
 * its presenter once, builds a fragment dispatcher where it has one, and then sets the activity's
 * fields. Fragments follow the same path through a second map of nine fragment classes to
 * per-fragment subcomponents. Everything is wired in initialize, so the root must be built through
 * Builder with a DataComponent before inject is called.
 */
package solutions.boost.coffeecoin.global.di;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.CoffeeCoinApp_MembersInjector;
import solutions.boost.coffeecoin.data.di.DataComponent;
import solutions.boost.coffeecoin.domain.repository.BonusRequestRepository;
import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;
import solutions.boost.coffeecoin.domain.repository.InvitedFriendsRepository;
import solutions.boost.coffeecoin.domain.repository.NotifHistoryRepository;
import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.domain.repository.VisitorRepository;
import solutions.boost.coffeecoin.domain.usecase.UserAuthUseCase;
import solutions.boost.coffeecoin.domain.usecase.UserAuthUseCase_Factory;
import solutions.boost.coffeecoin.presentation.admin.di.AdminActivityModule;
import solutions.boost.coffeecoin.presentation.admin.di.AdminActivityModule_ProvideAdminPresenterFactory;
import solutions.boost.coffeecoin.presentation.admin.presenter.AdminPresenter;
import solutions.boost.coffeecoin.presentation.admin.requests.di.RequestFragmentModule;
import solutions.boost.coffeecoin.presentation.admin.requests.di.RequestFragmentModule_ProvideBonusRequestPresenterFactory;
import solutions.boost.coffeecoin.presentation.admin.requests.presenter.BonusRequestPresenter;
import solutions.boost.coffeecoin.presentation.admin.requests.view.BonusRequestFragment;
import solutions.boost.coffeecoin.presentation.admin.requests.view.BonusRequestFragment_MembersInjector;
import solutions.boost.coffeecoin.presentation.admin.view.AdminActivity;
import solutions.boost.coffeecoin.presentation.admin.view.AdminActivity_MembersInjector;
import solutions.boost.coffeecoin.presentation.admin.visitors.di.VisitorsFragmentModule;
import solutions.boost.coffeecoin.presentation.admin.visitors.di.VisitorsFragmentModule_ProvideVisitorsPresenterFactory;
import solutions.boost.coffeecoin.presentation.admin.visitors.presenter.VisitorsPresenter;
import solutions.boost.coffeecoin.presentation.admin.visitors.view.VisitorsFragment;
import solutions.boost.coffeecoin.presentation.admin.visitors.view.VisitorsFragment_MembersInjector;
import solutions.boost.coffeecoin.presentation.auth.di.AuthFragmentModule;
import solutions.boost.coffeecoin.presentation.auth.di.AuthFragmentModule_ProvideAuthPresenterFactory;
import solutions.boost.coffeecoin.presentation.auth.presenter.AuthPresenter;
import solutions.boost.coffeecoin.presentation.auth.view.AuthActivity;
import solutions.boost.coffeecoin.presentation.auth.view.AuthActivity_MembersInjector;
import solutions.boost.coffeecoin.presentation.auth.view.AuthFragment;
import solutions.boost.coffeecoin.presentation.auth.view.AuthFragment_MembersInjector;
import solutions.boost.coffeecoin.presentation.common.di.ActivityBuilder_BindAuthActivity;
import solutions.boost.coffeecoin.presentation.common.di.ActivityBuilder_BindCoffeeHouseAdminActivity;
import solutions.boost.coffeecoin.presentation.common.di.ActivityBuilder_BindCoffeeShopDetailActivity;
import solutions.boost.coffeecoin.presentation.common.di.ActivityBuilder_BindIntroActivity;
import solutions.boost.coffeecoin.presentation.common.di.ActivityBuilder_BindMainActivity;
import solutions.boost.coffeecoin.presentation.common.di.ActivityBuilder_BindSettingsActivity;
import solutions.boost.coffeecoin.presentation.common.di.ActivityBuilder_BindSplashActivity;
import solutions.boost.coffeecoin.presentation.common.di.FragmentBuilder_ProvideAdminPanelFragmentFactory;
import solutions.boost.coffeecoin.presentation.common.di.FragmentBuilder_ProvideAuthFragmentFactory;
import solutions.boost.coffeecoin.presentation.common.di.FragmentBuilder_ProvideCoffeeMapFragmentFactory;
import solutions.boost.coffeecoin.presentation.common.di.FragmentBuilder_ProvideCoffeeShopListFragmentFactory;
import solutions.boost.coffeecoin.presentation.common.di.FragmentBuilder_ProvideInvitedFriendsFragmentFactory;
import solutions.boost.coffeecoin.presentation.common.di.FragmentBuilder_ProvideNotifHistoryFragment;
import solutions.boost.coffeecoin.presentation.common.di.FragmentBuilder_ProvideProfileFragmentFactory;
import solutions.boost.coffeecoin.presentation.common.di.FragmentBuilder_ProvideRequestsFragmentFactory;
import solutions.boost.coffeecoin.presentation.common.di.FragmentBuilder_ProvideVisitorsFragmentFactory;
import solutions.boost.coffeecoin.presentation.details.di.DetailActivityModule;
import solutions.boost.coffeecoin.presentation.details.di.DetailActivityModule_ProvideDetailPresenterFactory;
import solutions.boost.coffeecoin.presentation.details.presenter.DetailPresenter;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity;
import solutions.boost.coffeecoin.presentation.details.view.DetailActivity_MembersInjector;
import solutions.boost.coffeecoin.presentation.intro.di.IntroActivityModule;
import solutions.boost.coffeecoin.presentation.intro.di.IntroActivityModule_ProvideIntroPresenterFactory;
import solutions.boost.coffeecoin.presentation.intro.presenter.IntroPresenter;
import solutions.boost.coffeecoin.presentation.intro.view.IntroActivity;
import solutions.boost.coffeecoin.presentation.intro.view.IntroActivity_MembersInjector;
import solutions.boost.coffeecoin.presentation.main.di.MainActivityModule;
import solutions.boost.coffeecoin.presentation.main.di.MainActivityModule_ProvideMainPresenterFactory;
import solutions.boost.coffeecoin.presentation.main.map.CoffeeMapFragment;
import solutions.boost.coffeecoin.presentation.main.presenter.MainPresenter;
import solutions.boost.coffeecoin.presentation.main.shopList.CoffeeShopListFragment;
import solutions.boost.coffeecoin.presentation.main.shopList.CoffeeShopListFragment_MembersInjector;
import solutions.boost.coffeecoin.presentation.main.view.MainActivity;
import solutions.boost.coffeecoin.presentation.main.view.MainActivity_MembersInjector;
import solutions.boost.coffeecoin.presentation.profile.di.ProfileFragmentModule;
import solutions.boost.coffeecoin.presentation.profile.di.ProfileFragmentModule_ProvideProfilePresenterFactory;
import solutions.boost.coffeecoin.presentation.profile.presenter.ProfilePresenter;
import solutions.boost.coffeecoin.presentation.profile.view.ProfileFragment;
import solutions.boost.coffeecoin.presentation.profile.view.ProfileFragment_MembersInjector;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.di.AdminPanelFragmentModule;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.di.AdminPanelFragmentModule_ProvideAdminPanelPresenterFactory;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.presenter.AdminPanelPresenter;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelFragment;
import solutions.boost.coffeecoin.presentation.setting.adminPanel.view.AdminPanelFragment_MembersInjector;
import solutions.boost.coffeecoin.presentation.setting.di.SettingsActivityModule;
import solutions.boost.coffeecoin.presentation.setting.di.SettingsActivityModule_ProvideSettingsPresenterFactory;
import solutions.boost.coffeecoin.presentation.setting.history.di.HistoryFragmentModule;
import solutions.boost.coffeecoin.presentation.setting.history.di.HistoryFragmentModule_ProvideNotifHistoryPresenterFactory;
import solutions.boost.coffeecoin.presentation.setting.history.presenter.HistoryPresenter;
import solutions.boost.coffeecoin.presentation.setting.history.view.HistoryFragment;
import solutions.boost.coffeecoin.presentation.setting.history.view.HistoryFragment_MembersInjector;
import solutions.boost.coffeecoin.presentation.setting.invited.di.InvitedFragmentModule;
import solutions.boost.coffeecoin.presentation.setting.invited.di.InvitedFragmentModule_ProvideInvitedFriendsPresenterFactory;
import solutions.boost.coffeecoin.presentation.setting.invited.presenter.InvitedFriendsPresenter;
import solutions.boost.coffeecoin.presentation.setting.invited.view.InvitedFriendsFragment;
import solutions.boost.coffeecoin.presentation.setting.invited.view.InvitedFriendsFragment_MembersInjector;
import solutions.boost.coffeecoin.presentation.setting.presenter.SettingsPresenter;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsActivity;
import solutions.boost.coffeecoin.presentation.setting.view.SettingsActivity_MembersInjector;
import solutions.boost.coffeecoin.presentation.splash.di.SplashActivityModule;
import solutions.boost.coffeecoin.presentation.splash.di.SplashActivityModule_ProvideSplashPresenterFactory;
import solutions.boost.coffeecoin.presentation.splash.presenter.SplashPresenter;
import solutions.boost.coffeecoin.presentation.splash.view.SplashActivity;
import solutions.boost.coffeecoin.presentation.splash.view.SplashActivity_MembersInjector;
import solutions.boost.coffeecoin.utils.AnalyticUtils_Factory;

/**
 * Root of the graph. It holds every provider shared by the activity and fragment subcomponents
 * declared below, which are non-static inner classes and read these fields directly. All fields
 * are assigned exactly once, in initialize, during construction, and nothing in this class
 * reassigns them later.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Reads the user data repository from the DataComponent on every get call. It is assigned first
   * in initialize because the application members injector captures it, along with the activity
   * dispatcher.
   */
  private Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * Factory for splash subcomponent builders. It caches nothing, so every lookup returns a new
   * builder, and every SplashActivity instance gets its own subcomponent and its own presenter.
   */
  private Provider<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  /**
   * Holds the same object as splashActivitySubcomponentBuilderProvider, typed as a generic
   * activity injector factory so it fits the value type of the class-keyed activity map.
   */
  private Provider<AndroidInjector.Factory<? extends Activity>> splashActivityInjectorFactoryProvider;

  /**
   * Builder factory for intro activities. Like the other six, it is assigned before the activity
   * map, because the map captures its current value.
   */
  private Provider<ActivityBuilder_BindIntroActivity.IntroActivitySubcomponent.Builder>
      introActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> introActivityInjectorFactoryProvider;

  /**
   * Builder factory for the auth activity. Its subcomponent builder has no module, because that
   * graph supplies a repository rather than a presenter.
   */
  private Provider<ActivityBuilder_BindAuthActivity.AuthActivitySubcomponent.Builder>
      authActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> authActivityInjectorFactoryProvider;

  /**
   * Builder factory for the main activity, whose subcomponent builds the presenter that draws on
   * the most repositories of any graph here (five).
   */
  private Provider<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>
      mainActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityInjectorFactoryProvider;

  /**
   * Builder factory for the settings activity. Each lookup yields a new builder and therefore a
   * new SettingsPresenter.
   */
  private Provider<ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Builder>
      settingsActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> settingsActivityInjectorFactoryProvider;

  /**
   * The key in the activity map is DetailActivity.class, while the builder type comes from the
   * coffee shop detail binding. The two must stay paired for the dispatcher to find this factory.
   */
  private Provider<ActivityBuilder_BindCoffeeShopDetailActivity.DetailActivitySubcomponent.Builder>
      detailActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> detailActivityInjectorFactoryProvider;

  /**
   * Builder factory for the admin activity, stored under AdminActivity.class in the activity map.
   */
  private Provider<ActivityBuilder_BindCoffeeHouseAdminActivity.AdminActivitySubcomponent.Builder>
      adminActivitySubcomponentBuilderProvider;

  private Provider<AndroidInjector.Factory<? extends Activity>> adminActivityInjectorFactoryProvider;

  /**
   * Provider of the map from activity class to injector factory provider. The dispatcher reads
   * this map to pick the subcomponent for a given activity.
   */
  private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>>
      mapOfClassOfAndProviderOfFactoryOfProvider;

  /**
   * Activity-level dispatcher handed to the application injector. Its map is fixed once initialize
   * has run.
   */
  private Provider<DispatchingAndroidInjector<Activity>> dispatchingAndroidInjectorProvider;

  /**
   * Sets the application's fields from the user data provider and the activity dispatcher. It is
   * used only by inject(CoffeeCoinApp).
   */
  private MembersInjector<CoffeeCoinApp> coffeeCoinAppMembersInjector;

  /**
   * The fragment builder providers live on the root, not in any one activity graph. This lets all
   * six activity subcomponents that host fragments share the same nine factories. None is wrapped
   * in DoubleCheck, so every lookup yields a new fragment builder.
   */
  private Provider<FragmentBuilder_ProvideAuthFragmentFactory.AuthFragmentSubcomponent.Builder>
      authFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent.Builder>
      profileFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_ProvideCoffeeShopListFragmentFactory
          .CoffeeShopListFragmentSubcomponent
          .Builder>
      coffeeShopListFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_ProvideCoffeeMapFragmentFactory.CoffeeMapFragmentSubcomponent.Builder>
      coffeeMapFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_ProvideAdminPanelFragmentFactory
          .AdminPanelFragmentSubcomponent
          .Builder>
      adminPanelFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_ProvideInvitedFriendsFragmentFactory
          .InvitedFriendsFragmentSubcomponent
          .Builder>
      invitedFriendsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_ProvideVisitorsFragmentFactory.VisitorsFragmentSubcomponent.Builder>
      visitorsFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_ProvideRequestsFragmentFactory
          .BonusRequestFragmentSubcomponent
          .Builder>
      bonusRequestFragmentSubcomponentBuilderProvider;

  private Provider<FragmentBuilder_ProvideNotifHistoryFragment.HistoryFragmentSubcomponent.Builder>
      historyFragmentSubcomponentBuilderProvider;

  /**
   * Repository providers read only by subcomponents. Each forwards to the DataComponent on every
   * get, so whether two callers receive the same repository object is decided by the
   * DataComponent, not by this class.
   */
  private Provider<UtilsRepository> utilsRepositoryProvider;

  private Provider<ServerAuthRepository> serverAuthRepositoryProvider;

  private Provider<CoffeeShopRepository> coffeeShopRepositoryProvider;

  private Provider<UserAuthRepository> userAuthRepositoryProvider;

  private Provider<InvitedFriendsRepository> invitedFriendsRepositoryProvider;

  private Provider<VisitorRepository> visitorRepositoryProvider;

  private Provider<BonusRequestRepository> bonusRequestRepositoryProvider;

  private Provider<NotifHistoryRepository> notifHistoryRepositoryProvider;

  /**
   * Reached only from Builder.build, which has already rejected a missing DataComponent. The
   * assert has an effect only when the JVM runs with assertions enabled.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point. Callers chain dataComponent(...) and then build(). Calling build without a
   * DataComponent throws IllegalStateException.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters here. Each factory, map or injector captures the current value of the
   * provider fields passed to it, so a field read before its assignment would be captured as null.
   * The seven activity builder providers precede the activity map, the map precedes the
   * dispatcher, and the user data provider and the dispatcher both precede the application
   * injector. The fragment builder and repository providers are read only when a subcomponent is
   * built later, so they can come last.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Stores the DataComponent reference, not a repository. The repository itself is fetched each
    // time get is called.
    this.userDataRepositoryProvider = new UserDataRepositoryProvider(builder.dataComponent);
    // An anonymous Factory with no caching: two lookups of SplashActivity give two distinct
    // builders, each producing its own subcomponent and presenter.
    this.splashActivitySubcomponentBuilderProvider =
        new Factory<ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    // Each subcomponent builder also serves as the injector factory for its activity.
    this.splashActivityInjectorFactoryProvider = (Provider) splashActivitySubcomponentBuilderProvider;
    // Same pattern as the splash entry. The returned builder is an inner instance, so the
    // subcomponent it builds can read this root's repository providers.
    this.introActivitySubcomponentBuilderProvider =
        new Factory<ActivityBuilder_BindIntroActivity.IntroActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindIntroActivity.IntroActivitySubcomponent.Builder get() {
            return new IntroActivitySubcomponentBuilder();
          }
        };
    this.introActivityInjectorFactoryProvider = (Provider) introActivitySubcomponentBuilderProvider;
    this.authActivitySubcomponentBuilderProvider =
        new Factory<ActivityBuilder_BindAuthActivity.AuthActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindAuthActivity.AuthActivitySubcomponent.Builder get() {
            return new AuthActivitySubcomponentBuilder();
          }
        };
    this.authActivityInjectorFactoryProvider = (Provider) authActivitySubcomponentBuilderProvider;
    this.mainActivitySubcomponentBuilderProvider =
        new Factory<ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.mainActivityInjectorFactoryProvider = (Provider) mainActivitySubcomponentBuilderProvider;
    this.settingsActivitySubcomponentBuilderProvider =
        new Factory<ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Builder get() {
            return new SettingsActivitySubcomponentBuilder();
          }
        };
    this.settingsActivityInjectorFactoryProvider = (Provider) settingsActivitySubcomponentBuilderProvider;
    this.detailActivitySubcomponentBuilderProvider =
        new Factory<ActivityBuilder_BindCoffeeShopDetailActivity.DetailActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindCoffeeShopDetailActivity.DetailActivitySubcomponent.Builder get() {
            return new DetailActivitySubcomponentBuilder();
          }
        };
    this.detailActivityInjectorFactoryProvider = (Provider) detailActivitySubcomponentBuilderProvider;
    this.adminActivitySubcomponentBuilderProvider =
        new Factory<ActivityBuilder_BindCoffeeHouseAdminActivity.AdminActivitySubcomponent.Builder>() {
          @Override
          public ActivityBuilder_BindCoffeeHouseAdminActivity.AdminActivitySubcomponent.Builder get() {
            return new AdminActivitySubcomponentBuilder();
          }
        };
    this.adminActivityInjectorFactoryProvider = (Provider) adminActivitySubcomponentBuilderProvider;
    // Keys are exact activity classes, and the size hint 7 equals the seven put calls. Example: a
    // lookup for MainActivity.class yields mainActivityInjectorFactoryProvider, whose get returns
    // a new MainActivitySubcomponentBuilder. An activity class not listed here, including a
    // subclass of a listed one, has no entry and cannot be injected by this dispatcher.
    this.mapOfClassOfAndProviderOfFactoryOfProvider =
        MapProviderFactory.<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>
                builder(7)
            .put(SplashActivity.class, splashActivityInjectorFactoryProvider)
            .put(IntroActivity.class, introActivityInjectorFactoryProvider)
            .put(AuthActivity.class, authActivityInjectorFactoryProvider)
            .put(MainActivity.class, mainActivityInjectorFactoryProvider)
            .put(SettingsActivity.class, settingsActivityInjectorFactoryProvider)
            .put(DetailActivity.class, detailActivityInjectorFactoryProvider)
            .put(AdminActivity.class, adminActivityInjectorFactoryProvider)
            .build();
    // The dispatcher looks up an activity's class in the map and calls create on the returned
    // factory, which seeds the builder with that activity and builds the subcomponent; it then
    // calls inject on the result. Example: injecting a SettingsActivity builds a
    // SettingsActivitySubcomponentImpl with its own presenter and its own fragment map.
    this.dispatchingAndroidInjectorProvider =
        DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
    // Both providers passed here must already be assigned, which is why this step comes after
    // userDataRepositoryProvider, the activity map and the dispatcher.
    this.coffeeCoinAppMembersInjector =
        CoffeeCoinApp_MembersInjector.create(
            userDataRepositoryProvider, dispatchingAndroidInjectorProvider);
    // Builder providers for the nine fragment types. Activity subcomponents copy these into their
    // own fragment maps when they initialize, which happens after this method has finished.
    this.authFragmentSubcomponentBuilderProvider =
        new Factory<FragmentBuilder_ProvideAuthFragmentFactory.AuthFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_ProvideAuthFragmentFactory.AuthFragmentSubcomponent.Builder get() {
            return new AuthFragmentSubcomponentBuilder();
          }
        };
    // Each get returns a new ProfileFragmentSubcomponentBuilder, so each ProfileFragment injection
    // gets a new cached presenter scope.
    this.profileFragmentSubcomponentBuilderProvider =
        new Factory<
            FragmentBuilder_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent.Builder
              get() {
            return new ProfileFragmentSubcomponentBuilder();
          }
        };
    // The coffee shop list builder has no module, because its subcomponent provides only the
    // analytics object to the fragment.
    this.coffeeShopListFragmentSubcomponentBuilderProvider =
        new Factory<
            FragmentBuilder_ProvideCoffeeShopListFragmentFactory
                .CoffeeShopListFragmentSubcomponent
                .Builder>() {
          @Override
          public FragmentBuilder_ProvideCoffeeShopListFragmentFactory
                  .CoffeeShopListFragmentSubcomponent
                  .Builder
              get() {
            return new CoffeeShopListFragmentSubcomponentBuilder();
          }
        };
    // Its subcomponent injects nothing into the fragment, but this provider is still needed so the
    // fragment maps have an entry for CoffeeMapFragment.
    this.coffeeMapFragmentSubcomponentBuilderProvider =
        new Factory<
            FragmentBuilder_ProvideCoffeeMapFragmentFactory.CoffeeMapFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_ProvideCoffeeMapFragmentFactory.CoffeeMapFragmentSubcomponent
                  .Builder
              get() {
            return new CoffeeMapFragmentSubcomponentBuilder();
          }
        };
    // Builder provider for the admin panel fragment, whose presenter reads the user data
    // repository.
    this.adminPanelFragmentSubcomponentBuilderProvider =
        new Factory<
            FragmentBuilder_ProvideAdminPanelFragmentFactory.AdminPanelFragmentSubcomponent
                .Builder>() {
          @Override
          public FragmentBuilder_ProvideAdminPanelFragmentFactory.AdminPanelFragmentSubcomponent
                  .Builder
              get() {
            return new AdminPanelFragmentSubcomponentBuilder();
          }
        };
    // Builder provider for the invited friends fragment. Its subcomponent combines the invited
    // friends repository with the user data repository.
    this.invitedFriendsFragmentSubcomponentBuilderProvider =
        new Factory<
            FragmentBuilder_ProvideInvitedFriendsFragmentFactory.InvitedFriendsFragmentSubcomponent
                .Builder>() {
          @Override
          public FragmentBuilder_ProvideInvitedFriendsFragmentFactory.InvitedFriendsFragmentSubcomponent
                  .Builder
              get() {
            return new InvitedFriendsFragmentSubcomponentBuilder();
          }
        };
    // Builder provider for visitors. It feeds the VisitorsFragment entry of every activity's
    // fragment map.
    this.visitorsFragmentSubcomponentBuilderProvider =
        new Factory<
            FragmentBuilder_ProvideVisitorsFragmentFactory.VisitorsFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_ProvideVisitorsFragmentFactory.VisitorsFragmentSubcomponent.Builder
              get() {
            return new VisitorsFragmentSubcomponentBuilder();
          }
        };
    // The key that uses this provider is BonusRequestFragment.class, while the builder type comes
    // from the requests binding.
    this.bonusRequestFragmentSubcomponentBuilderProvider =
        new Factory<
            FragmentBuilder_ProvideRequestsFragmentFactory.BonusRequestFragmentSubcomponent
                .Builder>() {
          @Override
          public FragmentBuilder_ProvideRequestsFragmentFactory.BonusRequestFragmentSubcomponent
                  .Builder
              get() {
            return new BonusRequestFragmentSubcomponentBuilder();
          }
        };
    // The key is HistoryFragment.class, and the presenter factory is for notification history.
    this.historyFragmentSubcomponentBuilderProvider =
        new Factory<
            FragmentBuilder_ProvideNotifHistoryFragment.HistoryFragmentSubcomponent.Builder>() {
          @Override
          public FragmentBuilder_ProvideNotifHistoryFragment.HistoryFragmentSubcomponent.Builder
              get() {
            return new HistoryFragmentSubcomponentBuilder();
          }
        };
    // Each repository provider keeps the DataComponent taken at build time. builder.dataComponent
    // is non-null at this point because build checks it before the constructor runs.
    this.utilsRepositoryProvider = new UtilsRepositoryProvider(builder.dataComponent);
    this.serverAuthRepositoryProvider = new ServerAuthRepositoryProvider(builder.dataComponent);
    this.coffeeShopRepositoryProvider = new CoffeeShopRepositoryProvider(builder.dataComponent);
    this.userAuthRepositoryProvider = new UserAuthRepositoryProvider(builder.dataComponent);
    this.invitedFriendsRepositoryProvider = new InvitedFriendsRepositoryProvider(builder.dataComponent);
    this.visitorRepositoryProvider = new VisitorRepositoryProvider(builder.dataComponent);
    this.bonusRequestRepositoryProvider = new BonusRequestRepositoryProvider(builder.dataComponent);
    this.notifHistoryRepositoryProvider = new NotifHistoryRepositoryProvider(builder.dataComponent);
  }

  /**
   * Only the application object is injected at this level. Activities and fragments are reached
   * through the dispatchers that this injection hands to the application.
   */
  @Override
  public void inject(CoffeeCoinApp app) {
    coffeeCoinAppMembersInjector.injectMembers(app);
  }

  /**
   * Collects the DataComponent, the one required input. build fails fast with an
   * IllegalStateException naming DataComponent if it was never supplied.
   */
  public static final class Builder {
    private DataComponent dataComponent;

    private Builder() {}

    /**
     * Each call creates a new component with fresh providers. Calling build twice yields two
     * independent graphs over the same DataComponent. Example message on a missing input:
     * "solutions.boost.coffeecoin.data.di.DataComponent must be set".
     */
    public AppComponent build() {
      if (dataComponent == null) {
        throw new IllegalStateException(DataComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null DataComponent fails here instead
     * of at build. A second call replaces the earlier value.
     */
    public Builder dataComponent(DataComponent dataComponent) {
      this.dataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }
  }

  /**
   * Receives one splash activity through seedInstance, normally via create when the dispatcher
   * handles that activity, and then builds a subcomponent for that activity alone.
   */
  private final class SplashActivitySubcomponentBuilder
      extends ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivityModule splashActivityModule;

    private SplashActivity seedInstance;

    /**
     * The module field has no setter in this class, so every build creates a fresh default
     * SplashActivityModule. The seed is then required, and build throws IllegalStateException if
     * seedInstance was never called.
     */
    @Override
    public ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent build() {
      if (splashActivityModule == null) {
        this.splashActivityModule = new SplashActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException. build checks only that an activity was stored; the
     * subcomponent does not read it back.
     */
    @Override
    public void seedInstance(SplashActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Graph for one splash activity: a fragment dispatcher over the nine shared fragment builders,
   * plus one cached presenter built from the utils and server auth repositories.
   */
  private final class SplashActivitySubcomponentImpl
      implements ActivityBuilder_BindSplashActivity.SplashActivitySubcomponent {
    /**
     * Local copies of the root's fragment builder providers, typed as generic fragment injector
     * factories so they match the value type of the fragment map.
     */
    private Provider<AndroidInjector.Factory<? extends Fragment>> authFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> profileFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        coffeeShopListFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> coffeeMapFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        adminPanelFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        invitedFriendsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> visitorsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bonusRequestFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> historyFragmentSubcomponentBuilderProvider;

    /**
     * Fragment class to injector factory map, built fresh for each splash subcomponent over the
     * shared builder providers.
     */
    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    /**
     * Cached presenter provider for this activity. Every read within this subcomponent returns the
     * same presenter instance.
     */
    private Provider<SplashPresenter> splashPresenterProvider;

    private MembersInjector<SplashActivity> splashActivityMembersInjector;

    /**
     * Built only by its builder after the builder's checks, so the module field read in initialize
     * is non-null.
     */
    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      // The DaggerAppComponent.this qualifier is required here, because these inner fields share
      // names with the root's fields and an unqualified name would refer to the empty inner field.
      this.authFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.authFragmentSubcomponentBuilderProvider;
      this.profileFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.profileFragmentSubcomponentBuilderProvider;
      this.coffeeShopListFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.coffeeShopListFragmentSubcomponentBuilderProvider;
      this.coffeeMapFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.coffeeMapFragmentSubcomponentBuilderProvider;
      this.adminPanelFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.adminPanelFragmentSubcomponentBuilderProvider;
      this.invitedFriendsFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.invitedFriendsFragmentSubcomponentBuilderProvider;
      this.visitorsFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.visitorsFragmentSubcomponentBuilderProvider;
      this.bonusRequestFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.bonusRequestFragmentSubcomponentBuilderProvider;
      this.historyFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.historyFragmentSubcomponentBuilderProvider;
      // The same nine keys appear in every activity's fragment map, and the size hint 9 equals the
      // put calls. Each activity subcomponent builds its own map and dispatcher objects, but the
      // builder providers behind them are the root's shared ones.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                  builder(9)
              .put(AuthFragment.class, authFragmentSubcomponentBuilderProvider)
              .put(ProfileFragment.class, profileFragmentSubcomponentBuilderProvider)
              .put(CoffeeShopListFragment.class, coffeeShopListFragmentSubcomponentBuilderProvider)
              .put(CoffeeMapFragment.class, coffeeMapFragmentSubcomponentBuilderProvider)
              .put(AdminPanelFragment.class, adminPanelFragmentSubcomponentBuilderProvider)
              .put(InvitedFriendsFragment.class, invitedFriendsFragmentSubcomponentBuilderProvider)
              .put(VisitorsFragment.class, visitorsFragmentSubcomponentBuilderProvider)
              .put(BonusRequestFragment.class, bonusRequestFragmentSubcomponentBuilderProvider)
              .put(HistoryFragment.class, historyFragmentSubcomponentBuilderProvider)
              .build();
      // Fragment dispatcher injected into the splash activity. Each injection of one of the nine
      // listed fragment classes through it creates a new fragment subcomponent.
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // DoubleCheck caches the first presenter it obtains, so every get within this subcomponent
      // returns the same SplashPresenter; a new activity gets a new subcomponent and therefore a
      // new presenter. The unqualified repository names resolve to the root's fields because this
      // class declares none with those names.
      this.splashPresenterProvider =
          DoubleCheck.provider(
              SplashActivityModule_ProvideSplashPresenterFactory.create(
                  builder.splashActivityModule, utilsRepositoryProvider, serverAuthRepositoryProvider));
      // Argument order follows the injector's create signature: dispatcher first, then presenter.
      this.splashActivityMembersInjector =
          SplashActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider, splashPresenterProvider);
    }

    @Override
    public void inject(SplashActivity activity) {
      splashActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Builds the intro graph. As with splash, the module is always a fresh default, and a missing
   * seed throws IllegalStateException.
   */
  private final class IntroActivitySubcomponentBuilder
      extends ActivityBuilder_BindIntroActivity.IntroActivitySubcomponent.Builder {
    private IntroActivityModule introActivityModule;

    private IntroActivity seedInstance;

    @Override
    public ActivityBuilder_BindIntroActivity.IntroActivitySubcomponent build() {
      if (introActivityModule == null) {
        this.introActivityModule = new IntroActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(IntroActivity.class.getCanonicalName() + " must be set");
      }
      return new IntroActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(IntroActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Unlike the other activity graphs, this one has no fragment map and no dispatcher. Its injector
   * receives only the presenter, so this graph gives IntroActivity no fragment dispatcher.
   */
  private final class IntroActivitySubcomponentImpl
      implements ActivityBuilder_BindIntroActivity.IntroActivitySubcomponent {
    private Provider<IntroPresenter> introPresenterProvider;

    private MembersInjector<IntroActivity> introActivityMembersInjector;

    private IntroActivitySubcomponentImpl(IntroActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final IntroActivitySubcomponentBuilder builder) {
      // Presenter built from the utils repository alone and cached for the lifetime of this
      // subcomponent.
      this.introPresenterProvider =
          DoubleCheck.provider(
              IntroActivityModule_ProvideIntroPresenterFactory.create(
                  builder.introActivityModule, utilsRepositoryProvider));
      this.introActivityMembersInjector =
          IntroActivity_MembersInjector.create(introPresenterProvider);
    }

    @Override
    public void inject(IntroActivity activity) {
      introActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Has no module field, because the auth activity graph builds no presenter. build therefore only
   * checks that the activity was seeded.
   */
  private final class AuthActivitySubcomponentBuilder
      extends ActivityBuilder_BindAuthActivity.AuthActivitySubcomponent.Builder {
    private AuthActivity seedInstance;

    @Override
    public ActivityBuilder_BindAuthActivity.AuthActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AuthActivity.class.getCanonicalName() + " must be set");
      }
      return new AuthActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Gives the auth activity a fragment dispatcher and the utils repository provider itself, rather
   * than a presenter.
   */
  private final class AuthActivitySubcomponentImpl
      implements ActivityBuilder_BindAuthActivity.AuthActivitySubcomponent {
    private Provider<AndroidInjector.Factory<? extends Fragment>> authFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> profileFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        coffeeShopListFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> coffeeMapFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        adminPanelFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        invitedFriendsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> visitorsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bonusRequestFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> historyFragmentSubcomponentBuilderProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private MembersInjector<AuthActivity> authActivityMembersInjector;

    private AuthActivitySubcomponentImpl(AuthActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthActivitySubcomponentBuilder builder) {
      // Copies of the root's shared fragment builders, qualified because the inner field names
      // would otherwise shadow them.
      this.authFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.authFragmentSubcomponentBuilderProvider;
      this.profileFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.profileFragmentSubcomponentBuilderProvider;
      this.coffeeShopListFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.coffeeShopListFragmentSubcomponentBuilderProvider;
      this.coffeeMapFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.coffeeMapFragmentSubcomponentBuilderProvider;
      this.adminPanelFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.adminPanelFragmentSubcomponentBuilderProvider;
      this.invitedFriendsFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.invitedFriendsFragmentSubcomponentBuilderProvider;
      this.visitorsFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.visitorsFragmentSubcomponentBuilderProvider;
      this.bonusRequestFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.bonusRequestFragmentSubcomponentBuilderProvider;
      this.historyFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.historyFragmentSubcomponentBuilderProvider;
      // Nine fragment entries, the same set as the other fragment-hosting activity graphs.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                  builder(9)
              .put(AuthFragment.class, authFragmentSubcomponentBuilderProvider)
              .put(ProfileFragment.class, profileFragmentSubcomponentBuilderProvider)
              .put(CoffeeShopListFragment.class, coffeeShopListFragmentSubcomponentBuilderProvider)
              .put(CoffeeMapFragment.class, coffeeMapFragmentSubcomponentBuilderProvider)
              .put(AdminPanelFragment.class, adminPanelFragmentSubcomponentBuilderProvider)
              .put(InvitedFriendsFragment.class, invitedFriendsFragmentSubcomponentBuilderProvider)
              .put(VisitorsFragment.class, visitorsFragmentSubcomponentBuilderProvider)
              .put(BonusRequestFragment.class, bonusRequestFragmentSubcomponentBuilderProvider)
              .put(HistoryFragment.class, historyFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Passes the repository provider unwrapped, so each read of it by the injector calls into
      // the DataComponent again instead of reusing a cached object.
      this.authActivityMembersInjector =
          AuthActivity_MembersInjector.create(dispatchingAndroidInjectorProvider, utilsRepositoryProvider);
    }

    @Override
    public void inject(AuthActivity activity) {
      authActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for the main activity graph: a default MainActivityModule is always created on build,
   * and a seed is required.
   */
  private final class MainActivitySubcomponentBuilder
      extends ActivityBuilder_BindMainActivity.MainActivitySubcomponent.Builder {
    private MainActivityModule mainActivityModule;

    private MainActivity seedInstance;

    @Override
    public ActivityBuilder_BindMainActivity.MainActivitySubcomponent build() {
      if (mainActivityModule == null) {
        this.mainActivityModule = new MainActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Main screen graph: a fragment dispatcher, an analytics object and a presenter that combines
   * five repositories.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuilder_BindMainActivity.MainActivitySubcomponent {
    private Provider<AndroidInjector.Factory<? extends Fragment>> authFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> profileFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        coffeeShopListFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> coffeeMapFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        adminPanelFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        invitedFriendsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> visitorsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bonusRequestFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> historyFragmentSubcomponentBuilderProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    /**
     * Cached for this subcomponent, so every read during one MainActivity's injection shares one
     * presenter.
     */
    private Provider<MainPresenter> mainPresenterProvider;

    private MembersInjector<MainActivity> mainActivityMembersInjector;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // Same copying of the root's fragment builder providers as in the other activity graphs.
      this.authFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.authFragmentSubcomponentBuilderProvider;
      this.profileFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.profileFragmentSubcomponentBuilderProvider;
      this.coffeeShopListFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.coffeeShopListFragmentSubcomponentBuilderProvider;
      this.coffeeMapFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.coffeeMapFragmentSubcomponentBuilderProvider;
      this.adminPanelFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.adminPanelFragmentSubcomponentBuilderProvider;
      this.invitedFriendsFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.invitedFriendsFragmentSubcomponentBuilderProvider;
      this.visitorsFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.visitorsFragmentSubcomponentBuilderProvider;
      this.bonusRequestFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.bonusRequestFragmentSubcomponentBuilderProvider;
      this.historyFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.historyFragmentSubcomponentBuilderProvider;
      // Fragment map for activities of the main screen. Keys must be exact fragment classes for
      // lookups to match.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                  builder(9)
              .put(AuthFragment.class, authFragmentSubcomponentBuilderProvider)
              .put(ProfileFragment.class, profileFragmentSubcomponentBuilderProvider)
              .put(CoffeeShopListFragment.class, coffeeShopListFragmentSubcomponentBuilderProvider)
              .put(CoffeeMapFragment.class, coffeeMapFragmentSubcomponentBuilderProvider)
              .put(AdminPanelFragment.class, adminPanelFragmentSubcomponentBuilderProvider)
              .put(InvitedFriendsFragment.class, invitedFriendsFragmentSubcomponentBuilderProvider)
              .put(VisitorsFragment.class, visitorsFragmentSubcomponentBuilderProvider)
              .put(BonusRequestFragment.class, bonusRequestFragmentSubcomponentBuilderProvider)
              .put(HistoryFragment.class, historyFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // The five repositories are passed in the order the factory's create method declares: user
      // data, coffee shop, server auth, user auth, utils. The module instance comes from the
      // builder's default.
      this.mainPresenterProvider =
          DoubleCheck.provider(
              MainActivityModule_ProvideMainPresenterFactory.create(
                  builder.mainActivityModule,
                  userDataRepositoryProvider,
                  coffeeShopRepositoryProvider,
                  serverAuthRepositoryProvider,
                  userAuthRepositoryProvider,
                  utilsRepositoryProvider));
      // AnalyticUtils_Factory.create() is called inline rather than stored in a field. The
      // injector receives it between the dispatcher and the cached presenter, in the order its
      // create signature requires.
      this.mainActivityMembersInjector =
          MainActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              AnalyticUtils_Factory.create(),
              mainPresenterProvider);
    }

    /**
     * Sets the dispatcher, analytics object and presenter on the given activity in a single
     * injectMembers call.
     */
    @Override
    public void inject(MainActivity activity) {
      mainActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for the settings graph: the module defaults on every build, and a missing seed throws
   * IllegalStateException with the activity's canonical name.
   */
  private final class SettingsActivitySubcomponentBuilder
      extends ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent.Builder {
    private SettingsActivityModule settingsActivityModule;

    private SettingsActivity seedInstance;

    @Override
    public ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent build() {
      if (settingsActivityModule == null) {
        this.settingsActivityModule = new SettingsActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Settings graph: a fragment dispatcher over the shared nine builders, plus a presenter fed by
   * the user data repository alone.
   */
  private final class SettingsActivitySubcomponentImpl
      implements ActivityBuilder_BindSettingsActivity.SettingsActivitySubcomponent {
    private Provider<AndroidInjector.Factory<? extends Fragment>> authFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> profileFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        coffeeShopListFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> coffeeMapFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        adminPanelFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        invitedFriendsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> visitorsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bonusRequestFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> historyFragmentSubcomponentBuilderProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private Provider<SettingsPresenter> settingsPresenterProvider;

    private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingsActivitySubcomponentBuilder builder) {
      // The root's fragment builders are copied in, so the settings screen can dispatch to the
      // same fragment types as the main screen.
      this.authFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.authFragmentSubcomponentBuilderProvider;
      this.profileFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.profileFragmentSubcomponentBuilderProvider;
      this.coffeeShopListFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.coffeeShopListFragmentSubcomponentBuilderProvider;
      this.coffeeMapFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.coffeeMapFragmentSubcomponentBuilderProvider;
      this.adminPanelFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.adminPanelFragmentSubcomponentBuilderProvider;
      this.invitedFriendsFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.invitedFriendsFragmentSubcomponentBuilderProvider;
      this.visitorsFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.visitorsFragmentSubcomponentBuilderProvider;
      this.bonusRequestFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.bonusRequestFragmentSubcomponentBuilderProvider;
      this.historyFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.historyFragmentSubcomponentBuilderProvider;
      // Same nine fragment keys; an admin panel, history or invited friends fragment hosted by
      // this activity resolves through this map.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                  builder(9)
              .put(AuthFragment.class, authFragmentSubcomponentBuilderProvider)
              .put(ProfileFragment.class, profileFragmentSubcomponentBuilderProvider)
              .put(CoffeeShopListFragment.class, coffeeShopListFragmentSubcomponentBuilderProvider)
              .put(CoffeeMapFragment.class, coffeeMapFragmentSubcomponentBuilderProvider)
              .put(AdminPanelFragment.class, adminPanelFragmentSubcomponentBuilderProvider)
              .put(InvitedFriendsFragment.class, invitedFriendsFragmentSubcomponentBuilderProvider)
              .put(VisitorsFragment.class, visitorsFragmentSubcomponentBuilderProvider)
              .put(BonusRequestFragment.class, bonusRequestFragmentSubcomponentBuilderProvider)
              .put(HistoryFragment.class, historyFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Presenter cached per settings subcomponent and built only from user data.
      this.settingsPresenterProvider =
          DoubleCheck.provider(
              SettingsActivityModule_ProvideSettingsPresenterFactory.create(
                  builder.settingsActivityModule, userDataRepositoryProvider));
      // Settings activity gets the fragment dispatcher and the cached presenter, in that order.
      this.settingsActivityMembersInjector =
          SettingsActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider, settingsPresenterProvider);
    }

    @Override
    public void inject(SettingsActivity activity) {
      settingsActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for the detail graph. It keeps the same required-seed rule and always creates a
   * default module.
   */
  private final class DetailActivitySubcomponentBuilder
      extends ActivityBuilder_BindCoffeeShopDetailActivity.DetailActivitySubcomponent.Builder {
    private DetailActivityModule detailActivityModule;

    private DetailActivity seedInstance;

    @Override
    public ActivityBuilder_BindCoffeeShopDetailActivity.DetailActivitySubcomponent build() {
      if (detailActivityModule == null) {
        this.detailActivityModule = new DetailActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(DetailActivity.class.getCanonicalName() + " must be set");
      }
      return new DetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DetailActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Detail graph: a fragment dispatcher, an analytics object and a presenter over the coffee shop
   * and user data repositories.
   */
  private final class DetailActivitySubcomponentImpl
      implements ActivityBuilder_BindCoffeeShopDetailActivity.DetailActivitySubcomponent {
    private Provider<AndroidInjector.Factory<? extends Fragment>> authFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> profileFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        coffeeShopListFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> coffeeMapFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        adminPanelFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        invitedFriendsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> visitorsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bonusRequestFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> historyFragmentSubcomponentBuilderProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private Provider<DetailPresenter> detailPresenterProvider;

    private MembersInjector<DetailActivity> detailActivityMembersInjector;

    private DetailActivitySubcomponentImpl(DetailActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DetailActivitySubcomponentBuilder builder) {
      // Fragment builder providers shared with the root, copied under generic factory types.
      this.authFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.authFragmentSubcomponentBuilderProvider;
      this.profileFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.profileFragmentSubcomponentBuilderProvider;
      this.coffeeShopListFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.coffeeShopListFragmentSubcomponentBuilderProvider;
      this.coffeeMapFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.coffeeMapFragmentSubcomponentBuilderProvider;
      this.adminPanelFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.adminPanelFragmentSubcomponentBuilderProvider;
      this.invitedFriendsFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.invitedFriendsFragmentSubcomponentBuilderProvider;
      this.visitorsFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.visitorsFragmentSubcomponentBuilderProvider;
      this.bonusRequestFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.bonusRequestFragmentSubcomponentBuilderProvider;
      this.historyFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.historyFragmentSubcomponentBuilderProvider;
      // Nine-entry fragment map, built anew for each DetailActivity subcomponent.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                  builder(9)
              .put(AuthFragment.class, authFragmentSubcomponentBuilderProvider)
              .put(ProfileFragment.class, profileFragmentSubcomponentBuilderProvider)
              .put(CoffeeShopListFragment.class, coffeeShopListFragmentSubcomponentBuilderProvider)
              .put(CoffeeMapFragment.class, coffeeMapFragmentSubcomponentBuilderProvider)
              .put(AdminPanelFragment.class, adminPanelFragmentSubcomponentBuilderProvider)
              .put(InvitedFriendsFragment.class, invitedFriendsFragmentSubcomponentBuilderProvider)
              .put(VisitorsFragment.class, visitorsFragmentSubcomponentBuilderProvider)
              .put(BonusRequestFragment.class, bonusRequestFragmentSubcomponentBuilderProvider)
              .put(HistoryFragment.class, historyFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // The presenter takes the coffee shop repository first and user data second, matching the
      // factory's parameters; it is cached for one detail activity.
      this.detailPresenterProvider =
          DoubleCheck.provider(
              DetailActivityModule_ProvideDetailPresenterFactory.create(
                  builder.detailActivityModule,
                  coffeeShopRepositoryProvider,
                  userDataRepositoryProvider));
      // Detail activity receives the dispatcher, an analytics object and the presenter, in the
      // same shape as the main activity injector.
      this.detailActivityMembersInjector =
          DetailActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider,
              AnalyticUtils_Factory.create(),
              detailPresenterProvider);
    }

    @Override
    public void inject(DetailActivity activity) {
      detailActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Builder for the admin graph: it creates a default AdminActivityModule on build and throws
   * IllegalStateException without a seed.
   */
  private final class AdminActivitySubcomponentBuilder
      extends ActivityBuilder_BindCoffeeHouseAdminActivity.AdminActivitySubcomponent.Builder {
    private AdminActivityModule adminActivityModule;

    private AdminActivity seedInstance;

    @Override
    public ActivityBuilder_BindCoffeeHouseAdminActivity.AdminActivitySubcomponent build() {
      if (adminActivityModule == null) {
        this.adminActivityModule = new AdminActivityModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AdminActivity.class.getCanonicalName() + " must be set");
      }
      return new AdminActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdminActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Admin graph: a fragment dispatcher, plus a presenter that needs only the coffee shop
   * repository.
   */
  private final class AdminActivitySubcomponentImpl
      implements ActivityBuilder_BindCoffeeHouseAdminActivity.AdminActivitySubcomponent {
    private Provider<AndroidInjector.Factory<? extends Fragment>> authFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> profileFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        coffeeShopListFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> coffeeMapFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        adminPanelFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        invitedFriendsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> visitorsFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>>
        bonusRequestFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Factory<? extends Fragment>> historyFragmentSubcomponentBuilderProvider;

    private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
        mapOfClassOfAndProviderOfFactoryOfProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

    private Provider<AdminPresenter> adminPresenterProvider;

    private MembersInjector<AdminActivity> adminActivityMembersInjector;

    private AdminActivitySubcomponentImpl(AdminActivitySubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AdminActivitySubcomponentBuilder builder) {
      // Root fragment builders copied in, so a visitors or bonus request fragment in the admin
      // screen resolves through them.
      this.authFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.authFragmentSubcomponentBuilderProvider;
      this.profileFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.profileFragmentSubcomponentBuilderProvider;
      this.coffeeShopListFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.coffeeShopListFragmentSubcomponentBuilderProvider;
      this.coffeeMapFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.coffeeMapFragmentSubcomponentBuilderProvider;
      this.adminPanelFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.adminPanelFragmentSubcomponentBuilderProvider;
      this.invitedFriendsFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.invitedFriendsFragmentSubcomponentBuilderProvider;
      this.visitorsFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.visitorsFragmentSubcomponentBuilderProvider;
      this.bonusRequestFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.bonusRequestFragmentSubcomponentBuilderProvider;
      this.historyFragmentSubcomponentBuilderProvider =
          (Provider) DaggerAppComponent.this.historyFragmentSubcomponentBuilderProvider;
      // Same nine fragment keys as the other hosting activities, so any of the nine fragments can
      // be injected under this activity.
      this.mapOfClassOfAndProviderOfFactoryOfProvider =
          MapProviderFactory.<Class<? extends Fragment>, AndroidInjector.Factory<? extends Fragment>>
                  builder(9)
              .put(AuthFragment.class, authFragmentSubcomponentBuilderProvider)
              .put(ProfileFragment.class, profileFragmentSubcomponentBuilderProvider)
              .put(CoffeeShopListFragment.class, coffeeShopListFragmentSubcomponentBuilderProvider)
              .put(CoffeeMapFragment.class, coffeeMapFragmentSubcomponentBuilderProvider)
              .put(AdminPanelFragment.class, adminPanelFragmentSubcomponentBuilderProvider)
              .put(InvitedFriendsFragment.class, invitedFriendsFragmentSubcomponentBuilderProvider)
              .put(VisitorsFragment.class, visitorsFragmentSubcomponentBuilderProvider)
              .put(BonusRequestFragment.class, bonusRequestFragmentSubcomponentBuilderProvider)
              .put(HistoryFragment.class, historyFragmentSubcomponentBuilderProvider)
              .build();
      this.dispatchingAndroidInjectorProvider =
          DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Presenter cached per admin activity and built from the coffee shop repository alone.
      this.adminPresenterProvider =
          DoubleCheck.provider(
              AdminActivityModule_ProvideAdminPresenterFactory.create(
                  builder.adminActivityModule, coffeeShopRepositoryProvider));
      // Dispatcher first, presenter second, matching the injector's create parameters.
      this.adminActivityMembersInjector =
          AdminActivity_MembersInjector.create(
              dispatchingAndroidInjectorProvider, adminPresenterProvider);
    }

    @Override
    public void inject(AdminActivity activity) {
      adminActivityMembersInjector.injectMembers(activity);
    }
  }

  /**
   * Fragment builders mirror the activity ones: a default module is created on build, and a
   * missing seed throws IllegalStateException.
   */
  private final class AuthFragmentSubcomponentBuilder
      extends FragmentBuilder_ProvideAuthFragmentFactory.AuthFragmentSubcomponent.Builder {
    private AuthFragmentModule authFragmentModule;

    private AuthFragment seedInstance;

    @Override
    public FragmentBuilder_ProvideAuthFragmentFactory.AuthFragmentSubcomponent build() {
      if (authFragmentModule == null) {
        this.authFragmentModule = new AuthFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(AuthFragment.class.getCanonicalName() + " must be set");
      }
      return new AuthFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AuthFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * The only graph with a use-case layer: a use case built from three repositories sits between
   * those repositories and the presenter.
   */
  private final class AuthFragmentSubcomponentImpl
      implements FragmentBuilder_ProvideAuthFragmentFactory.AuthFragmentSubcomponent {
    private Provider<UserAuthUseCase> userAuthUseCaseProvider;

    private Provider<AuthPresenter> authPresenterProvider;

    private MembersInjector<AuthFragment> authFragmentMembersInjector;

    private AuthFragmentSubcomponentImpl(AuthFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AuthFragmentSubcomponentBuilder builder) {
      // Not wrapped in DoubleCheck, so each get of this provider builds a new use case. It takes
      // the user auth, server auth and user data repositories, in that order.
      this.userAuthUseCaseProvider =
          UserAuthUseCase_Factory.create(
              userAuthRepositoryProvider,
              serverAuthRepositoryProvider,
              userDataRepositoryProvider);
      // The presenter is cached for this fragment subcomponent, and the use-case provider is its
      // only repository-side input.
      this.authPresenterProvider =
          DoubleCheck.provider(
              AuthFragmentModule_ProvideAuthPresenterFactory.create(
                  builder.authFragmentModule, userAuthUseCaseProvider));
      // Fragment injector receives an analytics object and the cached presenter; no dispatcher is
      // involved at fragment level.
      this.authFragmentMembersInjector =
          AuthFragment_MembersInjector.create(AnalyticUtils_Factory.create(), authPresenterProvider);
    }

    @Override
    public void inject(AuthFragment fragment) {
      authFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Profile fragment builder with a default module created on each build and a required seed.
   */
  private final class ProfileFragmentSubcomponentBuilder
      extends FragmentBuilder_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent.Builder {
    private ProfileFragmentModule profileFragmentModule;

    private ProfileFragment seedInstance;

    @Override
    public FragmentBuilder_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent build() {
      if (profileFragmentModule == null) {
        this.profileFragmentModule = new ProfileFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            ProfileFragment.class.getCanonicalName() + " must be set");
      }
      return new ProfileFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Profile graph: one cached presenter over three repositories, plus an analytics object.
   */
  private final class ProfileFragmentSubcomponentImpl
      implements FragmentBuilder_ProvideProfileFragmentFactory.ProfileFragmentSubcomponent {
    private Provider<ProfilePresenter> profilePresenterProvider;

    private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

    private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileFragmentSubcomponentBuilder builder) {
      // Repositories are passed as user data, utils, then user auth, matching the factory's
      // parameter order; the result is cached per profile fragment.
      this.profilePresenterProvider =
          DoubleCheck.provider(
              ProfileFragmentModule_ProvideProfilePresenterFactory.create(
                  builder.profileFragmentModule,
                  userDataRepositoryProvider,
                  utilsRepositoryProvider,
                  userAuthRepositoryProvider));
      // Injects the analytics object and the presenter into the profile fragment.
      this.profileFragmentMembersInjector =
          ProfileFragment_MembersInjector.create(AnalyticUtils_Factory.create(), profilePresenterProvider);
    }

    @Override
    public void inject(ProfileFragment fragment) {
      profileFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * No module, because this fragment gets no presenter; build checks only that a fragment was
   * seeded.
   */
  private final class CoffeeShopListFragmentSubcomponentBuilder
      extends FragmentBuilder_ProvideCoffeeShopListFragmentFactory.CoffeeShopListFragmentSubcomponent.Builder {
    private CoffeeShopListFragment seedInstance;

    @Override
    public FragmentBuilder_ProvideCoffeeShopListFragmentFactory.CoffeeShopListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CoffeeShopListFragment.class.getCanonicalName() + " must be set");
      }
      return new CoffeeShopListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CoffeeShopListFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Shop list graph: its only product is the members injector that supplies an analytics object.
   */
  private final class CoffeeShopListFragmentSubcomponentImpl
      implements FragmentBuilder_ProvideCoffeeShopListFragmentFactory.CoffeeShopListFragmentSubcomponent {
    private MembersInjector<CoffeeShopListFragment> coffeeShopListFragmentMembersInjector;

    private CoffeeShopListFragmentSubcomponentImpl(
        CoffeeShopListFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoffeeShopListFragmentSubcomponentBuilder builder) {
      // The injector receives a single provider, for the analytics object.
      this.coffeeShopListFragmentMembersInjector =
          CoffeeShopListFragment_MembersInjector.create(AnalyticUtils_Factory.create());
    }

    @Override
    public void inject(CoffeeShopListFragment fragment) {
      coffeeShopListFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Map fragment builder with no module; a missing seed still throws IllegalStateException.
   */
  private final class CoffeeMapFragmentSubcomponentBuilder
      extends FragmentBuilder_ProvideCoffeeMapFragmentFactory.CoffeeMapFragmentSubcomponent.Builder {
    private CoffeeMapFragment seedInstance;

    @Override
    public FragmentBuilder_ProvideCoffeeMapFragmentFactory.CoffeeMapFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CoffeeMapFragment.class.getCanonicalName() + " must be set");
      }
      return new CoffeeMapFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CoffeeMapFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Has no providers and no initialize method; construction only asserts that a builder was
   * passed.
   */
  private final class CoffeeMapFragmentSubcomponentImpl
      implements FragmentBuilder_ProvideCoffeeMapFragmentFactory.CoffeeMapFragmentSubcomponent {
    private CoffeeMapFragmentSubcomponentImpl(CoffeeMapFragmentSubcomponentBuilder builder) {
      assert builder != null;
    }

    @Override
    public void inject(CoffeeMapFragment fragment) {
      // The no-op members injector sets no fields, so injecting a CoffeeMapFragment succeeds but
      // leaves it unchanged. Without this subcomponent's map entry, the dispatcher would have no
      // factory for the class.
      MembersInjectors.<CoffeeMapFragment>noOp().injectMembers(fragment);
    }
  }

  /**
   * Admin panel builder with a default module on build and a required seed.
   */
  private final class AdminPanelFragmentSubcomponentBuilder
      extends FragmentBuilder_ProvideAdminPanelFragmentFactory.AdminPanelFragmentSubcomponent.Builder {
    private AdminPanelFragmentModule adminPanelFragmentModule;

    private AdminPanelFragment seedInstance;

    @Override
    public FragmentBuilder_ProvideAdminPanelFragmentFactory.AdminPanelFragmentSubcomponent build() {
      if (adminPanelFragmentModule == null) {
        this.adminPanelFragmentModule = new AdminPanelFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            AdminPanelFragment.class.getCanonicalName() + " must be set");
      }
      return new AdminPanelFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AdminPanelFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Admin panel graph: a presenter built from user data, plus an analytics object.
   */
  private final class AdminPanelFragmentSubcomponentImpl
      implements FragmentBuilder_ProvideAdminPanelFragmentFactory.AdminPanelFragmentSubcomponent {
    private Provider<AdminPanelPresenter> adminPanelPresenterProvider;

    private MembersInjector<AdminPanelFragment> adminPanelFragmentMembersInjector;

    private AdminPanelFragmentSubcomponentImpl(AdminPanelFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AdminPanelFragmentSubcomponentBuilder builder) {
      // Cached per admin panel fragment, with the user data repository as its only repository
      // input.
      this.adminPanelPresenterProvider =
          DoubleCheck.provider(
              AdminPanelFragmentModule_ProvideAdminPanelPresenterFactory.create(
                  builder.adminPanelFragmentModule, userDataRepositoryProvider));
      this.adminPanelFragmentMembersInjector =
          AdminPanelFragment_MembersInjector.create(AnalyticUtils_Factory.create(), adminPanelPresenterProvider);
    }

    @Override
    public void inject(AdminPanelFragment fragment) {
      adminPanelFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * The builder's module type is InvitedFragmentModule, while the seed type is
   * InvitedFriendsFragment. Both must stay paired with the factory used in the subcomponent.
   */
  private final class InvitedFriendsFragmentSubcomponentBuilder
      extends FragmentBuilder_ProvideInvitedFriendsFragmentFactory.InvitedFriendsFragmentSubcomponent.Builder {
    private InvitedFragmentModule invitedFragmentModule;

    private InvitedFriendsFragment seedInstance;

    @Override
    public FragmentBuilder_ProvideInvitedFriendsFragmentFactory.InvitedFriendsFragmentSubcomponent build() {
      if (invitedFragmentModule == null) {
        this.invitedFragmentModule = new InvitedFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            InvitedFriendsFragment.class.getCanonicalName() + " must be set");
      }
      return new InvitedFriendsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(InvitedFriendsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Invited friends graph: a presenter over two repositories, plus an analytics object.
   */
  private final class InvitedFriendsFragmentSubcomponentImpl
      implements FragmentBuilder_ProvideInvitedFriendsFragmentFactory.InvitedFriendsFragmentSubcomponent {
    private Provider<InvitedFriendsPresenter> invitedFriendsPresenterProvider;

    private MembersInjector<InvitedFriendsFragment> invitedFriendsFragmentMembersInjector;

    private InvitedFriendsFragmentSubcomponentImpl(
        InvitedFriendsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final InvitedFriendsFragmentSubcomponentBuilder builder) {
      // The invited friends repository comes first and user data second, matching the factory's
      // parameters; the result is cached per fragment.
      this.invitedFriendsPresenterProvider =
          DoubleCheck.provider(
              InvitedFragmentModule_ProvideInvitedFriendsPresenterFactory.create(
                  builder.invitedFragmentModule,
                  invitedFriendsRepositoryProvider,
                  userDataRepositoryProvider));
      this.invitedFriendsFragmentMembersInjector =
          InvitedFriendsFragment_MembersInjector.create(AnalyticUtils_Factory.create(), invitedFriendsPresenterProvider);
    }

    @Override
    public void inject(InvitedFriendsFragment fragment) {
      invitedFriendsFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Visitors builder, with the same default-module and required-seed rules as the other fragment
   * builders.
   */
  private final class VisitorsFragmentSubcomponentBuilder
      extends FragmentBuilder_ProvideVisitorsFragmentFactory.VisitorsFragmentSubcomponent.Builder {
    private VisitorsFragmentModule visitorsFragmentModule;

    private VisitorsFragment seedInstance;

    @Override
    public FragmentBuilder_ProvideVisitorsFragmentFactory.VisitorsFragmentSubcomponent build() {
      if (visitorsFragmentModule == null) {
        this.visitorsFragmentModule = new VisitorsFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            VisitorsFragment.class.getCanonicalName() + " must be set");
      }
      return new VisitorsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VisitorsFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Visitors graph: one cached presenter built from the visitor repository, plus an analytics
   * object.
   */
  private final class VisitorsFragmentSubcomponentImpl
      implements FragmentBuilder_ProvideVisitorsFragmentFactory.VisitorsFragmentSubcomponent {
    private Provider<VisitorsPresenter> visitorsPresenterProvider;

    private MembersInjector<VisitorsFragment> visitorsFragmentMembersInjector;

    private VisitorsFragmentSubcomponentImpl(VisitorsFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VisitorsFragmentSubcomponentBuilder builder) {
      // The DaggerAppComponent.this qualifier is not required here, since this class has no field
      // of that name; it names the same root provider an unqualified reference would.
      this.visitorsPresenterProvider =
          DoubleCheck.provider(
              VisitorsFragmentModule_ProvideVisitorsPresenterFactory.create(
                  builder.visitorsFragmentModule,
                  DaggerAppComponent.this.visitorRepositoryProvider));
      this.visitorsFragmentMembersInjector =
          VisitorsFragment_MembersInjector.create(AnalyticUtils_Factory.create(), visitorsPresenterProvider);
    }

    @Override
    public void inject(VisitorsFragment fragment) {
      visitorsFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * The bonus request builder uses RequestFragmentModule as its module and creates it on build
   * when absent.
   */
  private final class BonusRequestFragmentSubcomponentBuilder
      extends FragmentBuilder_ProvideRequestsFragmentFactory.BonusRequestFragmentSubcomponent.Builder {
    private RequestFragmentModule requestFragmentModule;

    private BonusRequestFragment seedInstance;

    @Override
    public FragmentBuilder_ProvideRequestsFragmentFactory.BonusRequestFragmentSubcomponent build() {
      if (requestFragmentModule == null) {
        this.requestFragmentModule = new RequestFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            BonusRequestFragment.class.getCanonicalName() + " must be set");
      }
      return new BonusRequestFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BonusRequestFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * Bonus request graph: a presenter from the bonus request repository, plus an analytics object.
   */
  private final class BonusRequestFragmentSubcomponentImpl
      implements FragmentBuilder_ProvideRequestsFragmentFactory.BonusRequestFragmentSubcomponent {
    private Provider<BonusRequestPresenter> bonusRequestPresenterProvider;

    private MembersInjector<BonusRequestFragment> bonusRequestFragmentMembersInjector;

    private BonusRequestFragmentSubcomponentImpl(
        BonusRequestFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final BonusRequestFragmentSubcomponentBuilder builder) {
      // Cached per bonus request fragment; the bonus request repository is its only repository
      // input.
      this.bonusRequestPresenterProvider =
          DoubleCheck.provider(
              RequestFragmentModule_ProvideBonusRequestPresenterFactory.create(
                  builder.requestFragmentModule,
                  DaggerAppComponent.this.bonusRequestRepositoryProvider));
      this.bonusRequestFragmentMembersInjector =
          BonusRequestFragment_MembersInjector.create(AnalyticUtils_Factory.create(), bonusRequestPresenterProvider);
    }

    @Override
    public void inject(BonusRequestFragment fragment) {
      bonusRequestFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * History builder: a default module on build and a required seed.
   */
  private final class HistoryFragmentSubcomponentBuilder
      extends FragmentBuilder_ProvideNotifHistoryFragment.HistoryFragmentSubcomponent.Builder {
    private HistoryFragmentModule historyFragmentModule;

    private HistoryFragment seedInstance;

    @Override
    public FragmentBuilder_ProvideNotifHistoryFragment.HistoryFragmentSubcomponent build() {
      if (historyFragmentModule == null) {
        this.historyFragmentModule = new HistoryFragmentModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            HistoryFragment.class.getCanonicalName() + " must be set");
      }
      return new HistoryFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HistoryFragment fragment) {
      this.seedInstance = Preconditions.checkNotNull(fragment);
    }
  }

  /**
   * History graph: a presenter from the notification history and server auth repositories.
   */
  private final class HistoryFragmentSubcomponentImpl
      implements FragmentBuilder_ProvideNotifHistoryFragment.HistoryFragmentSubcomponent {
    private Provider<HistoryPresenter> historyPresenterProvider;

    private MembersInjector<HistoryFragment> historyFragmentMembersInjector;

    private HistoryFragmentSubcomponentImpl(HistoryFragmentSubcomponentBuilder builder) {
      assert builder != null;
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HistoryFragmentSubcomponentBuilder builder) {
      // The notification history repository goes first and server auth second, matching the
      // factory's parameters; the presenter is cached for this fragment.
      this.historyPresenterProvider =
          DoubleCheck.provider(
              HistoryFragmentModule_ProvideNotifHistoryPresenterFactory.create(
                  builder.historyFragmentModule,
                  DaggerAppComponent.this.notifHistoryRepositoryProvider,
                  serverAuthRepositoryProvider));
      this.historyFragmentMembersInjector =
          HistoryFragment_MembersInjector.create(AnalyticUtils_Factory.create(), historyPresenterProvider);
    }

    @Override
    public void inject(HistoryFragment fragment) {
      historyFragmentMembersInjector.injectMembers(fragment);
    }
  }

  /**
   * Adapter from a DataComponent accessor to Provider. It caches nothing, so each get calls
   * getUserDataRepository again.
   */
  private static class UserDataRepositoryProvider
      implements Provider<UserDataRepository> {
    private final DataComponent dataComponent;

    UserDataRepositoryProvider(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public UserDataRepository get() {
      // A null return from the DataComponent throws NullPointerException with this message at the
      // moment get is called, not when the root component is built.
      return Preconditions.checkNotNull(
          dataComponent.getUserDataRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Adapts getUtilsRepository to Provider and forwards on every call; it is read by the splash,
   * intro, auth, main and profile graphs.
   */
  private static class UtilsRepositoryProvider
      implements Provider<UtilsRepository> {
    private final DataComponent dataComponent;

    UtilsRepositoryProvider(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public UtilsRepository get() {
      // Null from the accessor fails here with NullPointerException, carrying the non-nullable
      // message.
      return Preconditions.checkNotNull(
          dataComponent.getUtilsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getServerAuthRepository on every get; it is read by the splash, main, history and
   * auth use-case wiring.
   */
  private static class ServerAuthRepositoryProvider
      implements Provider<ServerAuthRepository> {
    private final DataComponent dataComponent;

    ServerAuthRepositoryProvider(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public ServerAuthRepository get() {
      return Preconditions.checkNotNull(
          dataComponent.getServerAuthRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getCoffeeShopRepository; it is used by the main, detail and admin presenters.
   */
  private static class CoffeeShopRepositoryProvider
      implements Provider<CoffeeShopRepository> {
    private final DataComponent dataComponent;

    CoffeeShopRepositoryProvider(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public CoffeeShopRepository get() {
      return Preconditions.checkNotNull(
          dataComponent.getCoffeeShopRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getInvitedFriendsRepository; only the invited friends presenter reads it.
   */
  private static class InvitedFriendsRepositoryProvider
      implements Provider<InvitedFriendsRepository> {
    private final DataComponent dataComponent;

    InvitedFriendsRepositoryProvider(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public InvitedFriendsRepository get() {
      return Preconditions.checkNotNull(
          dataComponent.getInvitedFriendsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getVisitorRepository; only the visitors presenter reads it.
   */
  private static class VisitorRepositoryProvider
      implements Provider<VisitorRepository> {
    private final DataComponent dataComponent;

    VisitorRepositoryProvider(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public VisitorRepository get() {
      return Preconditions.checkNotNull(
          dataComponent.getVisitorRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getBonusRequestRepository; only the bonus request presenter reads it.
   */
  private static class BonusRequestRepositoryProvider
      implements Provider<BonusRequestRepository> {
    private final DataComponent dataComponent;

    BonusRequestRepositoryProvider(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public BonusRequestRepository get() {
      return Preconditions.checkNotNull(
          dataComponent.getBonusRequestRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getNotifHistoryRepository; only the history presenter reads it.
   */
  private static class NotifHistoryRepositoryProvider
      implements Provider<NotifHistoryRepository> {
    private final DataComponent dataComponent;

    NotifHistoryRepositoryProvider(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public NotifHistoryRepository get() {
      return Preconditions.checkNotNull(
          dataComponent.getNotifHistoryRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards to getUserAuthRepository; it is used by the main presenter, the profile presenter and
   * the auth use case.
   */
  private static class UserAuthRepositoryProvider
      implements Provider<UserAuthRepository> {
    private final DataComponent dataComponent;

    UserAuthRepositoryProvider(DataComponent dataComponent) {
      this.dataComponent = dataComponent;
    }

    @Override
    public UserAuthRepository get() {
      // As with the other adapters, a null repository throws NullPointerException here instead of
      // reaching the consumer.
      return Preconditions.checkNotNull(
          dataComponent.getUserAuthRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
