/*
 * Hosts the coffee-house admin screen: a tabbed pager of fragments for one coffee house, a toolbar
 * with a back button, and a badge showing the pending request count reported by a fragment. It is
 * started either with just a coffee-house ID or, from a notification, with a RequestModel as well.
 * In the second case the presenter is told the request's coffee house and the pager opens on its
 * second page. onCreate reads the extras before building the pager because the adapter needs
 * coffeeHouseID, and onNewIntent repeats that work for a reused instance.
 */
package solutions.boost.coffeecoin.presentation.admin.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.firebase.perf.metrics.AppStartTrace;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import solutions.boost.coffeecoin.CoffeeCoinApp;
import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.RequestModel;
import solutions.boost.coffeecoin.presentation.admin.adapter.AdminPagerAdapter;
import solutions.boost.coffeecoin.presentation.admin.presenter.AdminPresenter;
import solutions.boost.coffeecoin.presentation.admin.requests.view.BonusRequestFragment;
import solutions.boost.coffeecoin.presentation.common.view.BaseActivity;
import solutions.boost.coffeecoin.presentation.custom.GyroscopeView;
import solutions.boost.coffeecoin.utils.UiUtils;

import timber.log.Timber;

public class AdminActivity extends BaseActivity implements HasSupportFragmentInjector,
		BonusRequestFragment.RequestCountChangeListener, AdminView
{
	/**
	 * Largest count shown as a plain number; any larger count appears as "99+".
	 */
	public static final int MAX_BADGE_VALUE = 99;
	private static final String EXTRA_COFFEE_HOUSE_ID = "EXTRA_COFFEE_HOUSE_ID";
	private static final String EXTRA_REQUEST = "EXTRA_REQUEST";
	@BindView(R.id.vp_coffee_house_admin_pager)
	ViewPager mAdminPager;
	@BindView(R.id.tab_layout)
	TabLayout mAdminPagerTabs;
	@BindView(R.id.gv_background)
	GyroscopeView mGyroscopeView;
	@BindView(R.id.rl_toolbar_container)
	RelativeLayout rlToolbar;

	@Inject
	Provider<AdminPresenter> presenterProvider;

	@ProvidePresenter(type = PresenterType.LOCAL)
	AdminPresenter providePresenter()
	{
		return presenterProvider.get();
	}

	@SuppressWarnings("NullableProblems")
	@InjectPresenter(type = PresenterType.LOCAL)
	AdminPresenter presenter;

	@Inject
	DispatchingAndroidInjector<Fragment> fragmentInjector;

	@Override
	public AndroidInjector<Fragment> supportFragmentInjector()
	{
		return fragmentInjector;
	}

	@BindView(R.id.tv_badge)
	TextView tvBadge;


	private String coffeeHouseID;
	private RequestModel request;

	/**
	 * Creates intent to start AdminActivity with desired param
	 * coffeeHouseID - to be managed
	 * returns
	 * suitable Intent for starting activity
	 */
	public static Intent buildLaunchIntent(final Context context, final String coffeeHouseID)
	{
		final Intent intent = new Intent(context, AdminActivity.class);
		intent.putExtra(EXTRA_COFFEE_HOUSE_ID, coffeeHouseID);
		return intent;
	}

	/**
	 * With CLEAR_TOP plus SINGLE_TOP, an AdminActivity already in the task receives this intent in
	 * onNewIntent, with activities above it cleared, instead of a second instance being created.
	 * The RequestModel supplies both the coffee-house ID and the request extra.
	 */
	public static Intent buildLaunchIntentForNotif(Context context, RequestModel requestModel)
	{
		final Intent intent = new Intent(context, AdminActivity.class);
		intent.putExtra(EXTRA_COFFEE_HOUSE_ID, requestModel.getCoffeeHouseID());
		intent.putExtra(EXTRA_REQUEST, requestModel);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return intent;
	}


	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		// Recorded before super.onCreate, so the traced time also covers the base class's setup.
		AppStartTrace.setLauncherActivityOnCreateTime("solutions.boost.coffeecoin.presentation.admin.view.AdminActivity");
		super.onCreate(savedInstanceState);

		makeStatusBarTransparent();
		makeActivityFullScreen();
		setContentView(R.layout.activity_admin);
		// Views must be bound before setupViewPager and setupToolbarShadow, which use the bound
		// pager, tabs and toolbar container.
		ButterKnife.bind(this);
		lockOrientation();

		// Must precede setupViewPager: the adapter is built with coffeeHouseID, and the starting
		// page depends on whether a request extra was read.
		readIntentExtras();
		setupViewPager();
		setupToolbarShadow();
		if (request!=null)
			presenter.setCurrentCoffeeShopId(request.getCoffeeHouseID());
		((CoffeeCoinApp)getApplication()).dismissFMNotification();
		Timber.d("onCreate: " + hashCode());
	}

	@SuppressLint("SourceLockedOrientationActivity")
	private void lockOrientation()
	{
		// The is_tablet integer resource selects the mode: 1 lets the sensor rotate the screen,
		// and any other value fixes portrait.
		if (getResources().getInteger(R.integer.is_tablet) == 1)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
		else
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	private void setupToolbarShadow()
	{
		// Shadow setup runs only on Lollipop (API 21) and later.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			UiUtils.initToolBarShadow(rlToolbar);
		}


	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		Timber.d("onNewIntent: ");
		// onCreate does not run again for a reused instance, so a notification request is picked
		// up here, the pages are rebuilt when it is for another coffee house, and the pager moves
		// to the second tab.
		if(intent.hasExtra(EXTRA_REQUEST)){
			Timber.d("onNewIntent: has ExtraRequest");
			setIntent(intent);
			request = intent.getParcelableExtra(EXTRA_REQUEST);
			presenter.setCurrentCoffeeShopId(request.getCoffeeHouseID());
			// TextUtils.equals treats two nulls as equal and does not throw on null, so the pager
			// is rebuilt only when the notification names a different coffee house.
			if (!TextUtils.equals(coffeeHouseID, intent.getStringExtra(EXTRA_COFFEE_HOUSE_ID))) {
				coffeeHouseID = intent.getStringExtra(EXTRA_COFFEE_HOUSE_ID);
				setupViewPager();
			}
			mAdminPager.setCurrentItem(1);
		}
	}

	private void readIntentExtras()
	{
			// Fails fast when the activity is started with no extras at all, before coffeeHouseID
			// is read.
			if (getIntent() == null || getIntent().getExtras() == null)
				throw new IllegalArgumentException("CoffeeHouseID should be provided");
			coffeeHouseID = getIntent().getStringExtra(EXTRA_COFFEE_HOUSE_ID);
			// request stays null for a plain launch, and isLaunchedFromNotification checks exactly
			// that.
			if(getIntent().hasExtra(EXTRA_REQUEST))
				request = getIntent().getParcelableExtra(EXTRA_REQUEST);
	}

	private boolean isLaunchedFromNotification()
	{
		return request!=null;
	}

	private void setupViewPager()
	{
		// A new adapter replaces any previous one, so calling this again from onNewIntent rebuilds
		// the pages for the current coffeeHouseID.
		final AdminPagerAdapter adminPagerAdapter = new AdminPagerAdapter(getSupportFragmentManager(),
				coffeeHouseID, this);
		mAdminPager.setAdapter(adminPagerAdapter);
		mAdminPagerTabs.setupWithViewPager(mAdminPager);
		if (isLaunchedFromNotification()){
			Timber.d("setupViewPager: isLaunchedFromNotification ");
			mAdminPager.setCurrentItem(1);
		}
	}

	@OnClick(R.id.ib_back)
	public void onBackClick()
	{
		onBackPressed();
	}

	@SuppressLint("DefaultLocale")
	@Override
	public void onRequestCountChanged(int requestCount)
	{
		// Example: 5 shows "5", 150 shows "99+", and 0 or a negative count hides the badge;
		// INVISIBLE keeps its layout space.
		if (requestCount > 0)
		{
			tvBadge.setVisibility(View.VISIBLE);
			if (requestCount > MAX_BADGE_VALUE)
			{
				tvBadge.setText(String.format(Locale.US, "%d+", MAX_BADGE_VALUE));
			}
			else
			{
				tvBadge.setText(String.valueOf(requestCount));
			}
		}
		else
		{
			tvBadge.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onResume()
	{
		AppStartTrace.setLauncherActivityOnResumeTime("solutions.boost.coffeecoin.presentation.admin.view.AdminActivity");
		super.onResume();
	}

	@Override
	protected void onStart()
	{
		AppStartTrace.setLauncherActivityOnStartTime("solutions.boost.coffeecoin.presentation.admin.view.AdminActivity");
		super.onStart();
	}
}
