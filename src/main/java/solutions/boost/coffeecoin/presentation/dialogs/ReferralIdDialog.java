/*
 * Builds a fixed dialog of title, text and one button from string resources.
 */
package solutions.boost.coffeecoin.presentation.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.MaterialDialog;

import solutions.boost.coffeecoin.R;

/**
 * Explains the referral id field of the profile screen; the button closes it.
 */
public class ReferralIdDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is rebuilt from resources on each call, so it needs no arguments or saved
        // state.
        return new MaterialDialog.Builder(getActivity())
                .title(R.string.referral_id_dialog_title)
                .content(R.string.referral_id_dialog_content)
                .positiveText(R.string.referral_id_dialog_button)
                .build();
    }
}
