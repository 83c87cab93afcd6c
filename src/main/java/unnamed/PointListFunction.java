/*
 * Stateless RxJava mapping function shared through a single instance; it sorts the incoming list
 * in place by start time and returns that same list.
 */
package unnamed;

import io.reactivex.functions.Function;

import java.util.List;

public final class PointListFunction implements Function {
    public static final PointListFunction instance = new PointListFunction();

    private PointListFunction() {
    }

    @Override
    public final Object apply(Object list) throws Exception {
        List reports = (List) list;
        MkdsReportLoader.sortByStartTime(reports);
        return reports;
    }
}
