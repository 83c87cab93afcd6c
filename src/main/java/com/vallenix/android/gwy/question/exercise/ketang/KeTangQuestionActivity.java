/*
 * Opens a question-bank exercise handed out in a live class, reusing QuestionActivity. After the
 * base setup, onCreate gives the question bar addVideoButton as its extra view creator. That
 * button closes this activity, returning to the screen beneath it. isViewMode and episodeId arrive
 * as route request parameters.
 */
package com.vallenix.android.gwy.question.exercise.ketang;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.question.QuestionActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * An exercise handed out in a live class (ketang). The bar gets a video button that leads back to
 * the class.
 */
@Route("/ketang/{tiCourse}/exercise/{exerciseId:\\d+}")
public class KeTangQuestionActivity extends QuestionActivity {

    @RequestParam
    public boolean isViewMode;
    @RequestParam
    public long episodeId;

    /** The video button of the bar: closes the exercise screen, which lies over the class video. */
    public static View addVideoButton(ViewGroup container) {
        Context context = container.getContext();
        // Inflated without attaching, then added at index 0, so the button comes before the bar's
        // other children.
        View view = LayoutInflater.from(context).inflate(R.layout.ketang_video_exercise_entry, container, false);
        TextView text = view.findViewById(R.id.text);
        // The text is set only if the layout has a view with that id.
        if (text != null) {
            text.setText("视频");
        }
        view.setOnClickListener(v -> {
            // The screen is finished only when the container's context is an Activity; the click
            // is tracked afterwards either way.
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        container.addView(view, 0);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((com.vallenix.android.question.common.view.ExerciseBar) findViewById(R.id.question_bar))
                .setExtraViewCreator(KeTangQuestionActivity::addVideoButton);
    }
}
