/*
 * Converts collections to and from JSON values. serialize walks any Iterable and converts each
 * element with JsonWriter2.toJson into a new list. deserialize accepts only objects whose class is
 * exactly org.json.alipay.a. It asks createCollection for a concrete collection matching the
 * requested raw type, then converts each indexed element to the type's first generic argument with
 * JsonParser2.convert. supports admits every Collection subtype, so both directions work on
 * collections.
 */
package unnamed;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

public final class CollectionTypeAdapter implements JsonSerializer2, JsonDeserializer {
    @Override
    public final Object serialize(Object object) {
        List<Object> uncheckedResult = new ArrayList<>();

        // A non-Iterable argument fails here with ClassCastException; the element order of the
        // iterator is kept in the list.
        Iterator<Object> it = ((Iterable<Object>)object).iterator();
        // The loop body is empty on purpose: each element is converted and added in the update
        // clause.
        for (; it.hasNext(); uncheckedResult.add(JsonWriter2.toJson(it.next())))
            ;

        return uncheckedResult;
    }

    @Override public final boolean supports(Class<?> clazz) {
        return Collection.class.isAssignableFrom(clazz);
    }

    @Override
    public final Object deserialize(Object object, Type type) {
        Type type2;
        // The test uses equals rather than instanceof, so a subclass of a also yields null.
        if (!object.getClass().equals(org.json.alipay.a.class)) {
            return null;
        }

        org.json.alipay.a jsonArray = (org.json.alipay.a)object;
        // The collection is built before the generic check, so a raw type such as plain List still
        // reaches createCollection before being rejected below.
        Collection<Object> uncheckedResult = createCollection(TypeUtils.getRawClass(type), type);

        // For List<String> the element type is String; every element is converted to it.
        if (type instanceof ParameterizedType) {
            type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        } else {
            throw new IllegalArgumentException("Does not support the implement for generics.");
        }

        for (int i = 0; i < jsonArray.a(); ++i) {
            Object uncheckedResult2 = jsonArray.a(i);
            uncheckedResult.add(JsonParser2.convert(uncheckedResult2, type2));
        }

        return uncheckedResult;
    }

    /**
     * The first test that matches picks the implementation. Each test asks whether the requested
     * class can hold a given standard class. Collection or Set gets HashSet, SortedSet gets
     * TreeSet, and List gets ArrayList. AbstractCollection is checked first because it can also
     * hold a HashSet. Without that check it would get a HashSet instead of an ArrayList.
     */
    public static Collection<Object> createCollection(Class<?> clazz, Type type) {
        Type type2;
        Collection uncheckedResult;

        if (clazz == AbstractCollection.class) {
            uncheckedResult = new ArrayList<>();
        } else if (clazz.isAssignableFrom(HashSet.class)) {
            uncheckedResult = new HashSet<>();
        } else if (clazz.isAssignableFrom(LinkedHashSet.class)) {
            uncheckedResult = new LinkedHashSet<>();
        } else if (clazz.isAssignableFrom(TreeSet.class)) {
            uncheckedResult = new TreeSet<>();
        } else if (clazz.isAssignableFrom(ArrayList.class)) {
            uncheckedResult = new ArrayList<>();
        } else if (clazz.isAssignableFrom(EnumSet.class)) {
            if (type instanceof ParameterizedType) {
                type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                type2 = Object.class;
            }

            uncheckedResult = EnumSet.noneOf((Class) type2);
        } else {
            try {
                // Any other class is built through its no-arg constructor. An interface with no
                // match above, such as Queue, cannot be instantiated, and the failure is rethrown
                // as IllegalArgumentException.
                uncheckedResult = (Collection) clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + clazz.getName());
            }
        }

        return (Collection<Object>)uncheckedResult;

    }
}
