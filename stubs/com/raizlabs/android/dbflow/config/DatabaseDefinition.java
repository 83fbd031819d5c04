// Stands in for DBFlow 4's com.raizlabs.android.dbflow.config.DatabaseDefinition: the base of a
// generated database class. It keeps the model adapters and migrations registered by the
// generated subclass and opens the SQLite file `<name>.db` through SQLiteOpenHelper: a new file
// gets every adapter's creation query; an upgrade from version a to b runs the creation queries
// and then the migrations registered for versions a+1..b, in order.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final Map<Integer, List<Migration>> migrations = new HashMap<>();
    /** The database being created or upgraded on this thread, for queries run by migrations. */
    private final ThreadLocal<DatabaseWrapper> openingDatabase = new ThreadLocal<>();
    private SQLiteOpenHelper openHelper;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    protected void addMigration(int version, Migration migration) {
        List<Migration> list = migrations.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrations.put(version, list);
        }
        list.add(migration);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        DatabaseWrapper opening = openingDatabase.get();
        if (opening != null) {
            return opening;
        }
        if (openHelper == null) {
            openHelper = new OpenHelper(getDatabaseName() + ".db", getDatabaseVersion());
        }
        return new DatabaseWrapper(openHelper.getWritableDatabase());
    }

    /**
     * Only model tables are created; DBFlow also creates the database's model views.
     */
    private void createTables(DatabaseWrapper database) {
        for (ModelAdapter<?> adapter : modelAdapters.values()) {
            database.execSQL(adapter.getCreationQuery());
        }
    }

    /**
     * Only migrations added through addMigration run; DBFlow also runs the numbered .sql files in
     * the app's assets folder migrations/<database name>.
     */
    private void migrate(DatabaseWrapper database, int oldVersion, int newVersion) {
        for (int version = oldVersion + 1; version <= newVersion; version++) {
            List<Migration> list = migrations.get(version);
            if (list == null) {
                continue;
            }
            for (Migration migration : list) {
                migration.onPreMigrate();
                migration.migrate(database);
                migration.onPostMigrate();
            }
        }
    }

    private class OpenHelper extends SQLiteOpenHelper {

        OpenHelper(String fileName, int version) {
            super(FlowManager.getContext(), fileName, null, version);
        }

        /**
         * A new file only gets the creation queries; DBFlow's onCreate also runs the migrations up
         * to the current version.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            DatabaseWrapper database = new DatabaseWrapper(db);
            openingDatabase.set(database);
            try {
                createTables(database);
            } finally {
                openingDatabase.remove();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            DatabaseWrapper database = new DatabaseWrapper(db);
            openingDatabase.set(database);
            try {
                createTables(database);
                migrate(database, oldVersion, newVersion);
            } finally {
                openingDatabase.remove();
            }
        }
    }
}
