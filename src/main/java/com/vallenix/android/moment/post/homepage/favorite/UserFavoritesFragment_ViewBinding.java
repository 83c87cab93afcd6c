/*
 * Binds the fragment's three view fields to the views with matching ids under the given root.
 * Butter Knife's findRequiredViewAsType throws if a view is missing or has another type. unbind
 * clears none of these fields.
 */
package com.vallenix.android.moment.post.homepage.favorite;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

import butterknife.internal.Utils;

public class UserFavoritesFragment_ViewBinding implements Unbinder {
    @UiThread
    public UserFavoritesFragment_ViewBinding(UserFavoritesFragment userFavoritesFragment, View view) {
        userFavoritesFragment.ptrFrameLayout = Utils.findRequiredViewAsType(view, R.id.pull_refresh_container,
                "field 'ptrFrameLayout'", PtrFrameLayout.class);
        userFavoritesFragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.list_view,
                "field 'recyclerView'", RecyclerView.class);
        userFavoritesFragment.switcher = Utils.findRequiredViewAsType(view, R.id.switcher, "field 'switcher'",
                RadioGroup.class);
    }

    @Override
    public void unbind() {
    }
}
