/*
 * Bridges the chapter catalog dialog to the analysis view model. Each selected chapter id is
 * passed to selectIndexForSection together with the keypoint list given at construction.
 */
package unnamed;

import com.vallenix.android.module.yiliao.keypoint.analysis.AnalysisViewModel;

import java.util.List;

public final class KeypointSelectListener implements ChapterCatalogDialog.OnChapterSelectListener {

    public final AnalysisViewModel viewModel;
    public final List selectedKeypoints;

    public KeypointSelectListener(AnalysisViewModel analysisViewModel, List list) {
        this.viewModel = analysisViewModel;
        this.selectedKeypoints = list;
    }

    @Override
    public final void onSelected(long chapterId) {
        this.viewModel.selectIndexForSection(this.selectedKeypoints, chapterId);
    }
}
