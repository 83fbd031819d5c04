// Stands in for DBFlow 4's com.raizlabs.android.dbflow.config.FlowManager: init loads the app's
// database holder (the class GeneratedDatabaseHolder in the app's package, written in the style
// of DBFlow's generated code) and answers which database and adapter serve a model class.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class FlowManager {

    private static FlowConfig config;
    private static DatabaseHolder databaseHolder;

    private FlowManager() {
    }

    /**
     * Each call loads a fresh holder, so a new context (a new app start) opens its own files.
     */
    public static void init(FlowConfig flowConfig) {
        config = flowConfig;
        // Looked up in the app's package, while DBFlow loads GeneratedDatabaseHolder from the
        // com.raizlabs.android.dbflow.config package.
        String holderName = flowConfig.getContext().getPackageName() + ".GeneratedDatabaseHolder";
        try {
            databaseHolder = (DatabaseHolder) Class.forName(holderName).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load the database holder " + holderName, e);
        }
    }

    public static Context getContext() {
        return config.getContext();
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = databaseHolder.getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException("No database holds the table " + table.getName());
        }
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }
}
