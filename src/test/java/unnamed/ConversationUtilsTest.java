/*
 * Checks relative times for the last message: under a minute, a few minutes, and a date several
 * days back.
 */
package unnamed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/**
 * The time a chat conversation shows for its last message.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationUtilsTest {

    @Test
    public void relativeTimeOfLastMessage() {
        long now = System.currentTimeMillis();
        // 150 s is 2.5 minutes, which shows as 2 minutes.
        assertEquals("刚刚", ConversationUtils.formatRelativeTime(now - 10000));
        assertEquals("2分钟前", ConversationUtils.formatRelativeTime(now - 150000));
        // Three days back shows as month and day in the default locale.
        long old = now - 3L * 24 * 3600 * 1000;
        assertEquals(new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(old)), ConversationUtils.formatRelativeTime(old));
    }
}
