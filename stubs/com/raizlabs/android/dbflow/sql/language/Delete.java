// Stands in for DBFlow 4's com.raizlabs.android.dbflow.sql.language.Delete: deletes a model's
// rows that match the conditions (all rows without conditions), values bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;

import java.util.ArrayList;
import java.util.List;

public class Delete {

    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        OperatorGroup group = OperatorGroup.clause();
        for (SQLOperator condition : conditions) {
            group.and(condition);
        }
        List<String> args = new ArrayList<>();
        String sql = "DELETE FROM " + FlowManager.getModelAdapter(table).getTableName()
                + Where.whereClause(group, args);
        DatabaseStatement statement = FlowManager.getWritableDatabaseForTable(table).compileStatement(sql);
        try {
            for (int i = 0; i < args.size(); i++) {
                statement.bindStringOrNull(i + 1, args.get(i));
            }
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }
}
