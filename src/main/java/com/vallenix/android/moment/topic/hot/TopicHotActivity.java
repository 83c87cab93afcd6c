/*
 * Hosts a single HotSearchFragment in content_container of its own layout, and can be reached
 * through either of two routes.
 */
package com.vallenix.android.moment.topic.hot;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.search.hot.HotSearchFragment;
import com.vallenix.android.router.annotation.Route;

/**
 * List of hot topics: the first commit's HotSearchFragment (MomentApi.getTopicHotQueries, with its way to the
 * full ranking).
 */
@Route({"/moment/topic/hot", "/hotTopic/list"})
public class TopicHotActivity extends BaseActivity {

    @Override
    public int getLayoutResId() {
        return R.layout.moment_topic_hot_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation. After recreation the FragmentManager
        // restores the fragment already added, and adding again would stack a second copy. The
        // class name serves as its tag.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_container, new HotSearchFragment(), HotSearchFragment.class.getName())
                    .commit();
        }
    }
}
