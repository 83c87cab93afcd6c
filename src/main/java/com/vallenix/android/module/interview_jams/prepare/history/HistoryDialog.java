/*
 * Dialog listing a user's past jams. onCreate inflates the layout, binds the views, wires the
 * confirm button to dismiss, and starts loadHistory. loadHistory requests the user's jams for the
 * prefix and passes successful data to showList. On error it shows the exception text in the hint.
 * showList hides the loading view and either fills the RecyclerView through a JamHistoryAdapter or
 * shows an empty-data hint.
 */
package com.vallenix.android.module.interview_jams.prepare.history;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.interview_jams.R;
import com.vallenix.android.module.interview_jams.prepare.data.UserJam;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.BaseDialog;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.InterviewJamApi;
import unnamed.JamHistoryAdapter;
import unnamed.JamHistoryAdapter.OnJamClickListener;

public class HistoryDialog extends BaseDialog {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.confirm)
    public Button confirm;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.hint)
    public TextView hint;

    /**
     * prefix is sent with the history request, and courseId is handed to the adapter.
     */
    public final String prefix;
    public OnJamClickListener listener;
    public final long courseId;

    public HistoryDialog(@NonNull Context context, DialogManager dialogManager, String prefix,
                         long courseId, OnJamClickListener listener) {
        super(context, dialogManager, null);
        this.prefix = prefix;
        this.listener = listener;
        this.courseId = courseId;
    }

    /**
     * The adapter receives the listener when showList builds it, so a listener set after the list
     * is shown does not reach that adapter.
     */
    public void setListener(OnJamClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout view = (ConstraintLayout) getLayoutInflater().inflate(
                R.layout.interview_jams_history_dialog, null);
        // Binding must come before the confirm listener below, because it fills the annotated
        // fields that the listener code and later callbacks use.
        ButterKnife.bind(this, view);
        setContentView(view);
        confirm.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Started from onCreate, so a request is made each time the dialog is created.
        loadHistory();
    }

    public final void loadHistory() {
        InterviewJamApi.get().listUserJams(prefix, 0, 2000L).subscribe(new ApiObserverNew<BaseRsp<List<UserJam>>>() {
            @Override
            public void handleError(Throwable e) {
                // The error path hides loading itself, because showList, which would otherwise do
                // so, is not reached.
                super.handleError(e);
                loading.setVisibility(View.GONE);
                hint.setVisibility(View.VISIBLE);
                hint.setText(e.toString());
            }

            @Override
            public void onData(BaseRsp<List<UserJam>> rsp) {
                showList(rsp.getData());
            }
        });
    }

    public final void showList(List<UserJam> data) {
        loading.setVisibility(View.GONE);
        // If isNotEmpty reports false, the list stays unconfigured and only the hint shows.
        if (CollectionUtils2.isNotEmpty(data)) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // Adds 10dp above every row except the first. For example, three rows get top offsets
            // of 0, 10dp and 10dp.
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                public int spacing = DensityUtils.dpToPx(10.0F);

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildLayoutPosition(view) != 0) {
                        outRect.top = spacing;
                    }
                }
            });
            JamHistoryAdapter adapter = new JamHistoryAdapter(data, courseId, listener);
            recyclerView.setAdapter(adapter);
        } else {
            hint.setVisibility(View.VISIBLE);
            // Fixed message saying there is no history data.
            hint.setText("没有历史数据");
        }
    }
}
