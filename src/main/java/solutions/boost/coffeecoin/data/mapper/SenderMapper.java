/*
 * Copies a SenderEntity's id, name and avatar URL into a new Sender. The argument is read without
 * a null check, so NotificationMapper calls this only when a sender is present.
 */
package solutions.boost.coffeecoin.data.mapper;

import io.reactivex.functions.Function;

import solutions.boost.coffeecoin.data.entity.SenderEntity;
import solutions.boost.coffeecoin.domain.model.Sender;

public class SenderMapper implements Function<SenderEntity, Sender> {

    @Override
    public Sender apply(SenderEntity senderEntity) {
        Sender sender = new Sender();
        sender.setId(senderEntity.getId());
        sender.setName(senderEntity.getName());
        sender.setAvatarUrl(senderEntity.getAvatarUrl());
        return sender;
    }

}
