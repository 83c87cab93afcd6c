/*
 * Shows the subjects of one reservation. onCreate builds the list with an empty ProductListAdapter
 * and a spacing decoration, then fetches the reservation detail for userReservationId. When the
 * response arrives, the title bar, arrangement title, type name, brief and theme list are filled
 * from it. On failure the error message goes into the hint text. The submit button only closes the
 * screen.
 */
package com.vallenix.android.module.jingpinban.reservation.subjects;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.databinding.JpbReservationAllSubjectActivityBinding;
import com.vallenix.android.module.jingpinban.reservation.data.ReservationDetail;
import com.vallenix.android.module.jingpinban.reservation.detail.ProductListAdapter;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.DimenUtils;
import unnamed.ReservationApi;

/**
 * All subjects (themes) a reservation offers, for reading before choosing lesson times; the button
 * goes back to the choice.
 */
@Route("/jingpinban/reservation/all/{userReservationId}")
public class AllSubjectActivity extends BaseActivity {

    @PathVariable
    public int userReservationId;

    public JpbReservationAllSubjectActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JpbReservationAllSubjectActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The adapter starts empty and only setThemes in onData fills it, so the list stays blank
        // while the request runs.
        ProductListAdapter adapter = new ProductListAdapter();
        RecyclerView list = binding.subjectCard.recyclerContent;
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.addItemDecoration(new SpaceItemDecoration());
        list.setAdapter(adapter);
        binding.submit.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The observer is built with this activity; on an error, after the base handling, the
        // message is shown in the hint view.
        ReservationApi.getInstance().getReservationDetail(userReservationId).subscribe(new ApiObserverNew<BaseRsp<ReservationDetail>>(this) {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                binding.hint.setText(e.getMessage());
            }

            @Override
            public void onData(BaseRsp<ReservationDetail> rsp) {
                ReservationDetail detail = rsp.getData();
                // A response without data leaves every view as it was inflated, including the
                // empty list.
                if (detail == null) {
                    return;
                }
                binding.titleBar.setTitle(detail.getTitle());
                // The arrangement and its type are both optional, and each missing level skips
                // only its own text.
                if (detail.getLessonArrangement() != null) {
                    binding.title.setText(detail.getLessonArrangement().getTitle());
                    if (detail.getLessonArrangement().getType() != null) {
                        binding.typeName.setText(detail.getLessonArrangement().getType().getTypeName());
                    }
                }
                binding.hint.setText(detail.getBrief());
                adapter.setThemes(detail.getThemes());
            }
        });
    }

    /**
     * Space between subject cards: 10dp under every card but the last.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            // Example with 3 cards: positions 0 and 1 get 10dp below them and position 2 gets
            // none. A view with no adapter position (-1) gets none either.
            if (adapter != null && position >= 0 && position < adapter.getItemCount() - 1) {
                outRect.bottom = DimenUtils.dpToPx(10);
            }
        }
    }
}
