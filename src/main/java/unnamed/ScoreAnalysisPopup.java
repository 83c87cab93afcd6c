/*
 * Shows score analyses in a full-screen popup over the activity's decor view, one analysis per
 * view-pager page. The listener hears about the initially selected analysis, then about each newly
 * selected page. The content slides up from the bottom on show. A click on the outer container
 * slides the content down and dismisses the window once the 300 ms animation has run.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.essay.module.R;
import com.vallenix.android.essay.prime_manual.analysis.view_score.ViewScoreAnalysisViewPager;
import com.vallenix.android.question.common.data.shenlun.report.ScoreAnalysis;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ScoreAnalysisPopup {

    public static void show(
            Context context,
            List<ScoreAnalysis> analyzes,
            String defaultAnalyzeId,
            Teacher teacher,
            ScoreAnalysisListener listener

    ) {
        PopupWindow popupWindow = new PopupWindow();

        View container = LayoutInflater.from(context).inflate(R.layout.essay_view_score_analysis_acitvity, null);

        View contentContainer = container.findViewById(R.id.content_container);
        ViewScoreAnalysisViewPager viewPager = container.findViewById(R.id.view_pager);
        ViewPagerIndicator indicator = container.findViewById(R.id.view_pager_indicator);

        // The 300 ms delay matches slideOut's duration, so the window stays until the content has
        // slid away.
        container.setOnClickListener(v -> {
            slideOut(contentContainer);
            v.postDelayed(popupWindow::dismiss, 300);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ScoreAnalysisAdapter adapter = new ScoreAnalysisAdapter(teacher, analyzes);
        viewPager.setAdapter(adapter);
        // Selects the page whose id, converted to a string, equals defaultAnalyzeId, then reports
        // it. If no id matches, no page is set and the listener is not called here. Example: ids 7
        // and 9 with defaultAnalyzeId "9" select page 1.
        for (int i = 0; i < analyzes.size(); i++) {
            if (String.valueOf(analyzes.get(i).getId()).equals(defaultAnalyzeId)) {
                viewPager.setCurrentItem(i);
                if (listener != null) {
                    listener.onScoreAnalysis(analyzes.get(i));
                }
                break;
            }
        }
        // Added after the initial setCurrentItem, so that first selection reaches the listener
        // only through the direct call above.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    listener.onScoreAnalysis(analyzes.get(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The indicator is hidden with zero or one page, since there is nothing to switch between.
        if (adapter.getCount() <= 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setIndicatorPainter(new ColorIndicatorPainter(76, 214, 215, 224));
            indicator.setupWithViewPager(viewPager);
            indicator.setVisibility(View.VISIBLE);
        }
        popupWindow.setContentView(container);
        popupWindow.setWidth(ScreenUtils.screenWidth());
        popupWindow.setHeight(ScreenUtils.screenHeight());
        // Not focusable, so the popup does not take key input. With clipping disabled, the window
        // may extend beyond the screen bounds.
        popupWindow.setFocusable(false);
        popupWindow.setClippingEnabled(false);
        // Nothing is shown when no activity is found for the context, and the cast requires that
        // activity to be an FbActivity.
        FbActivity activity = (FbActivity) ActivityUtils.getActivityFromContext(context);
        if (activity != null) {
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
            slideIn(contentContainer);
        }
    }

    /**
     * Moves the view down by its own height. Fill-after keeps it there once the animation ends,
     * until the window is dismissed.
     */
    public static void slideOut(View view) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f
        );
        animation.setInterpolator(new AnimationInterpolator());
        animation.setDuration(300L);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.startAnimation(animation);
    }

    /**
     * The reverse of slideOut: the view starts one own height lower and ends in place.
     */
    public static void slideIn(View view) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setInterpolator(new AnimationInterpolator());
        animation.setDuration(300L);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.startAnimation(animation);
    }
}
