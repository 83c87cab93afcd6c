/*
 * Loads the hidden lectures of one course into a list in which each row offers an unhide action.
 * onCreate reads the course prefix, builds the adapter over the shared lectures list and calls
 * load; unhide removes a row locally once the server answers. The lectures list is the adapter's
 * only data, so every change to it is followed by a notify call.
 */
package com.vallenix.android.ke.hidden;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.ke.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import unnamed.ApiFactory;
import unnamed.ToastUtils;

/**
 * The lectures the user hid from "my lectures" of one course (the "kePrefix" extra). Unhiding one
 * puts it back, and the page then returns RESULT_OK so the caller reloads its list.
 */
public class HiddenLectureListActivity extends BaseActivity {
    /**
     * Only this many entries, starting at offset 0, are requested; load asks for no further pages.
     */
    public static final int PAGE_SIZE = 100;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;

    public String kePrefix;
    public final List<Lecture> lectures = new ArrayList<>();
    public RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.ke_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be read before load() below, which sends it with the request.
        kePrefix = getIntent().getStringExtra("kePrefix");
        titleBar.setTitle("已隐藏的课程");
        RecyclerView recyclerView = findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.ke_my_lecture_search_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Lecture lecture = lectures.get(position);
                ((TextView) holder.itemView.findViewById(R.id.lecture_title)).setText(lecture.getTitle());
                // The description view of the search item layout is reused as the unhide button.
                TextView action = holder.itemView.findViewById(R.id.lecture_desc);
                action.setText("取消隐藏");
                // Captures the lecture itself, not its position, so the click still targets the
                // right item after earlier rows are removed.
                action.setOnClickListener(v -> unhide(lecture));
            }

            @Override
            public int getItemCount() {
                return lectures.size();
            }
        };
        recyclerView.setAdapter(adapter);
        load();
    }

    public void load() {
        ApiFactory.getService().getHiddenLectures(kePrefix, 0, PAGE_SIZE)
                .subscribe(new ApiObserverNew<BaseRsp<List<Lecture>>>(this) {
                    @Override
                    public void onData(BaseRsp<List<Lecture>> rsp) {
                        // Clears first, so a reload replaces the rows instead of appending to
                        // them; null data leaves the page empty.
                        lectures.clear();
                        if (rsp.getData() != null) {
                            lectures.addAll(rsp.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public void unhide(Lecture lecture) {
        ApiFactory.getService().unhideLecture(kePrefix, lecture.getId())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>(this) {
                    @Override
                    public void onData(BaseRsp<Boolean> rsp) {
                        // Runs in onData, after the server answers; List.remove matches with
                        // Lecture's equals and drops only the first match.
                        lectures.remove(lecture);
                        // Refreshes the whole list because the index of the removed row is not
                        // tracked.
                        adapter.notifyDataSetChanged();
                        ToastUtils.show("已取消隐藏");
                        // Tells the caller to reload its list; if nothing is unhidden, the result
                        // stays at its default.
                        setResult(RESULT_OK);
                    }
                });
    }
}
