/*
 * Caches one PackageConfig per package name in a shared map and creates each one through
 * ConfigInitializer on its first request. getInstance takes the package name from the application
 * context when there is one, records it in packageName and then delegates to
 * getInstanceForPackage.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PackageConfigProvider extends PackageConfig {
  public static final Map<String, PackageConfig> instances = new HashMap<>();
  public static final Object lock = new Object();
  public static String packageName;

  public PackageConfigProvider(Context context, String pName) {
    ConfigInitializer.init(context, pName);
  }

  public static PackageConfig getInstance(Context context) {
    Context appContext = context.getApplicationContext();
    if (appContext != null) {
      context = appContext;
    }

    packageName = context.getPackageName();
    return getInstanceForPackage(context, packageName);
  }

  public static PackageConfig getInstanceForPackage(Context context, String packageName) {
    // Null or empty names are rejected before the lock is taken.
    if (TextUtils.isEmpty(packageName)) {
      throw new IllegalArgumentException("packageName can not be empty");
    }

    PackageConfig packageConfig;
    // Lookup and insert share one lock, so concurrent first calls for the same package create a
    // single config.
    synchronized (lock) {
      packageConfig = instances.get(packageName);
      if (packageConfig == null) {
        packageConfig = new PackageConfigProvider(context, packageName);
        instances.put(packageName, packageConfig);
      }
    }
    return packageConfig;
  }
}
