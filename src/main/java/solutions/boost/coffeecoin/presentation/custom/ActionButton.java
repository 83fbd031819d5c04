/*
 * Button whose background tint can be swapped at runtime for one solid colour. The tint is set
 * through ViewCompat, so the call works on older platform versions too.
 */
package solutions.boost.coffeecoin.presentation.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.ColorInt;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Dialog action button whose background can be tinted with a mask colour, e.g. red for decline.
 */
public class ActionButton extends AppCompatButton {

    public ActionButton(Context context) {
        super(context);
    }

    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMaskColor(@ColorInt int maskColor) {
        // valueOf builds a list with that single colour for every state, so pressed, focused and
        // disabled states all get the same tint.
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(maskColor));
    }
}
