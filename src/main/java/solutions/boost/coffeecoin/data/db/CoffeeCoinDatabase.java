/*
 * Groups a database version constant with two DBFlow migrations for the RemoteNetworkDB table: one
 * renames an older table and the other empties it.
 */
package solutions.boost.coffeecoin.data.db;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class CoffeeCoinDatabase {
    public static final int VERSION = 1;

    public static class MigrationToClean extends AlterTableMigration<RemoteNetworkDB> {
        /**
         * Creates an migration for table.
         *
         * @param table The table to create this migration for
         */
        public MigrationToClean(Class<RemoteNetworkDB> table) {
            super(table);
        }

        /**
         * renameFrom queues a rename of the existing RemoteNetwork table to RemoteNetworkDB's
         * table name, so rows stored under the old name are kept rather than lost.
         */
        @Override
        public void onPreMigrate() {
            //renaming from RemoteNetwork
            renameFrom("RemoteNetwork");
        }
    }

    public static class Migration2 extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // Delete.table removes every row of the table but keeps the table and its schema.
            Delete.table(RemoteNetworkDB.class);
        }
    }
}
