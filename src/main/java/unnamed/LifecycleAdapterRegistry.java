/*
 * Decides how a lifecycle observer object is driven: by adapters generated for its class, or by
 * reflection. observerFor first handles objects that already implement the callback or state
 * interfaces. It then calls getObserverType, which computes a class's type once through
 * computeObserverType and caches it. Type 1 means reflection, and type 2 means generated adapter
 * constructors have been stored in adapterConstructors. The order matters because observerFor
 * reads adapterConstructors right after getObserverType, and computeObserverType recurses into
 * superclasses and interfaces through the same caches.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.CompositeGeneratedAdaptersObserver;
import androidx.lifecycle.FullLifecycleObserverAdapter;
import androidx.lifecycle.ReflectiveGenericLifecycleObserver;
import androidx.lifecycle.SingleGeneratedAdapterObserver;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class LifecycleAdapterRegistry {

    // 缓存已经解析LifecycleObserver注解生成LifecycleAdapter类的类型信息
    public static Map<Class<?>, Integer> adapterTypeCache = new HashMap<>();

    // 缓存注解生成的LifecycleAdapter类的构造函数
    public static Map<Class<?>, List<Constructor<? extends GeneratedAdapter>>> adapterConstructors = new HashMap<>();

    /**
     * Builds an adapter by passing the observer to its one-argument constructor; any reflective
     * failure is rethrown as an unchecked exception.
     */
    public static GeneratedAdapter createGeneratedAdapter(
            Constructor<? extends GeneratedAdapter> constructor, Object instance) {
        try {
            return constructor.newInstance(instance);
        } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Finds a generated adapter by naming convention and returns null if no such class exists. For
     * p.Outer.Inner, the package p is stripped to give Outer.Inner, which becomes
     * Outer_Inner_LifecycleAdapter and is loaded as p.Outer_Inner_LifecycleAdapter. The adapter
     * must declare a constructor taking exactly the observer class, or a RuntimeException is
     * thrown.
     */
    @Nullable
    public static Constructor<? extends GeneratedAdapter> findGeneratedAdapterConstructor(
            Class<?> cls) {
        try {
            String adapterName;
            Package aPackage = cls.getPackage();
            String name = cls.getCanonicalName();
            String fullPackage = aPackage != null ? aPackage.getName() : "";
            if (!fullPackage.isEmpty()) {
                name = name.substring(fullPackage.length() + 1);
            }
            adapterName = toAdapterClassName(name);
            String realName = fullPackage.isEmpty() ? adapterName : fullPackage + "." + adapterName;
            Class<?> aClass =
                    Class.forName(realName);
            Constructor<?> constructor = aClass.getDeclaredConstructor(cls);
            // Made accessible so that createGeneratedAdapter can still invoke non-public adapter
            // constructors.
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return (Constructor<? extends GeneratedAdapter>) constructor;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            // this should not happen
            throw new RuntimeException(e);
        }
    }

    public static String toAdapterClassName(String cls) {
        return cls.replace(".", "_") + "_LifecycleAdapter";
    }

    // 返回注解类型
    public static int getObserverType(Class<?> clazz) {
        // Each class's type is computed once, and later calls reuse the cached value, including
        // the recursive calls for ancestors.
        Integer cache = adapterTypeCache.get(clazz);
        if (cache != null) {
            return cache;
        }
        int type = computeObserverType(clazz);
        adapterTypeCache.put(clazz, type);
        return type;
    }

    public static boolean isLifecycleObserverClass(Class<?> clazz) {
        return clazz != null && LifecycleObserver.class.isAssignableFrom(clazz);
    }

    // 返回LifecycleStateObserver
    @NonNull
    public static LifecycleStateObserver observerFor(Object observer) {
        boolean isStateObserver = observer instanceof LifecycleStateObserver;
        boolean isCallbacks = observer instanceof LifecycleCallbacks;
        // These interface checks run before any class analysis, so such objects never take the
        // generated or reflective paths; an object that is both gets one adapter serving both
        // roles.
        if (isStateObserver && isCallbacks) {
            return new FullLifecycleObserverAdapter((LifecycleCallbacks) observer,
                    (LifecycleStateObserver) observer);
        }
        if (isCallbacks) {
            return new FullLifecycleObserverAdapter((LifecycleCallbacks) observer, null);
        }
        if (isStateObserver) {
            return (LifecycleStateObserver)observer;
        }

        final Class<?> clazz = observer.getClass();
        int type = getObserverType(clazz);
        // 如果是生成的适配器类型
        if (type == 2) {
            // The entry is present for type 2, because each return of 2 in computeObserverType
            // stores a list first.
            List<Constructor<? extends GeneratedAdapter>> constructors =
                    adapterConstructors.get(clazz);
            // A single constructor gets the single-adapter wrapper. Otherwise each adapter is
            // built against the same observer in list order, and all of them are combined.
            if (constructors.size() == 1) {
                GeneratedAdapter generatedAdapter = createGeneratedAdapter(constructors.get(0),
                        observer);
                return new SingleGeneratedAdapterObserver(generatedAdapter);
            }
            GeneratedAdapter[] adapters = new GeneratedAdapter[constructors.size()];
            for (int i = 0; i < constructors.size(); i++) {
                adapters[i] = createGeneratedAdapter(constructors.get(i), observer);
            }
            return new CompositeGeneratedAdaptersObserver(adapters);
        }
        return new ReflectiveGenericLifecycleObserver(observer);
    }

    /**
     * Applies these rules in order: no canonical name means reflection; the class's own generated
     * adapter means type 2; declared lifecycle methods mean reflection. After that, adapters from
     * the superclass and from LifecycleObserver interfaces are merged, and any ancestor that uses
     * reflection makes this class use it too.
     */
    public static int computeObserverType(Class<?> cls) {
        // 匿名内部类没有规范名，使用反射方式
        if (cls.getCanonicalName() == null) {
            return 1;
        }

        Constructor<? extends GeneratedAdapter> constructor = findGeneratedAdapterConstructor(cls);
        if (constructor != null) {
            // Stored as a one-element list so that observerFor and subclasses can treat every type
            // 2 entry the same way.
            adapterConstructors.put(cls, Collections.<Constructor<? extends GeneratedAdapter>>singletonList(constructor));
            return 2;
        }

        // 类中声明了生命周期方法时使用反射方式
        if (ObserverUtils.instance.hasLifecycleMethods(cls)) {
            return 1;
        }

        // 获取此类的父类和实现接口，将实现了Lifecycle接口的类设置到adapterConstructors缓存
        List<Constructor<? extends GeneratedAdapter>> constructors = null;
        Class<?> superclass = cls.getSuperclass();

        if (isLifecycleObserverClass(superclass)) {
            // 父类使用反射方式时，直接返回
            if (getObserverType(superclass) == 1) {
                return 1;
            }
            // Copied into a new list so that the later addAll calls neither fail on an immutable
            // singleton list nor change the superclass's cached entry.
            constructors = new ArrayList<>(adapterConstructors.get(superclass));
        }

        // Superclass constructors come first, followed by those of each observer interface in
        // declaration order.
        for (Class<?> intrface : cls.getInterfaces()) {
            if (!isLifecycleObserverClass(intrface)) {
                continue;
            }
            // 接口使用反射方式时，直接返回
            if (getObserverType(intrface) == 1) {
                return 1;
            }
            if (constructors == null) {
                constructors = new ArrayList<>();
            }
            constructors.addAll(adapterConstructors.get(intrface));
        }
        // 父类和接口有一个实现LifecycleObserver
        if (constructors != null) {
            adapterConstructors.put(cls, constructors);
            return 2;
        }
        // No ancestor contributes adapters, so reflection is used.
        return 1;
    }
}
