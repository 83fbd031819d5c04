/*
 * Shows an image in a horizontal scroller whose position follows device rotation read from the
 * gyroscope. loadImage fetches a bitmap through Glide; once it is set, a one-shot pre-draw
 * callback records the image width, restores a saved scroll or centers, and calls the
 * LoadListener. Callers pair registerListener with unRegisterListener. Each sensor event smooths
 * the y-axis reading and scrolls by the result, clamped to ±imageWidth. Touches are consumed, so
 * only the sensor moves the view, and devices without a gyroscope trigger
 * DeviceNotSupportedListener instead.
 */
package solutions.boost.coffeecoin.presentation.custom;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import timber.log.Timber;

public class GyroscopeView extends HorizontalScrollView implements SensorEventListener {

  private ImageView imageView;
  private SensorManager sensorManager;
  private Sensor sensor;
  /**
   * Carried across events; each reading moves it halfway toward the new scaled value.
   */
  private float smoothedTilt = 0;
  /**
   * Measured width of the image view; stays 0 until the first pre-draw after a load and is used
   * for centering and clamping.
   */
  private int imageWidth;

  /**
   * The 4096×1920 size is passed to Glide as the target bounds for the fitCenter or centerCrop
   * scaling.
   */
  private SimpleTarget<Bitmap> bitmapTarget = new SimpleTarget<Bitmap>(4096, 1920) {
    @Override
    public void onResourceReady(Bitmap resource, Transition transition) {
      showBitmap(resource, transition);
    }

    public void showBitmap(Bitmap bitmap, Transition<? super Bitmap> transition) {
      Timber.d("loadBitmap onResourceReady: bitmap: "+bitmap);
      handleLoadedBitmap(bitmap);
    }
  };
  
  /**
   * Saved horizontal scroll; 0 or below means center instead.
   */
  private int scrollState = 0;
  private LoadListener loadListener;
  private DeviceNotSupportedListener deviceNotSupportedListener;

  public GyroscopeView(Context context) {
    super(context);
    setupViews(context);
  }

  public GyroscopeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupViews(context);
  }

  public GyroscopeView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setupViews(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public GyroscopeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    setupViews(context);
  }

  public void setLoadListener(LoadListener loadListener) {
    this.loadListener = loadListener;
  }

  public void setDeviceNotSupportedListener(DeviceNotSupportedListener deviceNotSupportedListener) {
    this.deviceNotSupportedListener = deviceNotSupportedListener;
  }

  private void setupViews(Context context) {
    imageView = new ImageView(context);
    // WRAP_CONTENT width with MATCH_PARENT height and adjustViewBounds keeps the aspect ratio, so
    // the image can be wider than the scroller.
    LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    imageView.setLayoutParams(params);
    imageView.setAdjustViewBounds(true);
    addView(imageView);
    setupSensor(context);
  }

  private void setupSensor(Context context) {
    // getSystemService may return null; sensor then stays null and deviceSupported reports false.
    sensorManager = (SensorManager) context.getApplicationContext().getSystemService(Context.SENSOR_SERVICE);
    if (sensorManager != null) {
      sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }
  }

  public void loadImage(String imageURL, boolean isLandscape) {
    RequestOptions requestOptions = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .dontAnimate();

    if (isLandscape) {
      requestOptions.centerCrop();
    } else {
      requestOptions.fitCenter();
    }

    Glide.with(getContext())
            .asBitmap()
            .load(Uri.parse(imageURL))
            .apply(requestOptions)
            .into(bitmapTarget);
  }

  private void handleLoadedBitmap(Bitmap bitmap) {
    // Registered before the bitmap is set, so it fires on the first draw after the new layout,
    // when getWidth is current. It removes itself to run once per load.
    imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        Timber.d("handleLoadedBitmap:onPreDraw: view   w: "+imageView.getWidth()+" h: "+imageView.getHeight());
        imageWidth = imageView.getWidth();
        Timber.d(" onPreDraw: "+getScrollX());
        applyScrollState();

        if (loadListener != null) loadListener.onImageLoaded();

        // Returning true lets the frame draw.
        return true;
      }
    });

    imageView.setImageBitmap(bitmap);
    Timber.d("handleLoadedBitmap: bitmap w: "+bitmap.getWidth()+" h: "+bitmap.getHeight());
  }

  private void applyScrollState() {
    if (scrollState > 0) {
      setScrollX(scrollState);
    } else {
      center();
    }
  }

  public void center() {
    if (imageWidth > 0) {
      // Example: imageWidth 2000 scrolls to 500; before any image is measured, half the scroller's
      // own width is used.
      setScrollX(imageWidth / 4);
    } else {
      setScrollX(getWidth() / 2);
    }
  }

  public void setScrollState(int scrollState) {
    this.scrollState = scrollState;
    // Applies at once; before an image loads, center falls back to the view width.
    applyScrollState();
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    // Every touch is consumed without calling super, so dragging never scrolls.
    return true;
  }

  public boolean deviceSupported() {
    return sensorManager != null && sensor != null;
  }

  public void registerListener() {
    if (deviceSupported()) {
      Timber.d("registerListener: devices IS supported");
      sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    } else {
      Timber.d("registerListener: device NOT supported");
      // The callback fires on each registerListener call on a device without a gyroscope.
      if (deviceNotSupportedListener != null) deviceNotSupportedListener.onDeviceNotSupported();
    }
  }

  public void unRegisterListener() {
    if (deviceSupported()) {
      sensorManager.unregisterListener(this);
    }
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
    // values[1] is the y-axis rotation rate, scaled by 20. Example: a 0.5 reading from a smoothed
    // value of 0 gives 10, smoothed to 5.
    smoothedTilt = smooth(event.values[1] * 20, smoothedTilt);
    float scrollStep = smoothedTilt;
    int currentPos = getScrollX();

    // Keeps the target position within ±imageWidth; e.g. position 1990, step 20, width 2000 cuts
    // the step to 10.
    if (currentPos + scrollStep >= imageWidth) scrollStep = imageWidth - currentPos;
    if (currentPos + scrollStep <= -imageWidth) scrollStep = -imageWidth - currentPos;

    // The cast drops any fraction of the step.
    scrollBy((int) scrollStep, 0);
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
    // called when accuracy changes
  }

  private float smooth(float newTilt, float oldTilt) {
    float divisor = 2;
    float diff = newTilt - oldTilt;
    diff = diff / divisor;
    oldTilt = oldTilt + diff;
    // Result is truncated to a whole number: old 5, new 10 gives 7.5, returned as 7.
    return (int) oldTilt;
  }

  public interface DeviceNotSupportedListener {
    void onDeviceNotSupported();
  }

  public interface LoadListener {
    void onImageLoaded();
  }
}
