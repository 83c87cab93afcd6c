/*
 * Lets a module hand over its list of RouteMeta entries through routeList.
 */
package unnamed;

import com.vallenix.android.router.model.RouteMeta;

import java.util.List;

public interface RouteProvider {
  List<RouteMeta> routeList();
}
