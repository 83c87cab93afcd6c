package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * In a production build, log requests go to the metrics host, as they go to its staging host in a dev build.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiPathsTest {

    @Test
    public void productionLogUrlUsesTheMetricsHost() {
        assertEquals("https://metrics.example/android/log", ApiPaths.buildLogUrl("/log"));
    }
}
