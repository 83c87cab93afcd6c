/*
 * Assigns the fragment's recyclerView from the inflated page. The lookup throws if
 * ti_home_recycler_view is missing or is not a RecyclerView, and unbind leaves the field set.
 */
package com.vallenix.android.home.ti;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;

import butterknife.internal.Utils;

public class HomePageFragment_ViewBinding
        implements Unbinder {
    @UiThread
    public HomePageFragment_ViewBinding(
            HomePageFragment target, View source) {
        target.recyclerView =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.ti_home_recycler_view,
                        "field 'recyclerView'",
                        RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
