/*
 * Posts runnables to the main thread through one shared Handler, either at once or after a delay
 * in milliseconds.
 */
package solutions.boost.coffeecoin.utils;

import android.os.Handler;
import android.os.Looper;

public class MainThreadUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis){
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void post(Runnable runnable){
        mainHandler.post(runnable);
    }
}
