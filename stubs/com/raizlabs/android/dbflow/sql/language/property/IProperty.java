// Stands in for DBFlow 4's com.raizlabs.android.dbflow.sql.language.property.IProperty: a column
// of a model's table.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /** The column name in backticks. */
    String getQuery();
}
