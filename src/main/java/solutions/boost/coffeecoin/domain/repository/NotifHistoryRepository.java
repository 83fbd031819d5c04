/*
 * Contract for loading the user's notification history as one RxJava Single list, with the locale
 * passed as a string.
 */
package solutions.boost.coffeecoin.domain.repository;

import io.reactivex.Single;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.AppNotification;

/**
 * The history of the user's notifications.
 */
public interface NotifHistoryRepository {
    Single<List<AppNotification>> getNotifications(String locale);
}
