/*
 * Converts beans by serializing the source to JSON and parsing that as the target class, so only
 * fields whose JSON names match carry over. The list forms convert each element the same way.
 * toRequest instead copies points with FbPointBean's copy constructor.
 */
package unnamed;

import com.vallenix.android.smartpen.table.FbPointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies a bean into another bean class through its JSON form, so fields match by their JSON
 * names.
 */
public class BeanConverter {

    public static <T> T convert(Object source, Class<T> targetClass) {
        // A null source gives null without going through JSON.
        if (source == null) {
            return null;
        }
        return GsonProvider.fromJson(GsonProvider.toJson(source), targetClass);
    }

    public static <T> List<T> convert(List<?> sources, Class<T> targetClass) {
        return convertList(sources, targetClass);
    }

    public static <T> List<T> convertList(List<?> sources, Class<T> targetClass) {
        List<T> result = new ArrayList<>();
        if (sources == null) {
            // A null list gives an empty list, never null. Null elements become null entries.
            return result;
        }
        for (Object source : sources) {
            result.add(convert(source, targetClass));
        }
        return result;
    }

    /**
     * Points as the upload request carries them: plain FbPointBean copies, without the fields of
     * the local store's subclasses.
     */
    public static List<FbPointBean> toRequest(List<? extends FbPointBean> points) {
        List<FbPointBean> request = new ArrayList<>();
        // Unlike convertList, this expects a non-null list.
        for (FbPointBean point : points) {
            request.add(new FbPointBean(point));
        }
        return request;
    }
}
