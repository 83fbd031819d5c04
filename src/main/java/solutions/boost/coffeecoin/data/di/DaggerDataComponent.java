/*
 * Builds the object graph behind DataComponent. The Builder takes the application instance and
 * supplies default modules; the constructor then wires a chain of providers from the application
 * through context, preference storage, server auth, HTTP client, Retrofit and the API interface
 * out to each repository. Most providers are wrapped in DoubleCheck, so each object is made on the
 * first get() and shared after that. The getters return those shared objects, and the inject
 * methods fill fields of the job and services through member injectors built from the same
 * providers.
 */
package solutions.boost.coffeecoin.data.di;

import android.content.Context;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.data.api.ServerAuthInterceptor;
import solutions.boost.coffeecoin.data.api.ServerAuthInterceptor_Factory;
import solutions.boost.coffeecoin.data.local.IPrefStorage;
import solutions.boost.coffeecoin.data.mapper.UserToVisitorListMapper;
import solutions.boost.coffeecoin.data.push.FMessagingService;
import solutions.boost.coffeecoin.data.push.FMessagingService_MembersInjector;
import solutions.boost.coffeecoin.data.push.InstanceId;
import solutions.boost.coffeecoin.data.push.InstanceId_MembersInjector;
import solutions.boost.coffeecoin.domain.repository.BonusRequestRepository;
import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;
import solutions.boost.coffeecoin.domain.repository.InvitedFriendsRepository;
import solutions.boost.coffeecoin.domain.repository.NotifHistoryRepository;
import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.domain.repository.VisitorRepository;
import solutions.boost.coffeecoin.global.broadcasts.WifiService;
import solutions.boost.coffeecoin.global.di.AppModule;
import solutions.boost.coffeecoin.global.di.AppModule_ProvideContextFactory;
import solutions.boost.coffeecoin.global.jobs.SyncWifiListJob;
import solutions.boost.coffeecoin.global.jobs.SyncWifiListJob_MembersInjector;

@SuppressWarnings("all")
public final class DaggerDataComponent implements DataComponent {
  /**
   * Holds the instance passed to Builder.application; every other provider in the chain depends on
   * it, directly or through the context provider.
   */
  private Provider<CoffeeCoinApp> coffeeCoinAppProvider;
  private Provider<Context> provideContextProvider;
  private Provider<IPrefStorage> providePrefRepositoryProvider;
  private Provider<ServerAuthRepository> provideServerAuthRepositoryProvider;
  private Provider<ServerAuthInterceptor> serverAuthInterceptorProvider;
  private Provider<OkHttpClient> getClientProvider;
  private Provider<Retrofit> provideRetrofitProvider;
  private Provider<ApiInterface> provideApiProvider;
  private Provider<CoffeeShopRepository> provideShopRepositoryProvider;
  private Provider<UserDataRepository> provideUserDataRepositoryProvider;
  private MembersInjector<SyncWifiListJob> syncWifiListJobMembersInjector;
  private Provider<UserAuthRepository> provideUserAuthRepositoryProvider;
  private MembersInjector<InstanceId> instanceIdMembersInjector;
  private Provider<UtilsRepository> provideUtilsRepositoryProvider;
  private MembersInjector<FMessagingService> fMessagingServiceMembersInjector;
  private Provider<BonusRequestRepository> provideBonusRequestRepositoryProvider;
  private Provider<Gson> provideGsonProvider;
  private Provider<UserToVisitorListMapper> provideUserListToVisitorListMapperProvider;
  private Provider<VisitorRepository> provideVisitorRepositoryProvider;
  private Provider<InvitedFriendsRepository> provideInvitedFriendsRepositoryProvider;
  private Provider<NotifHistoryRepository> provideNotifHistoryRepositoryProvider;

  /**
   * The assert runs only when assertions are enabled, so it does not stop a null builder in a
   * normal run.
   */
  private DaggerDataComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static DataComponent.Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // InstanceFactory returns the same application object on every get().
    this.coffeeCoinAppProvider = InstanceFactory.create(builder.coffeeCoinApp);
    // DoubleCheck calls the wrapped factory on the first get() and returns that same object on
    // later calls, so the context is created once per component.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, coffeeCoinAppProvider));
    this.providePrefRepositoryProvider = DoubleCheck.provider(LocalModule_ProvidePrefRepositoryFactory.create(builder.localModule, provideContextProvider));
    this.provideServerAuthRepositoryProvider = DoubleCheck.provider(DataModule_ProvideServerAuthRepositoryFactory.create(builder.dataModule, providePrefRepositoryProvider));
    // This provider is not wrapped in DoubleCheck, so it adds no caching of its own; its only
    // consumer here is the cached client provider, so an interceptor is requested only when that
    // client is first built.
    this.serverAuthInterceptorProvider = ServerAuthInterceptor_Factory.create(provideServerAuthRepositoryProvider);
    // The client, Retrofit and API providers form a chain that is cached at each link, so every
    // repository below that takes the API shares one ApiInterface built on one client.
    this.getClientProvider = DoubleCheck.provider(NetworkModule_GetClientFactory.create(builder.networkModule, serverAuthInterceptorProvider));
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(builder.networkModule, getClientProvider));
    this.provideApiProvider = DoubleCheck.provider(NetworkModule_ProvideApiFactory.create(builder.networkModule, provideRetrofitProvider));
    // Needs both the API and the preference storage, so it must come after both of those providers
    // are assigned.
    this.provideShopRepositoryProvider = DoubleCheck.provider(DataModule_ProvideShopRepositoryFactory.create(builder.dataModule, provideApiProvider, providePrefRepositoryProvider));
    this.provideUserDataRepositoryProvider = DoubleCheck.provider(DataModule_ProvideUserDataRepositoryFactory.create(builder.dataModule, providePrefRepositoryProvider, provideApiProvider));
    // Member injectors are built after the repository providers they read from, for the same
    // reason as the ordering above.
    this.syncWifiListJobMembersInjector = SyncWifiListJob_MembersInjector.create(provideShopRepositoryProvider, provideUserDataRepositoryProvider);
    this.provideUserAuthRepositoryProvider = DoubleCheck.provider(DataModule_ProvideUserAuthRepositoryFactory.create(builder.dataModule, provideApiProvider));
    this.instanceIdMembersInjector = InstanceId_MembersInjector.create(provideUserAuthRepositoryProvider, provideServerAuthRepositoryProvider);
    this.provideUtilsRepositoryProvider = DoubleCheck.provider(DataModule_ProvideUtilsRepositoryFactory.create(builder.dataModule, providePrefRepositoryProvider));
    this.fMessagingServiceMembersInjector = FMessagingService_MembersInjector.create(provideUtilsRepositoryProvider);
    this.provideBonusRequestRepositoryProvider = DoubleCheck.provider(DataModule_ProvideBonusRequestRepositoryFactory.create(builder.dataModule, provideApiProvider));
    // The Gson provider has no inputs and is assigned just before the visitor repository, its only
    // consumer here.
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule));
    this.provideUserListToVisitorListMapperProvider = DoubleCheck.provider(DataModule_ProvideUserListToVisitorListMapperFactory.create(builder.dataModule));
    this.provideVisitorRepositoryProvider = DoubleCheck.provider(DataModule_ProvideVisitorRepositoryFactory.create(builder.dataModule, provideGsonProvider, provideUserListToVisitorListMapperProvider, providePrefRepositoryProvider));
    this.provideInvitedFriendsRepositoryProvider = DoubleCheck.provider(DataModule_ProvideInvitedFriendsRepositoryFactory.create(builder.dataModule, provideApiProvider));
    this.provideNotifHistoryRepositoryProvider = DoubleCheck.provider(DataModule_ProvideNotifHistoryRepositoryFactory.create(builder.dataModule, provideApiProvider));
  }

  @Override
  public void inject(SyncWifiListJob syncWifiListJob) {
    syncWifiListJobMembersInjector.injectMembers(syncWifiListJob);
  }

  @Override
  public void inject(InstanceId instanceId) {
    instanceIdMembersInjector.injectMembers(instanceId);
  }

  @Override
  public void inject(WifiService wifiService) {
    // WifiService gets a no-op injector, so this call fills no fields.
    MembersInjectors.<WifiService>noOp().injectMembers(wifiService);
  }

  @Override
  public void inject(FMessagingService fcmService) {
    fMessagingServiceMembersInjector.injectMembers(fcmService);
  }

  @Override
  public ServerAuthRepository getServerAuthRepository() {
    // Returns the cached object, so repeated calls and injected fields all receive the same
    // repository instance.
    return provideServerAuthRepositoryProvider.get();
  }

  @Override
  public UserAuthRepository getUserAuthRepository() {
    return provideUserAuthRepositoryProvider.get();
  }

  @Override
  public UserDataRepository getUserDataRepository() {
    return provideUserDataRepositoryProvider.get();
  }

  @Override
  public CoffeeShopRepository getCoffeeShopRepository() {
    return provideShopRepositoryProvider.get();
  }

  @Override
  public BonusRequestRepository getBonusRequestRepository() {
    return provideBonusRequestRepositoryProvider.get();
  }

  @Override
  public VisitorRepository getVisitorRepository() {
    return provideVisitorRepositoryProvider.get();
  }

  @Override
  public InvitedFriendsRepository getInvitedFriendsRepository() {
    return provideInvitedFriendsRepositoryProvider.get();
  }

  @Override
  public UtilsRepository getUtilsRepository() {
    return provideUtilsRepositoryProvider.get();
  }

  @Override
  public NotifHistoryRepository getNotifHistoryRepository() {
    return provideNotifHistoryRepositoryProvider.get();
  }

  /**
   * Private, so the only way to get one is builder(); it collects the application and supplies
   * default modules.
   */
  private static final class Builder implements DataComponent.Builder {
    private AppModule appModule;
    private LocalModule localModule;
    private DataModule dataModule;
    private NetworkModule networkModule;
    private CoffeeCoinApp coffeeCoinApp;

    private Builder() {
    }

    @Override
    public Builder application(CoffeeCoinApp application) {
      // A null application fails here at once, not later at build().
      this.coffeeCoinApp = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public DataComponent build() {
      // The Builder has no module setters, so these fields are null at this point and build()
      // always creates default modules with their no-argument constructors.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (localModule == null) {
        this.localModule = new LocalModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The application has no default; without a call to application(), build() throws an
      // IllegalStateException naming CoffeeCoinApp.
      if (coffeeCoinApp == null) {
        throw new IllegalStateException(CoffeeCoinApp.class.getCanonicalName() + " must be set");
      }
      return new DaggerDataComponent(this);
    }
  }
}
