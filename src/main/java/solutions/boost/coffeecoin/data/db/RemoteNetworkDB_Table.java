/*
 * Maps RemoteNetworkDB objects to the SQLite table RemoteNetworkDB for DBFlow. It supplies the
 * table name, a Property per column for building queries, and the SQL for create, insert, update
 * and delete. It also binds a model's getters into those statements and fills its setters from a
 * cursor. ALL_COLUMN_PROPERTIES, the insert SQL and the binding methods share one column order,
 * and coffeeShopUid is the key used by update, delete, exists and the primary condition clause.
 */
package solutions.boost.coffeecoin.data.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class RemoteNetworkDB_Table extends ModelAdapter<RemoteNetworkDB> {
  /**
   * Primary Key
   */
  public static final Property<String> coffeeShopUid
          = new Property<>(RemoteNetworkDB.class, "coffeeShopUid");

  /**
   * Each Property names one column and is what query builders compare against, for example
   * bssid.eq(value).
   */
  public static final Property<String> SSID = new Property<>(RemoteNetworkDB.class, "SSID");

  public static final Property<String> bssid = new Property<>(RemoteNetworkDB.class, "bssid");

  public static final Property<String> key = new Property<>(RemoteNetworkDB.class, "key");

  public static final Property<String> welcomeMessage
          = new Property<>(RemoteNetworkDB.class, "welcomeMessage");

  public static final Property<String> shopPhotoUrl
          = new Property<>(RemoteNetworkDB.class, "shopPhotoUrl");

  public static final Property<String> shopName = new Property<>(RemoteNetworkDB.class, "shopName");

  /**
   * Lists columns in the same order as the insert SQL and bindToInsertStatement; a new column must
   * go into all three at the same position.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{coffeeShopUid, SSID, bssid, key, welcomeMessage, shopPhotoUrl,
      shopName};

  public RemoteNetworkDB_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RemoteNetworkDB> getModelClass() {
    return RemoteNetworkDB.class;
  }

  @Override
  public final String getTableName() {
    return "`RemoteNetworkDB`";
  }

  @Override
  public final RemoteNetworkDB newInstance() {
    return new RemoteNetworkDB();
  }

  /**
   * quoteIfNeeded wraps a bare name in backticks, so "SSID" and "`SSID`" both resolve to the SSID
   * property. Matching is case-sensitive, and any other name throws IllegalArgumentException.
   */
  @Override
  public final Property getProperty(String columnName) {
    switch (QueryBuilder.quoteIfNeeded(columnName)) {
      case "`coffeeShopUid`": {
        return coffeeShopUid;
      }
      case "`SSID`": {
        return SSID;
      }
      case "`bssid`": {
        return bssid;
      }
      case "`key`": {
        return key;
      }
      case "`welcomeMessage`": {
        return welcomeMessage;
      }
      case "`shopPhotoUrl`": {
        return shopPhotoUrl;
      }
      case "`shopName`": {
        return shopName;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling" + " the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  /**
   * Fills ContentValues under backtick-quoted column names; a getter that returns null stores SQL
   * NULL for that column.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, RemoteNetworkDB model) {
    values.put("`coffeeShopUid`", model.getCoffeeShopUid() != null ? model.getCoffeeShopUid() : null);
    values.put("`SSID`", model.getSSID() != null ? model.getSSID() : null);
    values.put("`bssid`", model.getBssid() != null ? model.getBssid() : null);
    values.put("`key`", model.getKey() != null ? model.getKey() : null);
    values.put("`welcomeMessage`", model.getWelcomeMessage() != null ? model.getWelcomeMessage() : null);
    values.put("`shopPhotoUrl`", model.getShopPhotoUrl() != null ? model.getShopPhotoUrl() : null);
    values.put("`shopName`", model.getShopName() != null ? model.getShopName() : null);
  }

  /**
   * Binds the seven values at 1-based positions offset by start, following the column order of
   * getCompiledStatementQuery. With start 0, coffeeShopUid goes to position 1 and shopName to
   * position 7.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RemoteNetworkDB model, int start) {
    statement.bindStringOrNull(1 + start, model.getCoffeeShopUid());
    statement.bindStringOrNull(2 + start, model.getSSID());
    statement.bindStringOrNull(3 + start, model.getBssid());
    statement.bindStringOrNull(4 + start, model.getKey());
    statement.bindStringOrNull(5 + start, model.getWelcomeMessage());
    statement.bindStringOrNull(6 + start, model.getShopPhotoUrl());
    statement.bindStringOrNull(7 + start, model.getShopName());
  }

  /**
   * Positions 1 to 7 fill the SET list and position 8 fills the WHERE clause, both taken from
   * getCoffeeShopUid. The row is found by its current key, and that key is written back unchanged.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RemoteNetworkDB model) {
    statement.bindStringOrNull(1, model.getCoffeeShopUid());
    statement.bindStringOrNull(2, model.getSSID());
    statement.bindStringOrNull(3, model.getBssid());
    statement.bindStringOrNull(4, model.getKey());
    statement.bindStringOrNull(5, model.getWelcomeMessage());
    statement.bindStringOrNull(6, model.getShopPhotoUrl());
    statement.bindStringOrNull(7, model.getShopName());
    statement.bindStringOrNull(8, model.getCoffeeShopUid());
  }

  /**
   * The single placeholder of getDeleteStatementQuery takes the key, so only the row with this
   * shop id is deleted.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RemoteNetworkDB model) {
    statement.bindStringOrNull(1, model.getCoffeeShopUid());
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `RemoteNetworkDB`(`coffeeShopUid`,`SSID`,`bssid`,`key`,`welcomeMessage`,`shopPhotoUrl`,`shopName`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `RemoteNetworkDB` SET `coffeeShopUid`=?,`SSID`=?,`bssid`=?,`key`=?,`welcomeMessage`=?,`shopPhotoUrl`=?,`shopName`=? WHERE `coffeeShopUid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RemoteNetworkDB` WHERE `coffeeShopUid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes a repeated create do nothing. Every column is TEXT and the key is
    // coffeeShopUid alone, so two models with the same shop id but different bssid share one row.
    return "CREATE TABLE IF NOT EXISTS `RemoteNetworkDB`(`coffeeShopUid` TEXT, `SSID` TEXT, `bssid` TEXT, `key` TEXT, `welcomeMessage` TEXT, `shopPhotoUrl` TEXT, `shopName` TEXT, PRIMARY KEY(`coffeeShopUid`))";
  }

  /**
   * Reads columns by name, so cursor column order does not matter; getStringOrDefault yields null
   * for a NULL value.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, RemoteNetworkDB model) {
    model.setCoffeeShopUid(cursor.getStringOrDefault("coffeeShopUid"));
    model.setSSID(cursor.getStringOrDefault("SSID"));
    model.setBssid(cursor.getStringOrDefault("bssid"));
    model.setKey(cursor.getStringOrDefault("key"));
    model.setWelcomeMessage(cursor.getStringOrDefault("welcomeMessage"));
    model.setShopPhotoUrl(cursor.getStringOrDefault("shopPhotoUrl"));
    model.setShopName(cursor.getStringOrDefault("shopName"));
  }

  /**
   * Counts rows that match this model's coffeeShopUid through getPrimaryConditionClause and
   * reports whether any such row is present.
   */
  @Override
  public final boolean exists(RemoteNetworkDB model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
      .from(RemoteNetworkDB.class)
      .where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * Builds the WHERE condition that coffeeShopUid equals the model's value; exists uses it to find
   * the row by key.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(RemoteNetworkDB model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(coffeeShopUid.eq(model.getCoffeeShopUid()));
    return clause;
  }
}
