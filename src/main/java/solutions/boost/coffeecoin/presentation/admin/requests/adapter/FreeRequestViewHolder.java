package solutions.boost.coffeecoin.presentation.admin.requests.adapter;

import android.view.View;

import solutions.boost.coffeecoin.domain.model.RequestModel;

import timber.log.Timber;

/**
 * Row holder for non-coin requests that shows only the shared fields. Its populate adds logging to
 * the base version, and it keeps no extra state.
 */
public class FreeRequestViewHolder extends BaseBonusRequestViewHolder {


  public FreeRequestViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void populate(RequestModel requestModel, BonusRequestAdapter.OnClickListener onClickListener) {
    super.populate(requestModel, onClickListener);
    Timber.d("populate: RequestModel " + requestModel);
  }

  /**
   * Called by the adapter before populate on every bind, but it only logs the value and does not
   * store it.
   */
  public void setRequestExpirationTime(long requestExpirationTime) {
    Timber.d("setRequestExpirationTime: " + requestExpirationTime);
  }
}
