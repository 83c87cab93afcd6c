/*
 * Shows a single emoticon full screen, opened through its route. The view tree is built in code,
 * with a title bar on top and the image filling the rest. The activity finishes early if no
 * emoticon was passed.
 */
package com.vallenix.android.im.chat.input.emoticon;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.EmoticonManager;

@Route("/im/chat/emoticon/view")
public class ViewEmoticonActivity extends BaseActivity {

    /**
     * Expected as a route request parameter; onCreate checks it for null.
     */
    @RequestParam
    public Emoticon emoticon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (emoticon == null) {
            showIllegalCallAndFinish();
            return;
        }

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TitleBar titleBar = new TitleBar(linearLayout.getContext());
        ImageView imageView = new ImageView(linearLayout.getContext());

        linearLayout.addView(titleBar);

        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Zero height with weight 1 gives the image all the space below the title bar.
        linearLayout.addView(imageView, new LinearLayout.LayoutParams(-1, 0, 1));

        EmoticonManager.loadImage(imageView, emoticon.getCacheKey(), emoticon.getUrl());

        setContentView(linearLayout);
    }

    @Override
    public int getLayoutResId() {
        // No layout resource is given; the view tree is built in onCreate.
        return 0;
    }
}
