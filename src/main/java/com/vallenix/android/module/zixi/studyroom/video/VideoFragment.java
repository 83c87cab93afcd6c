/*
 * Shows a two-page study-room screen: a ViewPager2 whose page 0 holds the single teacher holder
 * and page 1 a student room holder, plus a dots indicator, title bar, elapsed-time clock and a
 * step button. onViewCreated gets the activity-scoped StudyRoomViewModel and passes it, with the
 * view lifecycle owner, window and message input container, to RoomPagerAdapter, which hands them
 * to each holder as it binds. It then observes the lesson, room state and elapsed seconds to keep
 * the header current. Page changes recolor the title background and tell the adapter to show or
 * hide the teacher holder. The host activity must implement StudyRoomCallback, because the click
 * handlers cast getActivity() to it.
 */
package com.vallenix.android.module.zixi.studyroom.video;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.zixi.R;
import com.vallenix.android.module.zixi.studyroom.StudyRoomViewModel;
import com.vallenix.android.ui.DotsIndicator;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StudentRoomViewHolder;
import unnamed.TimeUtils2;
import unnamed.DensityUtils2;
import androidx.lifecycle.ViewModelProvider;
import unnamed.StudyRoomCallback;
import androidx.lifecycle.LifecycleOwner;

public class VideoFragment extends FbFragment {


    @BindView(R.id.room_view_pager)
    public ViewPager2 viewPager;

    @BindView(R.id.dots_indicator)
    public DotsIndicator dotsIndicator;

    @BindView(R.id.room_title_bg)
    public RoundCornerButton titleBgView;

    @BindView(R.id.room_title)
    public TextView titleView;

    @BindView(R.id.room_time)
    public TextView timeView;

    @BindView(R.id.room_close)
    public View closeView;
    @BindView(R.id.room_step_area)
    public View stepArea;
    @BindView(R.id.room_step_icon)
    public ImageView stepImageView;
    @BindView(R.id.room_step_text)
    public TextView stepTextView;
    @BindView(R.id.room_step_bg)
    public View stepBgView;

    @BindView(R.id.room_message_input_container)
    public ViewGroup inputContainer;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.zixi_room_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoping the provider to the activity means this fragment shares one StudyRoomViewModel
        // instance with the activity and any other fragment that uses the activity as its owner.
        StudyRoomViewModel viewModel = new ViewModelProvider(requireActivity()).get(StudyRoomViewModel.class);

        // The view lifecycle owner is passed so observers that the holders register stop when this
        // fragment's view is destroyed, not only when the fragment is.
        RoomPagerAdapter adapter = new RoomPagerAdapter(getViewLifecycleOwner(), requireActivity().getWindow(), viewModel, inputContainer);
        viewPager.setAdapter(adapter);

        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Both colors keep the same 0x4C alpha; page 0 uses RGB 00 00 00 and any other
                // page uses RGB 44 40 67.
                titleBgView.withBackgroundColor(position == 0 ? 0x4C000000 : 0x4C444067);
                adapter.onPageSelected(position);
            }
        });

        // ARGB strings: inactive dots are white at alpha 0x3F, active dots are opaque white.
        int inactive = Color.parseColor("#3FFFFFFF");
        int active = Color.parseColor("#FFFFFF");
        // Four 7dp sizes and one 9dp size, each converted to pixels for the screen density.
        dotsIndicator.setStyle(inactive, active, DensityUtils2.dpToPx(7.0f), DensityUtils2.dpToPx(7.0f),
                DensityUtils2.dpToPx(7.0f), DensityUtils2.dpToPx(7.0f), DensityUtils2.dpToPx(9.0f));
        dotsIndicator.bindViewPager(viewPager);

        // Throws ClassCastException if the host activity does not implement StudyRoomCallback.
        closeView.setOnClickListener(v -> {
            ((StudyRoomCallback) getActivity()).onBackPressedFromVideo();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewModel.lessonState.observe(getViewLifecycleOwner(), zixiLesson -> {
            // Each new lesson value replaces the title with its study room's short title.
            titleView.setText(zixiLesson.getStudyRoom().getShortTitle());
        });

        viewModel.roomState.observe(getViewLifecycleOwner(), roomState -> {
            // EXERCISE and REPORT hide the close button and show the step button; any other state
            // shows close and hides the step area.
            if (roomState == StudyRoomViewModel.RoomState.EXERCISE) {
                closeView.setVisibility(View.GONE);
                stepArea.setVisibility(View.VISIBLE);
                stepImageView.setImageResource(R.drawable.zixi_room_step_exercise);
                stepTextView.setText("做题");
                // setOnClickListener replaces the earlier listener, so a tap always runs the
                // action of the latest state.
                stepBgView.setOnClickListener(v -> {
                    ((StudyRoomCallback) getActivity()).showExercise();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else if (roomState == StudyRoomViewModel.RoomState.REPORT) {
                closeView.setVisibility(View.GONE);
                stepArea.setVisibility(View.VISIBLE);
                stepImageView.setImageResource(R.drawable.zixi_room_step_report);
                stepTextView.setText("报告");
                stepBgView.setOnClickListener(v -> {
                    ((StudyRoomCallback) getActivity()).showReport();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                closeView.setVisibility(View.VISIBLE);
                stepArea.setVisibility(View.GONE);
            }
        });

        viewModel.elapsedSeconds.observe(getViewLifecycleOwner(), seconds -> {
            // The seconds are scaled to milliseconds first; for example, 75 seconds becomes 75000
            // before formatting.
            timeView.setText(TimeUtils2.formatClock(seconds * 1000, true));
        });
    }

    /**
     * Adapter with exactly two pages; because the view type equals the position, position 0 always
     * gets the teacher holder and position 1 a StudentRoomViewHolder.
     */
    public static class RoomPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public LifecycleOwner lifecycleOwner;
        public Window window;
        public StudyRoomViewModel viewModel;
        public ViewGroup container;

        /**
         * Null until RecyclerView first asks for view type 0; after that the same instance is
         * reused and is the one onPageSelected toggles.
         */
        public TeacherVH teacherHolder;

        public RoomPagerAdapter(LifecycleOwner lifecycleOwner, Window window, StudyRoomViewModel viewModel, ViewGroup container) {
            this.lifecycleOwner = lifecycleOwner;
            this.window = window;
            this.viewModel = viewModel;
            this.container = container;
        }

        public void onPageSelected(int position) {
            // Page changes that arrive before the teacher holder exists are ignored.
            if (teacherHolder == null) {
                return;
            }
            if (position == 0) {
                teacherHolder.visible();
            } else {
                teacherHolder.invisible();
            }
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                // Creates the teacher holder at most once per adapter; later requests for type 0
                // return that same holder.
                if (teacherHolder == null) {
                    teacherHolder = new TeacherVH(parent);
                }
                return teacherHolder;
            } else {
                return new StudentRoomViewHolder(parent);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // With two items this yields only types 0 and 1, which drive the branches in
            // onCreateViewHolder and onBindViewHolder.
            return position;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The casts depend on the position-equals-type mapping, so position 0's holder is
            // always a TeacherVH.
            if (position == 0) {
                ((TeacherVH) holder).initialize(lifecycleOwner, window, viewModel, container);
            } else {
                ((StudentRoomViewHolder) holder).bindRoom(lifecycleOwner, viewModel);
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }

    }
}
