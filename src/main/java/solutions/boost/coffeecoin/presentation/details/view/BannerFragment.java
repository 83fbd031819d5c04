/*
 * Builds its page entirely from arguments (URL, shop key and position), so the pager can recreate
 * it with the same content. When the view is created, it names the image for the shared element
 * transition, then loads the URL with Glide. Both load outcomes call startEnterTransition, and
 * only page 0 releases the activity's postponed transition.
 */
package solutions.boost.coffeecoin.presentation.details.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.presentation.custom.CircleRectView;
import solutions.boost.coffeecoin.utils.SharedElementTransitionHelper;

/**
 * One banner image of a shop. The page's image is the shared element of the list's shop photo,
 * so DetailActivity's postponed enter transition starts once the first image has loaded or failed.
 */
public class BannerFragment extends Fragment {

    private static final String ARG_URL = "ARG_URL";
    private static final String ARG_SHOP_KEY = "ARG_SHOP_KEY";
    private static final String ARG_POSITION = "ARG_POSITION";

    /**
     * The values go into a Bundle rather than fields, so they survive the fragment being destroyed
     * and restored.
     */
    public static BannerFragment newInstance(String url, String coffeeShopKey, int position) {
        BannerFragment fragment = new BannerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_SHOP_KEY, coffeeShopKey);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view itself.
        return inflater.inflate(R.layout.item_banner, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        CircleRectView ivBanner = view.findViewById(R.id.iv_banner);
        // The name is set before the load begins, so it is already in place when the postponed
        // transition is released.
        SharedElementTransitionHelper.setCoffeeHouseBannerTransitionName(ivBanner,
                args.getString(ARG_SHOP_KEY), args.getInt(ARG_POSITION));

        // Glide.with(this) ties the request to this fragment's lifecycle.
        Glide.with(this)
                .load(args.getString(ARG_URL))
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_coffee_shop_banner)
                        .error(R.drawable.ic_coffee_shop_banner))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        startEnterTransition();
                        // Returning false lets Glide go on and put the error drawable into the
                        // view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        startEnterTransition();
                        // Returning false lets Glide set the loaded drawable on the target as
                        // usual.
                        return false;
                    }
                })
                .into(ivBanner);
    }

    private void startEnterTransition() {
        FragmentActivity activity = getActivity();
        // Only position 0 releases the postponed transition, so pages loaded later do not call it
        // again. The activity check skips a callback that arrives after the fragment has been
        // detached.
        if (activity != null && getArguments().getInt(ARG_POSITION) == 0) {
            activity.supportStartPostponedEnterTransition();
        }
    }
}
