// Stands in for DBFlow 4's com.raizlabs.android.dbflow.sql.migration.BaseMigration: a migration
// with nothing to do before or after migrate.
package com.raizlabs.android.dbflow.sql.migration;

public abstract class BaseMigration implements Migration {

    @Override
    public void onPreMigrate() {
    }

    @Override
    public void onPostMigrate() {
    }
}
