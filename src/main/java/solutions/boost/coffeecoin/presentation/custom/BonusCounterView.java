/*
 * Animates a coin count from the last value shown to the user's current coins, updating a text
 * label and a progress icon on every frame. setUser stores the user and the exchange threshold,
 * and updateCoins starts a linear ValueAnimator. When the count crosses the threshold, the run is
 * split in two: first up to the threshold, then from one past it to the target. The two runs are
 * chained through the shared listener and the bonusPending flag. After any run ends or is
 * cancelled, a GIF replaces the icon if the user has an extra coffee and the view is attached.
 */
package solutions.boost.coffeecoin.presentation.custom;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.User;
import solutions.boost.coffeecoin.utils.Utils;

import timber.log.Timber;

public class BonusCounterView extends RelativeLayout {

  @BindView(R.id.user_coins_icon) ImageView mUserCoinsIcon;
  @BindView(R.id.tv_user_coins) TextView mUserCoinsText;
  private User user;
  private int coinsToExchange;
  /**
   * Starts at 0, so the first setUser animates up from zero.
   */
  private int previousCoins;
  private int targetCoins;
  /**
   * True only while the first leg of a split animation runs; onAnimationEnd reads it to start the
   * second leg.
   */
  private boolean bonusPending = false;

  private Animator.AnimatorListener animatorListener = new Animator.AnimatorListener() {
    @Override public void onAnimationStart(Animator animation) {
    }

    @Override public void onAnimationEnd(Animator animation) {
      if (bonusPending) {
        // bonusPending is still true at this point, so runAnimation picks 500 ms. The new animator
        // gets this same listener, so its own end runs here again with the flag already cleared.
        runAnimation(coinsToExchange + 1, targetCoins);
        bonusPending = false;
      }
      updateCoffeeIcon();
    }

    @Override public void onAnimationCancel(Animator animation) {
      updateCoffeeIcon();
    }

    @Override public void onAnimationRepeat(Animator animation) {

    }
  };

  public BonusCounterView(Context context) {
    super(context);
    inflateLayout();
  }

  public BonusCounterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout();
  }

  public BonusCounterView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateLayout();
  }

  private void updateCoffeeIcon() {
    if (user.hasExtraCoffee() && isAttachedToWindow()) Glide.with(this)
            .asGif()
            .load(R.drawable.ic_free_coffee_gif)
    .into(mUserCoinsIcon);
  }

  private void inflateLayout() {
    // Inflated without a parent, bound so the fields point into it, then added as the only child
    // of this layout.
    View view = inflate(getContext(), R.layout.user_coins_layout, null);
    ButterKnife.bind(this, view);
    addView(view);
  }

  public void setUser(User user) {
    this.user = user;
    coinsToExchange = user.getCoinsToExchange();
    // Example: previous 3, threshold 10, new 14 animates 3→10 over 1000 ms, then 11→14 over 500
    // ms.
    updateCoins(previousCoins, user.getCoins());
    previousCoins = user.getCoins();
  }

  private void updateCoins(int from, int to) {
    targetCoins = to;
    // The comparisons are strict, so a move that starts or stops exactly at the threshold (e.g.
    // 3→10) runs as a single animation.
    if (from < coinsToExchange && to > coinsToExchange) {
      runAnimation(from, coinsToExchange);
      bonusPending = true;
    } else {
      runAnimation(from, to);
    }
  }

  private void runAnimation(int from, int to) {
    Timber.d("runAnimation: from = "+from+" to = "+to);
    ValueAnimator animator = ValueAnimator.ofInt(from, to);
    // bonusPending is set only after the first leg starts, so the first leg always gets 1000 ms
    // and only the chained second leg gets 500 ms.
    long animationDuration = bonusPending?500:1000;
    animator.setDuration(animationDuration);
    Timber.d("runAnimation: animationDuration = "+animator.getDuration());
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(animation -> onAnimationValue(animation));
    animator.addListener(animatorListener);
    animator.start();
  }

  private void onAnimationValue(ValueAnimator animation) {
    mUserCoinsText.setText(animation.getAnimatedValue().toString());
    // The cast holds because ofInt produces Integer values.
    int percentDrawable = Utils.getPercentDrawable((int) animation.getAnimatedValue(), coinsToExchange);
    // The free-coffee image is never set per frame; updateCoffeeIcon shows the GIF once the
    // animation stops.
    if (percentDrawable != R.drawable.ic_free_coffee) {
      mUserCoinsIcon.setImageResource(percentDrawable);
    }
  }
}
