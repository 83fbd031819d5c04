/*
 * Fragment where a user picks how many bonuses to request, from 1 to 10, with plus and minus
 * buttons, and sends the chosen count to the host activity. The count lives in bonusCount, and the
 * text view is updated to match after each change; the send button hands it to the
 * CoffeeRequestListener taken from the context in onAttach and cleared in onDetach.
 */
package solutions.boost.coffeecoin.presentation.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.common.listeners.CoffeeRequestListener;

import timber.log.Timber;

public class BonusRequestUserFragment extends Fragment {

    /**
     * Bounds for bonusCount; the buttons move it by one, so it stays between MIN and MAX
     * inclusive.
     */
    public static final int MAX_BONUS_COUNT = 10;
    public static final int MIN_BONUS_COUNT = 1;

    @BindView(R.id.tv_bonus_count)
    TextView tvBonusCount;
    /**
     * Starts at the minimum, so a fresh fragment shows 1.
     */
    private int bonusCount = MIN_BONUS_COUNT;
    private CoffeeRequestListener listener;

    /**
     * @return A new instance of fragment BonusRequestUserFragment.
     */
    public static BonusRequestUserFragment newInstance() {
        return new BonusRequestUserFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Unlike the dialogs, the listener is the host context, so the hosting activity must
            // implement CoffeeRequestListener or the cast fails with the rethrown message.
            listener = (CoffeeRequestListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement BonusRequestUserListener");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bonus_request_send, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        Timber.d("onViewCreated: !!!  !  ! ");

        // A view made again shows the count kept in bonusCount.
        tvBonusCount.setText(String.valueOf(bonusCount));
    }

    @OnClick(R.id.btn_bonus_plus)
    public void onClickAdd() {
        // Since steps are by one starting from 1, checking inequality with the maximum is enough:
        // at 10 a tap does nothing, and at 9 it becomes 10.
        if (bonusCount != MAX_BONUS_COUNT) {
            bonusCount++;
            tvBonusCount.setText(String.valueOf(bonusCount));
        }
    }

    @OnClick(R.id.btn_bonus_minus)
    public void onClickSubtract() {
        // Likewise, at 1 a tap is ignored, and at 2 it drops to 1.
        if (bonusCount != MIN_BONUS_COUNT) {
            bonusCount--;
            tvBonusCount.setText(String.valueOf(bonusCount));
        }
    }

    @OnClick(R.id.btn_bonus_request)
    public void onBonusRequestBtnClick() {
        // Sends the current count without changing it, so repeated taps send the same value.
        listener.onBonusRequestSend(bonusCount);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
