/*
 * Response payload for the my-quota screen. It holds per-subject quota entries and usage-note
 * strings, and MyQuotaActivity.showQuota iterates both lists without null checks.
 */
package com.vallenix.android.one_to_one.quota;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class MyQuota extends BaseData {

    public List<SubjectQuota> consumableBenefits;
    public List<String> usageNotes;

    public List<SubjectQuota> getConsumableBenefits() {
        return consumableBenefits;
    }

    public List<String> getUsageNotes() {
        return usageNotes;
    }
}
