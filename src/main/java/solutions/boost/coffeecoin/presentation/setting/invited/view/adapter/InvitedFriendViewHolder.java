/*
 * Shows one invited friend as a list row. bind fills in avatar and name, then chooses between a
 * coin progress display and a button for collecting a coin. A click on that button reports the
 * row's adapter position to the listener supplied by InvitedFriendsAdapter. ButterKnife binds the
 * views from itemView in the constructor, before bind can be called.
 */
package solutions.boost.coffeecoin.presentation.setting.invited.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.InvitedFriend;
import solutions.boost.coffeecoin.utils.GlideHelper;
import solutions.boost.coffeecoin.utils.Utils;

import timber.log.Timber;

class InvitedFriendViewHolder extends InvitedFriendsAdapter.AdapterViewHolder {

  /**
   * The same listener the adapter passes to every row it creates; it receives the position, not
   * the friend.
   */
  private final InvitedFriendsAdapter.InvitedFriendsOnClickListener listener;

  @BindView(R.id.iv_user_avatar)ImageView mIvUserAvatar;
  @BindView(R.id.tv_user_name) TextView mTvUserName;
  @BindView(R.id.ccl_view) ViewGroup mCoinsCountContainer;
  @BindView(R.id.btn_get_coins) Button btnGetCoin;
  @BindView(R.id.tv_bonus_count) TextView mTvBonusCount;
  @BindView(R.id.iv_coffee_icon)
  ImageView mIvCoffeeIcon;

  InvitedFriendViewHolder(View itemView, InvitedFriendsAdapter.InvitedFriendsOnClickListener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.listener = listener;
  }

  void bind(InvitedFriend friend) {
    GlideHelper.loadProfileImage(itemView.getContext(),friend.getAvatarUrl(),mIvUserAvatar);
    mTvUserName.setText(friend.getName());

    final int coinsToExchange = friend.getCoinsToExchange();
    // A friend with exactly enough coins also gets the button: 5 coins with coinsToExchange 5
    // shows the button, while 3 of 5 shows the counter.
    if(friend.getCoins() >= coinsToExchange ) {  // friend has enough coins to get one
      // INVISIBLE rather than GONE, so the hidden view keeps its space and the row layout does not
      // shift between the two states.
      mCoinsCountContainer.setVisibility(View.INVISIBLE);
      btnGetCoin.setVisibility(View.VISIBLE);
    }
    else {
      mCoinsCountContainer.setVisibility(View.VISIBLE);
      btnGetCoin.setVisibility(View.INVISIBLE);
      updateCoinProgress(friend, coinsToExchange);
    }
  }


  @OnClick({R.id.btn_get_coins})
  public void onGetCoinsClick() {
    Timber.d("onGetCoinsClick: position:" + getAdapterPosition());
    listener.onGetCoinsClick(getAdapterPosition());
  }

  private void updateCoinProgress(InvitedFriend friend, int coinsToExchange) {
    // For 3 of 5 coins the counter reads "3/5".
    mTvBonusCount.setText(String.valueOf(friend.getCoins()) + "/" + coinsToExchange);
    mIvCoffeeIcon.setImageResource(Utils.getPercentDrawable(friend.getCoins(),coinsToExchange));
  }
}
