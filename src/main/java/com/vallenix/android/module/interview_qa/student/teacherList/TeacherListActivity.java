/*
 * Lists the course's correcting teachers. onCreate sets the title, builds an anonymous adapter
 * over the teachers list and attaches it, then fetches the teachers once, off the main thread,
 * from the service for kePrefix. The response callback replaces the list's contents and notifies
 * the adapter, and TeacherViewHolder draws each teacher's avatar and name. The adapter is created
 * before the request because the callback captures it.
 */
package com.vallenix.android.module.interview_qa.student.teacherList;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.module.interview_qa.R;
import com.vallenix.android.module.interview_qa.databinding.InterviewQaActivityTeacherListBinding;
import com.vallenix.android.module.interview_qa.databinding.InterviewQaItemQaTeacherBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import unnamed.ImageUrlBuilder;
import unnamed.InterviewQaApis;
import unnamed.InterviewQaService;
import unnamed.RetrofitServiceCache;

/** The teachers who correct the course's mock interviews. */
@Route({"/{kePrefix}/interview/qa/teacher/list"})
public class TeacherListActivity extends BaseActivity {

    @PathVariable
    public String kePrefix;

    public InterviewQaActivityTeacherListBinding binding;
    public final List<Teacher> teachers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InterviewQaActivityTeacherListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("我的老师");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is a local variable; the response callback reaches it through the closure
        // and reaches the list through the teachers field.
        RecyclerView.Adapter<TeacherViewHolder> adapter = new RecyclerView.Adapter<TeacherViewHolder>() {
            @Override
            public int getItemCount() {
                return teachers.size();
            }

            @NonNull
            @Override
            public TeacherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new TeacherViewHolder(InterviewQaItemQaTeacherBinding.inflate(getLayoutInflater(), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull TeacherViewHolder holder, int position) {
                holder.bind(teachers.get(position));
            }
        };
        binding.recyclerView.setAdapter(adapter);
        // The list is loaded once per creation, so it is not refreshed when the screen comes back
        // to the front.
        RetrofitServiceCache.getDefault().getService(InterviewQaApis.getBaseUrl(kePrefix), InterviewQaService.class)
                .listTeachers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseRsp<List<Teacher>>>(this) {
                    @Override
                    public void onData(BaseRsp<List<Teacher>> rsp) {
                        // Because the list is cleared before the success check, a failed or empty
                        // answer leaves an empty list.
                        teachers.clear();
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            teachers.addAll(rsp.getData());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    public static class TeacherViewHolder extends RecyclerView.ViewHolder {
        public final InterviewQaItemQaTeacherBinding binding;

        public TeacherViewHolder(InterviewQaItemQaTeacherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * bind sets every view the row shows, so nothing from a recycled row's previous teacher is
         * left behind.
         */
        public void bind(Teacher teacher) {
            // Glide.with(binding.avatar) ties the load to the view's lifecycle, and the
            // placeholder shows while the circle-cropped image loads; running into on the same
            // view again replaces a recycled row's earlier request.
            Glide.with(binding.avatar).load(ImageUrlBuilder.buildImageUrl(teacher.getAvatar()))
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.user_avatar_default))
                    .into(binding.avatar);
            binding.name.setText(teacher.getName());
        }
    }
}
