/*
 * A process-wide registry from a data class to the ReportRender class that draws it.
 */
package unnamed;

import com.vallenix.android.gwy.question.exercise.report.ReportRender;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Which render draws each kind of report section data, for the report lists.
 */
public final class GenericAdapter {

    public static final Map<Class<?>, Class<? extends ReportRender>> RENDERS = new ConcurrentHashMap<>();

    private GenericAdapter() {
    }

    /**
     * A repeated data class replaces the earlier render. A null argument throws, because
     * ConcurrentHashMap takes no null keys or values.
     */
    public static void register(Class<?> dataClass, Class<? extends ReportRender> renderClass) {
        RENDERS.put(dataClass, renderClass);
    }

    /**
     * Matches the exact class only; a subclass of a registered class gives null.
     */
    public static Class<? extends ReportRender> getRenderClass(Class<?> dataClass) {
        return RENDERS.get(dataClass);
    }
}
