/*
 * Base dialog fragment that, on each resume, sizes its window to a percentage of the screen width,
 * with height fitting the content, and sets a shaped background.
 */
package solutions.boost.coffeecoin.presentation.dialogs;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

import solutions.boost.coffeecoin.R;

public class BaseFullWidthDialog extends DialogFragment {

    @Override
    public void onResume() {
        Dialog dialog = getDialog();
        int ratio = getResources().getInteger(R.integer.dialog_width_ratio);
        Window window = dialog.getWindow();
        if (window != null) {
            // Multiplying before dividing keeps precision: a 1080-pixel screen with ratio 90 gives
            // 1080 * 90 / 100 = 972 pixels, while 90 / 100 first would be 0.
            window.setLayout(getScreenWidth() * ratio / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(ContextCompat.getDrawable(
                    getActivity(),
                    R.drawable.dialog_shape));
        }
        super.onResume();
    }

    /**
     * Reads the display's full width in pixels from the activity's window manager, so the fragment
     * must be attached.
     */
    private int getScreenWidth() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        return displaymetrics.widthPixels;
    }
}
