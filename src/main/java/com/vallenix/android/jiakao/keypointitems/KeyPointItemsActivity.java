/*
 * Hosts ItemsFragment for one key point under a title bar, and shows a description panel for a
 * light item when the fragment asks for it. The title comes from the keypoint request parameter
 * when it is present; otherwise a fixed default string is used.
 */
package com.vallenix.android.jiakao.keypointitems;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.jiakao.R;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.DensityUtils;
import androidx.fragment.app.FragmentTransaction;

@Route("/jiakao/{tiCourseId}/keypoints/{keypointId}/items")
public class KeyPointItemsActivity extends BaseActivity {
    @RequestParam
    public Keypoint keypoint;

    @PathVariable
    public int tiCourseId;
    @PathVariable
    public int keypointId;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    @Override
    public int getLayoutResId() {
        return R.layout.jiakao_container_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setTitle(this.keypoint != null ? this.keypoint.getName() : "考试技巧");
        // After recreation the fragment manager restores the fragment itself, so adding it only on
        // a fresh start avoids a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = new ItemsFragment();
            Bundle args = new Bundle();
            // ItemsFragment injects its path variables from these arguments, so they carry a copy
            // of all of this activity's extras.
            args.putAll(getIntent().getExtras());
            fragment.setArguments(args);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.content_container, fragment, ItemsFragment.class.getName());
            // Commits even if state has already been saved; in that case the transaction can be
            // lost.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Later calls reuse the inflated panel and only reset its size, texts and backgrounds.
     */
    public void showDescription(KeyPointItem keyPointItem) {
        // 首次调用时 desc 仍是 ViewStub，需先 inflate；之后直接查找已 inflate 的容器
        View stub = findViewById(R.id.desc);
        final View view;
        if (stub instanceof ViewStub) {
            view = ((ViewStub) stub).inflate();
        } else {
            view = findViewById(R.id.desc_container);
        }

        View contentView = findViewById(android.R.id.content);
        contentView.setBackgroundColor(0xFFFCFCFC);

        if (view.getLayoutParams() != null) {
            // The panel height is the content height minus the title bar and 255dp: with 1920px
            // content, a 144px title bar and dp2px(255) = 765px, it becomes 1011px.
            view.getLayoutParams().height = contentView.getHeight() - titleBar.getHeight() - DensityUtils.dp2px(255);
            view.setLayoutParams(view.getLayoutParams());
        }

        TextView descTitle = (TextView) view.findViewById(R.id.desc_title);
        TextView descContent = (TextView) view.findViewById(R.id.desc_content);
        // Lets a long description scroll inside the text view; the description itself is rendered
        // from HTML.
        descContent.setMovementMethod(new ScrollingMovementMethod());
        descTitle.setText(keyPointItem.getTitle());
        descContent.setText(Html.fromHtml(keyPointItem.getDesc()));

        findViewById(R.id.content_container).setBackgroundResource(R.drawable.jiakao_light_container_bg);
    }

}
