/*
 * Checks VipMemberManager against a LocalApiServer that answers two paths. info lists member types
 * with names and counts its requests, and status gives membership per type. Answers are read with
 * first, which idles the main looper until a value or error arrives. Each test nulls the static
 * instance and resets the count and failure switch, so getInstance builds a manager with nothing
 * kept.
 */
package unnamed;

import com.vallenix.android.business.vip.data.MemberInfo;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Membership state: the member types come from the server once and are kept only when the server
 * answered them; a user is a member of a set of types when any of them says so.
 */
@RunWith(RobolectricTestRunner.class)
@SuppressWarnings("unchecked")
public class VipMemberManagerTest {
    private static LocalApiServer server;
    private static final AtomicInteger infoRequests = new AtomicInteger();
    /**
     * Set by the test and read by the server handler; volatile so each answer sees the latest
     * value.
     */
    private static volatile boolean infoFails;

    @BeforeClass
    public static void startServer() {
        server = LocalApiServer.start((path, query, body) -> {
            if (path.endsWith("/member/members/info")) {
                infoRequests.incrementAndGet();
                return infoFails ? "{\"code\":500,\"msg\":\"busy\",\"data\":null}"
                        : "{\"code\":1,\"data\":[{\"memberType\":5,\"memberName\":\"行测会员\"},{\"memberType\":3,\"memberName\":\"申论会员\"}]}";
            } else if (path.endsWith("/member/members/status")) {
                return "{\"code\":1,\"data\":{\"5\":{\"memberType\":5,\"member\":true},"
                        + "\"3\":{\"memberType\":3,\"member\":false,\"hasBeenMember\":true}}}";
            }
            return null;
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The first value, or the error, of an answer that arrives on the main thread. */
    private static <T> T first(Observable<T> answer) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // A value and an error land in the same reference and are told apart by type after the
        // wait.
        answer.take(1).subscribe(result::set, result::set);
        // Up to 200 passes 25 ms apart, about 5 s, idling the main looper so answers posted there
        // are delivered.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        if (result.get() instanceof Throwable) {
            throw new IllegalStateException((Throwable) result.get());
        }
        // Null if nothing arrived in time.
        return (T) result.get();
    }

    @Before
    public void freshManager() {
        VipMemberManager.instance = null;
        infoRequests.set(0);
        infoFails = false;
    }

    @Test
    public void memberTypesAreKeptOnlyFromAnAnswer() throws Exception {
        VipMemberManager manager = VipMemberManager.getInstance();
        infoFails = true;
        try {
            // info answers code 500, so getMemberName errors instead of giving a name.
            first(manager.getMemberName(5));
            fail("a failed answer has no member names");
        } catch (IllegalStateException expected) {
        }
        infoFails = false;
        assertEquals("行测会员", first(manager.getMemberName(5)));
        // A type missing from the answer gives an empty name, not an error.
        assertEquals("", first(manager.getMemberName(9)));
        // Two requests: the failed answer was not kept, so the next call asked again, and the
        // lookup of 9 reused the kept answer.
        assertEquals(2, infoRequests.get());
    }

    @Test
    public void membershipOfTypes() throws Exception {
        VipMemberManager manager = VipMemberManager.getInstance();
        assertFalse(first(manager.isAnyMemberOfTypes(Arrays.asList(3))));
        // 3 alone is false because its member flag is false despite hasBeenMember. Adding 5, which
        // is true, makes the set true, and 9 is not in the status answer.
        assertTrue(first(manager.isAnyMemberOfTypes(Arrays.asList(3, 5))));
        assertFalse(first(manager.isAnyMemberOfTypes(Arrays.asList(9))));
        List<MemberInfo> purchased = first(manager.getPurchasedMemberInfos());
        // Only 5, whose member flag is true, counts; 3 with only hasBeenMember does not.
        assertEquals(1, purchased.size());
        assertEquals(5, purchased.get(0).getMemberType());
        assertEquals("非会员", manager.getMemberStatusText(first(manager.getMemberState(3))));
        assertEquals("会员", manager.getMemberStatusText(first(manager.getMemberState(5))));
        // All these calls made a single info request between them.
        assertEquals(1, infoRequests.get());
    }
}
