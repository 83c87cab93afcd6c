/*
 * Shows a list of twelve word pairs comparing degree of intensity, each with a left and a right
 * word and their descriptions, all set from fixed strings. The title bar's right button shares the
 * `save_contents` view through `WordShareHelper`, while rows are added to the `contents` view.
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
 * 词语程度轻重区分
 */
@Route("/jingpinban/word/weight")
public class WordWeightActivity extends BaseActivity{
    @Override
    public int getLayoutResId() {
        return R.layout.jpb_word_weight;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TitleBar titleBar = findViewById(R.id.titleBar);

        titleBar.setListener(new TitleBar.TitleBarListener() {

            @Override
            public void onRightClick() {
                // Keeps the interface's default right-click behaviour before sharing.
                TitleBar.TitleBarListener.super.onRightClick();

                WordShareHelper.share(findViewById(R.id.save_contents), "星辰精品训练词语辨析", "程度轻重相关词语");
            }
        });


        LinearLayout contents = findViewById(R.id.contents);
        // Empties `contents` first, so only the twelve rows built below remain.
        contents.removeAllViews();

        for (int index = 0; index < 12; index ++) {
            View item = getLayoutInflater().inflate(R.layout.jpb_word_weight_item, contents, false);

            ViewHelper2 holder = new ViewHelper2(item);

            holder.setText(R.id.left, "前功尽弃");
            holder.setText(R.id.left_desc, "扳着手指就计算出来了。形容为数不多。 ");
            holder.setText(R.id.right, "半途而废");
            holder.setText(R.id.right_desc, "扳着手指就计算出来了。形容为数不多。 扳着手指就计算出来了。形容为数不多。 ");

            // Rows after the first get a negative top margin of 15 dp, so consecutive rows overlap
            // by that amount.
            if (index != 0) {
                ((ViewGroup.MarginLayoutParams) item.getLayoutParams()).topMargin = DensityUtils.dp(-15.0F);
            }

            contents.addView(item);
        }
    }
}
