/*
 * Keeps the current user and location, and talks to the server about the user profile and admin
 * requests. getUser answers from a memory copy once setUser has run, and from preference storage
 * before that. Remote calls map the server's answers to domain models, with one shared mapper for
 * each model type. Location and the user token pass straight to and from storage.
 */
package solutions.boost.coffeecoin.data.repository;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.data.api.request.UpdateUserRequest;
import solutions.boost.coffeecoin.data.api.response.AdminRequestResponse;
import solutions.boost.coffeecoin.data.local.IPrefStorage;
import solutions.boost.coffeecoin.data.mapper.AdminRequestMapper;
import solutions.boost.coffeecoin.data.mapper.UserMapper;
import solutions.boost.coffeecoin.domain.model.AdminRequest;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.domain.repository.UserDataRepository;

import timber.log.Timber;

/**
 * Репозиторий, отвечающий за данные пользователя.
 */
public class UserDataRepositoryImpl implements UserDataRepository {

    private final IPrefStorage prefStorage;
    private final ApiInterface api;
    /**
     * Кешируем физическую модель пользователя.
     */
    private User cachedUser;
    private UserMapper userMapper;
    private AdminRequestMapper adminRequestMapper;


    public UserDataRepositoryImpl(IPrefStorage prefStorage, ApiInterface api) {
        this.prefStorage = prefStorage;
        this.api = api;
        this.userMapper = new UserMapper();
        this.adminRequestMapper = new AdminRequestMapper();
    }


    @Override
    public Single<User> updateRemoteUser(User user) {
        // Only the full name and avatar URL are sent. The server's answer is mapped and returned,
        // not the given user, and nothing is cached here, so getUser shows the change only after
        // setUser is called.
        UpdateUserRequest request = new UpdateUserRequest(user.getFullName(), user.getAvatarUrl());
        return api
                .updateMe(request)
                .map(userMapper);
    }

    @Override
    public Single<User> getUser() {
        if (cachedUser != null) {
            // The cached user is read when the Single is subscribed, not when getUser is called,
            // so a setUser in between changes what it emits.
            return Single.create(em -> em.onSuccess(cachedUser));
        } else {
            // Also reached after setUser(null), which clears the memory copy.
            return prefStorage.getCurrentUser();
        }
    }

    @Override
    public Completable setUser(User user) {
        Timber.d("setUser: perform save user: '%s'", user);
        // The cache is set at once, before the returned Completable is subscribed, so getUser sees
        // the new user even if the save to storage never runs or fails.
        cachedUser = user;
        return prefStorage.setUser(user);
    }

    @Override
    public Single<User> getRemoteUser() {
        return api
                .getMe()
                .map(userMapper);
    }

    @Override
    public LatLng getUserLocation() {
        return prefStorage.getUserLocation();
    }

    @Override
    public void setUserLocation(LatLng latLng) {
        prefStorage.setUserLocation(latLng);
    }

    @Override
    public Single<List<AdminRequest>> getAdminRequests() {
        // The list is flattened, mapped one item at a time and gathered back in order; an empty
        // list stays empty.
        return api.getAdminRequests()
                .flatMapObservable(Observable::fromIterable)
                .map(adminRequestMapper)
                .toList();
    }

    @Override
    public Single<AdminRequestResponse> confirmAdminRequest(String requestID) {
        return api.confirmAdminRequest(requestID);
    }

    @Override
    public Single<AdminRequestResponse> rejectAdminRequest(String requestID) {
        return api.rejectAdminRequest(requestID);
    }

    @Override
    public Single<AdminRequestResponse> firedAdminRequest(String shopId) {
        return api.firedAdminRequest(shopId);
    }

    @Override
    public String getUserToken() {
        // Reads storage on every call, unlike ServerAuthRepositoryImpl, which keeps its own memory
        // copy of the token.
        return prefStorage.getUserToken();
    }
}
