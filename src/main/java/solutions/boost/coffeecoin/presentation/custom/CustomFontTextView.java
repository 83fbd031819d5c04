package solutions.boost.coffeecoin.presentation.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Header text view; it takes its typeface from the layout or theme like any text view.
 */
public class CustomFontTextView extends AppCompatTextView {

    /**
     * All constructors defer to AppCompatTextView, so typeface and style come from attributes and
     * theme.
     */
    public CustomFontTextView(Context context) {
        super(context);
    }

    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
