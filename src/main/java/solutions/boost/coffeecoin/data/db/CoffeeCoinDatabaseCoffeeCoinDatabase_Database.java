package solutions.boost.coffeecoin.data.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * DBFlow definition of CoffeeCoinDatabase: the file "CoffeeCoinDatabase.db" at
 * CoffeeCoinDatabase.VERSION with the RemoteNetwork and RemoteNetworkDB tables. Both migrations
 * are registered for version 2, so they run only on an upgrade to version 2 or later.
 */
public final class CoffeeCoinDatabaseCoffeeCoinDatabase_Database extends DatabaseDefinition {
  public CoffeeCoinDatabaseCoffeeCoinDatabase_Database(DatabaseHolder holder) {
    // Both are at the same version, so they run in the order added: the RemoteNetworkDB clean
    // first, then Migration2.
    addMigration(2, new CoffeeCoinDatabase.MigrationToClean(RemoteNetworkDB.class));
    addMigration(2, new CoffeeCoinDatabase.Migration2());
    // Passing the holder too lets a model class be mapped to its table.
    addModelAdapter(new RemoteNetwork_Table(this), holder);
    addModelAdapter(new RemoteNetworkDB_Table(this), holder);
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return CoffeeCoinDatabase.class;
  }

  @Override
  public final String getDatabaseName() {
    // Renaming this changes the database file, so data stored under the old name would no longer
    // be opened.
    return "CoffeeCoinDatabase";
  }

  @Override
  public final int getDatabaseVersion() {
    return CoffeeCoinDatabase.VERSION;
  }
}
