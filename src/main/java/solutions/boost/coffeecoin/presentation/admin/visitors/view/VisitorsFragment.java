/*
 * Shows the visitors of one coffee shop in a list, with a placeholder text when the list is empty.
 * newInstance stores the shop id in the arguments, and onCreate hands it to the local presenter,
 * which the MVP library creates through providePresenter. The presenter reports back through
 * showVisitors or showVisitorsLoadError, and an observer on the adapter keeps the empty text in
 * step with the item count. Views are bound in onViewCreated, the list is built in
 * onActivityCreated, and both are torn down in onDestroyView.
 */
package solutions.boost.coffeecoin.presentation.admin.visitors.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.Visitor;
import solutions.boost.coffeecoin.presentation.admin.visitors.adapter.VisitorsAdapter;
import solutions.boost.coffeecoin.presentation.admin.visitors.presenter.VisitorsPresenter;
import solutions.boost.coffeecoin.presentation.common.view.BaseFragment;
import solutions.boost.coffeecoin.presentation.custom.SimpleDividerItemDecoration;

import timber.log.Timber;

public class VisitorsFragment extends BaseFragment implements VisitorsView {

    /**
     * Bundle key for the shop id, written by newInstance and read back in onCreate.
     */
    public static final String EXTRA_COFFEE_SHOP_UID = "EXTRA_COFFEE_SHOP_KEY";

    @BindView(R.id.rv_visitors)
    RecyclerView mRvVisitors;
    @BindView(R.id.tv_empty_list)
    TextView tvEmptyList;

    @Inject
    Provider<VisitorsPresenter> presenterProvider;

    @InjectPresenter(type = PresenterType.LOCAL)
    VisitorsPresenter presenter;

    private Unbinder unbinder;

    private VisitorsAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Rechecks the empty state after every full change, insert or removal, so the placeholder
     * follows the adapter without each update path having to toggle it.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyState();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyState();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyState();
        }
    };

    /**
     * The MVP library calls this when it needs the presenter, which relies on presenterProvider
     * having been injected by then.
     */
    @ProvidePresenter(type = PresenterType.LOCAL)
    VisitorsPresenter providePresenter() {
        return presenterProvider.get();
    }

    public static VisitorsFragment newInstance(String coffeeShopUid) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_COFFEE_SHOP_UID, coffeeShopUid);

        VisitorsFragment fragment = new VisitorsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is used without a null check, so the fragment must be created through
        // newInstance; if the key is absent, null is passed on to the presenter.
        String coffeeShopUid = getArguments().getString(EXTRA_COFFEE_SHOP_UID);
        presenter.setCoffeeShopId(coffeeShopUid);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_visitors, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is set up only after the views are bound.
        setupRecyclerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The observer is removed before unbinding because its callbacks touch tvEmptyList, which
        // unbind sets to null.
        adapter.unregisterAdapterDataObserver(adapterDataObserver);
        unbinder.unbind();
    }

    @Override
    public void showVisitors(List<Visitor> visitorList) {
        Timber.d("showVisitors: visitorList = " + visitorList);

        // The adapter and layout changes are posted to the UI thread, so the presenter may deliver
        // results from a background thread.
        getActivity().runOnUiThread(() -> {
            adapter.updateVisitors(visitorList);
            // With reverse layout the last index is drawn at the visual top; for five visitors
            // this scrolls to position 4 with no offset.
            layoutManager.scrollToPositionWithOffset(visitorList.size() - 1, 0);
        });
    }

    @Override
    public void showVisitorsLoadError() {
        makeToast(R.string.err_load_visitors_list);
    }

    private void setupRecyclerView() {
        adapter = new VisitorsAdapter();
        adapter.registerAdapterDataObserver(adapterDataObserver);

        layoutManager = new LinearLayoutManager(getContext());
        // Reverse layout draws position 0 at the bottom and places later positions above it.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        mRvVisitors.setLayoutManager(layoutManager);
        mRvVisitors.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        ((SimpleItemAnimator) mRvVisitors.getItemAnimator()).setSupportsChangeAnimations(false);
        mRvVisitors.setAdapter(adapter);
    }

    private void updateEmptyState() {
        // Reads the adapter's count, so this must not run before setupRecyclerView has created the
        // adapter.
        final boolean empty = adapter.getItemCount() == 0;
        tvEmptyList.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
