/*
 * Static array utilities: null checks that report the failing index, and copying of collections or
 * array ranges into typed arrays. The typed-array methods follow the Collection.toArray(T[])
 * convention. They reuse an array that is large enough, otherwise allocate a new one with the same
 * component type, and write null right after the copied elements when there is room.
 */
package unnamed;

import com.google.common.collect.ObjectArrays;
import com.google.common.base.Preconditions;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;

/*
 	Object数组相关的帮助类

*/
public final class ObjectArrayHelper {

    /*
    	判断Object对象是否为空，如果为空抛出异常，否则返回
    	@param element Object对象  index 抛出异常时的错误信息
    */
    @CanIgnoreReturnValue
    public static Object checkElementNotNull(Object element, int index) {
        if (element == null) {
            throw new NullPointerException("at index " + index);
        }
        return element;
    }

    /*
    	判断Object数组元素是否为空，如果为空抛出异常，否则返回

    */
    @CanIgnoreReturnValue
    public static Object[] checkVarargsNotNull(Object... array) {
        return checkArrayNotNull(array, array.length);
    }

    /*
    	判断Object数组前length个元素是否为空，如果为空抛出异常，否则返回

    */
    @CanIgnoreReturnValue
    public static Object[] checkArrayNotNull(Object[] array, int length) {
        // Only the first length slots are checked; a length beyond the array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < length; i++) {
            checkElementNotNull(array[i], i);
        }
        return array;
    }

    /*
    	copy对象到数组

    */
    @CanIgnoreReturnValue
    public static Object[] copyToArray(Iterable<?> sourceCollection, Object[] dst) {
        int i = 0;
        // dst must have room for every element, or the copy stops partway through with
        // ArrayIndexOutOfBoundsException.
        for (Object e : sourceCollection) {
            dst[i++] = e;
        }
        return dst;
    }

    /*
    	为对象创建新的数组

    */
    public static <T> T[] newArrayOfSize(T[] typedArray, int dstLength) {
        return ObjectArrays.newArray(typedArray, dstLength);
    }

    /*
    	新的Object数组赋值

    */
    public static Object[] toArray(Collection<?> src) {
        Object[] result = new Object[src.size()];
        copyToArray(src, result);
        return result;
    }

    /*
    	把对象转为数组

    */
    public static <T> T[] toTypedArray(Collection<?> src, T[] typedArray) {
        int size = src.size();
        if (typedArray.length < size) {
            typedArray = newArrayOfSize(typedArray, size);
        }

        copyToArray(src, typedArray);
        // For example, copying three elements into a length-5 array fills slots 0 to 2, sets slot
        // 3 to null and leaves slot 4 unchanged.
        if (typedArray.length > size) {
            typedArray[size] = null;
        }

        return typedArray;
    }

    /*
    	把对象转为数组

    */
    public static <T> T[] toTypedArrayRange(Object[] src, int start, int len, T[] typedArray) {
        // Throws IndexOutOfBoundsException unless 0 <= start <= start + len <= src.length.
        Preconditions.checkPositionIndexes(start, start + len, src.length);
        if (typedArray.length < len) {
            typedArray = newArrayOfSize(typedArray, len);
        } else if (typedArray.length > len) {
            typedArray[len] = null;
        }
        System.arraycopy(src, start, typedArray, 0, len);
        return typedArray;
    }
}
