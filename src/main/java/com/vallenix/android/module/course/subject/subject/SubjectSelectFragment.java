/*
 * Lets the user manage subscribed subjects and choose from all subjects. It has a vertical list of
 * subscriptions, which can be reordered by long-press drag and have items removed, and a
 * three-column grid of candidate subjects. Both lists read from the activity-scoped
 * SubjectViewModel through LiveData and are made visible when a value arrives. loadData is called
 * last, after every observer is attached. Back taps, save results and grid selections all go to
 * the SubjectSelectListener.
 */
package com.vallenix.android.module.course.subject.subject;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.course.R;
import com.vallenix.android.module.course.subject.SubjectViewModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.SubjectAdapter;
import unnamed.SubjectSelectListener;
import unnamed.SubscribedSubjectAdapter;

public class SubjectSelectFragment extends FbFragment {
    public SubjectViewModel viewModel;
    public SubscribedSubjectAdapter subscribedAdapter;
    public SubjectAdapter allSubjectAdapter;
    public SubjectSelectListener listener;

    @BindView(R.id.subscribe_list)
    public RecyclerView subscribeList;
    @BindView(R.id.all_subject_list)
    public RecyclerView allSubjectList;
    @BindView(R.id.title_all)
    public View allSubjectTitle;
    @BindView(R.id.back_icon)
    public ImageView backIcon;
    @BindView(R.id.save_btn)
    public TextView saveBtn;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity scope shares one SubjectViewModel, and the favorites it holds, with other
        // fragments of the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(SubjectViewModel.class);
        setupViews();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_select_subject_fragment, container, false);
    }

    public void setListener(SubjectSelectListener listener) {
        this.listener = listener;
    }

    public final void setupViews() {
        backIcon.setOnClickListener(view -> {
            if (listener != null) {
                listener.onBack();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        saveBtn.setOnClickListener(view -> {
            // The save result is passed to onSaved. The listener is read when the callback runs,
            // not when the button is tapped.
            if (viewModel != null) {
                viewModel.saveFavoriteQuizzes(result -> {
                    if (listener != null) {
                        listener.onSaved(result);
                    }
                });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Removal is delegated to the view model by position. The lambda reports false when there
        // is no view model; otherwise it reports whatever removeFavoriteQuiz returns.
        subscribedAdapter = new SubscribedSubjectAdapter(position -> viewModel != null && viewModel.removeFavoriteQuiz(position));
        subscribeList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        subscribeList.setAdapter(subscribedAdapter);
        subscribeList.setNestedScrollingEnabled(false);
        // Long-press drag reorders the subscribed subjects; swiping is disabled
        new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public boolean isItemViewSwipeEnabled() {
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // Gives the lifted row a white rounded background while it is dragged.
                // ItemTouchHelper passes a null holder when the drag ends, which is why the null
                // check is needed.
                if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder.itemView.setBackgroundResource(R.drawable.course_btn_round_white);
                }
            }

            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Rows can move only up or down. The 0 swipe flags match isItemViewSwipeEnabled
                // returning false.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder viewHolder1) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = viewHolder1.getAdapterPosition();
                // The view model's order is swapped first, then the adapter is told about the
                // move, which keeps the data and the shown rows in step; for example, dragging row
                // 2 onto row 1 swaps those two entries. Returning false makes ItemTouchHelper skip
                // its onMoved callback, because the move has already been applied here.
                viewModel.swapFavoriteQuizzes(fromPosition, toPosition);
                subscribedAdapter.notifyItemMoved(fromPosition, toPosition);
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        }).attachToRecyclerView(subscribeList);
        // The subscription list and save button are shown on every emission, even when the list is
        // empty.
        viewModel.getFavoriteQuizzesLiveData().observe(this, subjects -> {
            subscribeList.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.VISIBLE);
            subscribedAdapter.setData(subjects);
        });
        // The listener is captured at setup, so setListener must come before onActivityCreated for
        // grid taps to arrive. The back and save handlers read the field at click time instead.
        allSubjectAdapter = new SubjectAdapter(listener);
        allSubjectList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        allSubjectList.setAdapter(allSubjectAdapter);
        allSubjectList.setNestedScrollingEnabled(false);
        viewModel.getCandidateSubjectsLiveData().observe(this, subjects -> {
            allSubjectTitle.setVisibility(View.VISIBLE);
            allSubjectList.setVisibility(View.VISIBLE);
            allSubjectAdapter.setSubjects(subjects);
        });
        // Called after all observers are attached, so the loaded favorites and candidates reach
        // both lists.
        viewModel.loadData();
    }
}
