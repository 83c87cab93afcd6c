/*
 * Shows one ranking list in a fragment whose rank type and jam id arrive as arguments made by
 * createArguments. onViewCreated reads them, sets up the list, attaches the scroll listeners
 * registered before the view existed and calls loadRank, which shows the ranking data as a header
 * row followed by one row per rank. addScrollListener and getScrollOffset let a host follow the
 * list's scrolling whether or not the view exists; onDestroyView drops the list, so later calls
 * queue listeners again and report an offset of 0.
 */
package com.vallenix.android.module.interview_jams.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.rank.data.RankData;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.InterviewJamApi;

/**
 * One ranking tab: the header with the podium and the user's own place, then every ranked user.
 */
public class RankPageFragment extends Fragment {
    /**
     * createArguments and onViewCreated must use these same keys for the values to arrive.
     */
    public static final String ARG_RANK_TYPE = "rankType";
    public static final String ARG_JAM_ID = "jamId";

    public int rankType;
    public int jamId;
    public RecyclerView recyclerView;
    public View loadingView;
    public RankListAdapter adapter;
    public final List<RecyclerView.OnScrollListener> pendingListeners = new ArrayList<>();

    public static Bundle createArguments(int rankType, int jamId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_RANK_TYPE, rankType);
        bundle.putInt(ARG_JAM_ID, jamId);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.interview_jams_rank_page_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments both values stay 0, and the ranking is still requested with them.
        if (getArguments() != null) {
            rankType = getArguments().getInt(ARG_RANK_TYPE);
            jamId = getArguments().getInt(ARG_JAM_ID);
        }
        recyclerView = view.findViewById(R.id.rank_list);
        loadingView = view.findViewById(R.id.rank_loading);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RankListAdapter();
        recyclerView.setAdapter(adapter);
        // Listeners queued before the view existed are attached here and the queue is emptied, so
        // each is added once.
        for (RecyclerView.OnScrollListener listener : pendingListeners) {
            recyclerView.addOnScrollListener(listener);
        }
        pendingListeners.clear();
        loadRank();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, addScrollListener queues again and getScrollOffset returns 0; a later view
        // does not get back the listeners that were attached to this one, because the queue was
        // emptied when they were attached.
        recyclerView = null;
    }

    public void loadRank() {
        loadingView.setVisibility(View.VISIBLE);
        InterviewJamApi.getInstance().getRank(jamId, rankType)
                .subscribe(new ApiObserverNew<BaseRsp<RankData>>(getViewLifecycleOwner()) {
                    @Override
                    public void onData(BaseRsp<RankData> rsp) {
                        RankData data = rsp.getData();
                        if (data == null) {
                            // With no data the list keeps its previous items.
                            return;
                        }
                        // The header row is the whole RankData, followed by one row per rank; with
                        // no ranks only the header remains.
                        List<Object> items = new ArrayList<>();
                        items.add(data);
                        if (data.getRanks() != null) {
                            items.addAll(data.getRanks());
                        }
                        adapter.setItems(items);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Hides the loading view whatever the outcome of the request, after
                        // super.onFinish.
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The listener is added once; before the list exists it is kept until the view is created.
     */
    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        if (listener == null) {
            return;
        }
        if (recyclerView == null) {
            // contains compares with equals, so the same listener is queued only once.
            if (!pendingListeners.contains(listener)) {
                pendingListeners.add(listener);
            }
            return;
        }
        // Removing first means a repeated call leaves the listener attached only once.
        recyclerView.removeOnScrollListener(listener);
        recyclerView.addOnScrollListener(listener);
    }

    public int getScrollOffset() {
        // Returns 0 while no list view exists, and otherwise the offset that RecyclerView
        // computes.
        return recyclerView == null ? 0 : recyclerView.computeVerticalScrollOffset();
    }
}
