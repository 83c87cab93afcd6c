/*
 * Shows the quizzes of a subject's course set in a two-column grid, titled with the course set's
 * name, which also serves as the shared element of an enter transition. The subject and transition
 * name come from the arguments set in newInstance. setupContent runs from onActivityCreated after
 * the activity-scoped SubjectViewModel is obtained. The grid is first filled from any quizzes the
 * view model already holds, then kept current by observing its LiveData while loadQuizzes fetches
 * them again.
 */
package com.vallenix.android.module.course.subject.quiz;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.module.course.R;
import com.vallenix.android.module.course.subject.Subject;
import com.vallenix.android.module.course.subject.SubjectViewModel;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.QuizAdapter;
import unnamed.SubjectSelectListener;

public class QuizSelectFragment extends FbFragment {
    public SubjectViewModel viewModel;
    public Subject subject;
    public String transactionName;
    public SubjectSelectListener listener;
    public QuizAdapter adapter;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.courseset_name)
    public TextView coursesetName;
    @BindView(R.id.list_view)
    public RecyclerView listView;

    public static QuizSelectFragment newInstance(Subject subject, String transactionName) {
        Bundle args = new Bundle();
        args.putParcelable("subject", subject);
        args.putString("transaction_name", transactionName);
        QuizSelectFragment fragment = new QuizSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoping to the activity instead of the fragment lets sibling fragments of the same
        // activity share this SubjectViewModel instance and its loaded data.
        viewModel = ViewModelProviders.of(getActivity()).get(SubjectViewModel.class);
        setupContent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setSharedElementEnterTransition(TransitionInflater.from(getContext())
                    .inflateTransition(android.R.transition.move)
            );
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_select_quiz_fragment, container, false);
    }

    public final void setupContent() {
        if (getArguments() != null) {
            subject = getArguments().getParcelable("subject");
            transactionName = getArguments().getString("transaction_name");
        }
        // Without a subject the view model is never asked for quizzes, and the grid stays empty.
        if (subject == null) {
            return;
        }
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public boolean onBackClick() {
                if (listener != null) {
                    listener.onBack();
                    return true;
                }
                return false;
            }
        });
        // Reads the course set through getAppItemVO, so any subject passed here must carry one.
        titleBar.setTitle(subject.getAppItemVO().getCourseSet().getName());
        coursesetName.setText(subject.getAppItemVO().getCourseSet().getName());
        ViewCompat.setTransitionName(coursesetName, transactionName);
        // The listener is captured at this point, so setListener must be called before
        // onActivityCreated for quiz taps to reach it.
        adapter = new QuizAdapter(subject, listener);
        listView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listView.setAdapter(adapter);
        listView.setNestedScrollingEnabled(false);
        listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtils.dp2px(20.0F);
                outRect.right = 0;
                // Only the right-hand column is shifted in. Adapter position 0 gives 0 × 7dp = 0,
                // position 1 gives 1 × 7dp, and position 2 gives 0 again. Every cell gets 20dp of
                // space below it.
                outRect.left = DensityUtils.dp2px(7.0F) * (parent.getChildAdapterPosition(view) % 2);
            }
        });

        LiveData<List<Quiz>> quizzesLiveData = viewModel.getQuizzesLiveData(subject);
        // Shows quizzes already cached in the view model right away, before the observer below
        // delivers them, so the grid is not blank while loading.
        if (!CollectionUtils.isEmpty(quizzesLiveData.getValue())) {
            adapter.setData(quizzesLiveData.getValue());
        }
        // Using the fragment as lifecycle owner ties delivery to its lifecycle. loadQuizzes is
        // called after this line so that its result reaches this observer.
        quizzesLiveData.observe(this, (Observer<List<Quiz>>) subjects -> adapter.setData(subjects));
        viewModel.loadQuizzes(subject);
    }

    public void setListener(SubjectSelectListener listener) {
        this.listener = listener;
    }
}
