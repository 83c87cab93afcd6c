/*
 * Lists the teachers of the lecture chosen in the host's lecture detail, showing avatar, name,
 * brief, description and score, and opens a teacher's home page when a row is tapped. Each
 * non-null detail update from the LectureDetailHost replaces the adapter with a new one over that
 * lecture. Each row binds one Teacher and calls the shared click function.
 */
package com.vallenix.android.ke.detail.contents;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppContext;
import unnamed.CollectionUtils2;
import unnamed.DensityUtils;
import unnamed.DividerItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.LectureDetailHost;
import unnamed.ResultFunction;
import unnamed.RouteLauncher;
import unnamed.UrlEncoder;

public class LectureTeachersFragment extends FbFragment {
    public RecyclerView recyclerView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof LectureDetailHost) {
            ((LectureDetailHost) getActivity()).get().getLectureDetail().observe(getViewLifecycleOwner(), detail -> {
                if (detail != null) {
                    // The chosen lecture must itself be non-null, because the adapter calls
                    // getTeachers on it without a check.
                    loadTeachers(detail.getChosenLecture());
                }
            });
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(container.getContext());
        recyclerView.setPadding(0, DensityUtils.dp2px(12), 0, 0);
        recyclerView.setClipToPadding(false);
        DividerItemDecoration divider = new DividerItemDecoration(AppContext.getApp(), R.drawable.ke_episode_divider, true);
        recyclerView.addItemDecoration(divider);

        return recyclerView;
    }

    public final void loadTeachers(Lecture lecture) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new LectureTeachersAdapter(lecture, teacher -> {
            // Each tap opens the teacher's home page with a fixed source label; the function
            // returns null because its result type is Void.
            RouteLauncher.openTeacherHome(getActivity(), teacher.getId(), "课程售卖页");
            return null;
        }));
    }

    public static class LectureTeachersAdapter extends RecyclerView.Adapter<LectureTeacherViewHolder> {
        public final Lecture lecture;
        public final ResultFunction<Teacher, Void> clickListener;

        public LectureTeachersAdapter(Lecture lecture, ResultFunction<Teacher, Void> clickListener) {
            super();
            this.lecture = lecture;
            this.clickListener = clickListener;
        }

        @Override
        public int getItemCount() {
            // A null or empty teacher list gives zero rows; otherwise there is one row per
            // teacher.
            if (CollectionUtils2.isNotEmpty(this.lecture.getTeachers())) {
                return this.lecture.getTeachers().size();
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull LectureTeacherViewHolder holder, int position) {
            holder.bind(lecture.getTeachers().get(position), clickListener);
        }

        @NonNull
        @Override
        public LectureTeacherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LectureTeacherViewHolder(parent);
        }
    }

    public static class LectureTeacherViewHolder extends RecyclerView.ViewHolder {
        public LectureTeacherViewHolder(@NonNull ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.ke_lecture_teacher, parent, false));
        }

        public void bind(Teacher teacher, ResultFunction<Teacher, Void> clickListener) {
            ImageView avatar = itemView.findViewById(R.id.teacher_avatar);
            // The avatar URL is encoded before loading, and the default teacher icon shows while
            // loading and on error.
            Glide.with(avatar).load(UrlEncoder.encode(teacher.getAvatar()))
                    .apply(new RequestOptions().placeholder(R.drawable.icon_teacher_avatar_default)
                            .error(R.drawable.icon_teacher_avatar_default))
                    .into(avatar);

            TextView name = itemView.findViewById(R.id.teacher_name);
            name.setText(teacher.getName());

            TextView brief = itemView.findViewById(R.id.teacher_brief);
            brief.setText(teacher.getBrief());

            TextView desc = itemView.findViewById(R.id.teacher_desc);
            // getDesc must be non-null, because trim is called on it to remove surrounding
            // whitespace before display.
            desc.setText(teacher.getDesc().trim());

            RatingBar ratingBar = itemView.findViewById(R.id.teacher_score_bar);
            ratingBar.setScore(teacher.getScore());

            // The score is formatted with the teacher_score string resource, so that resource's
            // placeholder must match the type returned by getScore.
            String score = String.format(AppContext.getApp().getResources().getString(R.string.teacher_score), teacher.getScore());
            TextView scoreText = itemView.findViewById(R.id.teacher_score);
            scoreText.setText(score);

            // The whole row is the click target, and the listener is set on every bind, so a
            // recycled row acts on its current teacher.
            itemView.setOnClickListener(v -> {
                clickListener.apply(teacher);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
