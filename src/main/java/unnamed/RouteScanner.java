/*
 * Lists the top-level class names in a package, first by asking the class loader for the package's
 * resources: directory urls are listed as files and jar urls are walked entry by entry, both
 * staying in the package's own directory. Only if that finds nothing does it open the installed
 * app's dex file and filter its class names by package prefix. Nested classes, recognised by a
 * dollar sign, are excluded on every path.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * Names of the top-level classes in a package: from the class path (directories and jars) when the
 * class loader has them as resources, else from the app's dex files.
 */
public class RouteScanner {

    public static Set<String> scanClassNames(Context context, String packageName)
            throws PackageManager.NameNotFoundException, IOException, InterruptedException {
        Set<String> classNames = new HashSet<>();
        String packagePath = packageName.replace('.', '/');
        ClassLoader loader = RouteScanner.class.getClassLoader();
        Enumeration<URL> urls = loader.getResources(packagePath);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // The url path is percent-encoded, so it is decoded before making a File; a
                // directory that cannot be listed gives null and is skipped.
                File[] files = new File(URLDecoder.decode(url.getFile(), "utf-8")).listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    addClassName(classNames, packageName, file.getName());
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jar.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // Keeps entries directly under the package: for a/b, "a/b/C.class" passes, but
                    // "a/b/x/D.class" has a further slash and is skipped.
                    if (name.startsWith(packagePath + "/") && name.indexOf('/', packagePath.length() + 1) < 0) {
                        addClassName(classNames, packageName, name.substring(packagePath.length() + 1));
                    }
                }
            }
        }
        // Any class found on the class path ends the scan, so the dex file is read only when that
        // route yields nothing.
        if (!classNames.isEmpty()) {
            return classNames;
        }

        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        DexFile dexFile = new DexFile(info.sourceDir);
        try {
            Enumeration<String> entries = dexFile.entries();
            while (entries.hasMoreElements()) {
                String className = entries.nextElement();
                // Dex entries are dotted full names, so a prefix with a trailing dot is tested;
                // unlike the class-path branch, this also takes classes from subpackages.
                if (className.startsWith(packageName + ".") && className.indexOf('$') < 0) {
                    classNames.add(className);
                }
            }
        } finally {
            // The dex file is closed even if enumeration throws.
            dexFile.close();
        }
        return classNames;
    }

    private static void addClassName(Set<String> classNames, String packageName, String fileName) {
        // "Foo.class" becomes packageName.Foo, while "Foo$1.class" and files not ending in .class
        // are skipped.
        if (fileName.endsWith(".class") && fileName.indexOf('$') < 0) {
            classNames.add(packageName + "." + fileName.substring(0, fileName.length() - ".class".length()));
        }
    }
}
