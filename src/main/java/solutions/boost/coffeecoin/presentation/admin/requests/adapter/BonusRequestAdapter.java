package solutions.boost.coffeecoin.presentation.admin.requests.adapter;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.RequestModel;

import timber.log.Timber;

/**
 * Feeds the bonus request list. The model list is either replaced wholesale or appended to one
 * item at a time. Each row's view type is its layout resource id: a request of type "COIN" gets
 * the bonus layout with a BonusRequestViewHolder that shows a count, and any other type gets the
 * free coffee layout with a FreeRequestViewHolder. On each bind the adapter passes the stored
 * expiration time to free holders and then hands every holder its model and the shared click
 * listener.
 */
public class BonusRequestAdapter extends RecyclerView.Adapter<BaseBonusRequestViewHolder> {

  /**
   * Starts empty, so the list can be shown before any data arrives.
   */
  private List<RequestModel> requestModels = new ArrayList<>();
  private OnClickListener listener;

  /**
   * Stays 0 until set. A new value reaches rows only on their next bind, because setting it
   * triggers no notify call.
   */
  private long requestExpirationTime;

  public void setRequestExpirationTime(long requestExpirationTime) {
    this.requestExpirationTime = requestExpirationTime;
  }

  public void setRequestModelList(List<RequestModel> modelList) {
    Timber.d("setRequestModelList: ");
    // Keeps the caller's list object itself rather than a copy, so later changes made to it
    // outside this adapter are not announced to the RecyclerView.
    this.requestModels = modelList;
    notifyDataSetChanged();
  }

  public void insertRequestModel(RequestModel requestModel) {
    Timber.d("insertRequestModel: ");
    requestModels.add(requestModel);
    // After the add the new item sits at size - 1; with 3 items before, size becomes 4 and
    // position 3 is announced.
    notifyItemInserted(requestModels.size() - 1);
  }

  public void setOnClickListener(OnClickListener listener) {
    this.listener = listener;
  }

  @Override
  public BaseBonusRequestViewHolder onCreateViewHolder(ViewGroup parent, @LayoutRes int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final BaseBonusRequestViewHolder holder;

    // Because the view type is a layout id, it can be passed straight to inflate.
    switch (viewType) {
      case R.layout.item_bonus_request: {
        final View view = inflater.inflate(viewType, parent, false);
        holder = new BonusRequestViewHolder(view);
        break;
      }
      case R.layout.item_free_coffee_request: {
        final View view = inflater.inflate(viewType, parent, false);
        holder = new FreeRequestViewHolder(view);
        break;
      }
      // getItemViewType returns only the two layouts above, so this branch is reached only for a
      // view type from another source.
      default: {
        final View view = inflater.inflate(R.layout.item_bonus_request, parent, false);
        holder = new FreeRequestViewHolder(view);
      }
    }

    return holder;
  }

  @Override
  @LayoutRes
  public int getItemViewType(int position) {
    // TextUtils.equals is null-safe: a null type, or any value other than "COIN", picks the free
    // coffee layout.
    return TextUtils.equals(requestModels.get(position).getType(), "COIN") ?
        R.layout.item_bonus_request : R.layout.item_free_coffee_request;
  }

  @Override
  public int getItemCount() {
    return requestModels != null ? requestModels.size() : 0;
  }

  /**
   * Payloads are ignored, and every bind goes through the full two-argument bind below.
   */
  @Override
  public void onBindViewHolder(BaseBonusRequestViewHolder viewHolder, int position, List<Object> payloads) {
    super.onBindViewHolder(viewHolder, position, payloads);
    onBindViewHolder(viewHolder, position);
  }

  @Override
  public void onBindViewHolder(BaseBonusRequestViewHolder viewHolder, int position) {
    Timber.d("onBindViewHolder() called with: viewHolder = [" + viewHolder + "], position = [" + position + "]");
    // The expiration time is set before populate, so the holder has it while it fills the row.
    if (viewHolder instanceof FreeRequestViewHolder) {
      ((FreeRequestViewHolder) viewHolder).setRequestExpirationTime(requestExpirationTime);
    }
    viewHolder.populate(requestModels.get(position), listener);
  }

  @Override
  public void onViewDetachedFromWindow(BaseBonusRequestViewHolder holder) {
    super.onViewDetachedFromWindow(holder);
    Timber.d("onViewDetachedFromWindow: ");
  }

  /**
   * Receives row taps along with the tapped position and its model.
   */
  public interface OnClickListener {
    void onClickRoot(int position, RequestModel requestModel);
  }
}
