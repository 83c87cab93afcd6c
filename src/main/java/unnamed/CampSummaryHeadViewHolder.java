/*
 * Builds the header row of a camp summary list. The constructor lets the factory named by the
 * summary's spec inflate the header, then shows or hides the welcome video player depending on
 * whether a video URL is present. The shared bindSummaryContent fills in the teacher block, the
 * greeting and the rich welcome text, and makes that text collapsible. A layout listener clamps
 * tall text to 100dp, and tapping the expand control tags the container so the listener stops
 * clamping. pausePlayer and releasePlayer forward to the player and do nothing when none was
 * found.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.module.training_camp.databinding.CampSummaryHeadSubBinding;
import com.vallenix.android.training_camp.summary.CampReportStep;
import com.vallenix.android.training_camp.summary.CampSummary;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class CampSummaryHeadViewHolder extends RecyclerView.ViewHolder {
    /**
     * This is the plain header: only the greeting and the plain welcome message, with no teacher
     * block and no collapsible text.
     */
    public static HeadViewFactory headFactory = (summary, parent) -> {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_summary_head, parent, false);
        ViewHelper2 h = new ViewHelper2(view);
        h.setText(R.id.hello, String.format(Locale.CHINESE, "Hi，%s", summary.getUserName()));
        h.setText(R.id.text, summary.getWelcomeMsg());
        return view;
    };
    /**
     * The constructor takes this strategy from the summary's spec, so any of the three static
     * factories can build the header root.
     */
    public interface HeadViewFactory {
        View createView(CampSummary summary, ViewGroup parent);
    }

    public static HeadViewFactory subHeadFactory = (summary, parent) -> {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_summary_head_sub, parent, false);
        bindSummaryContent(summary, view);
        return view;
    };

    /**
     * Shows the same content as subHeadFactory, restyled with a background, gray body text and
     * blue expand controls. The blue text and the arrow tint both sit behind the Lollipop check,
     * because setImageTintList needs that API level, so older releases keep the layout's own
     * colors.
     */
    public static HeadViewFactory styledSubHeadFactory = (summary, parent) -> {
        CampSummaryHeadSubBinding binding = CampSummaryHeadSubBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        bindSummaryContent(summary, binding.getRoot());
        binding.getRoot().setBackgroundResource(R.drawable.camp_summary_head);
        binding.ubb.setTextColor(ResourceUtils.getColor(R.color.fb_gray));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.expand.setTextColor(ResourceUtils.getColor(R.color.fb_blue));
            binding.arrow.setImageTintList(ColorStateList.valueOf(ResourceUtils.getColor(R.color.fb_blue)));
        }
        GradientDrawable bg = new GradientDrawable();
        // The gradient behind the expand button runs from an opaque color at the bottom to fully
        // transparent at the top. Clipped text therefore blends toward the button.
        bg.setColors(new int[] {0xfff0f6fd, 0x00000000});
        bg.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        binding.expand.setBackground(bg);

        return binding.getRoot();
    };

    public FbVideoPlayerView player;

    public CampSummaryHeadViewHolder(ViewGroup parent, CampSummary summary) {
        // The root view is built inside the super call because a view holder needs its item view
        // at construction. The player is then looked up by id in whatever the factory inflated.
        super(summary.getCampSummarySpec().getHeadViewFactory().createView(summary, parent));

        ViewHelper2 videoHelper = new ViewHelper2(itemView);
        player = videoHelper.getView(R.id.player);
        if (TextUtils.isEmpty(summary.getWelVideo())) {
            videoHelper.setVisibility(R.id.player_container, View.GONE);
            player.setVisibility(View.GONE);
        } else {
            videoHelper.setVisibility(R.id.player_container, View.VISIBLE);
            player.setVisibility(View.VISIBLE);
            player.getCoverView().setImageResource(summary.getCampSummarySpec().getCoverRes());
            // The callback is null unless the sheet type matches; see createPlayerCallback.
            player.setVideo(summary.getName(), summary.getWelVideo(), createPlayerCallback(summary));
        }
    }

    /**
     * Both sub factories share this static method. It finds every view by id under root, so root's
     * layout has to contain all of these ids.
     */
    public static void bindSummaryContent(CampSummary summary, View root) {
        ViewHelper2 headHelper = new ViewHelper2(root);

        // The teacher group shows only when a "teacher" step exists and carries an item. That item
        // is cast to TeacherStepItem, so a teacher step must hold that type or binding throws.
        CampReportStep step = summary.getStepByType("teacher");
        if (step != null && step.getItem() != null) {
            CampReportStep.TeacherStepItem stepItem = (CampReportStep.TeacherStepItem) step.getItem();
            headHelper.setVisibility(R.id.teacher_group, View.VISIBLE);
            headHelper.setText(R.id.name, stepItem.getName());
            headHelper.setText(R.id.desc, stepItem.getDesc());
            headHelper.loadImage(R.id.avatar, stepItem.getAvatarUrl(), R.drawable.camp_default_teacher_avatar);
        } else {
            headHelper.setVisibility(R.id.teacher_group, View.GONE);
        }

        headHelper.setText(R.id.hello, String.format(Locale.CHINESE, "Hi，%s", summary.getUserName()));

        UbbView ubbView = headHelper.getView(R.id.ubb);
        ubbView.setUbb(summary.getWelcomeMsgUbb());

        final ViewGroup ubbContainer = headHelper.getView(R.id.ubb_container);
        // With no welcome UBB text, the text container and the expand controls both start hidden;
        // otherwise both start visible. The layout listener below then decides whether the
        // controls stay.
        headHelper.setVisibility(R.id.ubb_container, TextUtils.isEmpty(summary.getWelcomeMsgUbb()) ? View.GONE: View.VISIBLE);
        headHelper.setVisibility(R.id.expand_group, TextUtils.isEmpty(summary.getWelcomeMsgUbb()) ? View.GONE: View.VISIBLE);
        // Expanding hides the controls and tags the container true so the layout listener no
        // longer clamps it. It then lets the container wrap its content and cuts the bottom
        // padding from 35dp to 15dp.
        headHelper.setClickListener(R.id.expand, v -> {
            headHelper.setVisibility(R.id.expand_group, View.GONE);
            ubbContainer.setTag(true);
            ubbContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ubbContainer.setLayoutParams(ubbContainer.getLayoutParams());
            ubbContainer.setPadding(
                    ubbContainer.getPaddingLeft(),
                    ubbContainer.getPaddingTop(),
                    ubbContainer.getPaddingRight(),
                    DensityUtils.dpToPx(15)
            );
            // The relayout is queued on the container's message queue instead of being requested
            // inside the click handler.
            ubbContainer.post(ubbContainer::requestLayout);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // This runs after every layout of the container. Content that wraps to a height above 0
        // and up to 100dp needs no expand control. While the container is not tagged as expanded,
        // anything taller is clamped to 100dp with 35dp of bottom padding. Example: text measuring
        // 240dp is clamped to 100dp. On the next layout the fixed 100dp height matches neither
        // branch. After a tap the tag skips the clamp, so the text keeps its full 240dp.
        ubbContainer.addOnLayoutChangeListener((v, l, t, r, b, l1, t1, r1, b1) -> {
            final int LIMIT_HEIGHT = DensityUtils.dpToPx(100);
            if (ubbContainer.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT
                    && ubbContainer.getHeight() > 0
                    && ubbContainer.getHeight() <= LIMIT_HEIGHT) {
                headHelper.setVisible(R.id.expand_group, false);
            } else if (ubbContainer.getTag() != Boolean.TRUE && ubbContainer.getHeight() > LIMIT_HEIGHT) {
                ubbContainer.getLayoutParams().height = LIMIT_HEIGHT;
                ubbContainer.setPadding(
                        ubbContainer.getPaddingLeft(),
                        ubbContainer.getPaddingTop(),
                        ubbContainer.getPaddingRight(),
                        DensityUtils.dpToPx(35)
                );
                ubbContainer.post(ubbContainer::requestLayout);
            }
        });
    }

    public AudioPlayerCallback createPlayerCallback(CampSummary summary) {
        // Only sheet type 0x23 gets a callback; every other sheet gets null. Its onStart runs the
        // base onStart and then logs a statistics event with the course prefix.
        if (summary.getSheetType() != 0x23) {
            return null;
        }
        return new AudioPlayerCallback() {
            @Override
            public void onStart() {
                super.onStart();
                StatisticsLogger.trackWithId(10030019L, "course", summary.getCoursePrefix());
            }
        };
    }

    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
        }
    }

}
