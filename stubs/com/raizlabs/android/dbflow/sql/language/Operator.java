// Stands in for DBFlow 4's com.raizlabs.android.dbflow.sql.language.Operator: a column compared
// with a value ("`col`=?") or with a list of values ("`col` IN (?,?)"); values are bound as
// parameters. A null value is written as NULL, so "=" with it matches no row, as in SQL.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String columnName;
    private final String operation;
    private final T value;

    public Operator(String columnName, String operation, T value) {
        this.columnName = columnName;
        this.operation = operation;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(columnName).append(operation);
        appendValue(query, args, value);
    }

    static void appendValue(StringBuilder query, List<String> args, Object value) {
        if (value == null) {
            query.append("NULL");
        } else {
            query.append('?');
            args.add(String.valueOf(value));
        }
    }

    public static class In<T> implements SQLOperator {

        private final String columnName;
        private final List<T> values;

        public In(String columnName, Collection<T> values) {
            this.columnName = columnName;
            this.values = new ArrayList<>(values);
        }

        @Override
        public void appendConditionToQuery(StringBuilder query, List<String> args) {
            query.append(columnName).append(" IN (");
            for (int i = 0; i < values.size(); i++) {
                if (i > 0) {
                    query.append(',');
                }
                appendValue(query, args, values.get(i));
            }
            query.append(')');
        }
    }
}
