/*
 * Extends ChangeBounds by recording each CircleRectView's size in the start and end values. When
 * both sizes are present, it pairs the bounds animator with a ValueAnimator on the view's corner
 * fraction. Comparing the two areas picks the direction of the shape change. The two animators are
 * started together in an AnimatorSet.
 */
package solutions.boost.coffeecoin.presentation.custom.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.Rect;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.TransitionValues;
import android.view.ViewGroup;

import solutions.boost.coffeecoin.presentation.custom.CircleRectView;

/**
 * Shared element transition for a shop photo: moves and resizes it like ChangeBounds and, for a
 * CircleRectView, turns the circle into a rectangle as it grows, and back as it shrinks.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class CircleToRectTransition extends ChangeBounds {

    /**
     * The key carries an app- and class-specific prefix so it cannot clash with ChangeBounds' own
     * entries in the shared values map.
     */
    private static final String PROPNAME_BOUNDS = "coffeecoin:circleToRect:bounds";

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        super.captureStartValues(transitionValues);
        captureBounds(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        super.captureEndValues(transitionValues);
        captureBounds(transitionValues);
    }

    private void captureBounds(TransitionValues transitionValues) {
        // Only a CircleRectView gets the extra entry. For other views createAnimator returns the
        // plain ChangeBounds result.
        if (transitionValues.view instanceof CircleRectView) {
            // Only the size is stored, with the origin fixed at 0, since width and height alone
            // feed the area comparison.
            transitionValues.values.put(PROPNAME_BOUNDS, new Rect(0, 0,
                    transitionValues.view.getWidth(), transitionValues.view.getHeight()));
        }
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues,
                                   TransitionValues endValues) {
        Animator boundsAnimator = super.createAnimator(sceneRoot, startValues, endValues);
        // If start or end values are missing, as when a view appears or disappears, the
        // ChangeBounds result is returned untouched.
        if (startValues == null || endValues == null || !(endValues.view instanceof CircleRectView)) {
            return boundsAnimator;
        }
        Rect startBounds = (Rect) startValues.values.get(PROPNAME_BOUNDS);
        Rect endBounds = (Rect) endValues.values.get(PROPNAME_BOUNDS);
        if (startBounds == null || endBounds == null) {
            return boundsAnimator;
        }

        // Equal areas count as growing. For example, 100x100 to 400x200 compares 10000 with 80000,
        // so the fraction runs from 1 (circle) to 0 (rectangle).
        boolean growing = area(endBounds) >= area(startBounds);
        float from = growing ? CircleRectView.SHAPE_CIRCLE : CircleRectView.SHAPE_RECT;
        float to = growing ? CircleRectView.SHAPE_RECT : CircleRectView.SHAPE_CIRCLE;

        final CircleRectView view = (CircleRectView) endValues.view;
        ValueAnimator shapeAnimator = ValueAnimator.ofFloat(from, to);
        // Each animated value is written into the end view. Its setter invalidates the view, so it
        // redraws with the new corner radius.
        shapeAnimator.addUpdateListener(animation ->
                view.setCircleFraction((float) animation.getAnimatedValue()));

        // ChangeBounds may return null, for example when the bounds are unchanged. In that case
        // only the shape animates.
        if (boundsAnimator == null) {
            return shapeAnimator;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(boundsAnimator, shapeAnimator);
        return set;
    }

    private static long area(Rect rect) {
        // The product is computed in long so width times height cannot overflow int for large
        // views.
        return (long) rect.width() * rect.height();
    }
}
