/*
 * Builds bare OkHttp responses carrying the version headers and parses them into a CacheVersion.
 */
package unnamed;

import com.vallenix.android.retrofit.cache.version.CacheVersion;

import org.junit.Test;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A course's cache versions come from the response headers: the global data version and "key=value;..." lists.
 */
public class CourseCacheVersionManagerTest {

    /**
     * Headers come as name and value pairs, so the argument list must have an even length.
     */
    static Response response(String... headers) {
        Response.Builder builder = new Response.Builder().request(new Request.Builder().url("http://localhost/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK");
        for (int i = 0; i < headers.length; i += 2) {
            builder.header(headers[i], headers[i + 1]);
        }
        return builder.build();
    }

    @Test
    public void versionsFromHeaders() {
        // A response with no version headers gives null, not an empty version.
        assertNull(CourseCacheVersionManager.parseCacheVersion(response()));
        // A piece with no "=", a piece with an empty key and a space after ";" all appear here.
        // Parsing still keeps s=3, e=5 and n=6.
        CacheVersion version = CourseCacheVersionManager.parseCacheVersion(response("X-Yuantiku-Data-Version", "7",
                "X-Yuantiku-CourseSet-Version", "s=3;broken;=4", "X-Yuantiku-Cache-Version", "e=5; n=6"));
        assertEquals(7, version.getGlobalVersion());
        assertEquals(3, version.getQuizSwitchVersion());
        assertEquals(5, version.getErrorVersion());
        assertEquals(6, version.getNoteVersion());
        // Pins how many entries end up in the map from these inputs.
        assertEquals(4, version.versionMap.size());
    }
}
