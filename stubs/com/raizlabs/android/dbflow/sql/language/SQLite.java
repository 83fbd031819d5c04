// Stands in for DBFlow 4's com.raizlabs.android.dbflow.sql.language.SQLite: where the query
// chains start.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    /** SELECT * ... */
    public static Select select() {
        return new Select("*");
    }

    /** SELECT COUNT(*) ... */
    public static Select selectCountOf() {
        return new Select("COUNT(*)");
    }
}
