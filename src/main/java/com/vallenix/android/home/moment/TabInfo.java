package com.vallenix.android.home.moment;

import com.vallenix.android.common.data.BaseData;

/**
 * One tab of the discovery page as the tab list request returns it; the id picks the fragment the
 * tab shows (0, 1, 2 and 4 feeds, 3 collects, 5 recruitment).
 */
public class TabInfo extends BaseData {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
