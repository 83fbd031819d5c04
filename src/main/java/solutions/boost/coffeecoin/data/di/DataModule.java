/*
 * Says how each repository interface is built: each @Singleton method makes the matching
 * implementation from the preference storage, API interface, Gson or mapper that Dagger passes in.
 * Within one component every repository is therefore created once, and those shared inputs are
 * handed to each repository that needs them.
 */
package solutions.boost.coffeecoin.data.di;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.data.local.IPrefStorage;
import solutions.boost.coffeecoin.data.mapper.UserToVisitorListMapper;
import solutions.boost.coffeecoin.data.repository.BonusRequestRepositoryImpl;
import solutions.boost.coffeecoin.data.repository.CoffeeShopRepositoryImpl;
import solutions.boost.coffeecoin.data.repository.InvitedFriendsRepositoryImpl;
import solutions.boost.coffeecoin.data.repository.NotifHistoryRepositoryImpl;
import solutions.boost.coffeecoin.data.repository.ServerAuthRepositoryImpl;
import solutions.boost.coffeecoin.data.repository.UserAuthRepositoryImpl;
import solutions.boost.coffeecoin.data.repository.UserDataRepositoryImpl;
import solutions.boost.coffeecoin.data.repository.UtilsRepositoryImpl;
import solutions.boost.coffeecoin.data.repository.VisitorRepositoryImpl;
import solutions.boost.coffeecoin.domain.repository.BonusRequestRepository;
import solutions.boost.coffeecoin.domain.repository.CoffeeShopRepository;
import solutions.boost.coffeecoin.domain.repository.InvitedFriendsRepository;
import solutions.boost.coffeecoin.domain.repository.NotifHistoryRepository;
import solutions.boost.coffeecoin.domain.repository.ServerAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserAuthRepository;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;
import solutions.boost.coffeecoin.domain.repository.UtilsRepository;
import solutions.boost.coffeecoin.domain.repository.VisitorRepository;

@dagger.Module
public class DataModule {

    /**
     * Takes only the preference storage and no ApiInterface. The HTTP client's auth interceptor
     * depends on this repository, and the API depends on that client, so an API parameter here
     * would form a cycle.
     */
    @Provides
    @Singleton
    ServerAuthRepository provideServerAuthRepository(IPrefStorage prefRepository) {
        return new ServerAuthRepositoryImpl(prefRepository);
    }

    @Provides
    @Singleton
    UserAuthRepository provideUserAuthRepository(ApiInterface api) {
        return new UserAuthRepositoryImpl(api);
    }

    /**
     * Its parameter order differs from provideShopRepository, but Dagger matches parameters
     * by type, so the order does not matter.
     */
    @Provides
    @Singleton
    UserDataRepository provideUserDataRepository(IPrefStorage prefRepository, ApiInterface api) {
        return new UserDataRepositoryImpl(prefRepository, api);
    }

    @Provides
    @Singleton
    CoffeeShopRepository provideShopRepository(ApiInterface api, IPrefStorage prefRepository) {
        return new CoffeeShopRepositoryImpl(api, prefRepository);
    }

    /**
     * Gson comes from NetworkModule and the mapper from provideUserListToVisitorListMapper below;
     * this is the only repository here that takes either of them.
     */
    @Provides
    @Singleton
    VisitorRepository provideVisitorRepository(Gson gson, UserToVisitorListMapper userListToVisitorListMapper, IPrefStorage prefStorage) {
        return new VisitorRepositoryImpl(gson, userListToVisitorListMapper, prefStorage);
    }

    @Provides
    @Singleton
    BonusRequestRepository provideBonusRequestRepository(ApiInterface api) {
        return new BonusRequestRepositoryImpl(api);
    }

    @Provides
    @Singleton
    UserToVisitorListMapper provideUserListToVisitorListMapper() {
        return new UserToVisitorListMapper();
    }

    @Provides
    @Singleton
    InvitedFriendsRepository provideInvitedFriendsRepository(ApiInterface api) {
        return new InvitedFriendsRepositoryImpl(api);
    }

    @Provides
    @Singleton
    UtilsRepository provideUtilsRepository(IPrefStorage prefStorage) {
        return new UtilsRepositoryImpl(prefStorage);
    }

    @Provides
    @Singleton
    NotifHistoryRepository provideNotifHistoryRepository(ApiInterface api) {
        return new NotifHistoryRepositoryImpl(api);
    }
}
