// Stands in for DBFlow 4's com.raizlabs.android.dbflow.sql.migration.Migration: one step that
// upgrades a database to the version it is registered for.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public interface Migration {

    void onPreMigrate();

    void migrate(DatabaseWrapper database);

    void onPostMigrate();
}
