package solutions.boost.coffeecoin.presentation.admin.requests.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.RequestModel;

/**
 * Row holder for coin requests. After the shared fields it shows the request's count in
 * tv_bonus_count, which BonusRequestViewHolder_ViewBinding binds.
 */
public class BonusRequestViewHolder extends BaseBonusRequestViewHolder {

  @BindView(R.id.tv_bonus_count)
  TextView tvBonusCount;

  public BonusRequestViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void populate(RequestModel requestModel,
      BonusRequestAdapter.OnClickListener onClickListener) {
    super.populate(requestModel, onClickListener);
    // The count is turned into text first, because an int passed straight to setText would be read
    // as a string resource id.
    tvBonusCount.setText(String.valueOf(requestModel.getCount()));
  }
}
