/*
 * Backs the admin visitor list. updateVisitors diffs the current rows against the new list,
 * refills the adapter's own list, then dispatches the changes. Binding and item count read rows
 * from that same list.
 */
package solutions.boost.coffeecoin.presentation.admin.visitors.adapter;

import android.support.annotation.MainThread;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import solutions.boost.coffeecoin.R;
import solutions.boost.coffeecoin.domain.model.Visitor;

public class VisitorsAdapter extends RecyclerView.Adapter<VisitorsViewHolder> {

    /**
     * This reference never changes in the shown code; updates clear and refill it.
     */
    private List<Visitor> visitors = new ArrayList<>();

    @MainThread
    public void updateVisitors(List<Visitor> newVisitorList){
        // The diff must be computed before the clear, because the callback reads this same list as
        // the old side. Passing false skips move detection.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new VisitorItemDiffCallback(visitors, newVisitorList), false);
        visitors.clear();
        visitors.addAll(newVisitorList);
        // Dispatch comes after the swap, so the notified positions and getItemCount already match
        // the new data.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public VisitorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_visitor, parent, false);
        return new VisitorsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VisitorsViewHolder holder, int position) {
        holder.populate(visitors.get(position));
    }

    @Override
    public int getItemCount() {
        return visitors != null ? visitors.size() : 0;
    }
}
