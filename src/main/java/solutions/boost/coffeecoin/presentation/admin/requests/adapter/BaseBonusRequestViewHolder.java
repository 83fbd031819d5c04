package solutions.boost.coffeecoin.presentation.admin.requests.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.RequestModel;
import solutions.boost.coffeecoin.utils.GlideHelper;
import solutions.boost.coffeecoin.utils.Utils;

/**
 * Row holder shared by both kinds of bonus request. The constructor binds the views through
 * ButterKnife, and populate fills in the user's name, avatar and request date while keeping the
 * model and listener for later clicks. A tap on the row root reports the holder's adapter position
 * and the stored model. Subclasses call super.populate first and then fill their own extra views.
 */
public class BaseBonusRequestViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.iv_user_avatar)
  ImageView ivAvatar;
  @BindView(R.id.tv_user_name)
  TextView tvUserName;
  @BindView(R.id.tv_request_date)
  TextView tvRequestDate;
  @BindView(R.id.iv_coffee_icon)
  ImageView ivCoffeeIcon;

  /**
   * Cached once from the row view and reused by every populate call for loading images.
   */
  private Context context;
  private BonusRequestAdapter.OnClickListener
      listener;
  private RequestModel requestModel;

  BaseBonusRequestViewHolder(View itemView) {
    super(itemView);
    // ButterKnife picks the generated binding by the holder's runtime class, so a
    // BonusRequestViewHolder also gets tv_bonus_count bound here; a missing required view throws.
    ButterKnife.bind(this, itemView);
    context = itemView.getContext();
  }

  public void populate(RequestModel requestModel,
      BonusRequestAdapter.OnClickListener onClickListener) {
    this.listener = onClickListener;
    this.requestModel = requestModel;
    tvUserName.setText(requestModel.getUser().getFullName());
    GlideHelper.loadProfileImage(context, requestModel.getUser().getAvatarUrl(), ivAvatar);
    tvRequestDate.setText(Utils.getLastVisitedText(itemView.getContext(), requestModel.getTimestamp()));
  }

  @OnClick(R.id.rl_root_bonus_request)
  public void onClickRoot() {
    // The listener is null before the first populate, or when the adapter was given no listener,
    // and the click is then ignored.
    if (listener != null) {
      // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed but the
      // layout has not yet updated, so a listener must not index with it unchecked.
      listener.onClickRoot(getAdapterPosition(), requestModel);
    }
  }
}
