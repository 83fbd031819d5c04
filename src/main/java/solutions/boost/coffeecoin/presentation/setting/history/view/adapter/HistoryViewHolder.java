/*
 * Fills one notification row: it resets the icon and title left by the last row bound to this
 * holder, then chooses the title and icon by the notification's key, and always sets the body and
 * the formatted creation date. Coffee-house and sender rows load a round 256x256 avatar through
 * Glide, while bonus, free-coffee and rejected rows show local drawables. The listener passed to
 * populate is kept and called with the adapter position when the row root is clicked.
 */
package solutions.boost.coffeecoin.presentation.setting.history.view.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.AppNotification;
import solutions.boost.coffeecoin.domain.model.Sender;
import solutions.boost.coffeecoin.domain.model.ShortCoffeeHouseModel;
import solutions.boost.coffeecoin.utils.Utils;

import timber.log.Timber;

public class HistoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by ButterKnife in the constructor and used by every bind method.
     */
    @BindView(R.id.iv_icon) CircleImageView ivIcon;
    @BindView(R.id.iv_inner_icon) ImageView ivInnerIcon;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_body) TextView tvBody;
    @BindView(R.id.tv_date) TextView tvDate;

    /**
     * Null until the first populate, so a click before then is ignored.
     */
    private HistoryAdapter.HistoryItemClickListener itemClickListener;

    HistoryViewHolder(View itemView) {
        super(itemView);
        // Binding must happen here, before populate reads any view field.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Holders are recycled, so the title and icon are reset before each bind; otherwise a previous
     * row's title, icon, pending avatar load, inner icon, padding or zero border would remain.
     */
    public void populate(AppNotification notification, HistoryAdapter.HistoryItemClickListener itemClickListener) {
        Timber.d("populate: Notif = " + notification);
        this.itemClickListener = itemClickListener;

        resetIconStyle();
        tvTitle.setText(null);
        // Every coffee-house branch calls getName on this model, so those keys need a non-null
        // coffee house.
        final ShortCoffeeHouseModel shortCoffeeHouse = notification.getCoffeeHouse();

        // Keys not listed keep the reset title and icon of a new row; only body and date are always
        // set.
        switch (notification.getKey()) {
            // The match is exact and case-sensitive, and a null key throws a NullPointerException
            // from the String switch.
            case "bonusRequestFreeSent":
            case "bonusRequestCoinSent":
            case "adminRequest":
            case "adminRequestConfirmed":
            case "fired":
                bindCoffeeHouse(shortCoffeeHouse);
                break;
            case "bonusRequestCoinConfirmed":
                bindBonusCoin(shortCoffeeHouse);
                break;
            case "bonusRequestFreeConfirmed":
                bindFreeCoffee(shortCoffeeHouse);
                break;
            case "bonusRequestFreeRejected":
            case "bonusRequestCoinRejected":
                bindRejected(shortCoffeeHouse);
                break;
            case "friendRegistered":
                // A null sender keeps the reset title and icon.
                bindSender(notification.getSender());
                break;
            default:
                break;
        }

        tvBody.setText(notification.getBody());
        tvDate.setText(Utils.getFormattedDate(itemView.getContext(), notification.getCreatedAt()));
    }

    private void resetIconStyle() {
        // Cancels the previous binding's avatar load, which would otherwise replace this icon.
        Glide.with(itemView).clear(ivIcon);
        ivIcon.setImageResource(R.drawable.ic_coffee_shop);
        ivInnerIcon.setVisibility(View.GONE);
        // Removes the padding that bindBonusCoin sets.
        ivInnerIcon.setPadding(0, 0, 0, 0);
        // Restores the default border, which bindRejected sets to zero.
        ivIcon.setBorderWidth(itemView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.circle_image_border_width));
    }

    private void bindCoffeeHouse(@NonNull ShortCoffeeHouseModel shortCoffeeHouseModel) {
        tvTitle.setText(shortCoffeeHouseModel.getName());

        // The shop icon shows while loading and when the URL is null; DiskCacheStrategy.ALL caches
        // both the source and the resized image, and override asks for a 256x256 pixel result
        // before the circle crop.
        RequestOptions options = new RequestOptions()
                .fallback(R.drawable.ic_coffee_shop)
                .placeholder(R.drawable.ic_coffee_shop)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop()
                .override(256, 256);

        loadAvatar(shortCoffeeHouseModel.getAvatarUrl(), options);
    }

    private void bindBonusCoin(ShortCoffeeHouseModel shortCoffeeHouseModel) {
        tvTitle.setText(shortCoffeeHouseModel.getName());
        // The outer image becomes empty_shape while the inner cup icon is made visible.
        ivIcon.setImageResource(R.drawable.empty_shape);
        int padding = itemView.getResources().getDimensionPixelSize(R.dimen.notification_coffee_cup_padding);
        ivInnerIcon.setVisibility(View.VISIBLE);
        // Only the top and bottom padding is set, and only here; resetIconStyle removes it.
        ivInnerIcon.setPadding(0, padding, 0, padding);
        ivInnerIcon.setImageResource(R.drawable.ic_coffee_00_percent);
    }

    private void bindFreeCoffee(ShortCoffeeHouseModel shortCoffeeHouseModel) {
        Timber.d("initShopItemFreeAccepted: ");
        ivIcon.setImageResource(R.drawable.empty_shape);
        // No padding is set here, because resetIconStyle already cleared what bindBonusCoin set.
        ivInnerIcon.setVisibility(View.VISIBLE);
        ivInnerIcon.setImageResource(R.drawable.ic_free_coffee);
        tvTitle.setText(shortCoffeeHouseModel.getName());
    }

    private void bindRejected(ShortCoffeeHouseModel shortCoffeeHouseModel) {
        tvTitle.setText(shortCoffeeHouseModel.getName());
        // The zero border stays only until resetIconStyle runs on the next bind.
        ivIcon.setBorderWidth(0);
        ivIcon.setImageResource(R.drawable.ic_notif_reject);
    }

    private void bindSender(Sender sender) {
        if (sender != null) {
            tvTitle.setText(sender.getName());

            // Uses the same size and caching as coffee-house avatars, with the default user icon
            // for a missing or loading image.
            RequestOptions options = new RequestOptions()
                    .fallback(R.drawable.ic_default_user)
                    .placeholder(R.drawable.ic_default_user)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transforms(new CircleCrop())
                    .override(256, 256);

            loadAvatar(sender.getAvatarUrl(), options);
        }
    }

    private void loadAvatar(String avatarUrl, RequestOptions options) {
        // The request is tied to itemView, and loading into ivIcon replaces any earlier request on
        // that view.
        Glide.with(itemView)
                .load(avatarUrl)
                .apply(options)
                .into(ivIcon);
    }

    @OnClick(R.id.rl_root_notification)
    public void onClickRoot() {
        if (itemClickListener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION, which is -1, while the adapter
            // is updating; the listener receives the value unchanged.
            itemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
