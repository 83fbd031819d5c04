// Stands in for DBFlow 4's com.raizlabs.android.dbflow.sql.language.Where: runs a SELECT with its
// conditions on the model's database, values bound as parameters, and turns the rows into models
// through the model's adapter.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Only WHERE conditions are kept; DBFlow's Where also takes orderBy, groupBy, having, limit and
 * offset, which have no counterpart here.
 */
public class Where<T> {

    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.clause();

    Where(From<T> from, SQLOperator... conditions) {
        this.from = from;
        for (SQLOperator condition : conditions) {
            this.conditions.and(condition);
        }
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = query(FlowManager.getWritableDatabaseForTable(from.table))) {
            while (cursor.moveToNext()) {
                models.add(adapter.loadFromCursor(cursor));
            }
        }
        return models;
    }

    /** Whether any row matches the conditions. */
    public boolean hasData(DatabaseWrapper database) {
        List<String> args = new ArrayList<>();
        String sql = "SELECT COUNT(*) FROM " + tableName() + whereClause(args);
        try (FlowCursor cursor = database.rawQuery(sql, args.toArray(new String[0]))) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }

    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }

    private FlowCursor query(DatabaseWrapper database) {
        List<String> args = new ArrayList<>();
        String sql = "SELECT " + from.columns + " FROM " + tableName() + whereClause(args);
        return database.rawQuery(sql, args.toArray(new String[0]));
    }

    private String tableName() {
        return FlowManager.getModelAdapter(from.table).getTableName();
    }

    private String whereClause(List<String> args) {
        return whereClause(conditions, args);
    }

    static String whereClause(OperatorGroup conditions, List<String> args) {
        if (conditions.isEmpty()) {
            return "";
        }
        StringBuilder query = new StringBuilder(" WHERE ");
        conditions.appendConditionToQuery(query, args);
        return query.toString();
    }
}
