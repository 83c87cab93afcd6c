/*
 * Pushes one xdpi value into the DisplayMetrics objects reachable from a Resources instance. These
 * are the metrics it returns, the app's own resources' metrics, and every non-null DisplayMetrics
 * field found by reflection on the Resources object and its superclasses. Field discovery runs on
 * the first call and is kept in a static list, so later calls reuse those Field objects on
 * whatever Resources is passed. init, and the Runnable from createInitTask, write the system
 * resources' own xdpi back through this same path.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class AdaptScreenUtils {

    /**
     * Null until the first collectAndApplyXdpi call; after that it holds only the fields whose
     * value was non-null at discovery time, found on the class of the first Resources passed in.
     */
    public static List<Field> declaredMetricsFields;

    public static void init() {
        applyDefaultXdpi();
    }

    public static void applyXdpi(Resources resources, float xdpi) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // The metrics of the given resources and of the app's resources are set first; the
        // reflective pass below then covers any other DisplayMetrics objects held inside the
        // Resources object.
        metrics.xdpi = xdpi;
        DisplayMetrics metricsAppContext = AppContext.getApp().getResources().getDisplayMetrics();
        metricsAppContext.xdpi = xdpi;
        // On the first call this also builds declaredMetricsFields, so every later applyXdpi goes
        // through the cached-field path.
        collectAndApplyXdpi(resources, xdpi);
    }

    public static void applyXdpiToCachedFields(Resources resources, float xdpi) {
        for (Field field : declaredMetricsFields) {
            DisplayMetrics metrics;
            try {
                metrics = (DisplayMetrics) field.get(resources);
            } catch (Exception e) {
                Log.e("AdaptScreenUtils", "applyMetricsFields: " + e);
                continue;
            }
            if (metrics != null) {
                metrics.xdpi = xdpi;
            }
        }
    }

    // On first use, walks the Resources class hierarchy and caches every DisplayMetrics field it holds.
    public static void collectAndApplyXdpi(Resources resources, float xdpi) {
        // The first call both discovers the fields and applies xdpi, so the else branch runs only
        // on later calls.
        if (declaredMetricsFields == null) {

            declaredMetricsFields = new ArrayList<>();

            Class<?> clazz = resources.getClass();

            do {
                Field[] declaredFields = clazz.getDeclaredFields();
                // A class that declares no fields ends the walk, so superclasses above it are not
                // searched.
                if (declaredFields == null || declaredFields.length <= 0) {
                    break;
                }
                for (Field field : declaredFields) {
                    // isAssignableFrom also admits fields declared as a supertype such as Object;
                    // if such a field holds something else, the cast in readMetrics fails and the
                    // field is dropped.
                    if (!field.getType().isAssignableFrom(DisplayMetrics.class)) {
                        continue;
                    }
                    // Needed to read non-public fields; without it field.get throws and
                    // readMetrics returns null.
                    field.setAccessible(true);
                    DisplayMetrics metrics = readMetrics(resources, field);
                    // Null-valued fields are never cached, so a field that is null on the first
                    // call is not updated by later calls.
                    if (metrics != null) {
                        declaredMetricsFields.add(field);
                        metrics.xdpi = xdpi;
                    }
                }

                clazz = clazz.getSuperclass();

            } while (clazz != null);
        } else {
            applyXdpiToCachedFields(resources, xdpi);
        }
    }

    public static DisplayMetrics readMetrics(Resources resources, Field field) {
        try {
            return (DisplayMetrics) field.get(resources);
        } catch (Exception e) {
            // Any failure, including a failed cast to DisplayMetrics, yields null, which the
            // caller treats as "not a metrics field".
            return null;
        }
    }

    public static Runnable createInitTask() {
        return new Runnable() {
            @Override
            public void run() {
                init();
            }
        };
    }

    public static void applyDefaultXdpi() {
        // Uses the system resources' current xdpi, so this re-applies the platform value
        // everywhere rather than changing it.
        applyXdpi(Resources.getSystem(), Resources.getSystem().getDisplayMetrics().xdpi);
    }
}
