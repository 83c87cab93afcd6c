/*
 * Data only: PaperPage holds no fields of its own in this code, and Paper pairs a paper id with
 * its display text. Both are read through getters, with no checks.
 */
package com.vallenix.android.module.prime_manual.select.paper.list;

import com.vallenix.android.common.data.BaseData;

/**
 * Papers of a prime manual, as the paper list shows them.
 */
public class PaperPage extends BaseData {

    public static class Paper extends BaseData {
        public long paperId;
        public String content;

        public long getPaperId() {
            return paperId;
        }

        /**
         * The paper's title as the list shows it.
         */
        public String getContent() {
            return content;
        }
    }
}
