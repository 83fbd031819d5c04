package solutions.boost.coffeecoin.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.content.res.AppCompatResources;

/**
 * Bitmap helpers for places that need pixels rather than a drawable, such as map pins.
 */
public class BitmapUtils {

    /**
     * Draws a drawable resource (vector or not) into a bitmap of its intrinsic size.
     */
    public static Bitmap getBitmapFromVectorDrawable(Context context, @DrawableRes int drawableId) {
        // AppCompatResources is used so that vector drawables also load on platform versions
        // without built-in vector support.
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);

        // createBitmap throws for a width or height under 1, so the drawable must report an
        // intrinsic size. ARGB_8888 keeps transparent pixels.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, because a drawable with empty bounds draws nothing.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
