/*
 * Holds the views for one visitor row and fills them from a Visitor. It loads the avatar through
 * GlideHelper, shows the full name and a bonus count in the form earned over required, and picks a
 * coffee icon from those two counts.
 */
package solutions.boost.coffeecoin.presentation.admin.visitors.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.Visitor;
import solutions.boost.coffeecoin.utils.GlideHelper;
import solutions.boost.coffeecoin.utils.Utils;

import timber.log.Timber;

public class VisitorsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_user_avatar) ImageView mIvUserAvatar;
    @BindView(R.id.tv_user_name) TextView mTvUserName;
    @BindView(R.id.tv_bonus_count) TextView mTvBonusCount;
    @BindView(R.id.iv_coffee_icon) ImageView mIvCoffeeIcon;

    public VisitorsViewHolder(View itemView) {
        super(itemView);
        // Assigns the @BindView fields from itemView; populate relies on this having run first.
        ButterKnife.bind(this, itemView);
    }

    @SuppressLint("SetTextI18n")
    public void populate(Visitor visitor){
        GlideHelper.loadProfileImage(itemView.getContext(), visitor.getAvatarUrl(), mIvUserAvatar);
        Timber.d("populate: VisitorName = " + visitor);
        mTvUserName.setText(visitor.getFullName());
        // The required count comes from the visitor's user. For example, 3 bonuses with 10
        // required shows "3/10".
        int necessaryCountBonus = visitor.getUser().getCoinsToExchange();
        String countBonus = visitor.getBonusCount() + "/" + necessaryCountBonus;
        mTvBonusCount.setText(countBonus);
        // The icon is chosen by Utils.getPercentDrawable from the same earned and required counts
        // shown in the text.
        mIvCoffeeIcon.setImageResource(Utils.getPercentDrawable(visitor.getBonusCount(), necessaryCountBonus));
    }
}
