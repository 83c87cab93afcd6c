/*
 * Lists the student's exercises under two routes that share one screen. onCreate builds a
 * RecyclerView in code, backs it with an anonymous adapter over the exercises list and adds it to
 * the container. onResume fetches the list again each time the screen comes to the front. Each row
 * is bound by ExerciseViewHolder, which shows the quiz title, question count, time and a status
 * word, and opens the exercise route on tap. The exercises list is read by the adapter and
 * refilled by the response callback, which runs on the main thread.
 */
package com.vallenix.android.module.interview_qa.student.history;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.interview_qa.data.ExerciseDetail;
import com.vallenix.android.module.interview_qa.databinding.InterviewQaActivityHomeworkListBinding;
import com.vallenix.android.module.interview_qa.databinding.InterviewQaItemHomeworkBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.InterviewQaApis;
import unnamed.InterviewQaService;
import unnamed.RetrofitServiceCache;
import unnamed.Router;
import unnamed.TimeFormatUtils;

/**
 * The student's mock interview homework and remark history; a row opens the exercise at the step
 * it has reached (ExerciseRouter).
 */
@Route({"/{kePrefix}/interview/qa/homework/list", "/{kePrefix}/interview/qa/remark/history/list"})
public class ExerciseListActivity extends BaseActivity {

    @PathVariable
    public String kePrefix;
    /** 0 lists every kind of exercise. */
    @RequestParam
    public int bizType;

    public InterviewQaActivityHomeworkListBinding binding;
    public final List<ExerciseDetail> exercises = new ArrayList<>();
    public RecyclerView.Adapter<ExerciseViewHolder> adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InterviewQaActivityHomeworkListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("我的练习");
        // The list view is made here and added to binding.container to fill it, instead of coming
        // from the layout.
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<ExerciseViewHolder>() {
            @Override
            public int getItemCount() {
                return exercises.size();
            }

            @NonNull
            @Override
            public ExerciseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ExerciseViewHolder(InterviewQaItemHomeworkBinding.inflate(getLayoutInflater(), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull ExerciseViewHolder holder, int position) {
                holder.bind(kePrefix, exercises.get(position));
            }
        };
        recyclerView.setAdapter(adapter);
        binding.container.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refreshes the statuses after the user returns
        // from an exercise.
        RetrofitServiceCache.getDefault().getService(InterviewQaApis.getBaseUrl(kePrefix), InterviewQaService.class)
                .listExercises(bizType > 0 ? bizType : null, 0, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseRsp<List<ExerciseDetail>>>(this) {
                    @Override
                    public void onData(BaseRsp<List<ExerciseDetail>> rsp) {
                        // The list is cleared before the success check, so a failed or empty
                        // answer shows an empty list instead of the previous rows.
                        exercises.clear();
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            exercises.addAll(rsp.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public static class ExerciseViewHolder extends RecyclerView.ViewHolder {
        public final InterviewQaItemHomeworkBinding binding;

        public ExerciseViewHolder(InterviewQaItemHomeworkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String kePrefix, ExerciseDetail exercise) {
            // A missing quiz shows an empty title. The tap listener is set on every bind, so a
            // recycled row always opens its current exercise.
            binding.title.setText(exercise.getInterviewQuiz() != null ? exercise.getInterviewQuiz().getTitle() : "");
            binding.questionNumber.setText(String.format("%s题", exercise.getQuestionNum()));
            binding.time.setText(TimeFormatUtils.formatDateTime(exercise.getShowTime()));
            binding.status.setText(statusText(exercise.getStatus()));
            itemView.setOnClickListener(v -> Router.getInstance().open(v.getContext(),
                    String.format("/%s/mnms/student/exercise/%s", kePrefix, exercise.getExerciseId())));
        }

        /** The steps ExerciseRouter tells apart: 2 uploading, 3 to 7 corrected or in correction. */
        public static String statusText(int status) {
            // Worked cases: 2 gives the uploading text, 4 the corrected text, 3 and 5 to 7 the
            // in-correction text, and 0, 1 or 8 the unfinished text.
            if (status == 2) {
                return "上传中";
            }
            if (status >= 3 && status <= 7) {
                return status == 4 ? "已批改" : "批改中";
            }
            return "未完成";
        }
    }
}
