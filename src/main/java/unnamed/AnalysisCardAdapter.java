/*
 * Pager adapter that shows one card per Analysis, inflating a layout and filling it with the page
 * number, total, title, optional mnemonic section and UBB content. The inflated view is both the
 * page key and the page, which isViewFromObject and destroyItem rely on. Tapping the star flips
 * the item's marked flag, swaps the icon and sends a mark or unmark request.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewpager.widget.PagerAdapter;
import com.vallenix.android.module.yiliao.R;
import com.vallenix.android.module.yiliao.keypoint.analysis.Analysis;
import com.vallenix.android.ubb.UbbView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class AnalysisCardAdapter extends PagerAdapter {
    public List<Analysis> analyses;
    public AnalysisCardAdapter(List<Analysis> analyses) {
        this.analyses = analyses;
    }

    @Override
    public int getCount() {
        // Tracks the list size; the list has to be non-null.
        return analyses.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final Analysis initialAnalysis = analyses.get(position);
        final Analysis.AnalysisContent content = initialAnalysis.getAnalysis();
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.yiliao_keypoint_analysis_card_fragment, container, false);
        ViewHelper2 helper = new ViewHelper2(view);
        // Page numbers are 1-based: position 0 of five items shows "1" and "/5".
        helper.setText(R.id.page_count, String.valueOf(position+1));
        helper.setText(R.id.total_count, String.format("/%s", analyses.size()));
        helper.setImageResource(R.id.keypoint_star, initialAnalysis.isMarked()? R.drawable.star_on : R.drawable.star_off);
        helper.setText(R.id.keypoint_title, content.getKeypointName());
        // The mnemonic group is hidden when the mnemonic is empty.
        helper.setVisible(R.id.zhuji_group, !StringUtils.isEmpty(content.getMnemonic()));
        helper.setText(R.id.zhuji_content, content.getMnemonic());
        helper.setOnClickListener(R.id.keypoint_star, view1 -> {
            Analytics.getInstance().reportClick(view1, "MedHandouts.card.mark");
            // The flag and icon change at once, without waiting for the request's result.
            initialAnalysis.setMarked(!initialAnalysis.isMarked());
            helper.setImageResource(R.id.keypoint_star, initialAnalysis.isMarked()? R.drawable.star_on : R.drawable.star_off);
            if(initialAnalysis.isMarked()){
                KeypointApi.getInstance().mark(content.getKeypointId()).subscribe();
            }else{
                KeypointApi.getInstance().unmark(content.getKeypointId()).subscribe();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        UbbView ubbView = view.findViewById(R.id.keypoint_content);
        // The text size is given in pixels converted from 15 dp.
        ubbView.setTextSize(DensityUtils.dpToPx(15.0f));
        ubbView.setImageProcessor(new UbbImageProcessor());
        ubbView.setUbb(content.getContent());
        container.addView(view);
        return view;
    }
}
