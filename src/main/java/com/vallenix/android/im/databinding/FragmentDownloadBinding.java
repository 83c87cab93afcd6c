/*
 * Gives typed access to the views of the fragment_download layout. inflate builds the view tree
 * and hands it to bind. bind can also be called alone on a tree the caller already holds, and it
 * is where each required child is found and checked. The root LinearLayout fills both root and
 * container, so those two fields refer to the same object.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class FragmentDownloadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout downloadContainer;

    @NonNull
    public final ListViewWithLoadMore listView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout spaceContainer;

    @NonNull
    public final TextView spaceView;

    public FragmentDownloadBinding(@NonNull LinearLayout root, @NonNull LinearLayout downloadContainer,
            @NonNull ListViewWithLoadMore listView, @NonNull LinearLayout container,
            @NonNull LinearLayout spaceContainer, @NonNull TextView spaceView) {
        this.root = root;
        this.downloadContainer = downloadContainer;
        this.listView = listView;
        this.container = container;
        this.spaceContainer = spaceContainer;
        this.spaceView = spaceView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater give the root layout params
        // suited to parent without attaching it. The addView below attaches it when asked, so
        // attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_download, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDownloadBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so leaving this block by break keeps the first missing
        // view's id. For example, if download_container is found but list_view is not, the message
        // names list_view and the remaining views are not looked up.
        missingId: {
            id = R.id.download_container;
            LinearLayout downloadContainer = rootView.findViewById(id);
            if (downloadContainer == null) {
                break missingId;
            }

            id = R.id.list_view;
            ListViewWithLoadMore listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            // The container is the root itself, so it needs no lookup or null check, and a root
            // that is not a LinearLayout throws ClassCastException.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.space_container;
            LinearLayout spaceContainer = rootView.findViewById(id);
            if (spaceContainer == null) {
                break missingId;
            }

            id = R.id.space_view;
            TextView spaceView = rootView.findViewById(id);
            if (spaceView == null) {
                break missingId;
            }

            return new FragmentDownloadBinding((LinearLayout) rootView, downloadContainer, listView, container,
                  spaceContainer, spaceView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
