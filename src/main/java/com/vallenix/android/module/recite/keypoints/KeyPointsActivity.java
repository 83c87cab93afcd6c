/*
 * Pages through key points with a ViewPager2. Its adapter gets one per-page model by position from
 * ReciteViewModel, while keyPointsViewModel, made for the subject and mode, holds the loaded list
 * and whether loading has finished. Each page holder observes its model's mode and renders the
 * loading, asking or answered state. The remember result updates the title count and refreshes
 * every page. RESULT_OK is set at creation, so the caller gets it however the screen is left.
 */
package com.vallenix.android.module.recite.keypoints;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.recite.R;
import com.vallenix.android.module.recite.home.RememberProcess;
import com.vallenix.android.module.recite.keypoints.data.ReciteKeyPoint;
import com.vallenix.android.module.recite.keypoints.data.ReciteMode;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * Recites the key points of one subject, one page per key point; the pages come in batches from
 * ReciteViewModel.
 */
@Route("/recite/subject/{subjectId}")
public class KeyPointsActivity extends BaseActivity {
    @PathVariable
    public long subjectId;

    @RequestParam
    public ReciteMode reciteMode;

    public ReciteViewModel.ReciteKeyPointsViewModel keyPointsViewModel;
    public KeyPointPagerAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.recite_key_points_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a mode in the request, the screen opens in testing mode.
        ReciteMode mode = reciteMode != null ? reciteMode : ReciteMode.testing;
        keyPointsViewModel = ReciteViewModel.createKeyPointsViewModel(this, subjectId, mode);
        TitleBar titleBar = findViewById(R.id.title_bar);
        // Example: 12 remembered out of 50 shows 12/50. Every result also rebinds all pages, so
        // each holder subscribes to its model again.
        keyPointsViewModel.getRememberResult().observe(this, ret -> {
            RememberProcess process = ret != null ? ret.getSubjectRememberProcess() : null;
            if (process != null) {
                titleBar.setTitle(String.format("%s/%s", process.getRememberCount(), process.getTotalCount()));
            }
            adapter.notifyDataSetChanged();
        });
        ViewPager2 viewPager = findViewById(R.id.view_pager);
        adapter = new KeyPointPagerAdapter();
        viewPager.setAdapter(adapter);
        setResult(RESULT_OK);
    }

    @Override
    public String getPageName() {
        return "memo.subject";
    }

    public class KeyPointPagerAdapter extends RecyclerView.Adapter<KeyPointPageHolder> {

        @NonNull
        @Override
        public KeyPointPageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new KeyPointPageHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recite_key_point_page, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull KeyPointPageHolder holder, int position) {
            holder.bind(ReciteViewModel.obtain(KeyPointsActivity.this, position));
        }

        @Override
        public int getItemCount() {
            // One page past the loaded points asks for the next batch, until the subject is done.
            int size = keyPointsViewModel.getKeyPoints().size();
            // Example: 20 loaded and not finished gives 21 pages, and the last page renders as
            // loading while it has no key point; once finished, the count is 20.
            return keyPointsViewModel.finished ? size : size + 1;
        }
    }

    public class KeyPointPageHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView contentView;
        public final View loadingView;
        public final TextView rememberView;
        public final TextView forgetView;
        /**
         * The page model this holder last bound, kept so the next bind can drop its observers
         * first.
         */
        public ReciteViewModel viewModel;

        public KeyPointPageHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title);
            contentView = itemView.findViewById(R.id.content);
            loadingView = itemView.findViewById(R.id.loading);
            rememberView = itemView.findViewById(R.id.remember);
            forgetView = itemView.findViewById(R.id.forget);
        }

        public void bind(ReciteViewModel model) {
            if (viewModel != null) {
                // A recycled holder would otherwise keep rendering for its old position too.
                // Passing the activity removes every observer it owns on that LiveData.
                viewModel.getModeLiveData().removeObservers(KeyPointsActivity.this);
            }
            viewModel = model;
            // LiveData hands an already set mode to a new observer at once, so the page renders
            // right after binding.
            model.getModeLiveData().observe(KeyPointsActivity.this, mode -> render(model, mode));
        }

        public void render(ReciteViewModel model, ReciteMode mode) {
            ReciteKeyPoint keyPoint = model.getKeyPoint();
            // A missing key point renders as loading whatever the mode, so the code below never
            // reads a null point.
            boolean loading = mode == ReciteMode.loading || keyPoint == null;
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
            if (loading) {
                titleView.setText("");
                contentView.setText("");
                rememberView.setVisibility(View.GONE);
                forgetView.setVisibility(View.GONE);
                return;
            }
            titleView.setText(keyPoint.getTitle());
            contentView.setText(keyPoint.getContent());
            // noted and forgot count as answered and hide both buttons; any other mode, such as
            // testing, shows them.
            boolean answered = mode == ReciteMode.noted || mode == ReciteMode.forgot;
            rememberView.setVisibility(answered ? View.GONE : View.VISIBLE);
            forgetView.setVisibility(answered ? View.GONE : View.VISIBLE);
            // Click listeners are replaced on each render, so they act on the model this page
            // currently shows.
            rememberView.setOnClickListener(v -> model.remember());
            forgetView.setOnClickListener(v -> model.markNoted());
        }
    }
}
