package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

/**
 * The portal host's service, made from the shared service cache.
 */
@RunWith(RobolectricTestRunner.class)
public class HeraUrlsTest {

    @Test
    public void createApiGivesAService() {
        assertNotNull(HeraUrls.createApi());
    }
}
