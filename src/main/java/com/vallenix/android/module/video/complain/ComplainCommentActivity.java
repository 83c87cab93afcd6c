package com.vallenix.android.module.video.complain;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * Report of a comment or chat message ("name: text"; type 2 a live message, 3 an episode comment;
 * id joins the episode and message ids). The first commit does not hold this screen; it opens
 * with its parameters and shows the reported text.
 */
@Route("/ke/complain/comment")
public class ComplainCommentActivity extends BaseActivity {

    @RequestParam
    public String comment;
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
        content.setText(String.format("举报内容\n%s", comment == null ? "" : comment));
        setContentView(content);
    }
}
