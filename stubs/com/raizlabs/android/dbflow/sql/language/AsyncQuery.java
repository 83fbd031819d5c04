// Stands in for DBFlow 4's com.raizlabs.android.dbflow.sql.language.AsyncQuery: runs a query on
// one background thread and hands its result list to the callback on the main thread.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AsyncQuery<T> {

    private static final Executor QUEUE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });

    private final Where<T> query;
    private QueryTransaction.QueryResultListCallback<T> listCallback;

    AsyncQuery(Where<T> query) {
        this.query = query;
    }

    public AsyncQuery<T> queryListResultCallback(QueryTransaction.QueryResultListCallback<T> callback) {
        this.listCallback = callback;
        return this;
    }

    public void execute() {
        QUEUE.execute(new QueryTransaction<>(query, listCallback));
    }
}
