/*
 * Process-wide router that resolves a page URI to a RouteMeta and either starts an Activity or
 * runs a RouteHandler. Every public navigate, open and route entry point funnels into
 * navigateInternal. That method calls dispatchRoute and, only when dispatch returns false, gives
 * the interceptor a chance. Launching goes through an IntentLauncher built around either a Context
 * or a Fragment. routes must be filled by loadRoutes before dispatch can find anything, and
 * failures reach the optional callback as RouterException codes 10, 100, 110 or 115.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.vallenix.android.router.RouterException;
import com.vallenix.android.router.model.RouteMeta;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Router {
    /**
     * Created lazily by getInstance.
     */
    public static Router instance;
    public static Gson gson;
    /**
     * Filled only by loadRoutes, which appends. Loading twice therefore holds each route twice.
     */
    public List<RouteMeta> routes = new ArrayList<>();
    public boolean debugEnabled;
    public NavigationInterceptor interceptor;

    /**
     * Default transition used when a request sets neither animation. 0 for both means no override
     * is applied.
     */
    public int enterAnim;
    public int exitAnim;

    /**
     * Null values are skipped. String values are URL-encoded as they are, and anything else is
     * turned into JSON with Gson first. For example {id=5, name="a b"} gives "id=5&name=a+b", with
     * pair order following HashMap iteration.
     */
    public static String buildQuery(HashMap<String, Object> queries) {
        List<String> queryList = new ArrayList<>();
        for (String key : queries.keySet()) {
            if (queries.get(key) == null) {
                continue;
            }

            Class<?> cls = queries.get(key).getClass();
            if (String.class == cls) {
                queryList.add(String.format("%s=%s", encode(key), encode(queries.get(key).toString())));
            } else {
                // 仅对非String类型对象使用Json序列化
                queryList.add(String.format("%s=%s", encode(key), encode(getGson().toJson(queries.get(key)))));
            }
        }
        // Joins the pairs with '&'. An empty map, or one holding only nulls, yields "".
        String query = "";
        for (String item : queryList) {
            if (query.length() == 0) {
                query = item;
                continue;
            } else {
                query += ("&" + item);
            }
        }
        return query;
    }

    public static String encode(String s) {
        try {
            // UTF-8 is always supported by the platform, so the empty-string fallback below is not
            // reached in practice.
            return URLEncoder.encode(s, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static RouteMeta findRouteMeta(String path, List<RouteMeta> routes) {
        return RouteMatcher.findRoute(path, routes);
    }

    public static Router getInstance() {
        // Double-checked locking: the second null check inside the lock stops two racing threads
        // from both creating an instance.
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public final boolean dispatchRoute(Context context, IntentLauncher launcher, RouteRequest request,
            RouterCallback callback) {
        // Each early exit reports to the callback when present and returns false, which lets
        // navigateInternal try the interceptor.
        if (StringUtils.isEmpty(request.getPageUri())) {
            if (callback != null) {
                callback.onError(new RouterException(10, "page uri is empty"));
            }
            return false;
        }

        URI pageUri;
        try {
            pageUri = URI.create(request.getPageUri());
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(new RouterException(10, e));
            }
            return false;
        }

        // Web-style pages such as "/#/coursespu/ke/1" keep their "#" part in the path, so the
        // route tables' "/#/..." forms match; a query after it stays the query.
        String fragment = pageUri.getFragment();
        if (pageUri.getPath() != null && fragment != null && fragment.startsWith("/")) {
            String rawFragment = pageUri.getRawFragment();
            int q = rawFragment.indexOf('?');
            String fragmentPath = q < 0 ? rawFragment : rawFragment.substring(0, q);
            // When the fragment has no '?', any query that came before the '#' is kept.
            String query = q < 0 ? pageUri.getRawQuery() : rawFragment.substring(q + 1);
            try {
                StringBuilder sb = new StringBuilder();
                if (pageUri.getScheme() != null) {
                    sb.append(pageUri.getScheme()).append(':');
                }
                if (pageUri.getRawAuthority() != null) {
                    sb.append("//").append(pageUri.getRawAuthority());
                }
                // The '#' is written as %23 so that re-parsing keeps it in the path instead of
                // splitting it off as a fragment again.
                sb.append(pageUri.getRawPath()).append("%23").append(fragmentPath);
                if (query != null) {
                    sb.append('?').append(query);
                }
                pageUri = new URI(sb.toString());
            } catch (Exception e) {
                if (callback != null) {
                    callback.onError(new RouterException(10, e));
                }
                return false;
            }
        }

        // Opaque URIs such as "mailto:x" have a null path and stop here.
        String pageStr = pageUri.getPath();
        if (pageStr == null) {
            if (callback != null) {
                callback.onError(new RouterException(10, "empty path"));
            }
            return false;
        }

        RouteMeta routeMeta = findRouteMeta(pageStr, routes);
        if (routeMeta == null) {
            if (callback != null) {
                callback.onError(new RouterException(100, "Route not found"));
            }
            return false;
        }

        // The default branch logs and returns false without calling the callback.
        switch (routeMeta.getType()) {
        case ACTIVITY:
            return startActivityRoute(context, launcher, request, pageUri, routeMeta, callback);
        case ROUTING:
            return startHandlerRoute(context, request, routeMeta, pageUri, callback);
        default:
            Log.e("router", "Illegal route meta type");
            return false;
        }
    }

    public NavigationInterceptor getInterceptor() {
        return interceptor;
    }

    /**
     * Synchronized, so concurrent loads don't interleave their appends. Each scanned class is
     * built through its public no-arg constructor, and only RouteProvider instances add routes.
     * Any caught exception ends the loop with the routes added so far kept.
     */
    public synchronized void loadRoutes(Context context) {
        long start = System.currentTimeMillis();
        try {
            // 这里统一定义 package
            Set<String> classNameList = RouteScanner.scanClassNames(context, "com.vallenix.android.router.route");
            for (String className : classNameList) {
                Class<?> cls = Class.forName(className);
                Object obj = cls.getConstructor().newInstance();
                if (obj instanceof RouteProvider) {
                    RouteProvider provider = (RouteProvider) obj;
                    routes.addAll(provider.routeList());
                }
            }
            if (debugEnabled) {
                System.out.println(String.format("######## init succ. use time:%s", System.currentTimeMillis()-start));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the Activity has no intent or no extras.
     */
    public void injectExtras(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        RequestParamBinder.bindBundleFields(intent.getExtras(), activity);
    }

    public void injectBundle(Bundle bundle, Object req) {
        RequestParamBinder.bindBundleFields(bundle, req);
    }

    public boolean navigateWithLauncher(Context context, IntentLauncher launcher, RouteRequest request) {
        return navigateInternal(context, launcher, request, null);
    }

    /**
     * The interceptor is consulted only after dispatch fails, so the callback may already have
     * received onError even when the interceptor then handles the request.
     */
    public boolean navigateInternal(Context context, IntentLauncher launcher, RouteRequest request, RouterCallback callback) {
        boolean handled = dispatchRoute(context, launcher, request, callback);
        if (!handled && interceptor != null) {
            handled = interceptor.intercept(context, launcher, request);
        }
        return handled;
    }

    public boolean navigate(Context context, RouteRequest request) {
        return navigateStartActivity(context, request, null);
    }

    public boolean navigateStartActivity(final Context context, RouteRequest request, RouterCallback callback) {
        return navigateInternal(context, new IntentLauncher() {
            @Override
            public void startActivity(Intent intent, @Nullable Bundle bundle) {
                // Uses the one-argument call below Jelly Bean, where the Bundle overload doesn't
                // exist, or when there is no bundle.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN || bundle == null) {
                    context.startActivity(intent);
                } else {
                    context.startActivity(intent, bundle);
                }
            }

            @Override
            public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle bundle) {
                // Result launches need the context to be an Activity, otherwise the cast throws
                // ClassCastException.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN || bundle == null) {
                    ((Activity)context).startActivityForResult(intent, requestCode);
                } else {
                    ((Activity)context).startActivityForResult(intent, requestCode, bundle);
                }
            }
        }, request, callback);
    }

    public boolean navigateByPath(Context context, String path) {
        // Request code 0 makes startActivityRoute use a plain startActivity instead of a result
        // launch.
        return navigateByPathWithRequestCode(context, path, 0);
    }

    public boolean navigateByPathWithRequestCode(Context context, String path, int requestCode) {
        return navigateByPathWithOptions(context, path, requestCode, 0);
    }

    /**
     * Flags of 0 add nothing to the intent.
     */
    public boolean navigateByPathWithOptions(Context context, String path, int requestCode, int flags) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPageUri(path);
        builder.setRequestCode(requestCode);
        builder.setFlags(flags);
        return navigateStartActivity(context, builder.build(), null);
    }

    public boolean navigateFromFragment(Fragment fragment, RouteRequest request) {
        return navigateFromFragmentWithCallback(fragment, request, null);
    }

    public boolean navigateFromFragmentWithCallback(final Fragment fragment, RouteRequest request, RouterCallback callback) {
        return navigateInternal(fragment.getContext(), new IntentLauncher() {
            @Override
            public void startActivity(Intent intent, @Nullable Bundle bundle) {
                fragment.startActivity(intent, bundle);
            }

            @Override
            public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle bundle) {
                fragment.startActivityForResult(intent, requestCode, bundle);
            }
        }, request, callback);
    }

    public boolean navigateFromFragmentByPath(Fragment fragment, String path) {
        return navigateFromFragmentByPathWithRequestCode(fragment, path, 0);
    }

    public boolean navigateFromFragmentByPathWithRequestCode(Fragment fragment, String path, int requestCode) {
        return navigateFromFragmentByPathWithOptions(fragment, path, requestCode, 0);
    }

    public boolean navigateFromFragmentByPathWithOptions(Fragment fragment, String path, int requestCode, int flags) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPageUri(path);
        builder.setRequestCode(requestCode);
        builder.setFlags(flags);
        return navigateFromFragmentWithCallback(fragment, builder.build(), null);
    }

    public void setInterceptor(NavigationInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public final boolean startActivityRoute(Context context, IntentLauncher launcher, RouteRequest request, URI uri, RouteMeta routeMeta, RouterCallback callback) {
        // Copied into locals so a per-request animation override never changes the router's
        // defaults.
        int enterAnim = this.enterAnim;
        int exitAnim = this.exitAnim;

        try {
            Intent intent = RouteIntentBuilder.buildIntent(context, uri, routeMeta);
            if (request.getFlags() != 0) {
                intent.addFlags(request.getFlags());
            }

            // Options are used only from Jelly Bean up. Transitions are applied only in the else
            // branch, so requests carrying options skip overridePendingTransition.
            if (request.getOptions() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (request.getRequestCode() == 0) {
                    launcher.startActivity(intent, request.getOptions().toBundle());
                } else {
                    launcher.startActivityForResult(intent, request.getRequestCode(), request.getOptions().toBundle());
                }
            } else {
                if (request.getRequestCode() == 0) {
                    launcher.startActivity(intent, null);
                } else {
                    launcher.startActivityForResult(intent, request.getRequestCode(), null);
                }
                if (context instanceof Activity) {
                    // If the request sets either animation, both values come from the request. For
                    // example, enter set and exit 0 gives exit 0 even when the default exit is
                    // nonzero.
                    if (request.getEnterAnim() != 0 || request.getExitAnim() != 0) {
                        enterAnim = request.getEnterAnim();
                        exitAnim = request.getExitAnim();
                    }
                    if (enterAnim != 0 || exitAnim != 0) {
                        ((Activity)context).overridePendingTransition(enterAnim, exitAnim);
                    }
                }
            }
            if (callback != null) {
                callback.onSuccess();
            }
            return true;
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(new RouterException(110, e));
            }
            return false;
        }
    }

    public final boolean startHandlerRoute(Context context, RouteRequest request, RouteMeta routeMeta, URI uri, RouterCallback callback) {
        try {
            // A new handler is created for every dispatch via its no-arg constructor.
            RouteHandler handler = (RouteHandler) routeMeta.getClazz().newInstance();
            Map<String, Object> params = routeMeta.extractParams(uri);
            // Extracted params are turned into strings and bound onto the handler's fields before
            // handle runs.
            if (params != null && params.keySet().size() > 0) {
                Bundle bundle = new Bundle();
                for (String key : params.keySet()) {
                    bundle.putString(key, params.get(key).toString());
                }
                RequestParamBinder.bindBundleFields(bundle, handler);
            }
            // The handler's own result becomes the dispatch result, and it receives the callback
            // to report through.
            return handler.handle(context, request, callback);
        } catch (IllegalAccessException e) {
            if (callback != null) {
                callback.onError(new RouterException(115, e));
            }
            e.printStackTrace();
        } catch (InstantiationException e) {
            if (callback != null) {
                callback.onError(new RouterException(115, e));
            }
            e.printStackTrace();
        }
        // Reached only after a reflective failure, which has already been reported with code 115.
        return false;
    }

    // Names the app's callers use; each is one of the navigate*/inject* members above.

    public boolean open(Context context, String path) {
        return navigateByPath(context, path);
    }

    public boolean open(Context context, String path, int requestCode) {
        return navigateByPathWithRequestCode(context, path, requestCode);
    }

    public boolean open(Context context, RouteRequest request) {
        return navigate(context, request);
    }

    public boolean open(Fragment fragment, String path) {
        return navigateFromFragmentByPath(fragment, path);
    }

    public boolean open(Fragment fragment, RouteRequest request) {
        return navigateFromFragment(fragment, request);
    }

    public boolean route(Context context, RouteRequest request) {
        return navigate(context, request);
    }

    public boolean route(Context context, String path) {
        return navigateByPath(context, path);
    }

    public boolean route(Fragment fragment, RouteRequest request) {
        return navigateFromFragment(fragment, request);
    }

    public boolean openWithFlags(Context context, String path, int requestCode, int flags) {
        return navigateByPathWithOptions(context, path, requestCode, flags);
    }

    public boolean openUrl(Context context, String url) {
        return navigateByPath(context, url);
    }

    public boolean openPath(Context context, String path) {
        return navigateByPath(context, path);
    }

    public boolean openRequest(Context context, RouteRequest request) {
        return navigate(context, request);
    }

    public boolean openRequest(Fragment fragment, RouteRequest request) {
        return navigateFromFragment(fragment, request);
    }

    public boolean start(Context context, RouteRequest request) {
        return navigate(context, request);
    }

    public boolean openFromFragment(Fragment fragment, RouteRequest request) {
        return navigateFromFragment(fragment, request);
    }

    public boolean openForResult(Context context, String path, int requestCode) {
        return navigateByPathWithRequestCode(context, path, requestCode);
    }

    public boolean openForResult(Fragment fragment, String path, int requestCode) {
        return navigateFromFragmentByPathWithRequestCode(fragment, path, requestCode);
    }

    /**
     * Uses the request code already set on the request.
     */
    public boolean openForResult(Context context, RouteRequest request) {
        return navigate(context, request);
    }

    public boolean navigateForResult(Context context, String path, int requestCode) {
        return navigateByPathWithRequestCode(context, path, requestCode);
    }

    public void inject(Activity activity) {
        injectExtras(activity);
    }

    public void inject(Bundle bundle, Object target) {
        injectBundle(bundle, target);
    }
}
