/*
 * Checks that InterviewReport.getReportList turns raw JSON payloads into typed report items in
 * their original order, dropping those with no type or an unknown type, and returns null when no
 * payloads are set.
 */
package com.vallenix.android.module.interview_jams.report.data;

import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * An interview report's payloads become typed items in order; untyped and unknown ones are dropped.
 */
public class InterviewReportTest {

    @Test
    public void payloadsBecomeTypedItems() {
        InterviewReport report = new InterviewReport();
        // A userStatus of -1 makes the score item report the user as absent.
        report.userStatus = -1;
        // Six payloads give four items: type 5 becomes the score, 4 the analysis video, 3 the exam
        // video and 8 the speaking time. The untyped entry and type 99 are dropped.
        report.payloads = JsonParser.parseString("[{\"type\":5},{\"payloadName\":\"x\"},{\"type\":99},"
                + "{\"type\":4},{\"type\":3},{\"type\":8}]");
        List<ReportItem> items = report.getReportList();
        assertEquals(4, items.size());
        assertTrue(((ScoreData) items.get(0)).isAbsent());
        assertEquals(ReportItem.ANALYSIS_EPISODE, ((VideoData) items.get(1)).type);
        assertEquals(ReportItem.EXAM_EPISODE, ((VideoData) items.get(2)).type);
        assertTrue(items.get(3) instanceof SpeakingTimeData);
        // A report with no payloads returns null, not an empty list.
        assertNull(new InterviewReport().getReportList());
    }
}
