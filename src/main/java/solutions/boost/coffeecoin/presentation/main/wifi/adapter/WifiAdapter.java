/*
 * Shows RemoteNetwork entries as rows with a shop name, a cleared location and a shop photo, and
 * reports the tapped entry through an OnClickListener. The list is replaced through
 * setRemoteNetworks, which does not notify the view, so the caller has to call
 * notifyDataSetChanged afterwards. Each ViewHolder reads from the adapter's current list both when
 * it binds and when it is clicked.
 */
package solutions.boost.coffeecoin.presentation.main.wifi.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.data.db.RemoteNetwork;

import timber.log.Timber;

public class WifiAdapter extends RecyclerView.Adapter<WifiAdapter.ViewHolder> {

    public interface OnClickListener {
        void onClick(RemoteNetwork remoteNetwork);
    }

    private List<RemoteNetwork> remoteNetworks = new ArrayList<>();

    private OnClickListener clickListener;

    /**
     * The list may be null, in which case getItemCount reports no rows.
     */
    public WifiAdapter(List<RemoteNetwork> remoteNetworks) {
        this.remoteNetworks = remoteNetworks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rootView = inflater.inflate(R.layout.item_wifi, parent, false);
        return new ViewHolder(rootView);
    }

    public void setRemoteNetworks(List<RemoteNetwork> remoteNetworks) {
        // Keeps the caller's list object itself, so later changes to that list show up on the next
        // bind.
        this.remoteNetworks = remoteNetworks;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindNetwork(position);
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return remoteNetworks == null ? 0 : remoteNetworks.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_coffee_shop_name)
        TextView tvShopName;

        @BindView(R.id.tv_coffee_shop_location)
        TextView tvLocation;

        @BindView(R.id.iv_coffee_shop_photo)
        ImageView ivShopPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindNetwork(int position) {
            // Uses the position being bound; a null entry leaves the row's previous contents in
            // place.
            RemoteNetwork remoteNetwork = remoteNetworks.get(position);
            Timber.d("bind: " + remoteNetwork);
            if (remoteNetwork != null) {
                tvShopName.setText(remoteNetwork.getShopName());
                // The location is always cleared, so a recycled row never keeps an earlier shop's
                // location.
                tvLocation.setText("");

                Glide.with(itemView.getContext())
                        .load(remoteNetwork.getShopPhotoUrl())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_coffee_shop))
                        .into(ivShopPhoto);
            }
        }

        @OnClick(R.id.rl_root)
        public void onClick() {
            // The position is NO_POSITION while the list is being refreshed; the tap is ignored.
            if (clickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                clickListener.onClick(remoteNetworks.get(getAdapterPosition()));
            }
        }
    }
}
