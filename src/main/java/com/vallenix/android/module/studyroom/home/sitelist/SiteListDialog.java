/*
 * Shows a list of sites in a two-column grid inside a dialog pinned to the top of the window, with
 * the chosen site's name in a header. The caller passes in the sites and a click callback.
 * onCreate inflates the layout, binds the views, builds the adapter and the spacing, and hands the
 * list to the adapter. Tapping a site updates the header, passes the site to the callback and
 * closes the dialog. show refreshes the adapter, so a list the caller has changed is redrawn each
 * time the dialog opens again.
 */
package com.vallenix.android.module.studyroom.home.sitelist;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.studyroom.R;
import com.vallenix.android.module.studyroom.home.data.SiteDetail;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.DimenUtils;
import unnamed.SiteAdapter;

public class SiteListDialog extends BaseDialog {

    @BindView(R.id.my_place_list)
    public RecyclerView recyclerView;

    @BindView(R.id.place)
    public TextView selectedSite;

    public List<SiteDetail> sites;
    public SiteAdapter.OnSiteClickListener siteListener;
    public SiteAdapter adapter;
    /**
     * Index into sites whose name fills the header in onCreate; it starts at 0 and is ignored when
     * it is not below sites.size().
     */
    public int selectedIndex;

    public SiteListDialog(@NonNull Context context, DialogManager dialogManager,
                             DialogListener listener, List<SiteDetail> sites,
                             SiteAdapter.OnSiteClickListener siteListener) {
        super(context, dialogManager, listener);
        this.sites = sites;
        this.siteListener = siteListener;
    }

    /**
     * The adapter is null until onCreate has run, so an earlier call does nothing.
     */
    public final void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind below, or the required views are not
        // found and binding throws.
        setContentView(getLayoutInflater().inflate(R.layout.studyroom_my_site_dialog, null, false));

        applyBottomSheetGravity(this, Gravity.TOP);
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;

        ButterKnife.bind(this, getWindow().getDecorView());
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Each tap sets the header, reports the site to the caller's listener and closes the
        // dialog; siteListener must be non-null or the tap throws.
        adapter = new SiteAdapter(info -> {
            selectedSite.setText(info.getPlaceName());
            siteListener.onSiteClick(info);
            dismiss();
        });
        recyclerView.setAdapter(adapter);

        // Two columns: outer edges get the wide spacing, the gap between columns is split in half
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            public final int edgeSpacing = DimenUtils.dpToPx(15);
            public final int innerSpacing = DimenUtils.dpToPx(10);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
                    return;
                }

                // With two spans and single-span items, even positions sit in the left column. At
                // 2x density the edge spacing is 30px and the inner spacing 20px, so a left item
                // gets 30 left and 10 right, a right item gets 10 left and 30 right, and 20px lies
                // between the columns.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.left = edgeSpacing;
                    outRect.right = innerSpacing >> 1;
                } else {
                    outRect.left = innerSpacing >> 1;
                    outRect.right = edgeSpacing;
                }
                outRect.top = innerSpacing;
            }
        });
        // A null list leaves the header unchanged, but the adapter still receives the null.
        if (sites != null && selectedIndex < sites.size()) {
            selectedSite.setText(sites.get(selectedIndex).getPlaceName());
        }
        adapter.setSites(sites);
    }

    @Override
    public void show() {
        // Dialog.show runs onCreate on the first showing, so the adapter exists by the time
        // refreshAdapter runs.
        super.show();
        refreshAdapter();
    }
}
