// Stands in for DBFlow 4's com.raizlabs.android.dbflow.structure.database.transaction
// .QueryTransaction: runs a query where it is executed (AsyncQuery's background thread) and posts
// the result list to the main thread.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;

import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.List;

public class QueryTransaction<T> implements Runnable {

    public interface QueryResultListCallback<T> {
        void onListQueryResult(QueryTransaction transaction, List<T> tResult);
    }

    private final Where<T> query;
    private final QueryResultListCallback<T> listCallback;

    public QueryTransaction(Where<T> query, QueryResultListCallback<T> listCallback) {
        this.query = query;
        this.listCallback = listCallback;
    }

    @Override
    public void run() {
        List<T> result = query.queryList();
        if (listCallback != null) {
            new Handler(Looper.getMainLooper()).post(() -> listCallback.onListQueryResult(this, result));
        }
    }
}
