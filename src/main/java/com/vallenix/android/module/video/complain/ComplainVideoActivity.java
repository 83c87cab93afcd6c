package com.vallenix.android.module.video.complain;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * Report of a video (type 1, id the episode). The first commit does not hold this screen; it
 * opens with its parameters and shows what is reported.
 */
@Route("/ke/complain/video")
public class ComplainVideoActivity extends BaseActivity {

    @RequestParam
    public int type;
    @RequestParam
    public String id;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView content = new TextView(this);
        content.setGravity(Gravity.CENTER);
        content.setText(String.format("举报视频 %s", id == null ? "" : id));
        setContentView(content);
    }
}
