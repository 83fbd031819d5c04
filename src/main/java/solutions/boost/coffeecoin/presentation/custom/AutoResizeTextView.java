/*
 * Shrinks text 1px at a time from the requested size until it fits. The work is deferred to
 * onLayout through a needsResize flag. Text changes, width changes and size changes all set that
 * flag, so measuring happens only once the view has a real width.
 */
package solutions.boost.coffeecoin.presentation.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Text view that shrinks its text, never below MIN_TEXT_SIZE_SP, until it fits its width on its
 * maximum number of lines; the size set from the layout or setTextSize is the largest it uses.
 */
public class AutoResizeTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 10f;
    private static final float STEP_PX = 1f;

    private float maxTextSize;
    private float minTextSize;
    private boolean needsResize = true;

    public AutoResizeTextView(Context context) {
        super(context);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Read after the superclass constructor, so a text size from the layout attributes becomes
        // the upper bound.
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        // Re-arms the resize so the new maximum takes effect at the next layout pass.
        needsResize = true;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        needsResize = true;
        // A layout is requested because resizing happens only in onLayout.
        requestLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A change in height alone does not trigger a resize, since the fit test uses only width.
        if (w != oldw) {
            needsResize = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (needsResize) {
            // Cleared before resizing. resizeText calls super.setTextSize, which does not set the
            // flag again, so the layout it may cause does not resize again.
            needsResize = false;
            resizeText();
        }
    }

    private void resizeText() {
        CharSequence text = getText();
        int availableWidth = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (text == null || text.length() == 0 || availableWidth <= 0 || maxTextSize <= 0) {
            return;
        }
        // Unlimited lines (Integer.MAX_VALUE) count as one. For example, width 200px with maxLines
        // 2 gives room of 400px.
        int lines = Math.max(1, getMaxLines() == Integer.MAX_VALUE ? 1 : getMaxLines());
        // The whole text is measured as one run and compared with the combined width of all lines.
        float room = (float) availableWidth * lines;

        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        paint.setTextSize(size);
        // For example, with max 20px and min 10sp, each pass lowers the size by 1px until the text
        // fits. The last step clamps to minTextSize, so the size never goes below it.
        while (size > minTextSize && paint.measureText(text, 0, text.length()) > room) {
            size = Math.max(minTextSize, size - STEP_PX);
            paint.setTextSize(size);
        }
        // super keeps maxTextSize as the size asked for.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
