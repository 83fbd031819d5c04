/*
 * Loads a profile image from a URL into an ImageView with Glide, circle-cropped and sized to 256
 * by 256. The default user drawable shows while the image loads and when the URL is null. Both
 * overloads build the same request and differ only in the lifecycle owner, a Context or a
 * Fragment, that Glide ties the request to.
 */
package solutions.boost.coffeecoin.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import solutions.boost.coffeecoin.R;

public class GlideHelper {

    /**
     * DiskCacheStrategy.ALL keeps both the downloaded source and the cropped result on disk, so a
     * repeat load of the same URL can skip the network.
     */
    public static void loadProfileImage(Context context, String fromUrl, ImageView container) {
        Glide.with(context)
                .load(fromUrl)
                .apply(new RequestOptions()
                        .fallback(R.drawable.ic_default_user)
                        .placeholder(R.drawable.ic_default_user)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transforms(new CircleCrop())
                        .override(256, 256))
                .into(container);
    }


    public static void loadProfileImage(Fragment fragment, String fromUrl, ImageView container) {
        Glide.with(fragment)
                .load(fromUrl)
                .apply(new RequestOptions()
                        .fallback(R.drawable.ic_default_user)
                        .placeholder(R.drawable.ic_default_user)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transforms(new CircleCrop())
                        .override(256, 256))
                .into(container);
    }
}
