/*
 * Derives a summary page's look from one summary type number. Only type 1 gets the hell style and
 * its layout, types 3 and 4 get their own report titles, and type 2 gets its own summary title and
 * head view; every other type takes the plain defaults. The two factories let callers build the
 * head view and the report rows without checking the type themselves.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.summary.CampSummary;

/**
 * How the summary page of a level looks, by summary type (as CampSummaryHelper gives it: 0 plain,
 * 1 hell mode, 2 sub exercise, 3 ultimate exam, 4 mock exam, 5 administrative law): its titles,
 * layouts and head.
 */
public class CampSummarySpec {
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_HELL = 1;

    /** Episodes of the summary's video step are looked up as exercise episodes. */
    public static final int TIKU_TYPE_EXERCISE = 2;

    public interface HeadViewFactory {
        View createView(CampSummary summary, ViewGroup parent);
    }

    public interface ReportFactory {
        RecyclerView.ViewHolder createHolder(ViewGroup parent, ResultFunction<CampSummary, Boolean> summaryFilter);
    }

    public final int type;

    public CampSummarySpec(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getStyle() {
        // For example, type 5 is styled normal and only type 1 is styled hell.
        return type == 1 ? STYLE_HELL : STYLE_NORMAL;
    }

    public int getTikuType() {
        // Every type returns the same value.
        return TIKU_TYPE_EXERCISE;
    }

    public String getReportTitle() {
        switch (type) {
            case 3:
                return "终极考试报告";
            case 4:
                return "模考报告";
            default:
                return "练习报告";
        }
    }

    public String getSummaryTitle() {
        return type == 2 ? "专项总结" : "学习总结";
    }

    @LayoutRes
    public int getSummaryLayoutId() {
        // Follows the style, so only type 1 gets the hell layout.
        return getStyle() == STYLE_HELL ? R.layout.camp_summary_exercise_hell : R.layout.camp_summary_exercise;
    }

    @DrawableRes
    public int getCoverRes() {
        return R.drawable.camp_summary_head;
    }

    /**
     * Cover of the video step before it plays.
     */
    @DrawableRes
    public int getVideoCoverRes() {
        return R.drawable.camp_video_cover_unlocked;
    }

    public HeadViewFactory getHeadViewFactory() {
        // Picks the sub head factory for type 2 and the plain one otherwise, then adapts it to
        // this class's own HeadViewFactory through a method reference.
        CampSummaryHeadViewHolder.HeadViewFactory factory = type == 2 ? CampSummaryHeadViewHolder.subHeadFactory : CampSummaryHeadViewHolder.headFactory;
        return factory::createView;
    }

    public ReportFactory getReportFactory() {
        // Every type gets the same holder, built from the parent and the filter by its
        // constructor.
        return CampSummaryHolder::new;
    }
}
