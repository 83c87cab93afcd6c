/*
 * Three string arrays with getters only; no constructor or setter here assigns the private fields,
 * so they stay null unless filled by reflection, as a deserializer would.
 */
package com.vallenix.android.question.common.data.shenlun.report;

import com.vallenix.android.common.data.BaseData;

/**
 * Diagnosis of an answer: what it did well, what it lacks, and the arguments it used.
 */
public class Diagnose extends BaseData {
    private String[] advantages;
    private String[] issues;
    private String[] arguments;

    public String[] getAdvantages() {
        return advantages;
    }

    public String[] getIssues() {
        return issues;
    }

    public String[] getArguments() {
        return arguments;
    }
}
