/*
 * Shows the study-room history list for the lecture given by userLectureId. onCreate builds a
 * StudyHistoryViewModel through its Factory, wraps it in a StudyHistoryAdapter whose item clicks
 * go to viewModel::onItemSelected, and hands both to listHelper, which is set up on the list
 * container and then bound. Two LiveData observers on the ViewModel drive the status views.
 * hasData hides the loading view and shows either the list or an empty hint, and an error shows
 * the error message in the hint. Pull-to-refresh is switched off, so the list is only filled
 * through the ViewModel.
 */
package com.vallenix.android.module.coroom.history;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.coroom.R;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArrayListAdapter;
import unnamed.SpaceItemDecoration;
import unnamed.StudyHistoryAdapter;
import unnamed.StudyHistoryViewModel;
import androidx.lifecycle.ViewModelProvider;

@Route({"/costudyroom/history"})
public class StudyHistoryActivity extends BaseActivity {
    @BindView(R.id.study_history_titlebar)
    public TitleBar titleBar;
    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.hint)
    public TextView hint;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recycler;
    public StudyHistoryViewModel viewModel;
    public StudyHistoryAdapter adapter;
    // Route parameter. onCreate passes it to both the ViewModel factory and the adapter.
    @RequestParam
    public long userLectureId;
    public ArrayListAdapter<Object, Integer, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();

    @Override
    public int getLayoutResId() {
        return R.layout.coroom_study_history_list_activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.titleBar.setBackable(true);
        Drawable drawable = getResources().getDrawable(R.drawable.list_empty);
        // setCompoundDrawables draws only within the bounds already set on the drawable, so the
        // intrinsic size is applied first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        this.hint.setCompoundDrawables(null, drawable, null, null);
        this.recycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        // ViewModelProvider keeps the ViewModel scoped to this activity, and the Factory builds it
        // with userLectureId.
        this.viewModel = new ViewModelProvider(this, new StudyHistoryViewModel.Factory(this.userLectureId)).get(StudyHistoryViewModel.class);
        this.recycler.setAdapter(this.adapter);
        this.recycler.addItemDecoration(new SpaceItemDecoration(0.0f, 7.5f));
        this.recycler.setLayoutManager(new LinearLayoutManager(this.recycler.getContext(), 1, false));
        this.listHelper.initView(findViewById(R.id.study_list_container));
        // The method reference reads viewModel when this line runs, so the ViewModel must already
        // exist; a null viewModel would throw NullPointerException here.
        this.adapter = new StudyHistoryAdapter(this.userLectureId, this.viewModel::onItemSelected);
        this.listHelper.bind(this, this.viewModel, this.adapter);
        // With refresh turned off and the layout disabled, pulling the list does nothing.
        this.ptrFrameLayout.setPullToRefresh(false);
        this.ptrFrameLayout.setEnabled(false);
        // A null value counts as "no data", so the empty hint shows instead of the list.
        this.viewModel.getHasData().observe(this, new Observer<Boolean>() {
            public void onChanged(Boolean bool) {
                // Any value, including null, means loading has finished.
                StudyHistoryActivity.this.loading.setVisibility(View.GONE);
                if (bool != null && bool.booleanValue()) {
                    StudyHistoryActivity.this.hint.setVisibility(View.GONE);
                    return;
                }
                Drawable drawable2 = StudyHistoryActivity.this.getResources().getDrawable(R.drawable.list_empty);
                // This branch uses a fixed 290×230 size instead of the intrinsic size used in
                // onCreate.
                drawable2.setBounds(0, 0, 290, 230);
                StudyHistoryActivity.this.hint.setCompoundDrawables(null, drawable2, null, null);
                StudyHistoryActivity.this.hint.setText("暂无历史数据");
                StudyHistoryActivity.this.hint.setVisibility(View.VISIBLE);
            }
        });
        this.viewModel.getError().observe(this, new Observer<Throwable>() {
            public void onChanged(Throwable th) {
                StudyHistoryActivity.this.loading.setVisibility(View.GONE);
                StudyHistoryActivity.this.hint.setVisibility(View.VISIBLE);
                // The string concatenation below shows the text "null" when the throwable has no
                // message.
                ApiObserverNew.showError(th, false);
                StudyHistoryActivity.this.hint.setText(th.getMessage() + "");
            }
        });
    }
}
