/*
 * Action bar under a lecture item that shows read, forward and like counts. bindLecture writes the
 * counts and sets click handlers: forward hands the lecture to the forward callback, and like
 * flips the shown like state and count at once, plays an animation when liking, then hands the
 * lecture to the like callback.
 */
package com.vallenix.android.moment.lecture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Lecture;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.LectureActionCallbacks;
import unnamed.MomentLikeAnimator;

public class LectureActionsView extends LinearLayout {

    @BindView(R.id.read_count_view)
    public TextView readCountView;
    @BindView(R.id.forward_count_view)
    public TextView forwardCountView;
    @BindView(R.id.like_count_view)
    public TextView likeCountView;
    @BindView(R.id.like_anim_view)
    public ImageView likeAnimView;

    public LectureActionsView(Context context) {
        this(context, null);
    }

    public LectureActionsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so inflation and field binding happen once whichever
     * constructor is used.
     */
    public LectureActionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.moment_lecture_item_actions_view, this);
        ButterKnife.bind(this);
    }

    public void bindLecture(Lecture lecture, final LectureActionCallbacks callbacks) {
        readCountView.setText(String.valueOf(lecture.readNum));
        forwardCountView.setText(String.valueOf(lecture.forwardNum));
        forwardCountView.setOnClickListener(v -> {
            if (callbacks.onForward != null) {
                callbacks.onForward.apply(lecture);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        likeCountView.setText(String.valueOf(lecture.likeNum));
        // Selected state mirrors whether the lecture is already liked.
        likeCountView.setSelected(lecture.getLiked());
        likeCountView.setOnClickListener(v -> {
            // The animation plays only when liking, not when undoing a like.
            if (!lecture.getLiked()) {
                MomentLikeAnimator.playLikeAnimation(likeAnimView, likeCountView);
            }
            // Show the toggled state right away; the callback handles the actual like request.
            likeCountView.setSelected(!lecture.getLiked());
            // The count comes from the lecture's current values, e.g. likeNum 10 shows 11 when not
            // yet liked and 9 when liked; the lecture object itself is not changed here.
            likeCountView.setText(String.valueOf(lecture.likeNum + (lecture.getLiked() ? -1 : +1)));
            if (callbacks.onLike != null) {
                callbacks.onLike.apply(lecture);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
