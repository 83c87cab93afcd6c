/*
 * Sets up a handout button for an episode, or for a task that wraps one. When the material is
 * already downloaded it shows a view icon and label, and otherwise a download icon and label. The
 * button is hidden for episodes without a material id and for tasks that are not episode tasks.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.business.ke.data.PrefixEpisode;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.Task;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class EpisodeMaterialBinder {

    public static void bindEpisodeMaterial(final PrefixEpisode episode, TextView materialButton){
        if (materialButton == null) {
            return;
        }
        // TextUtils.isEmpty treats null and empty alike, so either one hides the button.
        if(TextUtils.isEmpty(episode.getMaterialId())){
            materialButton.setVisibility(View.GONE);
        }else {
            materialButton.setVisibility(View.VISIBLE);
            final EpisodeMaterialHelper episodeMaterialHelper = new EpisodeMaterialHelper(episode.getKePrefix(), episode);
            if (episodeMaterialHelper.isDownloaded()) {
                materialButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jpb_view_material_icon,0,0,0);
                materialButton.setText("查看讲义");
            } else {
                materialButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.jpb_download_material_icon,0,0,0);
                materialButton.setText("下载讲义");
            }
            // The download state is read again on each click, so a file downloaded after binding
            // opens even though the label still says download.
            materialButton.setOnClickListener(v -> {
                if (episodeMaterialHelper.isDownloaded()) {
                    episodeMaterialHelper.open(v.getContext());
                } else {
                    episodeMaterialHelper.download();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public static void bindTaskMaterial(Task task, TextView materialButton){
        if (materialButton == null){
            return;
        }
        if(task.isEpisodeTask()){
            Task.EpisodeTask episodeTask = (Task.EpisodeTask) task.getTaskInfo();
            // A null task info returns early and leaves the button's visibility and listener as
            // they were.
            if (episodeTask == null){
                return;
            }
            bindEpisodeMaterial(episodeTask.getEpisode(),materialButton);
        }else {
            materialButton.setVisibility(View.GONE);
        }
    }
}
