/*
 * Checks GrouponRule.getStatus against windows placed a minute or more clear of the current time
 * on either side.
 */
package com.vallenix.android.business.ke.data;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * A group buy can be joined from its start (inclusive) to its end (exclusive).
 */
public class GrouponRuleTest {

    /**
     * Offsets are milliseconds from now; the minute of margin keeps a slow run from crossing a
     * boundary before getStatus reads the clock.
     */
    static GrouponRule rule(long startOffset, long endOffset) {
        long now = System.currentTimeMillis();
        GrouponRule rule = new GrouponRule();
        rule.setStartTime(now + startOffset);
        rule.setEndTime(now + endOffset);
        return rule;
    }

    @Test
    public void statusFollowsTheWindow() {
        assertEquals(GrouponRule.GROUPON_STATUS_PREPARED, rule(60000, 120000).getStatus());
        assertEquals(GrouponRule.GROUPON_STATUS_AVAILABLE, rule(-60000, 60000).getStatus());
        assertEquals(GrouponRule.GROUPON_STATUS_EXPIRED, rule(-120000, -60000).getStatus());
    }
}
