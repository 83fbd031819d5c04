package solutions.boost.coffeecoin.presentation.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import solutions.boost.coffeecoin.R;

/**
 * Image view clipped to a rounded rectangle whose corner radius runs from 0 (a plain rectangle)
 * to half the shorter side (a circle). A shop photo is a circle in the list and a rectangle as a
 * banner; CircleToRectTransition moves between the two.
 */
public class CircleRectView extends AppCompatImageView {

    public static final float SHAPE_RECT = 0f;
    public static final float SHAPE_CIRCLE = 1f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    /**
     * Share of the circle radius used for the corners, from SHAPE_RECT to SHAPE_CIRCLE.
     */
    private float circleFraction = SHAPE_CIRCLE;

    /**
     * Without attributes init is skipped and the view starts as a circle.
     */
    public CircleRectView(Context context) {
        super(context);
    }

    public CircleRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleRectView);
        try {
            // With the attribute absent the view is a circle.
            circleFraction = a.getBoolean(R.styleable.CircleRectView_crv_circle, true)
                    ? SHAPE_CIRCLE : SHAPE_RECT;
        } finally {
            a.recycle();
        }
    }

    public void setCircleFraction(float circleFraction) {
        this.circleFraction = circleFraction;
        // The path is rebuilt in onDraw, so redrawing is enough to show the new radius.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        // Example: a 200x100 view at fraction 0.5 gets corners of radius 25; at 1 it gets 50, i.e.
        // fully rounded ends.
        float radius = Math.min(getWidth(), getHeight()) / 2f * circleFraction;
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        // The saved count lets restoreToCount drop the clip, so nothing drawn after the image is
        // clipped.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
