/*
 * Shows a sketch question as one SketchQuestionView inside a plain LinearLayout. Each answer the
 * view reports is saved through the question provider while the page is visible. createView makes
 * the layout that getContainer hands out, and fillQuestionContent fills it and then asks
 * SketchGuideDialog to show its guide.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.PluginAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.view.SketchQuestionView;

import unnamed.AccessoryUtils;
import unnamed.SharedPrefs;
import unnamed.ViewUtils;

public class SKetchQuestionFragment extends BaseQuestionFragment {
    public LinearLayout contentLayout;
    /**
     * Starts true, so answers are saved before the first visibility change. The save callback
     * reads this field when each answer is reported, not when the view is bound.
     */
    public boolean editable = true;

    public static boolean isSketchQuestion(Question question) {
        return question.getType() == 88;
    }

    public static SKetchQuestionFragment newInstance(long questionId, String episodeId) {
        SKetchQuestionFragment f = new SKetchQuestionFragment();
        f.setArguments(createArguments(questionId, episodeId));
        return f;
    }


    @Override
    public void fillQuestionContent(LinearLayout contentLayout, Question question, Answer answer) {
        SketchQuestionView questionView = new SketchQuestionView(contentLayout.getContext());
        ViewUtils.addMatchWidthWrapHeightView(contentLayout, questionView);
        PluginAccessory accessory = (PluginAccessory) AccessoryUtils.findByType(question.getAccessories(), 115);
        // When not editable the callback skips saving, so marks made in the view are not written back
        // as an answer.
        questionView.bindAccessoryWithCallback(accessory,
                answer, null, (ans) -> { if (editable) questionProvider.saveAnswer(questionId, ans); });
        // This runs on every fill; only the preference check inside showGuide keeps the dialog
        // from repeating.
        SketchGuideDialog.showGuide(getFbActivity());
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Editing follows visibility, so answers are saved only while the page is visible.
        editable = visible;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh empty layout is made on each view creation and kept in contentLayout, so
        // getContainer returns this same instance.
        contentLayout = new LinearLayout(container.getContext());
        return contentLayout;
    }

    @Override
    public LinearLayout getContainer() {
        return contentLayout;
    }

    public static class SketchGuideDialog {
        public static void showGuide(FbActivity activity) {
            // The guide is shown only once per episode
            String intentKey = activity.getIntent() == null ? "" : activity.getIntent().getStringExtra("episodeId");
            // The key joins a fixed prefix with the episodeId intent extra, so each distinct extra
            // value gets its own seen-flag.
            String key = "KEY_GUIDE_SKETCH" + intentKey;
            if (SharedPrefs.get("com.vallenix.android.gwy.question.pref", key, Boolean.FALSE).booleanValue()) {
                return;
            }
            // The flag is written before the dialog is built, so the guide counts as seen even if
            // showing it fails or the user leaves without dismissing it.
            SharedPrefs.put("com.vallenix.android.gwy.question.pref", key, Boolean.TRUE);

            // The dialog has a fixed title, message and positive text, and is managed by the
            // activity's dialog manager.
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
            builder.setManager(activity.getDialogManager());
            builder.setTitle("说明");
            builder.setMessage("请直接在文段中进行勾画，点击勾画内容可以取消，完成点击右上角提交按钮。");
            builder.setPositiveText("知道了");
            builder.setNegativeText(null);
            builder.build().show();
        }
    }
}
