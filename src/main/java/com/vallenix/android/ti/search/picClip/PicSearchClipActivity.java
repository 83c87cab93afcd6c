/*
 * Displays the image at originImagePath, filling all the space under the title bar and scaled to
 * fit whole. The title bar's right text finishes with RESULT_OK and the same path it was given,
 * unchanged.
 */
package com.vallenix.android.ti.search.picClip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * Shows the picked picture before it is searched; confirming hands the picture's path back under
 * "pic_path".
 */
@Route({"/ti/picSearch/clip"})
public class PicSearchClipActivity extends BaseActivity {
    @RequestParam
    public String originImagePath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);

        TitleBar titleBar = new TitleBar(this);
        titleBar.setTitle("选择题目");
        titleBar.setRightText("确定");
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                // Leaving any other way finishes without calling setResult, so the caller gets the
                // default RESULT_CANCELED and no path.
                Intent data = new Intent();
                data.putExtra("pic_path", originImagePath);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        content.addView(titleBar);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Height 0 with weight 1 gives the image the rest of the screen, and FIT_CENTER keeps the
        // whole picture visible.
        content.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1F));
        Glide.with(this).load(originImagePath).into(imageView);
        setContentView(content);
    }
}
