/*
 * Lists topics, lets the user filter them through the search bar, and returns the chosen topic to
 * the screen that opened it. onCreate hands listHelper a TopicListLoader as presenter and a
 * TopicPagingAdapter as data source. The adapter gets the preselected ids, the loader's loadMore
 * as its paging callback, and a click handler. That handler copies the launching intent, adds the
 * topic as JSON plus the fromAtChar flag, sets RESULT_OK and finishes. Each search edit passes the
 * whole text to the loader as its keyword.
 */
package com.vallenix.android.moment.topic.select;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.ArrayListAdapter;
import unnamed.JsonUtils2;
import unnamed.TopicListLoader;
import unnamed.TopicPagingAdapter;

@Route("/moment/topic/select")
public class SelectTopicActivity extends BaseActivity {

    @BindView(R.id.search_bar)
    public SearchBar searchBar;

    /**
     * Ids filled in from the route request and handed to the adapter, which receives them as its
     * first argument.
     */
    @RequestParam
    public List<Integer> selectedIds;

    public ArrayListAdapter<Topic, Integer, RecyclerView.ViewHolder> listHelper = new ArrayListAdapter<>();

    /**
     * Filled in from the route request and echoed back unchanged in the result under
     * "from_at_char".
     */
    @RequestParam
    public boolean fromAtChar;

    @Override
    public int getLayoutResId() {
        return R.layout.moment_topic_select_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listHelper.initView(findViewById(R.id.container));
        TopicListLoader presenter = new TopicListLoader();
        TopicPagingAdapter dataSource = new TopicPagingAdapter(
                selectedIds, presenter::loadMore,
                topic -> {
                    // Building from getIntent() carries the caller's extras into the result, so
                    // the caller sees them next to the picked topic.
                    Intent intent = new Intent(getIntent());
                    intent.putExtra(Topic.class.getName(), JsonUtils2.toJson(topic));
                    intent.putExtra("from_at_char", fromAtChar);
                    setResult(RESULT_OK, intent);
                    finish();
                }
        );
        listHelper.bind(this, presenter, dataSource);
        EditText searchBarEdit = searchBar.findViewById(R.id.search_bar_edit);
        // Every text change triggers a new search
        searchBarEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable searchText) {
                // The full current text is sent, not just the changed span, so the keyword always
                // matches what the field shows.
                presenter.setKeyword(searchText.toString());
            }
        });
    }
}
