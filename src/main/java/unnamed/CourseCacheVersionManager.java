/*
 * Keeps cache-version numbers for one course set, course and product, and shares one instance per
 * such triple through getInstance. updateFromResponse parses the version headers of an HTTP
 * response, merges them over the versions stored so far, and writes the result under either the
 * course key or the course-set key. getCachedVersion reads both keys back and combines them. Reads
 * and writes go through an in-memory map backed by the "version_cache" key-value store, which
 * holds each version as JSON, so stored values outlive the in-memory map.
 */
package unnamed;

import com.vallenix.android.retrofit.cache.version.CacheVersion;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Response;

public class CourseCacheVersionManager {

    /**
     * This is a shared registry of managers, and it is only read and written inside the
     * synchronized getInstance.
     */
    public static final Map<String, CourseCacheVersionManager> INSTANCES = new HashMap<>();

    public final String courseSetId;
    public final String courseId;
    public final int productId;
    public final Map<String, CacheVersion> versionCache = new HashMap<>();

    public CourseCacheVersionManager(String courseSetId, String courseId,
            int productId) {
        this.courseSetId = courseSetId;
        this.courseId = courseId;
        this.productId = productId;
    }

    /**
     * The key joins the three ids with underscores. For example, ("10", "20", 3) gives "10_20_3",
     * so the same triple always gets the same manager and the same in-memory cache. The static
     * lock makes the lookup-then-create step atomic.
     */
    public synchronized static CourseCacheVersionManager getInstance(String courseSetId,
            String courseId, int productId) {
        String key = String.format("%s_%s_%s", courseSetId, courseId, productId);
        CourseCacheVersionManager instance = INSTANCES.get(key);

        if (instance == null) {
            instance = new CourseCacheVersionManager(courseSetId, courseId, productId);
            INSTANCES.put(key, instance);
        }

        return instance;
    }

    public static String buildCourseCacheKey(String courseId, int productId) {
        // The prefix keeps course entries apart from course-set entries in the shared store even
        // when the ids coincide. For example, course 20 with product 3 gives "course_20_3".
        return String.format("course_%s_%s", courseId, productId);
    }

    public static String buildCourseSetCacheKey(String courseSet, int productId) {
        return String.format("courseset_%s_%s", courseSet, productId);
    }

    /**
     * Returns null when all three headers are absent or empty, which tells the caller to skip the
     * update. The data-version header is a single number stored under "global". The other two
     * headers are parsed as key=value lists; the course header is parsed last, so it wins on a key
     * that both set. A non-numeric data version makes Long.valueOf throw NumberFormatException.
     */
    public static CacheVersion parseCacheVersion(Response response) {
        String dataVersion = response.header("X-Yuantiku-Data-Version");
        String courseSetVersion = response.header("X-Yuantiku-CourseSet-Version");
        String courseVersion = response.header("X-Yuantiku-Cache-Version");

        if (CollectionUtils2.isEmptyText(dataVersion) && CollectionUtils2.isEmptyText(courseSetVersion)
                && CollectionUtils2.isEmptyText(courseVersion)) {
            return null;
        }

        CacheVersion version = new CacheVersion();
        if (!CollectionUtils2.isEmptyText(dataVersion)) {
            version.setVersion("global", Long.valueOf(dataVersion));
        }
        if (!CollectionUtils2.isEmptyText(courseSetVersion)) {
            parseVersionHeader(version, courseSetVersion);
        }

        if (!CollectionUtils2.isEmptyText(courseVersion)) {
            parseVersionHeader(version, courseVersion);
        }

        return version;
    }

    /**
     * The header is a semicolon-separated list of key=value pairs; for example, "a=3; b=7" sets a
     * to 3 and b to 7. Only the key is trimmed, so the value must be a bare number: "a= 3" makes
     * parseLong throw.
     */
    public static void parseVersionHeader(CacheVersion version, String header) {
        for (String str : header.split(";")) {
            int i = str.indexOf("=");

            // A piece with no '=', with an empty key (i == 0), or with nothing after the '=' is
            // skipped without error.
            if (i > 0 && i + 1 < str.length()) {
                String key = str.substring(0, i).trim();
                long value = Long.parseLong(str.substring(i + 1));

                version.setVersion(key, value);
            }
        }
    }

    /**
     * The course entry takes precedence over the course-set entry. When both exist, the course
     * version's "s" entry is raised to the larger of the two quiz-switch versions. That change is
     * made on the object held in versionCache, so it is visible in memory but is only persisted by
     * a later writeCache.
     */
    public CacheVersion getCachedVersion() {
        CacheVersion courseSetVersion = readCache(buildCourseSetCacheKey(courseSetId, productId));
        CacheVersion courseVersion = readCache(buildCourseCacheKey(courseId, productId));

        CacheVersion version;
        if (courseVersion != null) {
            if (courseSetVersion != null) {
                courseVersion.setVersion("s",
                        Math.max(courseVersion.getQuizSwitchVersion(),
                                courseSetVersion.getQuizSwitchVersion()));
            }
            version = courseVersion;
        } else {
            version = courseSetVersion;
        }

        return version;
    }

    /**
     * This is the non-null variant of getCachedVersion, for callers that need an object to read
     * from.
     */
    public CacheVersion getCachedVersionOrEmpty() {
        CacheVersion version = getCachedVersion();
        if (version == null) {
            version = new CacheVersion();
        }

        return version;
    }

    /**
     * When either side is null or empty, the other argument is returned as is rather than copied.
     * Otherwise the result holds every key from both sides, and the new value wins on shared keys.
     * For example, new {a:5} with old {a:3, b:2} gives {a:5, b:2}.
     */
    public final CacheVersion mergeVersions(CacheVersion newVersions, CacheVersion oldVersions) {
        if (newVersions == null || newVersions.isEmpty()) {
            return oldVersions;
        }

        if (oldVersions == null || oldVersions.isEmpty()) {
            return newVersions;
        }

        CacheVersion versions = new CacheVersion();
        Set<String> newKeys = newVersions.keys();
        Set<String> mergedKeys = new HashSet<>();

        mergedKeys.addAll(newKeys);
        mergedKeys.addAll(oldVersions.keys());

        for (String key : mergedKeys) {
            if (newKeys.contains(key)) {
                versions.setVersion(key, newVersions.getVersion(key));
            } else {
                versions.setVersion(key, oldVersions.getVersion(key));
            }
        }

        return versions;
    }

    public void updateFromResponse(Response response) {
        if (response == null) {
            return;
        }
        CacheVersion newVersions = parseCacheVersion(response);

        if (newVersions == null) {
            return;
        }

        // The merge base is the combined cached view, so in the course-set-only branch below it
        // may come from the course entry.
        CacheVersion oldVersions = getCachedVersion();
        CacheVersion versions = mergeVersions(newVersions, oldVersions);
        String courseVersion = response.header("X-Yuantiku-Cache-Version");
        String courseSetVersion = response.header("X-Yuantiku-CourseSet-Version");

        // The write target depends on which header is present. A course header wins, so a response
        // carrying both headers updates only the course key. A response with only the data-version
        // header is parsed and merged but never written.
        if (!CollectionUtils2.isEmptyText(courseVersion)) {
            writeCache(buildCourseCacheKey(courseId, productId), versions);
        } else if (!CollectionUtils2.isEmptyText(courseSetVersion)) {
            writeCache(buildCourseSetCacheKey(courseSetId, productId), versions);
        }
    }

    /**
     * Memory is checked first, then the store. The lock is released while reading the store and
     * parsing JSON, so two threads may both load the same key, and the later put wins. A store
     * miss is not remembered, so every miss reads the store again.
     */
    public final CacheVersion readCache(String key) {
        synchronized (versionCache) {
            if (versionCache.containsKey(key)) {
                return versionCache.get(key);
            }
        }

        String json = KvStoreManager.getStore("version_cache").getString(key);

        if (CollectionUtils2.isEmptyText(json)) {
            return null;
        }

        CacheVersion version = GsonProvider.fromJson(json, CacheVersion.class);
        synchronized (versionCache) {
            versionCache.put(key, version);
        }

        return version;
    }

    public final void writeCache(String key, CacheVersion version) {
        synchronized (versionCache) {
            // Memory is updated before the value is persisted, so readers in this process see the
            // new version at once.
            versionCache.put(key, version);
        }

        KvStoreManager.getStore("version_cache").putString(key, GsonProvider.toJson(version));
    }
}
