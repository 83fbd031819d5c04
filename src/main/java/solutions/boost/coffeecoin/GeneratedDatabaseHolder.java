package solutions.boost.coffeecoin;

import com.raizlabs.android.dbflow.config.DatabaseHolder;

import solutions.boost.coffeecoin.data.db.CoffeeCoinDatabaseCoffeeCoinDatabase_Database;

/**
 * DBFlow's holder of the app's databases; FlowManager.init loads it by the name
 * "<package>.GeneratedDatabaseHolder".
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    // The definition adds its table adapters to this holder as it is built, so no reference to it
    // is kept.
    new CoffeeCoinDatabaseCoffeeCoinDatabase_Database(this);
  }
}
