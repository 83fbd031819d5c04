/*
 * Shows a list of coffee shops in a RecyclerView. setItems replaces the adapter's own copy of the
 * list and redraws it. Each row's holder fills in its texts and loads a round avatar. A tap on a
 * row passes the shop key, the photo view and the position to the listener. Taps reach the
 * listener only while it is non-null and setClickable has not turned clicks off.
 */
package solutions.boost.coffeecoin.presentation.main.shopList.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.CoffeeShop;
import solutions.boost.coffeecoin.presentation.custom.AutoResizeTextView;
import solutions.boost.coffeecoin.presentation.custom.CircleRectView;
import solutions.boost.coffeecoin.utils.SharedElementTransitionHelper;
import solutions.boost.coffeecoin.utils.Utils;

public class CoffeeShopListAdapter extends RecyclerView.Adapter<CoffeeShopListAdapter.ShopItemViewHolder> {

    private OnItemClickListener listener;
    /**
     * The adapter owns this list. Its contents are only replaced through setItems, and it is never
     * shared with callers.
     */
    private List<CoffeeShop> shops = new ArrayList<>();
    /**
     * Read on every tap, so changing it takes effect without rebinding any rows.
     */
    private boolean clickable = true;

    public CoffeeShopListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies items instead of keeping the caller's list. A null list makes addAll throw after the
     * old rows are already cleared, and an empty list leaves zero rows.
     */
    public void setItems(List<CoffeeShop> items) {
        shops.clear();
        shops.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ShopItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ShopItemViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_coffee_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(ShopItemViewHolder holder, int position) {
        holder.bind(shops.get(position));
    }

    @Override
    public int getItemCount() {
        return shops.size();
    }

    public class ShopItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_coffee_shop_name)
        AutoResizeTextView tvName;
        @BindView(R.id.tv_coffee_shop_location)
        TextView tvLocation;
        @BindView(R.id.tv_last_visit_date)
        TextView tvLastVisitDate;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.iv_coffee_shop_photo)
        CircleRectView ivCoffeeShopPhoto;
        @BindView(R.id.iv_border)
        CircleImageView ivBorder;

        /**
         * The last shop bound to this holder. onRootClick reads its key, so a tap before bind
         * would fail on null.
         */
        private CoffeeShop coffeeShop;

        ShopItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets every shown field on each call, so a recycled holder keeps nothing from its
         * previous shop.
         */
        public void bind(CoffeeShop coffeeShop) {
            this.coffeeShop = coffeeShop;
            tvName.setText(coffeeShop.getName());
            tvLocation.setText(coffeeShop.getLocationString());
            tvLastVisitDate.setText(Utils.getLastVisitedText(itemView.getContext(), coffeeShop.getLastVisit()));
            tvDistance.setText(Utils.getDistanceText(coffeeShop.getDistance(), itemView.getResources()));
            loadAvatar(coffeeShop.getAvatarUrl());
        }

        private void loadAvatar(String avatarUrl) {
            // Caches the downloaded source bytes on disk, crops the image to a circle and shows
            // the coffee-shop icon until the image arrives.
            Glide.with(itemView.getContext())
                    .load(avatarUrl)
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transforms(new CircleCrop())
                        .placeholder(R.drawable.ic_coffee_shop)
                    )
                    .into(ivCoffeeShopPhoto);
            // The border image is reset on each bind, together with the photo.
            ivBorder.setImageResource(R.drawable.empty_shape);
        }

        @OnClick(R.id.rl_root_bonus_request)
        void onRootClick() {
            if (listener != null && clickable) {
                // The transition name is set on the photo before the listener receives it, so a
                // shared element transition can find the view by that name.
                SharedElementTransitionHelper.setCoffeeHouseBannerTransitionName(ivCoffeeShopPhoto, coffeeShop.getKey(), 0);
                // getLayoutPosition gives the row's position in the latest layout pass.
                listener.onItemClick(coffeeShop.getKey(), ivCoffeeShopPhoto, getLayoutPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String coffeeShopKey, View view, int position);
    }

    public void setClickable(boolean isClickable) {
        clickable = isClickable;
    }
}
