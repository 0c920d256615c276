// Stand-in for LitePal (org.litepal): static entry points over the SQLite store in org.litepal.crud.Store.
package org.litepal;

import android.content.Context;
import java.util.List;
import org.litepal.crud.Store;

public final class LitePal {
    private LitePal() {}

    public static void initialize(Context context) { Store.init(context); }

    public static <T> T findFirst(Class<T> modelClass) {
        List<T> rows = Store.query(modelClass, "id ASC", "1");
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static <T> List<T> findAll(Class<T> modelClass) { return Store.query(modelClass, "id ASC", null); }

    /** conditions[0] is a WHERE clause with ? placeholders, the rest its arguments; none deletes every row. */
    public static int deleteAll(Class<?> modelClass, String... conditions) { return Store.delete(modelClass, conditions); }
}
