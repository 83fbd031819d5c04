/*
 * Shows AppNotification rows in a RecyclerView, each inflated from item_notification and filled by
 * HistoryViewHolder with one shared click listener. updateNotification diffs the held list against
 * a new one, copies the new entries in and dispatches the diff, so only changed rows are redrawn.
 */
package solutions.boost.coffeecoin.presentation.setting.history.view.adapter;

import android.support.annotation.MainThread;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.AppNotification;

/**
 * Adapter for displaying notifications
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryViewHolder> {

    public interface HistoryItemClickListener {
        void onItemClick(int position);
    }

    private final HistoryItemClickListener clickListener;
    /**
     * The adapter owns this list; updates copy entries into it rather than keeping the caller's
     * list.
     */
    private List<AppNotification> notifications = new ArrayList<>();

    public HistoryAdapter(HistoryItemClickListener listener) {
        clickListener = listener;
    }

    @MainThread
    public void updateNotification(List<AppNotification> newNotifications) {
        // The diff must run before the clear, because the callback reads this same list object;
        // detectMoves is false, so a moved item shows as a removal plus an insert.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new HistoryDiffCallback(notifications, newNotifications), false);

        notifications.clear();
        notifications.addAll(newNotifications);

        // Dispatched after the swap, so rows rebound by the diff read the new entries.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View notificationView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);
        return new HistoryViewHolder(notificationView);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.populate(notifications.get(position), clickListener);
    }

    @Override
    public int getItemCount() {
        return (notifications != null) ? notifications.size() : 0;
    }
}
