// Stands in for DBFlow 4's com.raizlabs.android.dbflow.sql.language.property.Property: a typed
// column of a model's table that builds the conditions on it.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.Collection;

public class Property<T> implements IProperty {

    private final String columnName;

    /** table is the model class the column belongs to; the conditions need only the name. */
    public Property(Class<?> table, String columnName) {
        this.columnName = QueryBuilder.quoteIfNeeded(columnName);
    }

    @Override
    public String getQuery() {
        return columnName;
    }

    /** `column`=value */
    public Operator<T> eq(T value) {
        return new Operator<>(columnName, "=", value);
    }

    /** `column` IN (values) */
    public Operator.In<T> in(Collection<T> values) {
        return new Operator.In<>(columnName, values);
    }
}
