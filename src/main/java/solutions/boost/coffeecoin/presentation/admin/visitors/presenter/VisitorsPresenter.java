/*
 * Keeps the live list of visitors for one coffee shop and pushes it to the view. After the first
 * view attaches, it waits one second, then asks the repository to open the visitors socket for
 * shopId. The listener's callbacks then add, remove or replace visitors, and each callback sends a
 * list to the view. setCoffeeShopId has to be called before the delayed connect runs, and
 * onDestroy cancels that connect and disconnects the sockets.
 */
package solutions.boost.coffeecoin.presentation.admin.visitors.presenter;

import android.os.Handler;
import android.text.TextUtils;

import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.data.repository.VisitorRepositoryImpl;
import solutions.boost.coffeecoin.domain.model.Visitor;
import solutions.boost.coffeecoin.domain.repository.VisitorRepository;
import solutions.boost.coffeecoin.presentation.admin.visitors.view.VisitorsView;

import timber.log.Timber;

@InjectViewState
public class VisitorsPresenter extends MvpPresenter<VisitorsView> {

    /**
     * Kept in step with socket events; visitors are matched by their user's uuid.
     */
    private List<Visitor> visitors = new ArrayList<>();
    private String shopId;
    /**
     * Handler() binds to the Looper of the thread that creates the presenter, so that thread needs
     * a Looper, and the delayed connect runs on it.
     */
    private Handler handler = new Handler();

    private final VisitorRepository repository;

    public VisitorsPresenter(VisitorRepository repository) {
        this.repository = repository;
    }

    private VisitorRepositoryImpl.OnVisitorUpdateListener visitorUpdateListener =
            new VisitorRepositoryImpl.OnVisitorUpdateListener() {
        @Override
        public void newVisitorConnected(Visitor visitor) {
            Timber.d("newVisitors!Connected: ");
            addVisitor(visitor);
            // The presenter's own list is sent whether or not the visitor was actually added.
            getViewState().showVisitors(visitors);
        }

        @Override
        public void visitorLeft(String visitorID) {
            Timber.d("Visitors!Left: ");
            removeVisitor(visitorID);
            // The list is sent even when the id matched no visitor and nothing was removed.
            getViewState().showVisitors(visitors);
        }

        @Override
        public void receivedListOfVisitors(List<Visitor> visitorList) {
            Timber.d("receivedListOfVisitors!: visitorList = " + visitorList);
            // Replaces the whole list, so earlier connect and leave events are overwritten; the
            // received list itself is what goes to the view.
            visitors.clear();
            visitors.addAll(visitorList);
            getViewState().showVisitors(visitorList);
        }

        @Override
        public void receivedListOfVisitorsError() {
            Timber.d("receivedListOfVisitorsError:");
            getViewState().showVisitorsLoadError();
        }
    };

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        Timber.d("onFirstViewAttach: ");
        // The lambda reads shopId when it runs, not now, so a setCoffeeShopId call within the
        // one-second delay still takes effect.
        handler.postDelayed(() -> connectVisitorsSocket(shopId), 1000);
    }

    private void addVisitor(Visitor newVisitor) {
        // A visitor whose user uuid is already in the list is ignored, so a repeated connect event
        // does not create a duplicate row.
        if (isNewVisitor(newVisitor.getUser().getUuid())) {
            visitors.add(newVisitor);
        }
    }

    private boolean isNewVisitor(String uuid) {
        for (Visitor v : visitors) {
            // TextUtils.equals treats two null uuids as equal, so a null uuid matches an existing
            // null one.
            if (TextUtils.equals(v.getUser().getUuid(), uuid)) {
                return false;
            }
        }
        return true;
    }

    private void removeVisitor(String disconnectID) {
        // An unknown id gives -1 and leaves the list unchanged.
        int index = indexOfVisitor(disconnectID);
        if (index != -1) {
            visitors.remove(index);
        }
    }

    /**
     * Linear scan that returns the first matching position; with duplicates absent, that is the
     * only one.
     */
    private int indexOfVisitor(String visitorId) {
        for (int i = 0; i < visitors.size(); i++) {
            if (TextUtils.equals(visitors.get(i).getUser().getUuid(), visitorId)) {
                return i;
            }
        }
        return -1;
    }

    private void connectVisitorsSocket(String shopId) {
        Timber.d("connectToVisitorsSocket: ");
        repository.connectToVisitorsSocket(shopId, visitorUpdateListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops a connect that has not run yet and closes the sockets when the presenter ends, so
        // no more events reach it.
        handler.removeCallbacksAndMessages(null);
        if (repository != null) {
            repository.disconnectFromSockets();
        }
    }

    public void setCoffeeShopId(String shopUID) {
        this.shopId = shopUID;
    }
}
