/*
 * Keeps one registry per package name, creating a DefaultInstanceRegistry on the first request and
 * reusing it afterwards. getInstance takes the package from the application context when there is
 * one.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public abstract class InstanceRegistry implements Registry {
  /**
   * A plain HashMap, so the lookup and insert below hold lock.
   */
  public static final Map<String, InstanceRegistry> instances = new HashMap<>();
  public static final Object lock = new Object();

  public static InstanceRegistry getInstance(Context context) {
    Context appContext = context.getApplicationContext();
    if (appContext != null) {
      context = appContext;
    }

    return getInstanceForPackage(context, context.getPackageName());
  }

  public static InstanceRegistry getInstanceForPackage(Context context, String packageName) {
    synchronized(lock) {
      InstanceRegistry registry = instances.get(packageName);
      if (registry == null) {
        // Only the context from the first request for a package reaches the new registry; later
        // contexts are ignored.
        registry = new DefaultInstanceRegistry(context, packageName);
        instances.put(packageName, registry);
      }

      return registry;
    }
  }
}
