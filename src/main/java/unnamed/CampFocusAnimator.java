/*
 * Builds the decorated views for a training-camp home screen and animates their side panels. Each
 * create method inflates a layout, sizes its center_view at 120dp times a scale, inserts the
 * caller's view there, then fills the left and right sides with avatars, keypoint text, a styled
 * exercise title or click handlers. showDecorViews and hideDecorViews slide and fade those sides,
 * sharing a Boolean tag under the R.id.left_view key so that a hide followed by a show restores
 * just the sides that were hidden. An SVGA asset can also be played once, with an optional sound
 * and a fallback image shown on decode error.
 */
package unnamed;

import androidx.transition.TransitionManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.training_camp.R;
import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.training_camp.home.CampHomeStatus;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

public class CampFocusAnimator {
	public static View createFocusView(ViewGroup parent, View view, CampHomeStatus.CampUser user, ResultFunction<BaseData, Boolean> consumer) {
		View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_focus_view, parent, false);
		ViewGroup target = root.findViewById(R.id.center_view);
		// Scale 1.5 makes the center 180dp square (120 × 1.5) in pixels; the params are edited
		// before root is attached, so the first layout uses them.
		setViewSizeScale(target, 1.5f);
		target.addView(view);
		// Skip loading the avatars when the parent can no longer host image loads.
		if (!ViewContextUtils.isContextValid(parent)) {
			return root;
		}
		// A null user gives a null URL, for which Glide shows the default avatar set as the error
		// image; clicks still pass the null user to the consumer.
		String avatar = user != null ? user.getHeadUrl() : null;
		{
			ImageView left = root.findViewById(R.id.left_avatar);
			// The consumer's Boolean result is ignored; the click is then reported to the
			// analytics helper.
			View.OnClickListener listener = v -> {
				consumer.apply(user);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			};
			Glide.with(parent).load(avatar).apply(new RequestOptions().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default)).into(left);
			left.setOnClickListener(listener);
		}
		{
			ImageView left = root.findViewById(R.id.right_avatar);
			View.OnClickListener listener = v -> {
				consumer.apply(user);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			};
			Glide.with(parent).load(avatar).apply(new RequestOptions().placeholder(R.drawable.user_avatar_default).error(R.drawable.user_avatar_default)).into(left);
			left.setOnClickListener(listener);
		}
		return root;
	}

	public static View createKeypointDecorView(ViewGroup parent, View view, CampExercise exercise) {
		View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_keypoint_decor_view, parent, false);
		ViewGroup target = root.findViewById(R.id.center_view);
		// Keypoint views keep the center at the base 120dp, unlike the focus and rate views.
		resetViewSize(target);
		target.addView(view);
		ViewHelper2 helper = new ViewHelper2(root);
		// With an empty or null keypoint name both sides become INVISIBLE rather than GONE, so
		// their space is kept, and showDecorViews leaves them hidden because they carry no hide
		// tag.
		helper.setVisibility(R.id.left_view, TextUtils.isEmpty(exercise.getKeypointName()) ? View.INVISIBLE : View.VISIBLE);
		helper.setVisibility(R.id.right_view, TextUtils.isEmpty(exercise.getKeypointName()) ? View.INVISIBLE : View.VISIBLE);
		helper.setText(R.id.left_keypoint, exercise.getKeypointName());
		helper.setText(R.id.right_keypoint, exercise.getKeypointName());
		helper.loadImage(R.id.right_teacher, exercise.getTeacherPictureUrl(), R.drawable.user_avatar_default);
		helper.loadImage(R.id.left_teacher, exercise.getTeacherPictureUrl(), R.drawable.user_avatar_default);
		return root;
	}

	@NonNull
	public static SpannableStringBuilder buildExerciseTitle(CampHomeStatus data, CampExercise exercise) {
		// indexOf returns -1 for an exercise missing from the list, so such an exercise also takes
		// the completed branch whenever the current index is 0 or more; with exercises [a, b, c]
		// and current index 2, b (index 1) is treated as done.
		if (data.getCampExercises().indexOf(exercise) < data.getCurrentIndex()) {
			SpannableStringBuilder title = new SpannableStringBuilder("今日任务");
			// index marks where the next segment starts, so the color span covers only that
			// segment.
			int index = title.length();
			title.append("已完成");
			title.setSpan(new ForegroundColorSpan(0xFFFFce4e), index, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			title.append("\n可继续闯关学习");
			return title;
		} else {
			SpannableStringBuilder title = new SpannableStringBuilder();
			title.append("第 ");
			int index = title.length();
			// The day is zero-padded to two digits: day 7 becomes "07", day 123 stays "123"; the
			// size, color and bold spans cover just these digits.
			title.append(String.format(Locale.getDefault(), "%02d", data.getDay()));
			title.setSpan(new RelativeSizeSpan(1.5f), index, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			title.setSpan(new ForegroundColorSpan(0xFFFFce4e), index, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			title.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), index, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			title.append(" 天\n今天需完成关卡 ");
			index = title.length();
			// A positive show index is printed padded and enlarged; otherwise the label depends on
			// sheet type, with types 39 and 42 getting one fixed text and every other type
			// another.
			if (exercise.getShowIndex() > 0) {
				title.append(String.format(Locale.getDefault(), "%02d", exercise.getShowIndex()));
				title.setSpan(new RelativeSizeSpan(1.5f), index, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				title.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), index, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			} else if (exercise.getSheetType() == 39 || exercise.getSheetType() == 42) {
				title.append("强化练习");
			} else {
				title.append("测验");
			}
			// index was taken after the fixed text, so this color span covers whichever number or
			// label was just appended.
			title.setSpan(new ForegroundColorSpan(0xFFFFce4e), index, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			return title;
		}
	}

	public static View createTargetView(ViewGroup parent, View view, CampHomeStatus data, ResultFunction<BaseData, Boolean> consumer) {
		View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_target_view, parent, false);
		ViewGroup target = root.findViewById(R.id.center_view);
		resetViewSize(target);
		target.addView(view);
		// Both sides show the same title for the status's target exercise.
		SpannableStringBuilder title = buildExerciseTitle(data, data.getTargetExercise());
		((TextView) root.findViewById(R.id.left_view)).setText(title);
		((TextView) root.findViewById(R.id.right_view)).setText(title);
		return root;
	}

	public static View createWrapWithRateView(ViewGroup parent, View view, Runnable consumer) {
		View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.camp_wrap_with_rate_view, parent, false);
		ViewGroup target = root.findViewById(R.id.center_view);
		setViewSizeScale(target, 1.5f);
		target.addView(view);
		{
			// Both sides share one listener, so a click on either runs the Runnable once.
			View.OnClickListener listener = v -> {
				consumer.run();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			};
			ViewHelper2 helper = new ViewHelper2(root);
			helper.setOnClickListener(R.id.left_view, listener);
			helper.setOnClickListener(R.id.right_view, listener);
		}
		return root;
	}

	/**
	 * Only sides that are already VISIBLE, or were hidden by hideDecorViews, are animated, so a
	 * side hidden for lack of content stays hidden.
	 */
	public static void showDecorViews(ViewGroup parent) {
		View leftView = parent.findViewById(R.id.left_view);
		View rightView = parent.findViewById(R.id.right_view);
		if (leftView.getVisibility() == View.VISIBLE || Boolean.TRUE.equals(leftView.getTag(R.id.left_view))) {
			// Clearing the tag stops a side that other code later hides from being revived by a
			// later show.
			leftView.setTag(R.id.left_view, null);
			showViewWithTransition(parent, leftView, Gravity.LEFT);
		}
		if (rightView.getVisibility() == View.VISIBLE || Boolean.TRUE.equals(rightView.getTag(R.id.left_view))) {
			rightView.setTag(R.id.left_view, null);
			showViewWithTransition(parent, rightView, Gravity.RIGHT);
		}
	}

	public static void showViewWithTransition(ViewGroup parent, View view, int gravity) {
		// Forcing INVISIBLE before beginDelayedTransition captures the start state makes the later
		// change to VISIBLE animate even for an already visible view; the slide runs 300ms, the
		// fade-in 1000ms.
		view.setVisibility(View.INVISIBLE);
		TransitionSet set = new TransitionSet();
		Transition slide = new Slide(gravity);
		slide.setDuration(300);
		slide.setInterpolator(new AnimationInterpolator());
		set.addTransition(slide);
		Transition fade = new Fade(Fade.IN);
		fade.setDuration(1000);
		fade.setInterpolator(new AnimationInterpolator());
		set.addTransition(fade);
		TransitionManager.beginDelayedTransition(parent, set);
		// Alpha is reset to 1 so the view ends fully opaque whatever alpha it had before.
		view.setAlpha(1);
		view.setVisibility(View.VISIBLE);
	}

	public static void hideDecorViews(ViewGroup parent) {
		View leftView = parent.findViewById(R.id.left_view);
		View rightView = parent.findViewById(R.id.right_view);
		if (leftView.getVisibility() == View.VISIBLE) {
			// The tag records that this call hid the side, letting showDecorViews bring it back;
			// the right side uses the same R.id.left_view key because that is the key
			// showDecorViews reads.
			leftView.setTag(R.id.left_view, Boolean.TRUE);
			hideViewWithTransition(parent, leftView, Gravity.LEFT);
		}
		if (rightView.getVisibility() == View.VISIBLE) {
			rightView.setTag(R.id.left_view, Boolean.TRUE);
			hideViewWithTransition(parent, rightView, Gravity.RIGHT);
		}
	}

	public static void hideViewWithTransition(ViewGroup parent, View view, int gravity) {
		TransitionSet set = new TransitionSet();
		Transition slide = new Slide(gravity);
		// Hiding reverses the timings of showing: a 1000ms slide with a 300ms fade-out, so the
		// view has faded before it finishes sliding away.
		slide.setDuration(1000);
		slide.setInterpolator(new AnimationInterpolator());
		set.addTransition(slide);
		Transition fade = new Fade(Fade.OUT);
		fade.setDuration(300);
		fade.setInterpolator(new AnimationInterpolator());
		set.addTransition(fade);
		TransitionManager.beginDelayedTransition(parent, set);
		view.setVisibility(View.INVISIBLE);
	}

	public static void playLevelUpSound() {
		SoundPlayer.play(AppContext.get(), R.raw.camp_level_up);
	}

	public static void playSvga(SVGAImageView svgaView, ImageView imageView, String svgaPath) {
		playSvgaAnimation(svgaView, imageView, svgaPath, true);
	}


	public static void playSvgaAnimation(SVGAImageView svgaView, ImageView backupView, String svgaUrl, boolean playSound) {
		// The backup image stays hidden unless decoding fails, when onError shows it instead.
		backupView.setVisibility(View.INVISIBLE);
		SVGAParser parser = new SVGAParser(backupView.getContext());
		parser.decodeFromAssets(svgaUrl, new SVGAParser.ParseCompletion() {
			@Override
			public void onComplete(@NonNull SVGAVideoEntity svgaVideoEntity) {
				SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
				svgaView.setImageDrawable(drawable);
				// The animation plays once and its last frame stays on screen after it stops.
				svgaView.setLoops(1);
				svgaView.setClearsAfterStop(false);
				svgaView.setCallback(new SVGACallback() {
					@Override
					public void onPause() {
					}

					@Override
					public void onFinished() {
					}

					@Override
					public void onRepeat() {
					}

					@Override
					public void onStep(int i, double v) {
					}
				});
				svgaView.startAnimation();
			}

			@Override
			public void onError() {
				backupView.setVisibility(View.VISIBLE);
			}
		}, null);
		// The sound is requested right after the decode call, so it does not wait on whether the
		// asset decodes.
		if (playSound) {
			playLevelUpSound();
		}
	}

	public static void resetViewSize(View view) {
		setViewSizeScale(view, 1);
	}

	public static void setViewSizeScale(View view, float scale) {
		// Views without layout params are left unchanged.
		if (view == null || view.getLayoutParams() == null) {
			return;
		}
		int size = DensityUtils.dpToPx(120 * scale);
		view.getLayoutParams().width = size;
		view.getLayoutParams().height = size;
	}
}
