// Stands in for DBFlow 4's com.raizlabs.android.dbflow.sql.QueryBuilder: here only its quoting of
// table and column names in backticks.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {

    /** "name" gives "`name`"; a name already in backticks is returned as it is. */
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`") && name.length() > 1)) {
            return "`" + name + "`";
        }
        return name;
    }
}
