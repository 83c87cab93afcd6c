/*
 * Shows a tappable entry image for exam experiences in the feed. The image is marked as updated
 * when the activity's shared notification count says there is something new. bind chooses the
 * image once from the count's current value; a tap resets it to the plain image and opens the
 * comment launcher with a fixed source label.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.notifications.data.NotificationCount;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ActivityUtils;
import unnamed.CommentLauncher;
import unnamed.NotificationCountViewModel;
import androidx.lifecycle.ViewModelProviders;

public class ExamExperienceCollapseViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.exam_view)
    public ImageView examView;

    public ExamExperienceCollapseViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_exam_experience_collapse, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind() {
        boolean hasExperience = hasExperienceEntry();
        examView.setImageResource(hasExperience ? R.drawable.moment_exam_experience_entry_update : R.drawable.moment_exam_experience_entry);
        itemView.setOnClickListener(view -> {
            // Resetting the image before launching gives feedback at once; the next bind chooses
            // the image again from the count.
            examView.setImageResource(R.drawable.moment_exam_experience_entry);
            CommentLauncher.launch(itemView.getContext(), "发现首页推荐");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Reads the current value of the activity-scoped view model's LiveData without observing it,
     * so later changes appear only on the next bind. A null value, or an activity that is not an
     * FbActivity, gives false.
     */
    public final boolean hasExperienceEntry() {
        final Activity activity = ActivityUtils.getActivityFromView(itemView);
        if (activity instanceof FbActivity) {
            LiveData<NotificationCount> lv = ViewModelProviders.of((FbActivity) activity).get(NotificationCountViewModel.class).getCount();
            return lv.getValue() != null && lv.getValue().isExperienceShow();
        }
        return false;
    }
}
