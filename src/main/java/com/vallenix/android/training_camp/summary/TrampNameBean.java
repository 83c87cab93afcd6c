/*
 * Data holder for a camp's display name; getName returns the public field unchanged, or null when
 * it was never set.
 */
package com.vallenix.android.training_camp.summary;

import com.vallenix.android.common.data.BaseData;

/**
 * The name a camp is shown under.
 */
public class TrampNameBean extends BaseData {
    public String name;

    public String getName() {
        return name;
    }
}
