/*
 * Lists candidate groups, each with a name, a description and its own string candidates; the
 * fields are public and have no getters.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class CandidateAccessory extends Accessory {

    public List<Candidate> candidates;

    public static class Candidate extends BaseData {
        public String name;
        public String desc;
        public List<String> candidates;
    }
}
