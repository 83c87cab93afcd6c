/*
 * Maps report data objects to ReportRender classes and builds one render per item into a
 * container. render resolves each item's render class and creates it through its (Context,
 * LifecycleOwner, ViewGroup) constructor. It then adds the view the render returns and records the
 * render by data identity, so getRender afterwards answers only for the same object instances last
 * rendered. Registration must come before render. register and registerRender are the same call,
 * as are attach and render, and getRender and findRender.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.gwy.question.exercise.report.ReportRender;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns report data into views: each data class maps to a ReportRender class. Data classes not
 * registered are resolved to the ReportRender they are nested in (e.g. ScoreRender.Data to
 * ScoreRender).
 */
public class RenderAdapter {

    /**
     * Keys are exact classes; inheritance and nesting are handled in findRenderClass.
     */
    public final Map<Class<?>, Class<? extends ReportRender>> renders = new HashMap<>();
    /**
     * Identity-keyed, so two equal but distinct data objects each keep their own render.
     */
    public final Map<Object, ReportRender> rendered = new IdentityHashMap<>();

    public void register(Class<?> dataClass, Class<? extends ReportRender> renderClass) {
        renders.put(dataClass, renderClass);
    }

    public void registerRender(Class<?> dataClass, Class<? extends ReportRender> renderClass) {
        register(dataClass, renderClass);
    }

    @SuppressWarnings("unchecked")
    public Class<? extends ReportRender> findRenderClass(Class<?> dataClass) {
        // Each level checks the registered map first, then its enclosing class, before moving to
        // the superclass. So an unregistered subclass nested in a ReportRender wins over a
        // registered superclass. Returns null once the walk reaches Object.
        for (Class<?> c = dataClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Class<? extends ReportRender> renderClass = renders.get(c);
            if (renderClass != null) {
                return renderClass;
            }
            Class<?> enclosing = c.getEnclosingClass();
            if (enclosing != null && ReportRender.class.isAssignableFrom(enclosing)) {
                return (Class<? extends ReportRender>) enclosing;
            }
        }
        return null;
    }

    /**
     * Renders every data item into container, in order; items without a render are skipped.
     */
    @SuppressWarnings("unchecked")
    public void render(Context context, LifecycleOwner owner, ViewGroup container, List<?> datas) {
        // Renders from a previous call are forgotten here, but the views they added are not
        // removed from container.
        rendered.clear();
        if (datas == null) {
            return;
        }
        for (Object data : datas) {
            if (data == null) {
                continue;
            }
            Class<? extends ReportRender> renderClass = findRenderClass(data.getClass());
            if (renderClass == null) {
                continue;
            }
            ReportRender render = createRender(renderClass, context, owner, container);
            View view = render.createView(data);
            if (view != null) {
                container.addView(view);
            }
            // Recorded even when createView returned null.
            rendered.put(data, render);
        }
    }

    public void attach(Context context, LifecycleOwner owner, ViewGroup container, List<?> datas) {
        render(context, owner, container, datas);
    }

    public ReportRender getRender(Object data) {
        return rendered.get(data);
    }

    public ReportRender findRender(Object data) {
        return getRender(data);
    }

    public static ReportRender createRender(Class<? extends ReportRender> renderClass, Context context,
                                            LifecycleOwner owner, ViewGroup container) {
        try {
            // getConstructor finds only public constructors, so a render without a public
            // (Context, LifecycleOwner, ViewGroup) constructor fails here with
            // IllegalStateException.
            Constructor<? extends ReportRender> constructor =
                    renderClass.getConstructor(Context.class, LifecycleOwner.class, ViewGroup.class);
            return constructor.newInstance(context, owner, container);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + renderClass.getName(), e);
        }
    }
}
