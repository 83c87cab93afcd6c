/*
 * Holds the app-wide analytics sink: instance when one has been set, otherwise a noOp logger whose
 * methods do nothing. The static track helpers turn varargs into a key-value map and forward to
 * onEventWithParams, or to onEvent when there are fewer than two arguments. Both paths pass the
 * application context from AppContext.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.vallenix.android.network.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

public abstract class StatisticsLogger {
    public static StatisticsLogger instance;
    public static StatisticsLogger noOp;

    public abstract void init(Context context);

    public abstract void onApiError(Context context, String apiName, ApiException error);

    public abstract void onEvent(Context context, String eventName);

    public abstract void onEventWithParams(Context context, String eventName, Map<String, String> params);

    public abstract void onPageEnter(String pageName);

    public abstract void onPageLeave(String pageName);

    public abstract void onPageView(String pageName);

    static {
        noOp = new StatisticsLogger() {
            @Override
            public void init(Context context) {
            }

            @Override
            public void onApiError(Context context, String apiName, ApiException error) {
            }

            @Override
            public void onEvent(Context context, String eventName) {
            }

            @Override
            public void onEventWithParams(Context context, String eventName, Map<String, String> params) {
            }

            @Override
            public void onPageEnter(String pageName) {
            }

            @Override
            public void onPageLeave(String pageName) {
            }

            @Override
            public void onPageView(String pageName) {
            }
        };
    }

    public static StatisticsLogger getInstance() {
        if (instance == null) {
            return noOp;
        }
        return instance;
    }

    /**
     * The numeric id becomes the event name in decimal, so 1024 is sent as "1024".
     */
    public static void trackWithId(long eventId, Object... args) {
        track(String.valueOf(eventId), args);
    }

    public static void track(String eventName, Object... args) {
        if (getInstance() != null) {
            // Arguments pair up as key, value, key, value; a single argument is ignored and the
            // plain onEvent path is taken.
            if (args.length > 1) {
                Map<String, String> params = new HashMap<>();
                for (int i = 0; i < args.length; i += 2) {
                    // With an odd count, the trailing key has no value: the error is logged and
                    // the pairs collected so far are still sent, so five arguments give two
                    // entries.
                    if (i + 1 >= args.length) {
                        Log.e(StatisticsLogger.class.getSimpleName(), "ERROR!! wrong arguments " + args.length);
                        break;
                    }
                    params.put(String.valueOf(args[i]), String.valueOf(args[i + 1]));
                }
                getInstance().onEventWithParams(AppContext.getContext(), String.valueOf(eventName), params);
                return;
            }
            getInstance().onEvent(AppContext.getContext(), String.valueOf(eventName));
        }
    }
}
