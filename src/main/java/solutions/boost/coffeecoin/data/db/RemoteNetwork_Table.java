/*
 * Maps RemoteNetwork objects to and from the `RemoteNetwork` SQLite table for DBFlow. It supplies
 * the SQL to create the table and to insert, update and delete rows, binds a model's eight string
 * fields into those statements' placeholders, and reads a cursor row back into a model. One column
 * order (coffeeShopUid, SSID, bssid, key, welcomeMessage, locationString, shopPhotoUrl, shopName)
 * is shared by ALL_COLUMN_PROPERTIES, the SQL texts and the bind methods, so a new column must go
 * in the same position in all of them. coffeeShopUid is the primary key, and the update, delete,
 * exists and primary-clause code all select rows by it.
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

public final class RemoteNetwork_Table extends ModelAdapter<RemoteNetwork> {
  /**
   * The database property mapping
   */
  public static final Property<String> coffeeShopUid =
      new Property<>(RemoteNetwork.class, "coffeeShopUid");

  /**
   * This column name is upper case while the others are camel case; getProperty matches names
   * case-sensitively, so callers must pass "SSID" exactly.
   */
  public static final Property<String> SSID =
      new Property<>(RemoteNetwork.class, "SSID");

  public static final Property<String> bssid =
      new Property<>(RemoteNetwork.class, "bssid");

  public static final Property<String> key =
      new Property<>(RemoteNetwork.class, "key");

  public static final Property<String> welcomeMessage =
      new Property<>(RemoteNetwork.class, "welcomeMessage");

  public static final Property<String> locationString =
      new Property<>(RemoteNetwork.class, "locationString");

  public static final Property<String> shopPhotoUrl =
      new Property<>(RemoteNetwork.class, "shopPhotoUrl");

  public static final Property<String> shopName =
      new Property<>(RemoteNetwork.class, "shopName");

  /**
   * Same order as the column lists in the insert, update and creation SQL, so index i here names
   * the column bound at placeholder i + 1.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{coffeeShopUid,SSID,bssid,key,welcomeMessage,locationString,shopPhotoUrl,shopName};

  public RemoteNetwork_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<RemoteNetwork> getModelClass() {
    return RemoteNetwork.class;
  }

  @Override
  public final String getTableName() {
    return "`RemoteNetwork`";
  }

  @Override
  public final RemoteNetwork newInstance() {
    return new RemoteNetwork();
  }

  @Override
  public final Property getProperty(String columnName) {
    // The case labels below are backtick-quoted, so a bare name must be quoted before the switch;
    // for example "shopName" becomes "`shopName`" and returns the shopName property.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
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
      case "`locationString`": {
        return locationString;
      }
      case "`shopPhotoUrl`": {
        return shopPhotoUrl;
      }
      case "`shopName`": {
        return shopName;
      }
      // An unknown name, including a wrong-case one such as "ssid", throws rather than returning
      // null.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, RemoteNetwork model) {
    // Each ternary yields the getter's own value, so a null field is stored as an explicit NULL
    // for that column instead of being left out of the ContentValues.
    values.put("`coffeeShopUid`", model.getCoffeeShopUid() != null ? model.getCoffeeShopUid() : null);
    values.put("`SSID`", model.getSSID() != null ? model.getSSID() : null);
    values.put("`bssid`", model.getBssid() != null ? model.getBssid() : null);
    values.put("`key`", model.getKey() != null ? model.getKey() : null);
    values.put("`welcomeMessage`", model.getWelcomeMessage() != null ? model.getWelcomeMessage() : null);
    values.put("`locationString`", model.getLocationString() != null ? model.getLocationString() : null);
    values.put("`shopPhotoUrl`", model.getShopPhotoUrl() != null ? model.getShopPhotoUrl() : null);
    values.put("`shopName`", model.getShopName() != null ? model.getShopName() : null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, RemoteNetwork model,
      int start) {
    // start shifts every position so these eight values can follow arguments already bound; with
    // start 0 they fill placeholders 1 to 8 of getCompiledStatementQuery in column order.
    statement.bindStringOrNull(1 + start, model.getCoffeeShopUid());
    statement.bindStringOrNull(2 + start, model.getSSID());
    statement.bindStringOrNull(3 + start, model.getBssid());
    statement.bindStringOrNull(4 + start, model.getKey());
    statement.bindStringOrNull(5 + start, model.getWelcomeMessage());
    statement.bindStringOrNull(6 + start, model.getLocationString());
    statement.bindStringOrNull(7 + start, model.getShopPhotoUrl());
    statement.bindStringOrNull(8 + start, model.getShopName());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, RemoteNetwork model) {
    // Positions 1 to 8 fill the SET list of getUpdateStatementQuery in the same column order as
    // the insert.
    statement.bindStringOrNull(1, model.getCoffeeShopUid());
    statement.bindStringOrNull(2, model.getSSID());
    statement.bindStringOrNull(3, model.getBssid());
    statement.bindStringOrNull(4, model.getKey());
    statement.bindStringOrNull(5, model.getWelcomeMessage());
    statement.bindStringOrNull(6, model.getLocationString());
    statement.bindStringOrNull(7, model.getShopPhotoUrl());
    statement.bindStringOrNull(8, model.getShopName());
    // The ninth placeholder is the WHERE key, so the row updated is the one whose coffeeShopUid
    // equals the model's current uid.
    statement.bindStringOrNull(9, model.getCoffeeShopUid());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, RemoteNetwork model) {
    // Binds the single WHERE placeholder of getDeleteStatementQuery; a null uid is bound as NULL.
    statement.bindStringOrNull(1, model.getCoffeeShopUid());
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Eight placeholders, filled by bindToInsertStatement in this column order; changing one list
    // without the other shifts every value into the wrong column.
    return "INSERT INTO `RemoteNetwork`(`coffeeShopUid`,`SSID`,`bssid`,`key`,`welcomeMessage`,`locationString`,`shopPhotoUrl`,`shopName`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Nine placeholders: eight for SET and one for the WHERE key, matching bindToUpdateStatement.
    return "UPDATE `RemoteNetwork` SET `coffeeShopUid`=?,`SSID`=?,`bssid`=?,`key`=?,`welcomeMessage`=?,`locationString`=?,`shopPhotoUrl`=?,`shopName`=? WHERE `coffeeShopUid`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `RemoteNetwork` WHERE `coffeeShopUid`=?";
  }

  @Override
  public final String getCreationQuery() {
    // Every column is TEXT and coffeeShopUid is the primary key, so a plain INSERT of a second row
    // with an existing uid fails on the key constraint. IF NOT EXISTS makes this a no-op when the
    // table is already there.
    return "CREATE TABLE IF NOT EXISTS `RemoteNetwork`(`coffeeShopUid` TEXT, `SSID` TEXT, `bssid` TEXT, `key` TEXT, `welcomeMessage` TEXT, `locationString` TEXT, `shopPhotoUrl` TEXT, `shopName` TEXT, PRIMARY KEY(`coffeeShopUid`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RemoteNetwork model) {
    // Columns are read by name rather than by index, so the order of columns in the cursor does
    // not matter.
    model.setCoffeeShopUid(cursor.getStringOrDefault("coffeeShopUid"));
    model.setSSID(cursor.getStringOrDefault("SSID"));
    model.setBssid(cursor.getStringOrDefault("bssid"));
    model.setKey(cursor.getStringOrDefault("key"));
    model.setWelcomeMessage(cursor.getStringOrDefault("welcomeMessage"));
    model.setLocationString(cursor.getStringOrDefault("locationString"));
    model.setShopPhotoUrl(cursor.getStringOrDefault("shopPhotoUrl"));
    model.setShopName(cursor.getStringOrDefault("shopName"));
  }

  @Override
  public final boolean exists(RemoteNetwork model, DatabaseWrapper wrapper) {
    // Counts rows that match the model's primary key and reports whether that count is above zero,
    // so the result is true when a row with this coffeeShopUid is stored.
    return SQLite.selectCountOf()
    .from(RemoteNetwork.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RemoteNetwork model) {
    // The clause holds a single condition, coffeeShopUid equal to the model's uid, and exists()
    // uses it to find the row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(coffeeShopUid.eq(model.getCoffeeShopUid()));
    return clause;
  }
}
