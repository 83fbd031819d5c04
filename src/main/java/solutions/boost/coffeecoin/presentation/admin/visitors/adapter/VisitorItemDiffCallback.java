/*
 * Tells DiffUtil how an old and a new visitor list differ, so the adapter can update only the rows
 * that changed. A null list counts as size zero. Both the identity check and the content check
 * compare visitors with equals.
 */
package solutions.boost.coffeecoin.presentation.admin.visitors.adapter;

import android.support.v7.util.DiffUtil;

import java.util.List;

import solutions.boost.coffeecoin.domain.model.Visitor;

public class VisitorItemDiffCallback extends DiffUtil.Callback {
    private List<Visitor> oldVisitorList;
    private List<Visitor> newVisitorList;

    /* package */VisitorItemDiffCallback(List<Visitor> oldVisitorList, List<Visitor> newVisitorList) {
        this.oldVisitorList = oldVisitorList;
        this.newVisitorList = newVisitorList;
    }

    @Override
    public int getOldListSize() {
        return oldVisitorList == null ? 0 : oldVisitorList.size();
    }

    @Override
    public int getNewListSize() {
        return newVisitorList == null ? 0 : newVisitorList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldVisitorList.get(oldItemPosition).equals(newVisitorList.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // When both lists are non-empty, the two visitors are compared with equals. Otherwise the
        // result is true only when both lists are empty.
        return oldVisitorList.size() != 0 && newVisitorList.size() != 0
                ? oldVisitorList.get(oldItemPosition).equals(newVisitorList.get(newItemPosition))
                : oldVisitorList.size() == 0 && newVisitorList.size() == 0;
    }
}
