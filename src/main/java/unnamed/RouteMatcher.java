/*
 * Chooses one route for a path from a list of route metadata. Literal path equality is tried
 * first, and pattern matching through matchesPath only when nothing matched literally. The
 * candidates are then sorted and the first one is returned.
 */
package unnamed;

import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// 匹配Route
public class RouteMatcher {
    // 返回匹配到的最优解，如果没有则返回null
    public static RouteMeta findRoute(String path, List<RouteMeta> metas) {
        // 把所有匹配的结果收集起来，然后再通过优先级进行排序
        List<RouteMeta> toMatch = new ArrayList<RouteMeta>();
        for (RouteMeta meta : metas) {
            if (path.equals(meta.getPath())) {
                toMatch.add(meta);
            }
        }

        // A literal match therefore beats every pattern match, whatever their priorities.
        if (toMatch.size() == 0) {
            for (RouteMeta meta : metas) {
                if (meta.matchesPath(path)) {
                    toMatch.add(meta);
                }
            }
        }

        if (toMatch.size() == 0) {
            return null;
        }

        // 按优先级排序
        Collections.sort(toMatch, new Comparator<RouteMeta>() {
            @Override
            public int compare(RouteMeta meta1, RouteMeta meta2) {
                // Ascending order, so the lowest priority value wins: priorities 2 and 0 put the 0
                // route first. Collections.sort is stable, so full ties keep their order in metas.
                int byPriority = meta1.getPriority() - meta2.getPriority();
                // At the same priority, a route matching by literal segments wins over one matching through variables.
                return byPriority != 0 ? byPriority : meta1.paramNames.size() - meta2.paramNames.size();
            }
        });

        return toMatch.get(0);
    }
}
