/*
 * Lists a teacher's mock interview homework corrections and opens the correction screen for a
 * tapped one. The route parameters dataType and finished pick one of four requests: remark tasks
 * when dataType is 3, plain corrections otherwise, each either pending or finished. onCreate
 * builds a RecyclerView inside the binding's container, and onResume fetches tasks into the shared
 * tasks list. The inner adapter and view holder draw rows from that list, showing the student,
 * quiz title, question count and remaining correction time.
 */
package com.vallenix.android.module.interview_qa.teacher.tasks;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.databinding.InterviewQaActivityHomeworkToCorrectListBinding;
import com.vallenix.android.module.interview_qa.databinding.InterviewQaItemHomeworkToCorrectBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.CorrectionApiProvider;
import unnamed.DianpingUtils;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * A teacher's mock interview homework to correct. dataType 3 lists the famous-teacher remark
 * tasks, anything else the plain corrections; finished=true lists the corrected ones.
 */
@Route({"/interview/qa/homework/to/correct", "/interview/qa/famous/teacher/remark/list"})
public class TaskListActivity extends BaseActivity {

    @RequestParam
    public int dataType;
    @RequestParam
    public boolean finished;

    public InterviewQaActivityHomeworkToCorrectListBinding binding;
    public final List<TaskInfo> tasks = new ArrayList<>();
    public TaskAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InterviewQaActivityHomeworkToCorrectListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only the value 3 picks the remark title; any other value uses the homework-to-correct
        // string resource.
        binding.titleBar.setTitle(dataType == 3 ? "名师点评" : getString(R.string.interview_qa_homework_to_be_correct));
        // The list is created in code and added to the container with MATCH_PARENT in both
        // directions, so it fills the container.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskAdapter();
        recyclerView.setAdapter(adapter);
        binding.container.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, since a correction opened from here changes the list.
        loadTasks();
    }

    public final void loadTasks() {
        Observable<BaseRsp<List<TaskInfo>>> request;
        if (dataType == 3) {
            // Every branch passes the same 0 and 100 arguments, and nothing here requests more, so
            // the list shows only what this one reply returns.
            request = finished ? CorrectionApiProvider.getApi().getMyFinishedRemarkCorrections(0, 100)
                    : CorrectionApiProvider.getApi().getMyRemarkCorrections(0, 100);
        } else {
            request = finished ? CorrectionApiProvider.getApi().getMyFinishedCorrections(0, 100)
                    : CorrectionApiProvider.getApi().getMyCorrections(0, 100);
        }
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseRsp<List<TaskInfo>>>(this) {
                    @Override
                    public void onData(BaseRsp<List<TaskInfo>> rsp) {
                        // The list is cleared before the success check, so a failed reply or null
                        // data leaves an empty list rather than the previous tasks.
                        tasks.clear();
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            tasks.addAll(rsp.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    // Reads the activity's tasks list directly, so rows change only after loadTasks calls
    // notifyDataSetChanged.
    public class TaskAdapter extends RecyclerView.Adapter<TaskViewHolder> {
        @Override
        public int getItemCount() {
            return tasks.size();
        }

        @NonNull
        @Override
        public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TaskViewHolder(InterviewQaItemHomeworkToCorrectBinding.inflate(getLayoutInflater(), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TaskViewHolder holder, int position) {
            holder.bind(tasks.get(position));
        }
    }

    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        public final InterviewQaItemHomeworkToCorrectBinding binding;

        public TaskViewHolder(InterviewQaItemHomeworkToCorrectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Student and quiz parts are filled only when the task carries those objects.
         */
        public void bind(TaskInfo task) {
            if (task.getStudent() != null) {
                Glide.with(binding.avatar).load(task.getStudent().getAvatarUrl())
                        .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                        .into(binding.avatar);
                binding.nickName.setText(task.getStudent().getNickName());
            }
            if (task.getInterviewQuiz() != null) {
                binding.homeworkName.setText(task.getInterviewQuiz().getTitle());
                binding.questionNumber.setText(String.valueOf(task.getInterviewQuiz().getTotalQuestionNum()));
            }
            binding.remainTime.setText(DianpingUtils.formatRemainTime(task.getRemainCorrectTime()));
            // The score area is always hidden in this list.
            binding.scoreContainer.setVisibility(View.GONE);
            // The tap opens the teacher correction route with the task's exerciseId; when that
            // screen closes, onResume reloads the list.
            itemView.setOnClickListener(v -> {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.uriString("/interview/qa/teacher/correction");
                builder.addParam("exerciseId", task.getExerciseId());
                Router.getInstance().open(v.getContext(), builder.build());
            });
        }
    }
}
