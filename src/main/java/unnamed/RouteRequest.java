/*
 * Describes one navigation and builds it with a chained builder whose many aliases feed a few real
 * setters. Parameters wait in a map until build, which appends them to the page uri as a query
 * string, so the built request carries them only inside pageUri. Request code, flags, activity
 * options and the enter and exit animations are copied across unchanged. Builder is an empty
 * subclass offering the same API under a shorter name.
 */
package unnamed;

import androidx.core.app.ActivityOptionsCompat;

import java.util.HashMap;
import java.util.Map;

/**
 * One navigation: the page uri (path plus query) with the request code, intent flags, options and
 * transition animations. Params added on the builder go into the uri's query (see Router.buildQuery).
 */
public class RouteRequest {
    /**
     * Already includes any query built from the builder's params.
     */
    public String pageUri;
    public int requestCode;
    public int flags;
    public ActivityOptionsCompat options;
    public int enterAnim;
    public int exitAnim;

    public String getPageUri() {
        return pageUri;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public int getFlags() {
        return flags;
    }

    public ActivityOptionsCompat getOptions() {
        return options;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    public static class RouteRequestBuilder {
        public String pageUri;
        /**
         * A later value for the same key replaces the earlier one.
         */
        public HashMap<String, Object> params = new HashMap<>();
        public int requestCode;
        public int flags;
        public ActivityOptionsCompat options;
        public int enterAnim;
        public int exitAnim;

        public RouteRequestBuilder setPageUri(String pageUri) {
            this.pageUri = pageUri;
            return this;
        }

        /**
         * setPath, path, uri, url, setUri, setUrl, uriPath and uriString all delegate to
         * setPageUri, so whichever is called last wins.
         */
        public RouteRequestBuilder setPath(String path) {
            return setPageUri(path);
        }

        public RouteRequestBuilder path(String path) {
            return setPageUri(path);
        }

        public RouteRequestBuilder uri(String uri) {
            return setPageUri(uri);
        }

        public RouteRequestBuilder url(String url) {
            return setPageUri(url);
        }

        public RouteRequestBuilder setUri(String uri) {
            return setPageUri(uri);
        }

        public RouteRequestBuilder setUrl(String url) {
            return setPageUri(url);
        }

        public RouteRequestBuilder uriPath(String path) {
            return setPageUri(path);
        }

        public RouteRequestBuilder uriString(String uri) {
            return setPageUri(uri);
        }

        public RouteRequestBuilder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        /**
         * Every param, put, extra and with variant below delegates to addParam, so they all fill
         * one map.
         */
        public RouteRequestBuilder param(String key, Object value) {
            return addParam(key, value);
        }

        public RouteRequestBuilder putParam(String key, Object value) {
            return addParam(key, value);
        }

        public RouteRequestBuilder putExtra(String key, Object value) {
            return addParam(key, value);
        }

        public RouteRequestBuilder extra(String key, Object value) {
            return addParam(key, value);
        }

        public RouteRequestBuilder addExtra(String key, Object value) {
            return addParam(key, value);
        }

        public RouteRequestBuilder addParameter(String key, Object value) {
            return addParam(key, value);
        }

        public RouteRequestBuilder put(String key, Object value) {
            return addParam(key, value);
        }

        public RouteRequestBuilder with(String key, Object value) {
            return addParam(key, value);
        }

        public RouteRequestBuilder withParam(String key, Object value) {
            return addParam(key, value);
        }

        /**
         * Copies all entries, overwriting existing keys; a null map is ignored.
         */
        public RouteRequestBuilder addParams(Map<String, ?> values) {
            if (values != null) {
                params.putAll(values);
            }
            return this;
        }

        public RouteRequestBuilder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public RouteRequestBuilder requestCode(int requestCode) {
            return setRequestCode(requestCode);
        }

        /**
         * Replaces all flags, while addFlags ORs more in: setFlags(0x4) then addFlags(0x10) gives
         * 0x14.
         */
        public RouteRequestBuilder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public RouteRequestBuilder flags(int flags) {
            return setFlags(flags);
        }

        public RouteRequestBuilder addFlags(int flags) {
            this.flags |= flags;
            return this;
        }

        public RouteRequestBuilder setOptions(ActivityOptionsCompat options) {
            this.options = options;
            return this;
        }

        /**
         * transition and its three aliases set both animation ids together; both stay zero if
         * never set.
         */
        public RouteRequestBuilder transition(int enterAnim, int exitAnim) {
            this.enterAnim = enterAnim;
            this.exitAnim = exitAnim;
            return this;
        }

        public RouteRequestBuilder setTransition(int enterAnim, int exitAnim) {
            return transition(enterAnim, exitAnim);
        }

        public RouteRequestBuilder setAnim(int enterAnim, int exitAnim) {
            return transition(enterAnim, exitAnim);
        }

        public RouteRequestBuilder setAnimation(int enterAnim, int exitAnim) {
            return transition(enterAnim, exitAnim);
        }

        public RouteRequest build() {
            RouteRequest request = new RouteRequest();
            String uri = pageUri;
            // Built even without a uri; buildQuery must return a non-null string, since its length
            // is read next.
            String query = Router.buildQuery(params);
            // Params are dropped when pageUri is null, and nothing is appended for an empty query.
            // "/room?id=1" with query "tab=2" becomes "/room?id=1&tab=2", while "/room" becomes
            // "/room?tab=2".
            if (uri != null && query.length() > 0) {
                uri += (uri.contains("?") ? "&" : "?") + query;
            }
            request.pageUri = uri;
            request.requestCode = requestCode;
            request.flags = flags;
            request.options = options;
            request.enterAnim = enterAnim;
            request.exitAnim = exitAnim;
            return request;
        }
    }

    /**
     * Same builder under a shorter name; its setters still return RouteRequestBuilder and build
     * returns a RouteRequest.
     */
    public static class Builder extends RouteRequestBuilder {
    }
}
