/*
 * Draws the divider drawable in the list's content width, starting just below each child's bottom
 * margin. The drawable's intrinsic height sets the line's thickness.
 */
package solutions.boost.coffeecoin.presentation.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import solutions.boost.coffeecoin.R;

/**
 * Draws a thin line under every item of a vertical list except the last one.
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    public SimpleDividerItemDecoration(Context context) {
        // Loaded once and reused for every row on every frame.
        divider = ContextCompat.getDrawable(context, R.drawable.simple_divider);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Left and right follow the list's padding, so dividers line up with the item content
        // rather than the list edges.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // Stops at childCount minus 1, so the last attached child gets no line. With zero or one
        // child, nothing is drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The bottom margin is added, so the line sits below the item's outer edge, not over
            // its margin.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
