// Stands in for DBFlow 4's com.raizlabs.android.dbflow.sql.language.From: the table of a query.
package com.raizlabs.android.dbflow.sql.language;

public class From<T> {

    final String columns;
    final Class<T> table;

    From(String columns, Class<T> table) {
        this.columns = columns;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }
}
