/*
 * Copies a named native library out of the app's installed APK files into a target file. onUpload
 * first asks findLibraryEntry for the first lib/<abi>/<library> entry across the base APK and any
 * split APKs listed by getApkPaths. If there is no such entry, it throws MissingLibraryException,
 * which lists the ABI directories that findAbisWithLibrary does find. Otherwise it copies the
 * entry with copyStream in up to five attempts, accepts an attempt only when the byte count
 * matches the file's size, and then widens the file's permissions. The ZipFile left open by
 * findLibraryEntry travels inside LibraryEntry, and onUpload closes it once copying ends.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.getkeepsafe.relinker.MissingLibraryException;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkLibraryExtractor implements CrashReporter.UploadCallback{
    
    /**
     * Throws before the retry loop when nothing matches, so the finally block only runs with an
     * open ZipFile. When all five attempts fail, it logs and returns normally without throwing,
     * and outPath keeps whatever the last attempt left.
     */
    @Override
    public void onUpload(Context context, String[] abis, String library, File outPath, LibraryLogger libraryLogger) {
        InputStream inputStream;
        FileOutputStream fileOutputStream;
        LibraryEntry findLibraryEntry = findLibraryEntry(context, abis, library, libraryLogger);
        if (findLibraryEntry == null) {
            throw new MissingLibraryException(library, abis, findAbisWithLibrary(context, library));
        }
        try {
            for (int i = 0; i < 5; i++) {
                libraryLogger.logFormat("Found %s! Extracting...", library);
                try {
                    // An attempt that cannot create a missing outPath counts as used and is
                    // skipped. An existing file is reused, and FileOutputStream truncates it.
                    if (!outPath.exists() && !outPath.createNewFile()) {
                        continue;
                    }
                } catch (IOException e) {
                    continue;
                }
                inputStream = null;
                fileOutputStream = null;
                try {
                    inputStream = findLibraryEntry.zipFile.getInputStream(findLibraryEntry.zipEntry);
                    fileOutputStream = new FileOutputStream(outPath);
                    long copyStream = copyStream(inputStream, fileOutputStream);
                    // Syncs the descriptor before outPath.length() is read, so the count from
                    // copyStream is compared with the file's size after the data has been pushed
                    // to storage. A mismatch falls through to the next attempt.
                    fileOutputStream.getFD().sync();
                    long length = outPath.length();
                    closeQuietly(inputStream);
                    closeQuietly(fileOutputStream);
                    if (copyStream == length) {
                        // Read and execute permission go to all users (ownerOnly is false), and
                        // write permission only to the owner.
                        outPath.setReadable(true, false);
                        outPath.setExecutable(true, false);
                        outPath.setWritable(true);
                        return;
                    }
                } catch (FileNotFoundException e3) {
                    closeQuietly(inputStream);
                    closeQuietly(fileOutputStream);
                } catch (IOException e4) {
                    closeQuietly(inputStream);
                    closeQuietly(fileOutputStream);
                } catch (Throwable th) {
                    closeQuietly(inputStream);
                    closeQuietly(fileOutputStream);
                    // Any other throwable still closes both streams before propagating. The two
                    // catches above swallow open and copy failures, and each such failure spends
                    // one of the five attempts.
                    throw th;
                }
            }
            libraryLogger.log("FATAL! Couldn't extract the library from the APK!");
        } finally {
            // Runs after success, after the logged failure and when a throwable escapes, so in
            // each case the APK opened by findLibraryEntry is closed. A close error is ignored.
            try {
                if (findLibraryEntry != null) {
                    ZipFile zipFile = findLibraryEntry.zipFile;
                    if (zipFile != null) {
                        zipFile.close();
                    }
                }
            } catch (IOException e7) {
            }
        }
    }

    public final void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Copies until read returns -1, flushes the output and returns the total bytes written,
     * without closing either stream. For a 10,000-byte entry, reads of 4096, 4096 and 1808 bytes
     * give a result of 10000.
     */
    public final long copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] bArr = new byte[4096];
        long copied = 0;
        while (true) {
            int read = inputStream.read(bArr);
            if (read == -1) {
                outputStream.flush();
                return copied;
            }
            outputStream.write(bArr, 0, read);
            copied += (long) read;
        }
    }

    /**
     * Paths are searched in getApkPaths order and ABIs in abis order, and the first match wins.
     * The returned entry keeps its ZipFile open, so the caller must close it. Returns null when
     * nothing matches.
     */
    public final LibraryEntry findLibraryEntry(Context context, String[] abis, String library, LibraryLogger libraryLogger) {
        ZipFile zipFile = null;
        for (String apkPath : getApkPaths(context)) {
            // opening the APK is retried up to five times
            for (int i = 0; i < 5; i++) {
                try {
                    // Mode 1 is ZipFile.OPEN_READ.
                    zipFile = new ZipFile(new File(apkPath), 1);
                    break;
                } catch (IOException e) {
                }
            }
            String entryName;
            if (zipFile != null) {
                for (int tries = 0;tries < 5;tries++) {
                    for (String abi : abis) {
                        // With abis {"arm64-v8a", "armeabi-v7a"}, library "libfoo.so" and
                        // Android's '/' separator, the first name tried is
                        // lib/arm64-v8a/libfoo.so, so the caller's ABI order sets the preference.
                        entryName = "lib" + File.separatorChar + abi + File.separatorChar + library;
                        libraryLogger.logFormat("Looking for %s in APK %s...", entryName, apkPath);
                        ZipEntry entry = zipFile.getEntry(entryName);
                        if (entry != null) {
                            return new LibraryEntry(zipFile, entry);
                        }
                    }
                }
                // An APK without a match is closed before the next path is tried, and only the
                // returned entry's ZipFile stays open.
                try {
                    zipFile.close();
                } catch (IOException e2) {
                }
            }
        }
        return null;
    }

    /**
     * The ABI directories of the app's APK files that hold the library, for the message of
     * MissingLibraryException.
     */
    public final String[] findAbisWithLibrary(Context context, String library) {
        List<String> abis = new ArrayList<>();
        String suffix = File.separatorChar + library;
        for (String path : getApkPaths(context)) {
            try (ZipFile zipFile = new ZipFile(new File(path), ZipFile.OPEN_READ)) {
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    if (name.startsWith("lib" + File.separatorChar) && name.endsWith(suffix)) {
                        // Strips the 4-character lib/ prefix and the /<library> suffix. For
                        // example, lib/x86/libfoo.so with suffix /libfoo.so yields x86.
                        String abi = name.substring(4, name.length() - suffix.length());
                        // Deeper names such as lib/a/b/libfoo.so are dropped, and an ABI already
                        // found in an earlier APK is not added again, so first-seen order is kept.
                        if (abi.indexOf(File.separatorChar) < 0 && !abis.contains(abi)) {
                            abis.add(abi);
                        }
                    }
                }
            } catch (IOException e) {
            }
        }
        return abis.toArray(new String[0]);
    }

    /**
     * Puts the base APK first, then the splits in splitSourceDirs order. Splits are only consulted
     * on API 21 and above, and two splits give three paths.
     */
    public final String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (Build.VERSION.SDK_INT >= 21) {
            String[] splitSourceDirs = applicationInfo.splitSourceDirs;
            if (splitSourceDirs != null && splitSourceDirs.length != 0) {
                String[] paths = new String[(splitSourceDirs.length + 1)];
                paths[0] = applicationInfo.sourceDir;
                System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
                return paths;
            }
        }
        return new String[]{applicationInfo.sourceDir};
    }
    /**
     * Pairs a matched entry with the ZipFile it came from, which stays open so the entry can still
     * be read. The holder must close zipFile.
     */
    public static class LibraryEntry {
        public ZipEntry zipEntry;
        public ZipFile zipFile;

        public LibraryEntry(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }
    }
}
