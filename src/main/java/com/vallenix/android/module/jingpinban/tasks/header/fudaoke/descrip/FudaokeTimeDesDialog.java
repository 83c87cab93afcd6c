/*
 * Shows a dialog with a summary line of remaining and total time and a list of phases, each with
 * its subject rows. The first show builds the views in onCreate and then fetches data for the
 * business id. A successful response fills the summary, the adapter items and the container
 * height, and marks the dialog loaded so that later shows skip the request. The lecture button
 * opens a teacher picker, which uses the loaded teacher list when data is present and otherwise
 * the business id.
 */
package com.vallenix.android.module.jingpinban.tasks.header.fudaoke.descrip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.tasks.header.fudaoke.descrip.ItemContentView.ItemContent;
import com.vallenix.android.module.jingpinban.tasks.header.fudaoke.descrip.ItemFooterView.ItemFooter;
import com.vallenix.android.module.jingpinban.tasks.header.fudaoke.descrip.ItemTitleView.ItemTitle;
import com.vallenix.android.module.jingpinban.tasks.header.fudaoke.selectteacher.SelectTeacherDialog;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.lihang.ShadowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.DensityUtils;
import unnamed.ListUtils;
import com.drakeet.multitype.MultiTypeAdapter;
import unnamed.StatisticsLogger;
import unnamed.TimeDesApi;
import unnamed.TimeUtils2;

public class FudaokeTimeDesDialog extends BaseDialog {

    public FbActivity activity;
    public long bizId;
    public String explanation;
    /**
     * Registered in setupRecycler with one view type per item class; buildItems produces only
     * those three classes.
     */
    public MultiTypeAdapter adapter;

    /**
     * Null until the first successful load. The lecture button checks it to choose how to build
     * the teacher picker.
     */
    public FudaokeTimeDes timeDes;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.go_lecture)
    public View goLecture;

    @BindView(R.id.close)
    public ImageView close;

    @BindView(R.id.tip)
    public TextView tip;

    @BindView(R.id.during)
    public TextView during;

    @BindView(R.id.empty_divider)
    public View emptyDivider;

    @BindView(R.id.shadow_container)
    public ShadowLayout shadowContainer;

    /**
     * Built on the first lecture-button click and reused afterwards, so whichever constructor ran
     * first stays in effect even if data arrives later.
     */
    public SelectTeacherDialog teacherDialog;

    public FudaokeTimeDesDialog(FbActivity context, long bizId, String explanation) {
        super(context, context.getDialogManager(), null);
        this.activity = context;
        this.bizId = bizId;
        this.explanation = explanation;
    }

    /**
     * Set only in onData, so a failed request leaves it false and the next show tries again.
     */
    public boolean loaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and bound to this dialog. Tapping anywhere on the root view
        // dismisses the dialog, as does the close button.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.jpb_fudaoke_time_des_dialog, null);
        setContentView(v);
        ButterKnife.bind(this, v);
        setupRecycler();
        v.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        close.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // The teacher picker gets its own DialogManager, tied to the activity lifecycle, rather
        // than the one passed to this dialog.
        DialogManager dialogManager = new DialogManager(activity.getLifecycle());
        goLecture.setOnClickListener(view -> {
            if (teacherDialog == null) {
                if (timeDes != null)
                    teacherDialog = new SelectTeacherDialog(activity, dialogManager, timeDes.teachers);
                else
                    teacherDialog = new SelectTeacherDialog(activity, dialogManager, bizId);
            }

            teacherDialog.show();

            StatisticsLogger.trackWithId(60010101L, "order-position", "浮层中");

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void setupRecycler() {
        adapter = new MultiTypeAdapter();
        adapter.register(ItemTitle.class, new ItemTitleView());
        adapter.register(ItemContent.class, new ItemContentView());
        adapter.register(ItemFooter.class, new ItemFooterView());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void show() {
        super.show();
        if (!loaded) {
            loadData();
        }
        StatisticsLogger.trackWithId(60010102L);
    }

    void loadData() {
        // A separate lifecycle-bound manager shows a loading dialog during the request. The
        // content container is hidden while loading, and both callbacks dismiss the loading dialog
        // and make the container visible again.
        DialogManager dm = new DialogManager(activity.getLifecycle());
        dm.showDialog(activity, "");

        shadowContainer.setVisibility(View.INVISIBLE);
        TimeDesApi.getInstance().getTimeDes(bizId).subscribe(new ApiObserverNew<BaseRsp<FudaokeTimeDes>>(activity) {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                shadowContainer.setVisibility(View.VISIBLE);
                dm.dismissDialog();
            }

            @Override
            public void onData(BaseRsp<FudaokeTimeDes> rsp) {
                shadowContainer.setVisibility(View.VISIBLE);
                loaded = true;
                dm.dismissDialog();
                timeDes = rsp.getData();

                bindDuring(rsp.getData());
                bindPhases(rsp.getData());
                renderPhaseList(timeDes.phaseVolumes);
            }
        });
    }

    /**
     * Without phases, the container is fixed at 325dp and shows an empty-state divider; with
     * phases, it fills the parent.
     */
    private void renderPhaseList(List<FudaokeTimeDes.PhaseVolume> phaseVolumes) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) shadowContainer.getLayoutParams();
        if (ListUtils.isEmpty(phaseVolumes)) {
            emptyDivider.setVisibility(View.VISIBLE);
            lp.height = DensityUtils.dp2px(325.0f);
        } else {
            emptyDivider.setVisibility(View.GONE);
            lp.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        shadowContainer.setLayoutParams(lp);
    }

    /**
     * A null phase list leaves the adapter items as they were, while an empty list clears them.
     */
    private void bindPhases(FudaokeTimeDes rsp) {
        if (rsp.phaseVolumes == null) {
            return;
        }
        List<Object> items = buildItems(rsp.phaseVolumes);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    private void bindDuring(FudaokeTimeDes data) {
        // With a positive total, the text reads 剩余时长： and the remaining time, a 20dp gap, then
        // 总时长： and the total, with labels and values in two colors. A total of 0 or less falls
        // back to the explanation passed in from the header.
        if (data.totalTime > 0) {
            SpanUtils span = new SpanUtils();
            span.append("剩余时长：").setForegroundColor(getContext().getResources().getColor(R.color.jpb_3c464f)).setBold();
            span.append(TimeUtils2.formatDuration(data.remainTime)).setForegroundColor(getContext().getResources().getColor(R.color.jpb_6e7ca9)).setBold();
            span.appendSpace(DensityUtils.dp2px(20.0f));
            span.append("总时长：").setForegroundColor(getContext().getResources().getColor(R.color.jpb_3c464f)).setBold();
            span.append(TimeUtils2.formatDuration(data.totalTime)).setForegroundColor(getContext().getResources().getColor(R.color.jpb_6e7ca9)).setBold();
            during.setText(span.create());
        } else {
            during.setText(explanation);
        }
    }


    /**
     * Flattens the phases into adapter rows: a title for each phase, then, if it has subjects, a
     * column header with index 0 and one row per subject indexed from 1, then a footer. A phase
     * with two subjects yields five items; a phase with none yields a title and a footer.
     */
    private List<Object> buildItems(List<FudaokeTimeDes.PhaseVolume> rsp) {
        List<Object> items = new ArrayList<>();
        for (FudaokeTimeDes.PhaseVolume phase : rsp) {
            ItemTitle title = new ItemTitle(phase.phase.title, TimeUtils2.formatDateDots(phase.endTime), phase.expireType,
                    TimeUtils2.formatDuration(phase.remainTime), TimeUtils2.formatDuration(phase.totalTime));
            items.add(title);
            List<FudaokeTimeDes.SubjectVolume> svs = phase.subjectVolumes;
            if (ListUtils.isNotEmpty(svs)) {
                ItemContent col = new ItemContent("科目", "总时长", "已使用", "剩余时长", 0);
                items.add(col);
                for (int i = 0; i < svs.size(); i++) {
                    FudaokeTimeDes.SubjectVolume sv = svs.get(i);
                    ItemContent colContent =
                            new ItemContent(sv.subject.title, TimeUtils2.formatDuration(sv.totalTime),
                                    TimeUtils2.formatDuration(sv.hasUsedTime), TimeUtils2.formatDuration(sv.remainTime), i + 1);
                    items.add(colContent);
                }
            }
            items.add(new ItemFooter());
        }
        return items;
    }
}
