/*
 * Renders one LectureBrief row and routes taps to the lecture detail or evaluate screens. bind
 * first sets the title, expiry and learn state from status and progressStatus, then sets the
 * evaluation block from hasCommented and canComment. Because RecyclerView reuses holders, each
 * branch sets visibility and click listeners explicitly rather than relying on defaults.
 */
package com.vallenix.android.one_to_one.lecture.list;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.one_to_one.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.One2OneDurationFormatter;
import unnamed.RouteRequest;
import unnamed.Router;

public class One2OneLectureListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.expire_time)
    public TextView expireTimeView;
    @BindView(R.id.learn)
    public TextView learnView;
    @BindView(R.id.status)
    public TextView statusView;
    @BindView(R.id.evaluate_container)
    public ViewGroup evaluateContainer;
    @BindView(R.id.evaluate_status)
    public TextView evaluateStatusView;
    @BindView(R.id.evaluate_action)
    public TextView evaluateActionView;
    @BindView(R.id.evaluate_action_icon)
    public ImageView evaluateActionIconView;

    /**
     * Inflates the row layout without attaching it; RecyclerView attaches the view itself.
     */
    public One2OneLectureListViewHolder(ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.o2o_lecture_list_item_view, parent, false));
    }

    public One2OneLectureListViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void bind(LectureBrief data) {
        // For null data the row keeps whatever a previous bind left in it.
        if (data==null){
            return;
        }
        titleView.setText(data.getTitle());
        // A status of -1 shows the row as cancelled with an expired-period label. It hides learn
        // and evaluate, but the whole row still opens the detail screen. The evaluation block
        // below runs after this branch and can make evaluateContainer visible again.
        if (data.getStatus()==-1){
            expireTimeView.setText("有效期已结束");
            statusView.setText("已取消");
            statusView.setVisibility(View.VISIBLE);
            learnView.setVisibility(View.GONE);
            evaluateContainer.setVisibility(View.GONE);
            itemView.setOnClickListener(v -> {
                openDetail(data);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }else {
            expireTimeView.setText(String.format("有效期至%s", One2OneDurationFormatter.formatExpiryDate(data.getEndTime())));
            // While the teacher is being assigned, the item click listener is set to null so that
            // a recycled row does not keep a listener from an earlier bind.
            if(data.getProgressStatus()==1){
                statusView.setText("正在分配老师…");
                statusView.setVisibility(View.VISIBLE);
                learnView.setVisibility(View.GONE);
                evaluateContainer.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            }else{
                statusView.setVisibility(View.GONE);
                learnView.setVisibility(View.VISIBLE);
                learnView.setOnClickListener(v -> {
                    openDetail(data);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                itemView.setOnClickListener(v -> {
                    openDetail(data);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }
        // hasCommented is checked before canComment, so a lecture with both set opens the evaluate
        // screen in read-only mode.
        if (data.isHasCommented()){
            evaluateStatusView.setTextColor(Color.parseColor("#8A9095"));
            evaluateStatusView.setText("您已完成了课程评价");
            evaluateActionView.setTextColor(Color.parseColor("#8A9095"));
            evaluateActionView.setText("去查看");
            evaluateActionIconView.setImageResource(R.drawable.o2o_lecture_evaluate_action_normal);
            evaluateContainer.setOnClickListener(v -> {
                openEvaluate(data.getId(),true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            evaluateContainer.setVisibility(View.VISIBLE);
        }else if (data.isCanComment()){
            evaluateStatusView.setTextColor(Color.parseColor("#FF6D25"));
            evaluateStatusView.setText("课程已完成，写下你的学习感受吧");
            evaluateActionView.setTextColor(Color.parseColor("#FF6D25"));
            evaluateActionView.setText("评价");
            evaluateActionIconView.setImageResource(R.drawable.o2o_lecture_evaluate_action_selected);
            evaluateContainer.setOnClickListener(v -> {
                openEvaluate(data.getId(),false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            evaluateContainer.setVisibility(View.VISIBLE);
        }else {
            // Hidden when neither flag is set, which also clears any visibility left by an earlier
            // bind.
            evaluateContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the evaluate route for this id, for example "/one2one/lecture/42/evaluate" for id 42,
     * which matches One2OneLectureEvaluateActivity's route; readOnly is passed as a request
     * parameter.
     */
    private void openEvaluate(long lectureId,boolean readOnly) {
        // 2101 is checked in One2OneLectureListActivity.onActivityResult to refresh the list
        RouteRequest request = new RouteRequest.RouteRequestBuilder().uri(String.format("/one2one/lecture/%s/evaluate",lectureId))
                .addParam("readOnly",readOnly)
                .requestCode(2101)
                .build();
        Router.getInstance().open(itemView.getContext(),request);
    }

    /**
     * Opens the detail route built from the lecture id, used by both the row click and the learn
     * button.
     */
    private void openDetail(LectureBrief data) {
        RouteRequest request = new RouteRequest.RouteRequestBuilder().uri(String.format("/one2one/lecture/%s/detail",data.getId()))
                .build();
        Router.getInstance().open(itemView.getContext(),request);
    }
}
