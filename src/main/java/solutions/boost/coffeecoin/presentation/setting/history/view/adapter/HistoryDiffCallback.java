/*
 * Compares two notification lists for DiffUtil, calling two entries the same item, and also the
 * same contents, when equals holds for them. A null list counts as empty in the size methods, so a
 * null old or new list gives size 0.
 */
package solutions.boost.coffeecoin.presentation.setting.history.view.adapter;

import android.support.v7.util.DiffUtil;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.AppNotification;

public class HistoryDiffCallback extends DiffUtil.Callback {

    private List<AppNotification> oldList;
    private List<AppNotification> newList;

    HistoryDiffCallback(List<AppNotification> oldList, List<AppNotification> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return (oldList == null) ? 0 : oldList.size();
    }

    @Override
    public int getNewListSize() {
        return (newList == null) ? 0 : newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // When either list is empty, the result is true only if both are.
        if (oldList.size() != 0 && newList.size() != 0) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        } else {
            return oldList.size() == 0 && newList.size() == 0;
        }
    }
}
