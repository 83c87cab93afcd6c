package com.vallenix.android.home.ti.menu;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.ti.R;
import butterknife.internal.Utils;

/**
 * Binds the fragment's recyclerView; findRequiredViewAsType throws if R.id.recycler_view is absent
 * from the source view.
 */
public class HomeMoreMenuFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeMoreMenuFragment_ViewBinding(HomeMoreMenuFragment target, View source) {
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'",
                RecyclerView.class);
    }

    @Override
    public void unbind() {

    }
}
