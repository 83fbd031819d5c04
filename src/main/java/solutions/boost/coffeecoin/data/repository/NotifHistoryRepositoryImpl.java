/*
 * Loads the notification history for the given locale string and converts each item of the
 * server's list to an AppNotification with one shared mapper.
 */
package solutions.boost.coffeecoin.data.repository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import solutions.boost.coffeecoin.data.api.ApiInterface;
import solutions.boost.coffeecoin.data.mapper.NotificationMapper;
import solutions.boost.coffeecoin.domain.model.AppNotification;
import solutions.boost.coffeecoin.domain.repository.NotifHistoryRepository;

public class NotifHistoryRepositoryImpl implements NotifHistoryRepository {
    private final NotificationMapper notificationMapper;
    private final ApiInterface api;

    public NotifHistoryRepositoryImpl(ApiInterface api) {
        notificationMapper = new NotificationMapper();
        this.api = api;
    }

    @Override
    public Single<List<AppNotification>> getNotifications(String locale) {
        // An empty server list gives an empty list, and a failed request fails the returned Single
        // before any item is mapped.
        return api
                .getNotifications(locale)
                .flatMapObservable(Observable::fromIterable)
                .map(notificationMapper)
                .toList();
    }
}
