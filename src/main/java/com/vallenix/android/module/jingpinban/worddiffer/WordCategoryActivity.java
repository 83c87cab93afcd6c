/*
 * Builds a classified-comparison page of three stacked sections with six word rows each, all
 * filled with the same fixed word and definition. The title bar's right button shares the
 * `save_contents` container through `WordShareHelper`. The rows are added to that same container,
 * so everything built in `onCreate` is what gets shared.
 */
package com.vallenix.android.module.jingpinban.worddiffer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.router.annotation.Route;

import unnamed.DensityUtils;
import unnamed.ViewHelper2;
import unnamed.WordShareHelper;

/**
 * 归类对比
 */
@Route("/jingpinban/word/category")
public class WordCategoryActivity extends BaseActivity{
    @Override
    public int getLayoutResId() {
        return R.layout.jpb_word_category_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TitleBar titleBar = findViewById(R.id.titleBar);

        titleBar.setListener(new TitleBar.TitleBarListener() {

            @Override
            public void onRightClick() {
                // Runs the interface's default right-click behaviour before sharing.
                TitleBar.TitleBarListener.super.onRightClick();

                WordShareHelper.share(findViewById(R.id.save_contents), "星辰精品训练词语辨析", "感情色彩相关词语");
            }
        });

        // The container is the one passed to `WordShareHelper.share`, so sections added here
        // become the shared content.
        LinearLayout sections = findViewById(R.id.save_contents);

        for (int index = 0; index < 3; index ++) {
            View section = getLayoutInflater().inflate(R.layout.jpb_word_category_item, sections, false);

            // Sections after the first get a negative top margin of 10 dp, so each one overlaps
            // the bottom of the previous section.
            if (index != 0) {
                ((ViewGroup.MarginLayoutParams) section.getLayoutParams()).topMargin = DensityUtils.dp(-10.0F);
            }

            ViewGroup items = section.findViewById(R.id.words);
            // Clears any children the item layout already holds in `words`, so only the six rows
            // added below appear.
            items.removeAllViews();

            for (int index1 = 0; index1 < 6; index1 ++) {
                View item = getLayoutInflater().inflate(R.layout.jpb_word_category_word_item, items, false);

                // The first row sits flush; each later row gets 12 dp above it.
                if (index1 != 0) {
                    ((ViewGroup.MarginLayoutParams) item.getLayoutParams()).topMargin = DensityUtils.dp(12.0F);
                }

                ViewHelper2 holder = new ViewHelper2(item);

                holder.setText(R.id.word, "凤毛麟角");
                holder.setText(R.id.word_desc, "比喻稀少而可贵的人或事物。");

                items.addView(item);
            }

            sections.addView(section);
        }
    }
}
