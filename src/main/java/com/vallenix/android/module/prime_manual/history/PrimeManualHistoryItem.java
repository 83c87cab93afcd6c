/*
 * Data record for one past purchase, filled from JSON by Gson. It holds the purchase id, the
 * nested review record (id and title), a question id and a service-life flag, and exposes them
 * through getters.
 */
package com.vallenix.android.module.prime_manual.history;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class PrimeManualHistoryItem extends BaseData {

    public static class ManualReview extends BaseData {

        public long id;

        public String title;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    public long id;
    /**
     * The JSON key "primeManualReview" fills this field; renaming the field does not change the
     * key that is read.
     */
    @SerializedName("primeManualReview")
    public ManualReview manualReview;
    public long questionId;
    public boolean inServiceLife;

    public long getId() {
        return id;
    }

    public ManualReview getManualReview() {
        return manualReview;
    }

    public long getQuestionId() {
        return questionId;
    }

    public boolean isInServiceLife() {
        return inServiceLife;
    }
}
