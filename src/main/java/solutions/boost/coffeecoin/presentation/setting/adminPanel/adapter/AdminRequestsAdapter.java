/*
 * Shows admin requests in a RecyclerView. setItems replaces the adapter's own list, and each row
 * is inflated from item_admin_request and filled by the holder's bind. Tapping a row sends the
 * request and its adapter position to the OnRootClickListener given to the constructor. removeItem
 * and updateItem change the list in place by position; updateItem marks the request ACCEPTED and
 * redraws that one row. The holder turns a request status into a status circle drawable, a label
 * and a text colour.
 */
package solutions.boost.coffeecoin.presentation.setting.adminPanel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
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
import solutions.boost.coffeecoin.domain.model.AdminRequest;
import solutions.boost.coffeecoin.domain.model.CoffeeShop;
import solutions.boost.coffeecoin.utils.Utils;

import timber.log.Timber;

public class AdminRequestsAdapter extends RecyclerView.Adapter<AdminRequestsAdapter.AdminPanelViewHolder> {
  /**
   * Compared against in updateStatusStyle and written by updateItem, so both sides use the same
   * spelling.
   */
  public static final String ADMIN_REQUEST_ACCEPTED = "ACCEPTED";
  private OnRootClickListener listener;
  /**
   * The adapter owns this list; callers' lists are copied into it rather than kept.
   */
  private List<AdminRequest> items = new ArrayList<>();

  public AdminRequestsAdapter(OnRootClickListener listener) {
    this.listener = listener;
  }

  /**
   * Copies element references, so later changes to the caller's list do not show here. A null
   * argument throws from addAll after the old contents were already cleared.
   */
  public void setItems(List<AdminRequest> items) {
    this.items.clear();
    this.items.addAll(items);
    // Redraws every row, since any number of items may have changed.
    notifyDataSetChanged();
  }

  @Override
  public AdminPanelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
      .inflate(R.layout.item_admin_request, parent, false);
    // Every holder shares the adapter's listener, which may be null; the holder checks before
    // calling it.
    return new AdminPanelViewHolder(view, listener);
  }

  @Override
  public void onBindViewHolder(AdminPanelViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public void removeItem(int position) {
    // position must be in 0..size-1, or the list throws IndexOutOfBoundsException.
    items.remove(position);
    // Refreshes all rows, because every position after the removed one shifts down by one.
    notifyDataSetChanged();
    Timber.d("removeItem: ");
  }

  public void updateItem(int position) {
    // Changes the shared AdminRequest object itself, so anyone holding that request sees the new
    // status.
    items.get(position).setStatus(ADMIN_REQUEST_ACCEPTED);
    notifyItemChanged(position);
  }

  public static class AdminPanelViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_coffee_shop_photo)
    ImageView ivShopPhoto;

    @BindView(R.id.tv_coffee_shop_name)
    TextView tvShopName;

    @BindView(R.id.iv_request_status)
    ImageView ivRequestStatus;

    @BindView(R.id.tv_request_status_title)
    TextView tvStatusTitle;

    @BindView(R.id.tv_admin_request_date)
    TextView tvRequestDate;

    @BindView(R.id.tv_coffee_shop_location)
    TextView tvShopLocation;

    /**
     * Filled by updateStatusStyle and read right after it in bind.
     */
    private Drawable statusDrawable;
    private String statusText;
    private int statusTextColor;
    private Context context;

    /**
     * Remembered from the last bind so a click reports the request shown in this row.
     */
    private AdminRequest request;
    private OnRootClickListener clickListener;

    @OnClick(R.id.rl_root)
    void onClickRoot() {
      if (clickListener != null) {
        // getAdapterPosition returns NO_POSITION (-1) if the item was removed while its layout was
        // pending, and that value is passed on unchanged.
        clickListener.onClick(request, getAdapterPosition());
      }
    }

    AdminPanelViewHolder(View itemView, OnRootClickListener onClickListener) {
      super(itemView);
      // Fills the @BindView fields and attaches the rl_root click handler through the generated
      // binding.
      ButterKnife.bind(this, itemView);
      this.clickListener = onClickListener;
      // Cached so updateStatusStyle can resolve drawables, strings and colours without going
      // through itemView.
      this.context = itemView.getContext();
    }

    public void bind(AdminRequest adminRequest) {
      Timber.d("bind: " + adminRequest);
      request = adminRequest;
      CoffeeShop coffeeShop = adminRequest.getCoffeeShop();
      tvShopName.setText(coffeeShop.getName());

      // The image loads asynchronously, with ic_coffee_shop shown until it arrives;
      // DiskCacheStrategy.ALL caches both the original and the resized image on disk.
      Glide.with(itemView.getContext())
        .load(coffeeShop.getAvatarUrl())
        .apply(new RequestOptions()
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .placeholder(R.drawable.ic_coffee_shop))
        .into(ivShopPhoto);

      // Must run before the next three lines, which apply the drawable, colour and text it
      // chooses.
      updateStatusStyle();

      ivRequestStatus.setBackground(statusDrawable);
      tvStatusTitle.setTextColor(statusTextColor);
      tvStatusTitle.setText(statusText);
      // The creation date is formatted by the app's Utils helper using this row's context.
      tvRequestDate.setText(Utils.getFormattedDate(itemView.getContext(), request.getCreatedAt()));
      tvShopLocation.setText(coffeeShop.getLocationString());
    }

    private void updateStatusStyle() {
      String status = request.getStatus();

      // The match is exact and case-sensitive; only ACCEPTED and CREATED have a style here.
      if (status.equals(ADMIN_REQUEST_ACCEPTED)) {
        statusDrawable = ContextCompat.getDrawable(context, R.drawable.green_solid_circle_shape);
        statusText = context.getString(R.string.admin_request_accepted);
        statusTextColor = ContextCompat.getColor(context, R.color.admin_request_accepted_color);

      } else if (status.equals("CREATED")) {
        statusDrawable = ContextCompat.getDrawable(context, R.drawable.gray_solid_circle_shape);
        statusText = context.getString(R.string.admin_request_default);
        statusTextColor = ContextCompat.getColor(context, R.color.admin_request_default_color);

      }
    }
  }

  /**
   * Receives the tapped row's request and its adapter position, which callers can pass back to
   * removeItem or updateItem.
   */
  public interface OnRootClickListener {
    void onClick(AdminRequest adminRequest, int position);
  }
}
