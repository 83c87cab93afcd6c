/*
 * Runs the whole TopicActivity page, including the topic request and paging, over a
 * RecommendFeedLoader instead of the topic pager, and retitles the inherited title bar.
 */
package com.vallenix.android.moment.topic.examexperience;

import android.os.Bundle;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.TopicActivity;
import com.vallenix.android.router.annotation.Route;

import unnamed.BaseLoader;
import unnamed.RecommendFeedLoader;

/**
 * Exam experience posts: the topic page over RecommendFeedLoader (the experience's info and list).
 */
@Route("/moment/experience/detail")
public class ExamExperienceActivity extends TopicActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so the retitling that follows comes after all of
        // TopicActivity's setup, including its use of createLoader.
        super.onCreate(savedInstanceState);
        ((TitleBar) findViewById(R.id.title_bar)).setTitle("考试经验");
    }

    @Override
    public BaseLoader createLoader() {
        return new RecommendFeedLoader();
    }
}
