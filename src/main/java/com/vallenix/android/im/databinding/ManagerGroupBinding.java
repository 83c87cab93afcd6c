/*
 * Binds the manager_group layout: a LinearLayout root containing a TitleBar, a LinearLayout for
 * adding a group, and a ListView for the group list. bind finds these three by ID in that order,
 * throws on the first that is absent, and reports its resource name. The returned holder exposes
 * the views as final fields. It sets no adapter or listeners itself.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ManagerGroupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TitleBar groupMemTitle;

    /**
     * A LinearLayout rather than a button. bind casts the lookup to LinearLayout, so a different
     * widget type with this ID fails there.
     */
    @NonNull
    public final LinearLayout addGroup;

    @NonNull
    public final ListView groupList;

    public ManagerGroupBinding(@NonNull LinearLayout rootView, @NonNull TitleBar groupMemTitle,
            @NonNull LinearLayout addGroup, @NonNull ListView groupList) {
        this.rootView = rootView;
        this.groupMemTitle = groupMemTitle;
        this.addGroup = addGroup;
        this.groupList = groupList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ManagerGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManagerGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so bind receives the layout root. attachToParent true with a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.manager_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ManagerGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The title bar is looked up first, so a layout missing every child reports
            // GroupMemTitle.
            id = R.id.GroupMemTitle;
            TitleBar groupMemTitle = (TitleBar) rootView.findViewById(id);
            if (groupMemTitle == null) {
                break missingId;
            }

            id = R.id.add_group;
            LinearLayout addGroup = (LinearLayout) rootView.findViewById(id);
            if (addGroup == null) {
                break missingId;
            }

            id = R.id.group_list;
            ListView groupList = (ListView) rootView.findViewById(id);
            if (groupList == null) {
                break missingId;
            }

            return new ManagerGroupBinding((LinearLayout) rootView, groupMemTitle, addGroup,
                    groupList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
