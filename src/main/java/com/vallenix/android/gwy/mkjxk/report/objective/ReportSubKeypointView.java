/*
 * Inflates the keypoint section into a given container and fills a pager with one card per
 * second-level key point from the report home data. bindData must run before any click: it stores
 * the lesson id, the key point groups and the extra data that openKeyPointDetail later sends as
 * route parameters. Card taps and the bound "show all" click both go through openKeyPointDetail,
 * which does nothing until bindData has supplied a non-empty list. The page count comes from
 * home.keyPointLevel2s, but the detail route gets the separate keyPoints list.
 */
package com.vallenix.android.gwy.mkjxk.report.objective;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.gwy.mkjxk.R;
import com.vallenix.android.gwy.mkjxk.data.AnalysisReportHome;
import com.vallenix.android.gwy.mkjxk.data.JamReportExtra;
import com.vallenix.android.gwy.mkjxk.data.KeyPointLevel2;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ColorIndicatorPainter;
import unnamed.KeyPointGroup;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.RouteRequest;
import unnamed.Router;

public class ReportSubKeypointView {

    @BindView(R.id.key_point_detail_indicator)
    public ViewPagerIndicator keyPointDetailIndicator;

    @BindView(R.id.key_point_detail_pager)
    public FbViewPager keyPointDetailPager;

    public FbActivity activity;

    public List<KeyPointGroup> keyPoints;

    public JamReportExtra reportExtra;

    public int lessonId;

    public ReportSubKeypointView(FbActivity activity, ViewGroup viewGroup) {
        LayoutInflater.from(activity).inflate(R.layout.mkds_analysis_report_sub_keypoint_view, viewGroup);
        // Binding against the container means the bound ids are looked up anywhere in the
        // container, not only inside the layout just inflated.
        ButterKnife.bind(this, viewGroup);
        this.activity = activity;
    }

    public void bindData(final int lessonId, List<KeyPointGroup> keyPoints, final AnalysisReportHome home, final JamReportExtra reportExtra) {
        this.lessonId = lessonId;
        this.keyPoints = keyPoints;
        this.reportExtra = reportExtra;
        keyPointDetailPager.setAdapter(new PagerAdapter() {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                // The count is read from the home data's list on each call, so changing that list
                // after binding without notifying the adapter leaves the pager out of step.
                return home.keyPointLevel2s.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                KeyPointLevel2 keyPointLevel2 = home.keyPointLevel2s.get(position);
                View view = View.inflate(container.getContext(), R.layout.mkds_analysis_report_keypoint_item, null);
                ((TextView) view.findViewById(R.id.title)).setText(keyPointLevel2.keypointName);

                // Outside the -2 case the averages are treated as fractions: 0.756 * 100.0 = 75.6,
                // and the int cast truncates it to 75%. The -2 branch truncates too, so a score of
                // 88.9 shows as 88.
                if(keyPointLevel2.keypointId==-2){
                    // keypointId -2 shows scores instead of right rates
                    ((TextView) view.findViewById(R.id.target_right_rate)).setText(activity.getString(R.string.mkds_target_score)+(int)keyPointLevel2.targetAve+"分");
                    ((TextView) view.findViewById(R.id.user_right_rate)).setText(activity.getString(R.string.mkds_user_score)+(int)keyPointLevel2.userAve+"分");
                }else{
                    ((TextView) view.findViewById(R.id.target_right_rate)).setText(activity.getString(R.string.mkds_target_right_rate)+(int)(keyPointLevel2.targetAve*100.0)+"%");
                    ((TextView) view.findViewById(R.id.user_right_rate)).setText(activity.getString(R.string.mkds_user_right_rate)+(int)(keyPointLevel2.userAve*100.0)+"%");
                }

                TextView reviewAdvice = ((TextView) view.findViewById(R.id.review_advice));
                if (TextUtils.isEmpty(keyPointLevel2.suggestion)){
                    // INVISIBLE rather than GONE keeps the advice row's space, so the card keeps
                    // the same layout whether or not there is a suggestion.
                    reviewAdvice.setVisibility(View.INVISIBLE);
                }else {
                    reviewAdvice.setVisibility(View.VISIBLE);
                    reviewAdvice.setText(activity.getString(R.string.mkds_review_suggestion)+ keyPointLevel2.suggestion);
                }
                // The tap opens the same detail route with the whole keyPoints list whatever page
                // was tapped, and reports the click to analytics afterwards.
                view.findViewById(R.id.content_container).setOnClickListener(
                        v -> {
                            openKeyPointDetail();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                );
                // The adapter adds the page itself and returns the view as its key object, which
                // isViewFromObject matches by identity and destroyItem removes.
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        // The indicator appears only with two or more pages; with zero or one it is hidden and
        // never attached to the pager.
        if (home.keyPointLevel2s.size() > 1){
            keyPointDetailIndicator.setVisibility(View.VISIBLE);
            ColorIndicatorPainter colorIndicatorPainter = new ColorIndicatorPainter(0x4c, 0xd6, 0xd7, 0xe0);
            keyPointDetailIndicator.setIndicatorPainter(colorIndicatorPainter);
            keyPointDetailIndicator.setupWithViewPager(keyPointDetailPager);
        }else {
            keyPointDetailIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * The binding class wires this to the show_all_detail view through a debounced listener.
     */
    @OnClick
    public void onViewClicked() {
        openKeyPointDetail();
    }

    /**
     * A null or empty list makes this a no-op, so a click before bindData, or with no groups,
     * opens nothing.
     */
    public final void openKeyPointDetail() {
        if (keyPoints != null && keyPoints.size() != 0) {
            Router.getInstance()
                    .open(activity, new RouteRequest.RouteRequestBuilder()
                            .path("/jam_analysis/online_report/kp_detail")
                            .param("jamAnalysisLessonId", lessonId)
                            .param("reportHomeKeyPoints", keyPoints)
                            .param("jamReportExtra", reportExtra)
                            .build());

        }
    }
}
