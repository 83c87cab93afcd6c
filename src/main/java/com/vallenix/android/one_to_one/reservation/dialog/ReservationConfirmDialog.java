/*
 * Shows a sliding panel that confirms a lesson reservation and asks the user to choose an
 * experience content. onCreate fills in the subject, duration and time from ReservationParams,
 * disables the confirm button and requests the subject's experience contents. The response enables
 * the button again and, while the activity is still alive, bindExperiences builds one selectable
 * chip per content. Confirm passes the chosen content to the ExperienceSelectListener and then
 * slides the panel out. slideOut dismisses the dialog once its animation ends.
 */
package com.vallenix.android.one_to_one.reservation.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.one_to_one.R;
import com.vallenix.android.one_to_one.reservation.data.O2OSubject;
import com.vallenix.android.one_to_one.reservation.data.SubjectExperienceContents;
import com.vallenix.android.one_to_one.ui.selectable.text.TextViewHolder;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.ui.FbFlowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ApiClient;
import unnamed.AnimationInterpolator;
import unnamed.BaseDialog;
import unnamed.CollectionUtils2;
import unnamed.One2OneDurationFormatter;
import unnamed.One2OneExerciseRouter;
import unnamed.TitledSelectableItem;
import unnamed.SelectableViewHolder;
import unnamed.StringUtils2;
import unnamed.TextViewHolderFactory;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;

public class ReservationConfirmDialog extends BaseDialog {

    @BindView(R.id.root_container)
    public ViewGroup rootContainer;
    @BindView(R.id.content_container)
    public ViewGroup contentContainer;
    @BindView(R.id.subject_title)
    public TextView subjectTitleView;
    @BindView(R.id.duration)
    public TextView durationView;
    @BindView(R.id.time)
    public TextView timeView;
    @BindView(R.id.reserve_confirm)
    public TextView reserveConfirmView;

    /**
     * Receives the chosen content on confirm; when it is null, confirm neither reports a choice
     * nor closes the dialog.
     */
    public ExperienceSelectListener listener;
    public FragmentActivity activity;

    public String source;
    public ReservationParams params;
    /**
     * Null until the contents request answers; confirm checks it to decide whether a choice is
     * required.
     */
    public SubjectExperienceContents experienceContents;
    /**
     * The content most recently toggled on; it stays null when there are no contents, and confirm
     * accepts that.
     */
    public SubjectExperienceContents.ExperienceContent selectedExperience;

    /**
     * The values shown in the dialog; subject must be set, since onCreate reads both its title and
     * its id.
     */
    public static class ReservationParams {
        public O2OSubject subject;
        public String title;
        public long duration;
        public long startTime;
        public long endTime;

        public O2OSubject getSubject() {
            return subject;
        }

        public void setSubject(O2OSubject subject) {
            this.subject = subject;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    public interface ExperienceSelectListener {
        void onExperienceSelected(SubjectExperienceContents.ExperienceContent selectedExperience);
    }

    /**
     * params is kept as passed and read only in onCreate, so it must be complete before the dialog
     * is created.
     */
    public ReservationConfirmDialog(@NonNull FragmentActivity fragmentActivity, DialogManager dialogManager,
                                    BaseDialog.DialogListener listener, String source, ReservationParams params, ExperienceSelectListener selectListener) {
        super(fragmentActivity, dialogManager, listener, R.style.Fb_Dialog);
        this.activity = fragmentActivity;
        this.source = source;
        this.params = params;
        this.listener = selectListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = getLayoutInflater().inflate(R.layout.o2o_reservation_confirm_dialog, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // A tap on the root container closes the dialog through the slide-out animation rather
        // than by dismissing it at once.
        rootContainer.setOnClickListener(v -> {
            slideOut(contentContainer);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        reserveConfirmView.setOnClickListener(view -> {
            // A choice is required only when contents have loaded and the list is not empty;
            // before the response arrives experienceContents is null, but the button is still
            // disabled then.
            if (experienceContents != null
                    && CollectionUtils2.isNotEmpty(experienceContents.getExperienceContents())
                    && selectedExperience == null) {
                ToastUtils.show("请选择体验课内容");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The slide-out, and the dismiss that follows it, happens only when a listener is
            // present.
            if (listener != null) {
                listener.onExperienceSelected(selectedExperience);
                slideOut(contentContainer);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Appends the params title in full-width brackets when it is present; for example, subject
        // Math and title Trial give Math（Trial）.
        String title = params.getSubject().getTitle();
        if (!StringUtils2.isEmpty(params.getTitle())) {
            title += String.format("（%s）", params.getTitle());
        }
        subjectTitleView.setText(title);
        durationView.setText(One2OneDurationFormatter.formatDuration(params.duration));
        timeView.setText(One2OneDurationFormatter.formatTimeRange(params.startTime, params.endTime));

        // Stays disabled until the contents response arrives, so confirm cannot run before the
        // required-choice check has its data.
        reserveConfirmView.setEnabled(false);
        ApiClient.getService().getExperienceContents(params.getSubject().getId())
                .subscribe(new RspObserver<SubjectExperienceContents>(activity) {
                    @Override
                    public void onRspData(@NonNull SubjectExperienceContents experienceData) {
                        reserveConfirmView.setEnabled(true);
                        experienceContents = experienceData;
                        // Skips building views when the activity is gone or finishing, but the
                        // stored contents and the enabled button are still updated.
                        if (ReservationConfirmDialog.this.activity != null
                                && !ReservationConfirmDialog.this.activity.isFinishing()) {
                            bindExperiences(contentView, experienceData.getExperienceContents());
                        }
                    }
                });
    }

    /**
     * Shows the experience group only for a non-empty list and adds one chip per content, in list
     * order. The toggle handler depends on that order, because it maps flow-layout child i to
     * experiences.get(i), so the flow layout must hold exactly these chips.
     */
    public final void bindExperiences(View contentView, List<SubjectExperienceContents.ExperienceContent> experiences) {
        ViewHelper2 viewHelper = new ViewHelper2(contentView);
        // An empty or missing list hides the whole group, including the intro link.
        if (CollectionUtils2.isEmpty(experiences)) {
            viewHelper.setVisibility(R.id.experience_group, View.GONE);
            return;
        }

        viewHelper.setVisibility(R.id.experience_group, View.VISIBLE);
        viewHelper.setOnClickListener(R.id.experience_intro, v -> {
            One2OneExerciseRouter.openExperienceBrief(activity, source, params.getSubject().getId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        FbFlowLayout flowLayout = viewHelper.getView(R.id.experience_select);
        TextViewHolderFactory factory = new TextViewHolderFactory(R.layout.o2o_pay_subject_item);
        TextViewHolder holder;
        for (final SubjectExperienceContents.ExperienceContent experience : experiences) {
            holder = factory.create(flowLayout);
            // The holder is stored as the view tag so that the toggle handler can rebind each
            // child through its holder.
            holder.itemView.setTag(holder);
            holder.bind(experience, new SelectableViewHolder.SelectionListener<TitledSelectableItem>() {
                @Override
                public void onToggled(TitledSelectableItem selectedItem) {
                    // Toggling a chip off leaves the previous choice in selectedExperience.
                    if (selectedItem.isSelected()) {
                        selectedExperience = (SubjectExperienceContents.ExperienceContent) selectedItem;
                    }
                    View savedView;
                    // Rebinds every chip so that only the toggled item is marked selected and all
                    // others are cleared, which gives single choice even though the items are not
                    // exclusive.
                    for (int i = 0; i < flowLayout.getChildCount(); i++) {
                        SubjectExperienceContents.ExperienceContent item = experiences.get(i);
                        item.setSelected(item == selectedItem);
                        savedView = flowLayout.getChildAt(i);
                        ((TextViewHolder) savedView.getTag()).bind(item, this);
                    }
                }

                @Override
                public boolean interceptToggle(TitledSelectableItem item) {
                    return false;
                }
            });
            flowLayout.addView(holder.itemView);
        }
    }

    /**
     * Moves the view down by its own height over 300 ms; fill-after holds it at that end position
     * until onAnimationEnd dismisses the dialog.
     */
    public void slideOut(final View view) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                ReservationConfirmDialog.this.dismiss();
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
        animation.setInterpolator(new AnimationInterpolator());
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.startAnimation(animation);
    }

    /**
     * The reverse of slideOut: the view starts one view height lower and settles at its laid-out
     * place, and nothing is dismissed.
     */
    public void slideIn(final View view) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        animation.setInterpolator(new AnimationInterpolator());
        animation.setDuration(300);
        animation.setFillAfter(true);
        animation.setFillEnabled(true);
        view.startAnimation(animation);
    }

    @Override
    public void show() {
        super.show();
        slideIn(contentContainer);
    }
}
