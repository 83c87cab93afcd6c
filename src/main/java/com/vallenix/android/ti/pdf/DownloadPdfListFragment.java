/*
 * Shows one folder of downloaded PDFs for one course as a list and carries out the edit actions
 * the host activity requests. A TempFileLoader built from the fragment arguments feeds items
 * through loadMore, deletes files and reports sizes, while a DownloadPdfAdapter renders rows and
 * keeps the selection. The fragment is also the adapter's click handler: in edit mode a click
 * toggles selection, otherwise it opens the file. Entering or leaving edit mode animates the
 * visible rows, then rebinds all rows once that 200 ms animation is over.
 */
package com.vallenix.android.ti.pdf;

import com.vallenix.android.ti.R;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;

import java.util.HashSet;
import java.util.Set;

import unnamed.ArrayListAdapter;
import unnamed.AppSettingsHolder;
import unnamed.BroadcastRegistry;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.DownloadItem;
import unnamed.DownloadPdfAdapter;
import unnamed.PdfItemAnimator;
import unnamed.PdfOpener;
import unnamed.ResultFunction;
import unnamed.TempFileLoader;

/**
 * apply returns true when the clicked row should toggle its selection and false when the click was
 * handled by opening the file.
 */
public class DownloadPdfListFragment extends FbFragment implements ResultFunction<DownloadItem, Boolean> {

    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    public DownloadPdfAdapter adapter;
    public TempFileLoader cacheManager;
    public ArrayListAdapter<DownloadItem, Integer, DownloadPdfViewHolder> listDelegate = new ArrayListAdapter<>();
    /**
     * Read by apply on every click to choose between selecting and opening.
     */
    public boolean editMode = false;

    @Override
    public BroadcastRegistry getBroadcastRegistry() {
        BroadcastRegistry broadcastRegistry = super.getBroadcastRegistry();
        // A finished download refreshes the loader so the new file shows up.
        broadcastRegistry.register("pdf.action.download.succ", intent -> cacheManager.refresh());
        return broadcastRegistry;
    }

    /**
     * idName must equal the page position, since the activity compares it with the current tab;
     * fileNameSpace is stored under the tiCourse key.
     */
    public static DownloadPdfListFragment newInstance(String cacheDirName, String fileNameSpace, int idName) {
        Bundle args = new Bundle();
        args.putInt("idName", idName);
        args.putString("tiCourse", fileNameSpace);
        args.putString("cacheDirName", cacheDirName);
        DownloadPdfListFragment fragment = new DownloadPdfListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void deleteSelected(ResultFunction<Boolean, Void> func) {
        // With nothing selected the callback gets false and edit mode stays as it is.
        if (CollectionUtils2.isEmpty(adapter.getSelectedItems())) {
            func.apply(false);
            return;
        }
        // The selection is copied here because setEditMode(false) clears the adapter's selection.
        Set<DownloadItem> selectedSet = new HashSet<>(adapter.getSelectedItems());
        setEditMode(false);
        // Waits 210 ms, just past the 200 ms swipe in setEditMode, so rows are removed only after
        // sliding back.
        recyclerView.postDelayed(() -> {
            PdfItemAnimator pdfItemAnimator = new PdfItemAnimator();
            recyclerView.setItemAnimator(pdfItemAnimator);
            adapter.removeItems(selectedSet);
            cacheManager.deleteFiles(selectedSet);
            func.apply(true);
        }, 210);

    }

    public void selectAll() {
        adapter.selectAll();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        adapter.setEditMode(editMode);
        // Only attached rows are animated; rows off screen take the right position when bind runs
        // with the new mode.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View view = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder instanceof DownloadPdfViewHolder) {
                DownloadPdfViewHolder holder = (DownloadPdfViewHolder) viewHolder;
                holder.animateSwipe(editMode);
            }
        }
        if (!editMode) {
            adapter.clearSelection();
        }
        // Rebinds after the 200 ms swipe so bind's fixed translations do not cut the animation
        // short.
        recyclerView.postDelayed(() -> adapter.notifyDataSetChanged(), 200);
    }

    public void cancelSelection() {
        adapter.clearSelection();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        cacheManager = createCacheManager(getArguments().getString("cacheDirName"), getArguments().getString("tiCourse"));
        // The third argument receives the new selection count after each toggle and forwards it,
        // with the total, to the activity's buttons.
        adapter = new DownloadPdfAdapter(cacheManager::loadMore, this,
                (integer) -> {
                    if (getActivity() instanceof DownloadPdfListActivity) {
                        ((DownloadPdfListActivity) getActivity()).updateSelectionButtons(integer, adapter.getTotalCount());
                    }
                    return true;
                }, AppSettingsHolder.getInstance().getSettings());

        listDelegate.init(this, cacheManager, adapter, false);
        listDelegate.refresh();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Negative top offsets pull each row up over the one above: 10 dp for the first
                // row, 15 dp for the rest; a row with no adapter position (-1) also gets 10 dp.
                if (position > 0) {
                    outRect.top = -DensityUtils.dp2px(15);
                } else {
                    outRect.top = -DensityUtils.dp2px(10);
                }
            }
        });
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return listDelegate.inflate(inflater, viewGroup, R.layout.load_list_view);
    }

    @Override
    public Boolean apply(DownloadItem t) {
        if (editMode) {
            return true;
        }
        // Settings get the first chance to open the file by its source URL; only when they decline
        // is the local path opened as a PDF.
        if (AppSettingsHolder.getInstance().getSettings().handleOpen(t.info.sourceUrl, t.file)) {
            return false;
        }
        PdfOpener.open(getActivity(), t.path);
        return false;
    }

    public final TempFileLoader createCacheManager(String cacheDirName, String fileNameSpace) {
        // Sizes are reported tagged with this page's idName so the activity ignores pages that are
        // not shown.
        return new TempFileLoader(cacheDirName, fileNameSpace, size -> {
            if (getActivity() instanceof DownloadPdfListActivity) {
                ((DownloadPdfListActivity) getActivity()).updateStorageTip(
                        getArguments().getInt("idName"),
                        size);
            }
            return true;
        });
    }

    public long getCacheSize() {
        return cacheManager.calcTotalSize();
    }
}
