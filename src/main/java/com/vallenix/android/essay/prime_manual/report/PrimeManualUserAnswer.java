/*
 * Adds a review text to the smart pen answer; the report's answer list uses this type.
 */
package com.vallenix.android.essay.prime_manual.report;

public class PrimeManualUserAnswer extends PrimeManualSmartpenUserAnswer {
    public String review;

    public String getReview() {
        return review;
    }
}
