/*
 * Holds one host name and its ordered list of cr route entries, with a JSON round trip under the
 * keys "host" and "fbs". Every method that reads or changes the list is synchronized on the
 * instance except getRoutes, which hands out the live list outside that lock. Routes later in the
 * list take precedence: getAvailableRoute scans from the end, and updateRoute appends routes that
 * match no existing one.
 */
package unnamed;

import android.text.TextUtils;

import com.xiaomi.push.cr;
import com.xiaomi.push.cv;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每个Host对应的Routes
 */
public class HostInfo {
    public String host;
    public final ArrayList<cr> routes;

    public HostInfo() {
        routes = new ArrayList<cr>();
    }

    public HostInfo(String host) {
        this();
        // Null or empty hosts are rejected. The no-arg constructor instead leaves host null until
        // fromJson sets it.
        if (TextUtils.isEmpty(host)) {
            throw new IllegalArgumentException("the host is empty");
        }

        this.host = host;
    }

    /**
     * @return 从后往前第一个可用的 Route，如果都没有找到，那么返回null
     */
    public synchronized cr getAvailableRoute() {
        // Scans from last to first. The first route whose a_8() is true is passed to
        // cv.a().a_9(...) and returned; null means none passed.
        for (int i = this.routes.size() - 1; i >= 0; i--) {
            cr route = this.routes.get(i);
            if (route.a_8()) {
                cv.a().a_9(route.a());
                return route;
            }
        }
        return null;
    }

    public synchronized HostInfo fromJson(JSONObject obj) throws JSONException {
        // Replaces host but appends to the existing routes without clearing them, so calling
        // fromJson twice duplicates entries. A missing "host" or "fbs" key throws JSONException.
        this.host = obj.getString("host");
        JSONArray fullbacksArr = obj.getJSONArray("fbs");
        for (int i = 0; i < fullbacksArr.length(); i++) {
            // Each route is built with the host just read, then filled from its JSON object.
            routes.add(new cr(host).a(fullbacksArr.getJSONObject(i)));
        }
        return this;
    }

    public String getHost() {
        return host;
    }

    public ArrayList<cr> getRoutes() {
        return routes;
    }

    public synchronized JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("host", this.host);
        JSONArray array = new JSONArray();
        for (cr route : this.routes) {
            array.put(route.a_6());
        }
        json.put("fbs", array);
        return json;
    }

    public synchronized void updateRoute(cr route) {
        int index = 0;
        // Replaces the first existing route for which a(route) is true. The index reaches size
        // only when nothing matched, and then the route is appended.
        for (index = 0; index < this.routes.size(); index++) {
            if (routes.get(index).a(route)) {
                routes.set(index, route);
                break;
            }
        }
        if (index >= this.routes.size()) {
            this.routes.add(route);
        }
    }

    /**
     * 按 isXmppRoute 对应的条件移除 route
     */
    public synchronized void removeRoutes(boolean isXmppRoute) {
        // Iterates backwards so each removal shifts only indices already visited.
        for (int i = this.routes.size() - 1; i >= 0; i--) {
            cr route = this.routes.get(i);
            // With true, routes whose c() is true are removed. With false, routes whose b() is
            // false are removed.
            if (isXmppRoute) {
                if (route.c()) {
                    this.routes.remove(i);
                }
            } else {
                if (!route.b()) {
                    this.routes.remove(i);
                }
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.host);
        builder.append("\n");
        for (cr route : this.routes) {
            builder.append(route);
        }
        return builder.toString();
    }

}
