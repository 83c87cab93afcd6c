/*
 * Fills fields annotated with @ViewBinding by reflection. It collects the declared fields of the
 * object's class and of each superclass for as long as that superclass stays a subtype of a given
 * base. For each qualifying field it inflates the field's type through its static
 * inflate(LayoutInflater, ViewGroup, boolean) method and writes the result into the field. The
 * binding whose annotation sets mainBinding is returned, and its root view can serve as the
 * component's content view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.vallenix.android.viewbinding.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ViewBindingHelper {
    public static List<Field> getAllDeclaredFields(Class<?> cls, Class<?> superCls) {
        List<Field> fields = new ArrayList();
        // Only fields declared by cls itself; inherited ones come from the recursion below, so
        // subclass fields precede superclass fields.
        Field[] selfFields = cls.getDeclaredFields();
        if (selfFields != null && selfFields.length > 0) {
            fields.addAll(Arrays.asList(selfFields));
        }
        // Recursion stops at the first superclass that is not a subtype of superCls, so superCls's
        // own fields are included but not its ancestors'. getSuperclass returns null for Object,
        // and isAssignableFrom(null) throws, so cls must sit below superCls.
        boolean hasSuperClass = superCls.isAssignableFrom(cls.getSuperclass());
        if (hasSuperClass) {
            fields.addAll(getAllDeclaredFields(cls.getSuperclass(), superCls));
        }
        return fields;
    }

    public static View inflateRootView(Object t, Class<?> cls, LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        androidx.viewbinding.ViewBinding binding = bindMainBinding(t, cls, layoutInflater, root, attachToRoot);
        // Null when no bound field is marked mainBinding.
        if (null == binding) {
            return null;
        } else {
            return binding.getRoot();
        }
    }

    public static androidx.viewbinding.ViewBinding bindField(Object t, Field f, LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // The field's declared type is inflated; the lambda runs only for fields that pass the
        // checks in bindFieldWith.
        return bindFieldWith(t, f, field -> inflateBinding(field.getType(), layoutInflater, root, attachToRoot));
    }

    public static androidx.viewbinding.ViewBinding bindFieldWith(Object t, Field f, ResultFunction<Field, androidx.viewbinding.ViewBinding> action) {
        androidx.viewbinding.ViewBinding binding = null;
        ViewBinding bindingAnnotation = f.getAnnotation(ViewBinding.class);
        // Only @ViewBinding fields of a androidx.viewbinding.ViewBinding type are filled. An IllegalAccessException
        // returns null and leaves the field unset.
        if (null != bindingAnnotation && androidx.viewbinding.ViewBinding.class.isAssignableFrom(f.getType())) {
            try {
                // action may return null, for example when the type has no inflate method; null is
                // then written into the field.
                binding = action.apply(f);
                f.setAccessible(true);
                f.set(t, binding);
            } catch (IllegalAccessException e) {
                binding = null;
            }
        }
        return binding;
    }

    public static androidx.viewbinding.ViewBinding bindMainBinding(Object t, Class<?> cls, LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        androidx.viewbinding.ViewBinding mainBinding = null;
        List<Field> fields = getAllDeclaredFields(t.getClass(), cls);
        // Every annotated binding field is inflated and assigned, not only the main one; null
        // bindings are skipped.
        for (Field f : fields) {
            androidx.viewbinding.ViewBinding binding = bindField(t, f, layoutInflater, root, attachToRoot);
            if (null == binding) {
                continue;
            }
            ViewBinding bindingAnnotation = f.getAnnotation(ViewBinding.class);
            if (null == bindingAnnotation) {
                continue;
            }
            // A second main field throws IllegalStateException, after the earlier fields have
            // already been assigned.
            if (bindingAnnotation.mainBinding()) {
                if (null == mainBinding) {
                    mainBinding = binding;
                } else {
                    throw new IllegalStateException("More than one main ViewBinding declared in class " + t.getClass());
                }
            }
        }
        return mainBinding;
    }

    @Nullable
    public static <T extends androidx.viewbinding.ViewBinding> T inflateBinding(Class<?> cls, LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        try {
            // Generated androidx binding classes provide this static inflate signature; invoke
            // takes a null receiver because the method is static.
            Method inflateMethod = cls.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            Object binding = inflateMethod.invoke(null, inflater, container, attachToParent);
            return (T) binding;
        } catch (Exception e) {
            // Classes without a matching inflate method yield no binding
        }
        // Any reflection failure, including an exception thrown inside inflate, ends here with
        // null.
        return null;
    }
}
