/*
 * Builds the user's request dialog as tabbed pages. newInstance stores one flag in the arguments,
 * onCreateDialog removes the window title, and onViewCreated reads the flag back to build the
 * pager adapter with two tab titles, then links the tab strip to the pager.
 */
package solutions.boost.coffeecoin.presentation.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.dialogs.adapter.BonusDialogPagerAdapter;
import solutions.boost.coffeecoin.presentation.dialogs.adapter.DialogViewPager;

/**
 * The user's request to a shop: the coin-count page and, when the user has a free coffee, the
 * free-coffee page. Its pages report to the host activity's CoffeeRequestListener.
 */
public class BonusDialog extends BaseFullWidthDialog {

    /**
     * Key for the single boolean argument; it is written by newInstance and read in onViewCreated.
     */
    private static final String EXTRA_HAS_EXTRA_COFFEE = "EXTRA_HAS_EXTRA_COFFEE";

    @BindView(R.id.vp_bonus_dialog)
    DialogViewPager mViewPager;
    @BindView(R.id.tl_tabs)
    TabLayout mTabLayout;

    /**
     * Passing the flag through arguments rather than a field lets it survive when the framework
     * recreates the fragment.
     */
    public static BonusDialog newInstance(boolean hasExtraCoffee) {
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_HAS_EXTRA_COFFEE, hasExtraCoffee);
        BonusDialog dialog = new BonusDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature has to happen before the dialog's content is set, which is why it is
            // done here and not after the view is created.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bonus, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Assumes the dialog was built through newInstance; otherwise there are no arguments to
        // read.
        boolean hasExtraCoffee = getArguments().getBoolean(EXTRA_HAS_EXTRA_COFFEE);
        // The child fragment manager makes the page fragments belong to this dialog rather than
        // the activity.
        mViewPager.setAdapter(new BonusDialogPagerAdapter(getChildFragmentManager(), hasExtraCoffee,
                getString(R.string.bonus_dialog_coins_tab), getString(R.string.bonus_dialog_free_coffee_tab)));
        // The tabs take their titles from the adapter, so this must follow setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
