/*
 * Shows one teacher: their name, their description, a row of tag chips built from the brief, and a
 * paged list of that teacher's tasks in the lecture. newInstance packs the lecture id and the
 * teacher into the arguments. onActivityCreated reads them back, creates the paged view model and
 * list adapter, links them to the list through listHelper, and then fills in the header. The view
 * is inflated through the same listHelper that later binds the data. A registered broadcast
 * redraws the list when a material download succeeds.
 */
package com.vallenix.android.module.jingpinban.teacher;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.module.jingpinban.common.Task;

import unnamed.ArrayListAdapter;
import unnamed.BroadcastRegistry;
import unnamed.DensityUtils;
import unnamed.LectureAdapter;

public class TeacherContentFragment extends FbFragment {

    @BindView(R.id.list_view)
    public RecyclerView lectureList;
    @BindView(R.id.teacher_name)
    public TextView teacherName;
    @BindView(R.id.teacher_desc)
    public TextView teacherDesc;
    @BindView(R.id.teacher_tag_list)
    public LinearLayout tagListView;


    /**
     * Both are read from the arguments in onActivityCreated; until then they stay at 0 and null.
     */
    public int lectureId;
    public Teacher teacher;

    public ArrayListAdapter<Task, Integer, RecyclerView.ViewHolder> listHelper =
            new ArrayListAdapter<>();

    public TeacherLectureViewModel viewModel;
    public LectureAdapter adapter;

    public static TeacherContentFragment newInstance(int lectureId, Teacher teacher) {
        Bundle bundle = new Bundle();
        bundle.putInt("lecture_id", lectureId);
        // The teacher object is stored under the key "teacher_id", and onActivityCreated reads it
        // back with the same key, so both places must change together.
        bundle.putParcelable("teacher_id", teacher);
        TeacherContentFragment fragment = new TeacherContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BroadcastRegistry getBroadcastRegistry() {
        BroadcastRegistry broadcastRegistry = super.getBroadcastRegistry();
        // A broadcast may arrive before onActivityCreated creates the adapter; the null check
        // skips the refresh in that case.
        broadcastRegistry.register("action.download.material.succ", intent -> {
            if ("action.download.material.succ".equals(intent.getAction())) {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        return broadcastRegistry;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            this.lectureId = getArguments().getInt("lecture_id");
            this.teacher = getArguments().getParcelable("teacher_id");
        }
        // Pages of 10 tasks are requested for this lecture and teacher, so teacher must already
        // have been read from the arguments at this point.
        viewModel = new TeacherLectureViewModel(10, lectureId, teacher.getId());
        adapter = new LectureAdapter(viewModel::loadMore, lectureId);
        // Links the view model, adapter and view; the adapter asks for more rows through
        // viewModel::loadMore.
        listHelper.bind(this, viewModel, adapter);

        bindTeacherInfo();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listHelper.inflate(inflater, container, R.layout.jpb_teacher_content_fragment);
    }

    /**
     * Builds one tag chip: 12sp bold centered text on the tag background, with 7dp horizontal and
     * 2dp vertical padding converted to pixels.
     */
    public final TextView createTagView(String tag) {
        TextView tagView = new TextView(getActivity());
        tagView.setText(tag);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        tagView.setTypeface(Typeface.DEFAULT_BOLD);
        tagView.setPadding(DensityUtils.dp(7.f), DensityUtils.dp(2.f),
                DensityUtils.dp(7.f), DensityUtils.dp(2.f));
        tagView.setGravity(Gravity.CENTER);
        tagView.setBackgroundResource(R.drawable.jpb_teacher_tag_bg);
        return tagView;
    }

    public final void bindTeacherInfo() {
        this.teacherName.setText(teacher.getName());
        this.teacherDesc.setText(teacher.getDesc());
        String brief = teacher.getBrief();
        // Example: a brief of "A、B、C" gives three tags A, B and C. A brief without the separator
        // gives one tag holding the whole string.
        String[] tags = brief.split("、");
        for (String tag : tags) {
            // Each chip wraps its content and has a 10dp end margin, so the chips sit in a spaced
            // row. Chips are appended to whatever the row already holds.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMarginEnd(DensityUtils.dp(10.f));
            tagListView.addView(createTagView(tag), params);
        }
    }

}
