/*
 * Builds the views for training-camp exercise path items and the text shown with them.
 * createExerciseView picks a progress-style view for status 2 and a plain level view otherwise,
 * createSubExerciseView always builds a plain level view with a composed label, and both pass
 * three type-specific icon ids to setStatusIcon, which picks one by status. playSvgaAnimation
 * plays a one-shot SVGA animation over an image and fades the image in during the animation's
 * second half. getExerciseText picks the normal or target text for a sheet type.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.training_camp.home.path.LevelItemView;
import com.vallenix.android.training_camp.home.path.LevelUnderwayView;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class CampExerciseViews {
    /**
     * 播放一次 SVGA 动画，后半段逐渐显示图片
     */
    @NonNull
    public static void playSvgaAnimation(SVGAImageView svgaView, ImageView imageView, String url) {
        // An empty or null url does nothing at all: the image keeps its current alpha and no sound
        // plays.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The image is hidden up front, so it only appears through the fade in onStep, or at once
        // in onFinished or onError.
        imageView.setAlpha(0f);
        SVGAParser mSVGAParser = new SVGAParser(imageView.getContext());
        mSVGAParser.decodeFromAssets(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                // Clears any bitmap the image view already shows before the animation starts.
                imageView.setImageBitmap(null);

                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaView.setImageDrawable(drawable);
                // A single loop, so onFinished fires after one run and leaves the image fully
                // opaque.
                svgaView.setLoops(1);
                svgaView.setClearsAfterDetached(false);
                svgaView.setCallback(new SVGACallback() {
                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onFinished() {
                        imageView.setAlpha(1f);
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                        // Alpha stays 0 for the first half and then rises linearly to 1: at
                        // percentage 0.75, (0.75 - 0.5) / 0.5 gives 0.5; at 0.3 the negative
                        // result is clamped to 0.
                        float alpha = (float) Math.max(0, (percentage - 0.5) / 0.5);
                        imageView.setAlpha(alpha);
                    }
                });
                svgaView.startAnimation();
            }

            @Override
            public void onError() {
                // If the animation can't be parsed, the image is shown at once with no animation.
                imageView.setAlpha(1f);
            }
        }, null);
        // The sound plays as soon as decoding starts, not when the animation ends, and it plays
        // whether or not parsing succeeds.
        CampFocusAnimator.playLevelUpSound();
    }

    //练习的样式
    public static View createExerciseView(Context context, CampExercise exercise) {
        // Colors and icons come from the exercise's type; the status and the target flag choose
        // among them.
        ExerciseTypeInfo exerciseTypeColorInfo = ExerciseTypeInfo.forExercise(exercise);
        ImageView itemView;
        if (exercise.getStatus() == 2) {
            //进行中的练习显示进度条
            LevelUnderwayView underwayView = new LevelUnderwayView(context);
            underwayView.setLarge(exercise.isTarget());
            // A show index of 0 or less leaves the center text null.
            underwayView.setText(exercise.getShowIndex() > 0 ? String.valueOf(exercise.getShowIndex()) : null);
            underwayView.setProgress(exercise.getFinishProgress(), exerciseTypeColorInfo.getProgressColor());
            if (exercise.isTarget()) {
                // A target underway item gets fixed white and accent colors in place of the view's
                // defaults.
                underwayView.setColors(Color.WHITE, -1497575);
            }
            itemView = underwayView;
        } else {
            LevelItemView pathView = new LevelItemView(context);
            // A done item (status 1) is never drawn in target style, even when it is the target.
            pathView.setTarget(exercise.isTarget() && exercise.getStatus() != 1);
            int showIndex = exercise.getShowIndex();
            // Status 1 gets one fixed color; otherwise the target gets the same accent used by the
            // underway view, and every other item gets a third color.
            int textColor = exercise.getStatus() == 1 ?
                    -14174940 : exercise.isTarget() ? -1497575 : -8677685;
            pathView.setLevel(showIndex, textColor);
            itemView = pathView;
        }
        // Target items use the target variants of all three icons.
        setStatusIcon(itemView, exercise.getStatus(),
                exercise.isTarget() ? exerciseTypeColorInfo.getTargetStartIcon() : exerciseTypeColorInfo.getStartIcon(),
                exercise.isTarget() ? exerciseTypeColorInfo.getTargetDoneIcon() : exerciseTypeColorInfo.getDoneIcon(),
                exercise.isTarget() ? exerciseTypeColorInfo.getTargetLockedIcon() : exerciseTypeColorInfo.getLockedIcon());
        return itemView;
    }

    /**
     * its is a zero-based index into the exercise's sub-exercises and must be in range, or get
     * throws.
     */
    public static View createSubExerciseView(Context context, CampExercise exercise, int its) {
        CampExercise.SubExercise subExercise = exercise.getSubExercises().get(its);
        ExerciseTypeInfo exerciseTypeColorInfo = ExerciseTypeInfo.forSheetType(subExercise.getSheetType());
        StringBuilder index = new StringBuilder();
        // Sheet types 55 and -2 get an empty label. Others get the parent's show index and a
        // one-based position: show index 3 with its 1 gives "3-2", and show index 0 gives just
        // "2".
        if (subExercise.getSheetType() != 55 && subExercise.getSheetType() != -2) {
            if (exercise.getShowIndex() > 0) {
                index.append(exercise.getShowIndex())
                        .append("-");
            }
            index.append(its + 1);
        }
        LevelItemView itemView = new LevelItemView(context);
        itemView.setTarget(false);
        // The status is computed from the whole sub-exercise list and the index, not read from the
        // item alone.
        int status = CampExercise.getSubExerciseStatus(exercise.getSubExercises(), its);
        // Status 1 and status 2 each get their own fixed color; any other status gets a third.
        itemView.setLevel(index.toString(), status == 1 ? -15883206 :
                status == 2 ? -1553884 : -1463785631);
        setStatusIcon(itemView, status,
                (exerciseTypeColorInfo.getStartIcon()),
                (exerciseTypeColorInfo.getDoneIcon()),
                (exerciseTypeColorInfo.getLockedIcon()));
        return itemView;
    }

    /**
     * Looks up both texts by sheet type and returns the target text for target exercises, the
     * plain text otherwise; either may be null.
     */
    @Nullable
    public static String getExerciseText(CampExercise exercise) {
        ExerciseTypeInfo infoProvider = ExerciseTypeInfo.forSheetType(exercise.getSheetType());
        return exercise.isTarget() ? infoProvider.getTargetText() : infoProvider.getText();
    }

    /**
     * Status 2 shows the start icon and 1 the done icon; any other value, including unknown ones,
     * shows the locked icon.
     */
    public static void setStatusIcon(ImageView imageView, int exerciseStatus,
                                     @DrawableRes int startId, @DrawableRes int doneId, @DrawableRes int lockedId) {
        switch (exerciseStatus) {
            case 2:
                imageView.setImageResource(startId);
                break;
            case 1:
                imageView.setImageResource(doneId);
                break;
            default:
                imageView.setImageResource(lockedId);
                break;
        }
    }
}
