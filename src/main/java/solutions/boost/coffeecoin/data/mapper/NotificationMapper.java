/*
 * Assembles an AppNotification from a NotificationEntity. Id, title, body, key and creation time
 * are copied directly. Each of the three optional parts (sender, coffee house and bonus request)
 * is converted by its own mapper only when the entity carries it, and the matching field is left
 * unset otherwise. The three child mappers are created once per NotificationMapper and reused for
 * every notification.
 */
package solutions.boost.coffeecoin.data.mapper;

import io.reactivex.functions.Function;

import solutions.boost.coffeecoin.data.entity.NotificationEntity;
import solutions.boost.coffeecoin.domain.model.AppNotification;

import timber.log.Timber;

public class NotificationMapper implements Function<NotificationEntity, AppNotification> {

    private ShortCoffeeHouseMapper shortCoffeeHouseMapper;
    private BonusRequestMapper bonusRequestMapper;
    private SenderMapper senderMapper;

    /**
     * The child mappers hold no state, so one set of them is enough for any number of apply calls.
     */
    public NotificationMapper() {
        shortCoffeeHouseMapper = new ShortCoffeeHouseMapper();
        bonusRequestMapper = new BonusRequestMapper();
        senderMapper = new SenderMapper();
    }

    @Override
    public AppNotification apply(NotificationEntity notificationEntity) {
        AppNotification notification = new AppNotification();
        notification.setId(notificationEntity.getId());
        notification.setTitle(notificationEntity.getTitle());
        notification.setBody(notificationEntity.getBody());
        notification.setKey(notificationEntity.getKey());
        notification.setBody(notificationEntity.getBody());
        notification.setCreatedAt(notificationEntity.getCreatedAt());

        // The null guard is required because SenderMapper reads its argument directly; a
        // notification with no sender would otherwise throw.
        if (null != notificationEntity.getSender()) {
            Timber.d("apply: Sender = " + notificationEntity.getSender());
            notification.setSender(senderMapper.apply(notificationEntity.getSender()));
        }

        // Coffee house data is optional; ShortCoffeeHouseMapper also does no null check of its
        // own.
        if (null != notificationEntity.getCoffeeHouse() ) {
            notification.setCoffeeHouse(
                    shortCoffeeHouseMapper.apply(notificationEntity.getCoffeeHouse())
            );
        }
        // Converted only when present, for the same reason as the other optional parts.
        if (null != notificationEntity.getBonusRequest()) {
            notification.setBonusRequest(
                    bonusRequestMapper.apply(notificationEntity.getBonusRequest())
            );
        }
        return notification;
    }
}
