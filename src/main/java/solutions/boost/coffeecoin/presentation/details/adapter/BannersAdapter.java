/*
 * Backs a ViewPager with one BannerFragment per URL. Each page gets its index, so the shared
 * element name differs between pages of the same shop.
 */
package solutions.boost.coffeecoin.presentation.details.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

import solutions.boost.coffeecoin.presentation.details.view.BannerFragment;

/**
 * One banner page per image URL of the shop; the shop key names each page's shared element.
 */
public class BannersAdapter extends FragmentStatePagerAdapter {

    private final List<String> bannerUrls;
    private final String coffeeShopKey;

    public BannersAdapter(FragmentManager fragmentManager, List<String> bannerUrls, String coffeeShopKey) {
        super(fragmentManager);
        // The list is kept as given. getCount and getItem read it directly on each call.
        this.bannerUrls = bannerUrls;
        this.coffeeShopKey = coffeeShopKey;
    }

    @Override
    public Fragment getItem(int position) {
        // Position runs from 0 to getCount() minus 1, so it indexes the URL list directly and is
        // also passed on as the page number.
        return BannerFragment.newInstance(bannerUrls.get(position), coffeeShopKey, position);
    }

    @Override
    public int getCount() {
        return bannerUrls.size();
    }
}
