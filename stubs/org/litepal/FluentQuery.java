// Stand-in for LitePal (org.litepal), which no registry serves: a small ORM over android.database.sqlite.
package org.litepal;

import org.litepal.crud.LitePalSupport;

import java.util.Arrays;
import java.util.List;

/**
 * A query being built: where clause with its arguments, order and limit, run by find.
 */
public class FluentQuery {

    private String where;
    private String[] whereArgs;
    private String order;
    private String limit;

    FluentQuery() {
    }

    /** conditions[0] is the where clause, the rest its ? arguments; none means no clause. */
    public FluentQuery where(String... conditions) {
        if (conditions == null || conditions.length == 0) {
            where = null;
            whereArgs = null;
        } else {
            where = conditions[0];
            whereArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
        return this;
    }

    public FluentQuery order(String column) {
        order = column;
        return this;
    }

    public FluentQuery limit(int value) {
        limit = String.valueOf(value);
        return this;
    }

    /** The matching rows as new instances of modelClass; an empty list when none match. */
    public <T> List<T> find(Class<T> modelClass) {
        return LitePalSupport.query(modelClass, where, whereArgs, order, limit);
    }
}
