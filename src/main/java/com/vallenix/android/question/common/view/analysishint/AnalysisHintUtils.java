/*
 * Shows a one-time guide bubble pointing at the first annotation block inside a UbbView, and
 * builds the popup layout (block highlight, arrow, scrollable box) that both this guide and plain
 * hint text share. needShowGuide walks a view tree depth-first and stops at the first
 * QuestionDescPanel whose UbbView shows the guide. showGuideOnce then writes a shared-preference
 * flag, so every later call answers true without showing anything. showAnnPopup places its views
 * from the UbbView's on-screen rect plus the block's bounds, puts the arrow above or below
 * depending on which half of the screen the block sits in, and hands one GuideItem to the
 * GuideController.
 */
package com.vallenix.android.question.common.view.analysishint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.guide.GuideUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;

import unnamed.AnnotationElement;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import unnamed.GuideController;
import unnamed.GuideItem;
import unnamed.ScreenUtils;
import unnamed.SelectableBlock;
import unnamed.SharedPrefs;
import unnamed.ViewHelper2;

public class AnalysisHintUtils {

    /**
     * Returns true when the flag is already set or some panel in the tree showed the guide, and
     * false for a null container or a tree with no annotated panel. Nested ViewGroups are searched
     * recursively, but a QuestionDescPanel is never descended into.
     */
    public static boolean needShowGuide(ViewGroup content, GuideController guideController) {
        // 如果已经显示过解析提示的气泡，默认不展示其他的气泡
        if (SharedPrefs.get("com.vallenix.android.gwy.question.pref", "KEY_SHOW_ANALYSIS_HINT_GUIDE", Boolean.FALSE).booleanValue()) {
            return true;
        }
        if (content == null) {
            return false;
        }
        // 检查所有的 ubb 是否存在 ubb 类，如果存在，则展示气泡
        for (int i = 0; i < content.getChildCount(); i++) {
            View childView = content.getChildAt(i);
            if (childView instanceof QuestionDescPanel) {
                if (showGuideOnce(guideController, ((QuestionDescPanel) childView).getUbbView())) {
                    return true;
                }
            } else if (childView instanceof ViewGroup) {
                if (needShowGuide((ViewGroup) childView, guideController)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Renders the hint markup in a fresh UbbView and reuses the guide popup layout; no preference
     * is touched, so this shows on every call.
     */
    public static void showUbbHint(GuideController guideController, UbbView ubbView, SelectableBlock clickable, String hint) {
        UbbView hintUbbView = new UbbView(ubbView.getContext());
        hintUbbView.setUbb(hint);
        showAnnPopup(guideController, ubbView, clickable, hintUbbView);
    }

    /**
     * A true result covers both "already shown earlier" and "shown now"; false only when this
     * UbbView has no AnnotationElement. Only the first annotation is pointed at.
     */
    public static boolean showGuideOnce(GuideController guideController, UbbView ubbView) {
        if (SharedPrefs.get("com.vallenix.android.gwy.question.pref", "KEY_SHOW_ANALYSIS_HINT_GUIDE", Boolean.FALSE).booleanValue()) {
            return true;
        }
        List<AnnotationElement> els = ubbView.getElementsByType(AnnotationElement.class);
        if (CollectionUtils2.isEmpty(els)) {
            return false;
        }
        SelectableBlock clickable = els.get(0);

        // Inflated with no parent; it is added to the scrolling box inside showAnnPopup.
        View popContentView = LayoutInflater.from(ubbView.getContext()).inflate(R.layout.question_ann_guide, null);
        //setContent
        ViewHelper2 viewHelper = new ViewHelper2(popContentView);
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("解题遇阻，可点击");
        spanUtils.appendImage(R.drawable.ubb_ann, 2);
        spanUtils.append("获得提示哦");
        viewHelper.setText(R.id.message, spanUtils.create());
        viewHelper.setOnClickListener(R.id.ok, v -> {
            guideController.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The popup runs on a later main-thread message, while the flag below is written at once,
        // before it appears.
        ubbView.post(() -> showAnnPopup(guideController, ubbView, clickable, popContentView));
        // 解析提示气泡置为已显示
        SharedPrefs.put("com.vallenix.android.gwy.question.pref", "KEY_SHOW_ANALYSIS_HINT_GUIDE", Boolean.TRUE);
        return true;
    }

    public static void showAnnPopup(GuideController guideController, UbbView ubbView, SelectableBlock clickable, View popContentView) {
        //找到气泡指向的ubb位置
        RectF ubbRectF = GuideUtils.getViewRect(ubbView, 0);
        //构造气泡指向
        AnnPopView annPopView = new AnnPopView(ubbView.getContext(), clickable);

        // The highlight view gets exactly the UbbView's size and screen position, so the block's
        // bounds, which are relative to the UbbView, draw over the original block.
        FrameLayout.LayoutParams annPopViewLP = new FrameLayout.LayoutParams((int) ubbRectF.width(), (int) ubbRectF.height());
        annPopViewLP.topMargin = (int) ubbRectF.top;
        annPopViewLP.leftMargin = (int) ubbRectF.left;
        annPopView.setLayoutParams(annPopViewLP);
        //计算气泡三角形的位置，是在上方还是下方
        boolean toDown = (ubbRectF.top + clickable.getBounds().centerY()) * 2 < ScreenUtils.getScreenHeight();
        //气泡三角形的view
        ImageView arrow = new ImageView(ubbView.getContext());
        //气泡三角形的大小
        int dilym = DensityUtils.dp2px(10);
        // The arrow is 20dp wide by 10dp tall.
        FrameLayout.LayoutParams arrowLP = new FrameLayout.LayoutParams(dilym * 2, dilym);
        arrow.setImageResource(toDown ? R.drawable.img_ubbselector_popup_arrow_above : R.drawable.img_ubbselector_popup_arrow_below);
        //气泡三角形的颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The arrow is tinted white to match the box background.
            arrow.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        } else {
            DrawableCompat.setTint(DrawableCompat.wrap(arrow.getDrawable()), Color.WHITE);
        }
        //计算气泡三角形的位置
        if (toDown) {
            // The arrow's top sits at the block's bottom edge in screen coordinates.
            arrowLP.topMargin = (int) (ubbRectF.top + clickable.getBounds().bottom);
        } else {
            arrowLP.gravity = Gravity.START | Gravity.BOTTOM;
            // Measured up from the screen bottom: screen 1920, ubb top 1200, block top 300 gives
            // 420, plus a 10dp gap above the block.
            arrowLP.bottomMargin = (int) (ScreenUtils.getScreenHeight() - (ubbRectF.top + clickable.getBounds().top)) + DensityUtils.dp2px(10);
        }
        // Centres the 20dp arrow on the block: left edge = block centre x minus 10dp.
        arrowLP.leftMargin = (int) (ubbRectF.left + clickable.getBounds().centerX() - arrowLP.width / 2);
        arrow.setLayoutParams(arrowLP);

        //提示框内容展示的容器
        ScrollView content = new MaxHeightScrollView(ubbView.getContext(), ScreenUtils.getScreenHeight() * 2 / 5);
        // The box is 610/750 of the screen width, e.g. 878px on a 1080px screen.
        int contentWidth = ScreenUtils.getScreenWidth() * 610 / 750;
        FrameLayout.LayoutParams contentLP = new FrameLayout.LayoutParams(contentWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        //计算提示框的位置
        if (toDown) {
            // The box overlaps the arrow by 1dp so the two join without a seam.
            contentLP.topMargin = arrowLP.topMargin + dilym - DensityUtils.dp2px(1);
        } else {
            contentLP.gravity = Gravity.START | Gravity.BOTTOM;
            contentLP.bottomMargin = arrowLP.bottomMargin + dilym - DensityUtils.dp2px(1);
        }
        int contentLeft = clickable.getBounds().centerX() - contentLP.width / 2;
        // Clamps the box to at least 5dp from either screen edge: width 1080, box 878, 5dp = 15px
        // gives a range of 15 to 187, so a centre x of 200 (raw 200 − 439 = −239) ends at 15.
        contentLeft = Math.max(DensityUtils.dp2px(5), Math.min(contentLeft, ScreenUtils.getScreenWidth() - DensityUtils.dp2px(5) - contentWidth));
        contentLP.leftMargin = contentLeft;
        content.setLayoutParams(contentLP);

        GradientDrawable contentBackground = new GradientDrawable();
        contentBackground.setColor(Color.WHITE);
        contentBackground.setCornerRadius(dilym);
        content.setBackground(contentBackground);
        content.setPadding(DensityUtils.dp2px(20), DensityUtils.dp2px(30), DensityUtils.dp2px(20), DensityUtils.dp2px(30));
        content.setVerticalScrollBarEnabled(true);
        content.setScrollBarSize(DensityUtils.dp2px(4));
        content.setScrollBarFadeDuration(100);
        content.addView(popContentView);

        GuideItem guideItem = new GuideItem();
        // Both branches build the same full-screen mask with an empty cut-out rect and corner
        // radius dilym.
        if (toDown) {
            guideItem.setMask(GuideUtils.createMask(new RectF(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()), new RectF(), dilym));
        } else {
            guideItem.setMask(GuideUtils.createMask(new RectF(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()), new RectF(), dilym));
        }

        guideItem.addView(annPopView);
        guideItem.addView(arrow);
        guideItem.addView(content);


        // The three views go to the controller as one guide step.
        guideController.show(Collections.singletonList(guideItem));
    }

    /**
     * Redraws only the annotation block; since it covers the UbbView exactly, the block appears in
     * place above the mask.
     */
    public static class AnnPopView extends View {
        public final SelectableBlock annotation;

        public AnnPopView(Context context, SelectableBlock annotation) {
            super(context);
            this.annotation = annotation;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (annotation != null) {
                annotation.draw(canvas);
            }
        }
    }

    /**
     * Here the cap is 2/5 of the screen height, so long hints scroll instead of growing the box.
     */
    public static class MaxHeightScrollView extends ScrollView {
        public final int maxHeight;

        public MaxHeightScrollView(@NonNull Context context, int maxHeight) {
            super(context);
            this.maxHeight = maxHeight;
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = heightMeasureSpec;
            if (maxHeight > 0) {
                // A positive cap replaces the parent's height spec with AT_MOST maxHeight, so the
                // parent's own limit is not applied; zero or less keeps the parent's spec.
                height = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, height);
        }
    }
}
