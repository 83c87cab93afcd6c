/*
 * Creates view bindings by reflection. inflateRootView looks for the binding class in the owner's
 * generic superclass chain through inflate(Class, Class, ...), and falls back to
 * ViewBindingHelper's field-based path when none is found. bindFields binds unset fields to an
 * already inflated root through each field type's static bind(View). The lookup inflate logs a
 * failure and returns null, while the typed inflate throws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the view binding that a class names as its generic type argument, for classes declared
 * like {@code class MyDialog extends BaseDialog<MyDialogBinding>}.
 */
public class ViewBindingUtils {

    /** The root view of the owner's binding, or null when the owner names no binding (type or field). */
    public static View inflateRootView(Object owner, Class<?> baseClass, LayoutInflater inflater, ViewGroup parent, boolean attach) {
        ViewBinding binding = inflate(owner.getClass(), baseClass, inflater, parent, attach);
        if (binding == null) {
            // Classes that name their binding in a @ViewBinding field instead of the type argument.
            return ViewBindingHelper.inflateRootView(owner, baseClass, inflater, parent, attach);
        }
        return binding.getRoot();
    }

    public static <T extends ViewBinding> T inflate(Class<?> ownerClass, Class<?> baseClass, LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Walks from the owner class up the superclass chain and stops before baseClass or Object.
        // For MyDialog extends BaseDialog<MyDialogBinding>, MyDialog's generic superclass is
        // BaseDialog<MyDialogBinding>, so the binding is found on the first step. A subclass of
        // MyDialog without type arguments has a plain Class as superclass, so it is skipped and
        // the walk continues to MyDialog.
        for (Class<?> c = ownerClass; c != null && c != baseClass && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // Only a concrete class argument counts; type variables, wildcards and
                // parameterized arguments are not Class instances and are ignored, and the first
                // ViewBinding argument wins.
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        Method method = ((Class<?>) arg).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                        return (T) method.invoke(null, inflater, parent, attach);
                    } catch (Exception e) {
                        // A binding that cannot be inflated ends the whole search with null and
                        // does not try further superclasses, so inflateRootView then falls back to
                        // the field-based path.
                        LogFacade.logError(ViewBindingUtils.class, "cannot inflate " + arg, e);
                        return null;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Fills the owner's unset @ViewBinding fields by their static bind(View) on an already inflated
     * layout; a field whose views the layout lacks stays null.
     */
    public static void bindFields(Object owner, Class<?> baseClass, View root) {
        // Without a root there is nothing to bind against, so every field stays as it is.
        if (root == null) {
            return;
        }
        for (java.lang.reflect.Field f : ViewBindingHelper.getAllDeclaredFields(owner.getClass(), baseClass)) {
            try {
                f.setAccessible(true);
                // A field that already holds a value is kept, and a field that cannot be read is
                // skipped.
                if (f.get(owner) != null) {
                    continue;
                }
            } catch (IllegalAccessException e) {
                continue;
            }
            // The lambda returns the binding to store for the field; when bind throws, for example
            // because the layout lacks a view the binding requires, the failure is logged and null
            // is returned.
            ViewBindingHelper.bindFieldWith(owner, f, field -> {
                try {
                    return (ViewBinding) field.getType().getMethod("bind", View.class).invoke(null, root);
                } catch (Exception e) {
                    LogFacade.logError(ViewBindingUtils.class, "cannot bind " + field.getType(), e);
                    return null;
                }
            });
        }
    }

    /** Inflates the given binding class through its static inflate(LayoutInflater, ViewGroup, boolean). */
    public static <T extends ViewBinding> T inflate(Class<T> bindingClass, LayoutInflater inflater, ViewGroup parent, boolean attach) {
        try {
            Method method = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // Unlike the lookup version, any reflection failure here is rethrown as
            // IllegalArgumentException with the cause attached.
            return bindingClass.cast(method.invoke(null, inflater, parent, attach));
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot inflate " + bindingClass, e);
        }
    }
}
