/*
 * Builds a Typeface from one font family on API 28 by calling
 * Typeface.createFromFamiliesWithDefault through reflection.
 * obtainCreateFromFamiliesWithDefaultMethod looks up the four-argument form, which takes a family
 * array, a fallback name and two ints. createFromFamiliesWithDefault wraps one family in such an
 * array and invokes the method held in mCreateFromFamiliesWithDefault.
 */
package unnamed;

import androidx.core.graphics.TypefaceCompatApi26Impl;

import android.graphics.Typeface;

import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@RequiresApi(28)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class Api28TypefaceCompat extends TypefaceCompatApi26Impl {

    @Override
    public Typeface createFromFamiliesWithDefault(Object paramObject) {
        try {
            // The array's element type must be mFontFamily so that its class matches the parameter
            // type the method was looked up with.
            Object families = Array.newInstance(mFontFamily, 1);
            Array.set(families, 0, paramObject);
            // Typeface.createFromFamiliesWithDefault(families array, String, int, int)
            return (Typeface) mCreateFromFamiliesWithDefault.invoke(null, families, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked, so callers face no checked exception.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method obtainCreateFromFamiliesWithDefaultMethod(Class<?> family) throws NoSuchMethodException {
        // A one-element instance is made only to get the array class of family for the parameter
        // list.
        Object paramValue = Array.newInstance(family, 1);
        // Typeface.createFromFamiliesWithDefault(families array, String, int, int)
        Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", paramValue.getClass(), String.class, int.class, int.class);
        // The method is not public API, so access checks are turned off before it is returned.
        method.setAccessible(true);
        return method;
    }
}
