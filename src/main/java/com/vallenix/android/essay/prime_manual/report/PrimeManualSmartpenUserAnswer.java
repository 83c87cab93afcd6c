/*
 * Adds smart pen fields to a reviewed answer: raw dot data as a JSON string, plus the URLs of the
 * plain and marked answer images. getMarkData parses the dot string into marks when asked.
 */
package com.vallenix.android.essay.prime_manual.report;

import android.graphics.PointF;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils2;
import unnamed.JsonUtils2;

public class PrimeManualSmartpenUserAnswer extends BasePrimeManualUserAnswer {
    @SerializedName("dotData")
    public String markData;
    @SerializedName("imgAnswer")
    public String pureAnswerImageUrl;
    @SerializedName("imgReview")
    public String markAnswerImageUrl;

    public List<MarkData> getMarkData() {
        // An empty dot string returns a new empty list without parsing, so callers always get a
        // list to iterate.
        if (CollectionUtils2.isEmpty(markData)) {
            return new ArrayList<>();
        }
        // Parsed again on each call; the result is not stored in a field.
        return JsonUtils2.fromJsonWithType(markData, new TypeToken<List<MarkData>>(){}.getType());
    }

    /**
     * One mark: a point, the full and awarded score at that point, and a comment.
     */
    public static class MarkData extends BaseData {
        public PointF point;
        public float fullScore;
        public float score;
        public String comment;
    }
}
