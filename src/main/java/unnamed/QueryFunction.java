/*
 * A Callable whose call reads, from the work store, one WorkStatus per work row named by the
 * query's value.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

/** Kind 3 loads the statuses of the work its query selects from the store. */
public final class QueryFunction implements Callable<List<WorkStatus>> {
    public final int kind;
    public final WorkQuery query;
    public final WorkDatabase database;

    public QueryFunction(int kind, WorkQuery query, WorkDatabase database) {
        this.kind = kind;
        this.query = query;
        this.database = database;
    }

    @Override
    public List<WorkStatus> call() {
        // Runs the query on the calling thread; an unknown name gives an empty list.
        return database.statuses(query.value);
    }
}
