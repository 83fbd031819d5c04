/*
 * Declares the singleton-scoped Dagger component that combines the app, local, network and data
 * modules. Its Builder binds the application instance, its inject methods fill fields of the job
 * and services named, and its getters expose one repository of each kind. DaggerDataComponent
 * implements it.
 */
package solutions.boost.coffeecoin.data.di;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.data.push.FMessagingService;
import solutions.boost.coffeecoin.data.push.InstanceId;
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
import solutions.boost.coffeecoin.global.jobs.SyncWifiListJob;

@Singleton
@Component(modules = {AppModule.class, LocalModule.class, NetworkModule.class, DataModule.class})
public interface DataComponent {
    // application() must be called before build(), since it is the only way the CoffeeCoinApp
    // instance enters the graph.
    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(CoffeeCoinApp application);


        DataComponent build();
    }

    // Each inject method fills the given object's injectable fields from this component's graph;
    // the object itself is created elsewhere.
    void inject(SyncWifiListJob syncWifiListJob);

    void inject(InstanceId instanceId);

    void inject(WifiService wifiService);

    void inject(FMessagingService fcmService);

    // Every getter returns a @Singleton-scoped object, so within one component each call returns
    // the same instance.
    ServerAuthRepository getServerAuthRepository();

    UserAuthRepository getUserAuthRepository();

    UserDataRepository getUserDataRepository();

    CoffeeShopRepository getCoffeeShopRepository();

    BonusRequestRepository getBonusRequestRepository();

    VisitorRepository getVisitorRepository();

    InvitedFriendsRepository getInvitedFriendsRepository();

    UtilsRepository getUtilsRepository();

    NotifHistoryRepository getNotifHistoryRepository();

}
