/*
 * Places one clickable child per sub-exercise along a curved path and rebuilds that curve when a
 * new position and tangent arrive. setExercise stores the data and calls refreshPath. The first
 * refresh adds the children, builds the path with a fixed tilt and hands it to a new PathManager.
 * Later refreshes only replace the path and request layout. setPosTan stores the point that steers
 * the curve's side and tilt, and item animations play only once it is set.
 */
package com.vallenix.android.training_camp.home.path.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.training_camp.home.CampExercise;
import com.vallenix.android.ui.pathlayout.PathLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CampExerciseViews;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.PathManager;
import unnamed.ResultFunction;
import unnamed.ScreenUtils;
import unnamed.SubLevelAnimations;

/**
 * 子等级View
 */
public class SubLevelsView extends PathLayout {
	/**
	 * Null until the first refresh that has data. Its presence decides whether children are
	 * created or only the path is replaced.
	 */
	public PathManager pathManager2;
	/**
	 * Holds pos x, pos y, tan x and tan y, in that order.
	 */
	public float[] posTan;
	public ResultFunction<BaseData, Boolean> itemClickListener;
	public CampExercise exercise;

	public SubLevelsView(@NonNull Context context) {
		super(context);
	}

	public SubLevelsView(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public SubLevelsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	// 绕中心点旋转得到目标点
	public static PointF rotatePoint(PointF origin, PointF center, float degree) {
		float radian = (float) (degree * Math.PI / 180);
		float cos = (float) Math.cos(radian);
		float sin = (float) Math.sin(radian);
		float tx = (origin.x - center.x) * cos - (origin.y - center.y) * sin + center.x;
		float ty = (origin.x - center.x) * sin + (origin.y - center.y) * cos + center.y;
		// The result is truncated toward zero. With y pointing down, (0,-100) turned by 35° about
		// (0,0) gives (57,-81), leaning right.
		return new PointF((int) tx, (int) ty);
	}

	// 子等级曲线的构建
	public static Path buildPath(int pathStartX, int pathStartY, float[] posTan, int measuredHeight) {
		Path path = new Path();
		path.moveTo(pathStartX, pathStartY);

		float targetX = (posTan == null ? ScreenUtils.getScreenWidth() / 2f : posTan[0]);
		boolean isTargetOnRight = targetX > ScreenUtils.getScreenWidth() / 2f;
		// A positive tangent x, or no stored point, flips the sideways control offset.
		boolean isCurrentBottom = posTan == null || posTan[2] > 0;

		// 曲线控制点的偏移
		int margin = DensityUtils.dp(30);
		float offsetControl = (isCurrentBottom ? -margin : margin);
		// 每两段曲线的总长度
		float curveLen = DensityUtils.dp(200);
		// 旋转角度
		float degree = isTargetOnRight ? -35 : 35;
		if (measuredHeight > 0) {
			if (isTargetOnRight) {
				// Tilt follows the measured height. For example, a height of 400 px and 400 px
				// from the inset to the target give atan(1) = 45°, so -45. The clamps keep the
				// tilt within 45°.
				degree = -(float) Math.toDegrees(Math.atan((targetX - DensityUtils.dp(20)) / measuredHeight));
				degree = Math.max(degree, -45);
			} else {
				degree = (float) Math.toDegrees(Math.atan((ScreenUtils.getScreenWidth() - targetX - DensityUtils.dp(20)) / measuredHeight));
				degree = Math.min(degree, 45);
			}
		}
		// 控制点坐标
		for (int i = 0; i < 2; i++) {
			// Two passes add four segments. Each rises curveLen/2 with alternating sideways
			// control points, so the unrotated path climbs 2*curveLen.
			addCurveSegment(path, -offsetControl, -curveLen / 4, 0, -curveLen / 2, degree);
			addCurveSegment(path, offsetControl, -curveLen / 4, 0, -curveLen / 2, degree);
		}
		return path;
	}

	public static void addCurveSegment(Path path, float cp1x, float cp1y, float targetX, float targetY, float degree) {
		PointF cp1 = rotatePoint(new PointF(cp1x, cp1y), new PointF(), degree);
		PointF cp2 = rotatePoint(new PointF(targetX, targetY), new PointF(), degree);
		// rQuadTo is relative, so rotating about (0,0) turns each step, and the curve continues
		// from the last end point.
		path.rQuadTo(cp1.x, cp1.y, cp2.x, cp2.y);
	}

	public final View createItemView(CampExercise exercise, int index) {
		View child = CampExerciseViews.createSubExerciseView(getContext(), exercise, index);
		int offsetX = DensityUtils.dp(1);
		int offsetY = DensityUtils.dp(2);
		// Adding the shift to both the size and the top-left padding keeps the content area at 72
		// dp.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtils.dp(72) + offsetX, DensityUtils.dp(72) + offsetY);
		child.setLayoutParams(layoutParams);
		child.setPadding(offsetX, offsetY, 0, 0);
		child.setOnClickListener(v -> {
			if (itemClickListener != null) {
				// The sub-exercise is looked up by index at click time. The listener is also read
				// then, so a listener passed to a later setExercise applies.
				itemClickListener.apply(exercise.getSubExercises().get(index));
			}
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
		});
		return child;
	}

	public final void refreshPath() {
		if (exercise == null || CollectionUtils2.isEmpty(exercise.getSubExercises())) {
			return;
		}
		if (pathManager2 != null) {
			pathManager2.updatePath(buildPath(0, 0, posTan, getMeasuredHeight()));
			// Posting runs the layout after the current pass, using the new path.
			post(this::requestLayout);
		} else {
			int i = 0;
			while (i < exercise.getSubExercises().size()) {
				addView(createItemView(exercise, i));
				i++;
			}
			boolean animate = exercise.isAnimate();
			// Passing height 0 keeps the default 35° tilt for this first build.
			Path path = buildPath(0, 0, posTan, 0);
			pathManager2 = new PathManager(path, animate);
			setPathManager(pathManager2);
			if (animate) {
				// Runs later and does nothing if posTan is still null by then.
				post(this::playItemAnimations);
			}
		}
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		if (pathManager2 != null) {
			// Centre x is refreshed before each child draw pass and also on size change.
			pathManager2.setCenterX(getWidth() / 2);
		}
		super.dispatchDraw(canvas);
	}

	public final void playItemAnimations() {
		if (posTan == null || exercise == null || CollectionUtils2.isEmpty(exercise.getSubExercises())) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.clearAnimation();
			child.startAnimation(SubLevelAnimations.createItemAnimation(i));
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (pathManager2 != null) {
			pathManager2.setCenterX(w / 2);
		}
	}

	public void setExercise(CampExercise exercise, ResultFunction<BaseData, Boolean> listener) {
		if (exercise == null || CollectionUtils2.isEmpty(exercise.getSubExercises())) {
			return;
		}
		itemClickListener = listener;
		this.exercise = exercise;
		refreshPath();
	}

	public void setPosTan(float[] pos, float[] tan) {
		if (pos == null || tan == null) {
			return;
		}
		// Values with identical bit patterns skip the rebuild. With floatToIntBits, NaN matches
		// NaN, but 0.0 and -0.0 differ.
		if (this.posTan != null
				&& this.posTan.length == 4
				&& Float.floatToIntBits(this.posTan[0]) == Float.floatToIntBits(pos[0])
				&& Float.floatToIntBits(this.posTan[1]) == Float.floatToIntBits(pos[1])
				&& Float.floatToIntBits(this.posTan[2]) == Float.floatToIntBits(tan[0])
				&& Float.floatToIntBits(this.posTan[3]) == Float.floatToIntBits(tan[1])) {
			return;
		}
		if (this.posTan == null) {
			// The array is created once and then reused, holding copies of the values rather than
			// the caller's arrays.
			this.posTan = new float[4];
		}
		this.posTan[0] = pos[0];
		this.posTan[1] = pos[1];
		this.posTan[2] = tan[0];
		this.posTan[3] = tan[1];
		refreshPath();
	}
}
