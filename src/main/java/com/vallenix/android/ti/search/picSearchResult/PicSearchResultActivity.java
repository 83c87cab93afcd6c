/*
 * Lays out the searched photo in a 160dp strip, with a SearchCommonQuestionFragment for tiCourse
 * and imagePath below it filling the rest. The feedback action passes imagePath, tiCourse and
 * questionId to PicSearchRouter. questionId stays 0 until setQuestionId stores a value.
 */
package com.vallenix.android.ti.search.picSearchResult;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ti.search.home.SearchCommonQuestionFragment;

import unnamed.DensityUtils;
import unnamed.PicSearchRouter;

/**
 * Results of a search by picture: the photo on top, the matching questions below; the title bar's
 * right text opens the feedback form for this search.
 */
@Route({"/ti/picSearch/result"})
public class PicSearchResultActivity extends BaseActivity {
    @RequestParam
    public String tiCourse;
    @RequestParam
    public String imagePath;
    public long questionId;

    // A null id is stored as 0, so the feedback page always receives a number.
    public void setQuestionId(Long questionId) {
        this.questionId = questionId == null ? 0 : questionId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);

        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("拍照搜题");
        titleBar.setRightText("反馈");
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                PicSearchRouter.openFeedbackPage(PicSearchResultActivity.this, imagePath, tiCourse, questionId);
            }
        });
        content.addView(titleBar);

        ImageView imageView = new ImageView(this);
        // CENTER_CROP fills the fixed 160dp strip, cutting the picture's edges instead of leaving
        // bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        content.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(160F)));
        Glide.with(this).load(imagePath).into(imageView);

        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        content.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F));
        setContentView(content);

        // Only a fresh start adds the fragment; after recreation the fragment manager restores the
        // one added earlier, and adding again would stack a second copy. A null imagePath is
        // passed as an empty string.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), SearchCommonQuestionFragment.newInstance(tiCourse, 2, true, imagePath == null ? "" : imagePath))
                    .commitAllowingStateLoss();
        }
    }
}
