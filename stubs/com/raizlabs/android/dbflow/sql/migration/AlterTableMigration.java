// Stands in for DBFlow 4's com.raizlabs.android.dbflow.sql.migration.AlterTableMigration: here
// its table rename, "ALTER TABLE `old` RENAME TO `<the model's table>`", run by migrate when
// renameFrom named an old table.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AlterTableMigration<T> extends BaseMigration {

    private final Class<T> table;
    private String oldTableName;

    public AlterTableMigration(Class<T> table) {
        this.table = table;
    }

    public AlterTableMigration<T> renameFrom(String oldName) {
        this.oldTableName = oldName;
        return this;
    }

    @Override
    public void migrate(DatabaseWrapper database) {
        if (oldTableName != null) {
            database.execSQL("ALTER TABLE " + QueryBuilder.quoteIfNeeded(oldTableName)
                    + " RENAME TO " + FlowManager.getModelAdapter(table).getTableName());
        }
    }
}
