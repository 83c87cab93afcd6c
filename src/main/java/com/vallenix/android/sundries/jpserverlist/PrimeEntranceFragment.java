/*
 * Shows one banner image and two optional service lists, drawn from an entrance payload shared
 * across the activity. onActivityCreated subscribes showEntrance to the activity-scoped
 * EntranceViewModel's live data, so each emitted PrimeEntrance re-renders the screen. showEntrance
 * picks the lecture entrance given by the "position" argument and loads its image, then makes a
 * click on it open that entrance's jump URL. It then fills the horizontal list of the user's
 * services and the two-column sale grid, hiding either container when its data is null or empty.
 * logCourseEvent tags each analytics event with the "tiCourse" extra of the activity's intent.
 */
package com.vallenix.android.sundries.jpserverlist;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.sundries.R;
import com.vallenix.android.sundries.jpserverlist.data.PrimeEntrance;
import com.vallenix.android.sundries.jpserverlist.data.PrimeLectureEntrance;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.EntranceViewModel;
import com.bumptech.glide.Glide;
import unnamed.BitmapViewTarget;
import unnamed.DensityUtils2;
import unnamed.PrimeEntranceAdapter;
import unnamed.StatisticsLogger;
import com.bumptech.glide.request.transition.Transition;
import unnamed.PrimeServiceAdapter;
import androidx.lifecycle.ViewModelProviders;
import unnamed.CollectionUtils;
import unnamed.WebRouter;

public class PrimeEntranceFragment extends FbFragment {

    /**
     * These public fields are assigned by PrimeEntranceFragment_ViewBinding, which finds each view
     * by the id in its annotation and casts it to the field's type.
     */
    @BindView(R.id.image)
    public ImageView imageView;
    @BindView(R.id.my_prime_service_container)
    public ViewGroup myPrimeServiceContainer;
    @BindView(R.id.my_prime_service_list)
    public RecyclerView myPrimeServiceListView;
    @BindView(R.id.prime_service_container)
    public ViewGroup primeServiceContainer;
    @BindView(R.id.prime_service_title)
    public TextView primeServiceTitleView;
    @BindView(R.id.prime_service_list)
    public RecyclerView primeServiceListView;

    /**
     * The view is inflated with attachToRoot false, because the fragment manager adds the returned
     * view to the container itself.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.prime_entrance_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to the activity, so every fragment of that activity shares one
        // entrance payload; the observer is bound to this fragment's view lifecycle.
        if (getActivity() != null) {
            ViewModelProviders.of(getActivity(),
                    new EntranceViewModel.Factory()).get(EntranceViewModel.class)
                    .getPrimeEntranceLiveData().observe(getViewLifecycleOwner(), this::showEntrance);
        }
    }

    /**
     * Sends an event with the given id and the launching intent's "tiCourse" string extra under
     * the "course" key. It returns without logging when the fragment has no activity or the
     * activity has no intent. A missing extra is passed along as null.
     */
    public final void logCourseEvent(long value) {
        if (getActivity() == null || getActivity().getIntent() == null) {
            return;
        }
        StatisticsLogger.trackWithId(value,
                "course", getActivity().getIntent().getStringExtra("tiCourse"));
    }

    /**
     * A null payload is ignored. All rendering is nested under the lecture-entrance check, so when
     * getPrimeLectureEntrance() is null the image and both service lists keep whatever they showed
     * before.
     */
    public final void showEntrance(PrimeEntrance primeEntrance) {
        if (primeEntrance == null) {
            return;
        }
        if (primeEntrance.getPrimeLectureEntrance() != null) {
            // The "position" argument selects which lecture entrance this fragment shows. It
            // defaults to 0, so a fragment created without it shows the first entrance.
            int position = getArguments().getInt("position", 0);
            PrimeLectureEntrance.Entrance entrance =
                    primeEntrance.getPrimeLectureEntrance().getEntrances().get(position);
            String imageUrl = entrance.getDescImageUrl();

            // Glide loads the image asynchronously. The view's height can only be fitted in
            // onResourceReady, once the drawable's intrinsic size is known.
            Glide.with(this).load(imageUrl)
                    .into(new BitmapViewTarget<Drawable>(imageView) {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource,
                                                    @Nullable Transition<? super Drawable> transition) {
                            super.onResourceReady(resource, transition);
                            // Scale the height to keep the image's aspect ratio
                            float ratio = (float) resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
                            LinearLayout.LayoutParams layoutParams =
                                    (LinearLayout.LayoutParams) imageView.getLayoutParams();
                            layoutParams.height = (int) (imageView.getWidth() / ratio);
                            imageView.setImageDrawable(resource);
                        }
                    });
            // One event id is logged each time a payload is rendered, and the click handler logs a
            // second id.
            logCourseEvent(60010088L);
            // The lambda captures the entrance chosen above, so clicks route to that payload's
            // jump URL until a later payload replaces the listener.
            imageView.setOnClickListener(v -> {
                WebRouter.openRoute(getActivity(), entrance.getJumpUrl(), "jpfwbanner");
                logCourseEvent(60010089L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The user's service row is hidden when its holder is null or its service list is null
            // or empty, as checked by CollectionUtils.isEmpty.
            if (primeEntrance.getUserProceedPrimeService() == null
                    || CollectionUtils.isEmpty(primeEntrance.getUserProceedPrimeService().getServices())) {
                myPrimeServiceContainer.setVisibility(View.GONE);
            } else {
                PrimeServiceAdapter primeServiceAdapter =
                        new PrimeServiceAdapter(primeEntrance.getUserProceedPrimeService().getServices());
                // Nested scrolling is turned off so this horizontal list does not take part in its
                // scrolling parent's nested scroll.
                myPrimeServiceListView.setNestedScrollingEnabled(false);
                myPrimeServiceListView.setLayoutManager(new LinearLayoutManager(getContext(),
                        RecyclerView.HORIZONTAL, false));
                myPrimeServiceListView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);

                        // A negative top offset makes each item overlap the space above it by
                        // DensityUtils2.dp(6f). The bottom offset leaves DensityUtils2.dp(7f) of
                        // space below it.
                        outRect.top = -DensityUtils2.dp(6f);
                        outRect.bottom = DensityUtils2.dp(7f);
                    }
                });
                myPrimeServiceListView.setAdapter(primeServiceAdapter);
                myPrimeServiceContainer.setVisibility(View.VISIBLE);
            }
            if (primeEntrance.getPrimeServiceSaleEntrance() == null
                    || CollectionUtils.isEmpty(primeEntrance.getPrimeServiceSaleEntrance().getEntrances())) {
                primeServiceContainer.setVisibility(View.GONE);
            } else {
                PrimeEntranceAdapter primeEntranceAdapter = new PrimeEntranceAdapter(
                        primeEntrance.getPrimeServiceSaleEntrance().getEntrances(), null);
                // The sale entrances are laid out two per row. The decoration below hardcodes the
                // same span count of 2.
                primeServiceListView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                primeServiceListView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // This is the adapter position of the cell being measured, and it drives
                        // every offset below.
                        int itemPosition = parent.getChildAdapterPosition(view);

                        // Offsets depend on the cell's column and on whether it sits in the first or last row
                        int spanCount = 2;
                        final int totalCount = parent.getAdapter().getItemCount();
                        // Despite its name, firstRowCount holds the number of rows, rounded up.
                        // For example, 5 items give 5 / 2 + 1 = 3 rows and 4 items give 2.
                        final int firstRowCount = totalCount % spanCount == 0 ? totalCount / spanCount
                                : totalCount / spanCount + 1;
                        // Example with 5 items: position 4 is even, so lastLeft is 1. It is not in
                        // the first row (4 > 1), so firstTop is 0. Its row 4 / 2 + 1 = 3 equals
                        // the row count, so lastBottom is 1. Position 1 gets lastRight 1, firstTop
                        // 1 and lastBottom 0.
                        final int lastLeft = itemPosition == 0 || itemPosition % spanCount == 0 ? 1 : 0;
                        final int lastRight = (itemPosition + 1) % spanCount == 0 ? 1 : 0;
                        final int firstTop = itemPosition <= spanCount - 1 ? 1 : 0;
                        final int lastBottom = firstRowCount == (itemPosition / spanCount + 1) ? 1 : 0;
                        // The left-column cell is pulled 7.5 dp to the right and the right-column
                        // cell 7.5 dp to the left. The middle case splits the pull as 3.75 dp on
                        // each side.
                        if (lastLeft == 1) {
                            outRect.right = -DensityUtils2.dp(7.5f);
                        } else if (lastRight == 1) {
                            outRect.left = -DensityUtils2.dp(7.5f);
                        } else {
                            outRect.left = -DensityUtils2.dp(3.75f);
                            outRect.right = -DensityUtils2.dp(3.75f);
                        }
                        // First-row cells get a smaller negative top offset (3 dp) than later rows
                        // (9 dp). The bottom offsets follow the same rule for the last row.
                        if (firstTop == 1) {
                            outRect.top = -DensityUtils2.dp(3f);
                        } else {
                            outRect.top = -DensityUtils2.dp(9f);
                        }
                        if (lastBottom == 1) {
                            outRect.bottom = -DensityUtils2.dp(3f);
                        } else {
                            outRect.bottom = -DensityUtils2.dp(9f);
                        }
                    }
                });
                primeServiceListView.setAdapter(primeEntranceAdapter);
                // The container is made visible only after the adapter is set, so an earlier GONE
                // from an empty payload is undone when data arrives.
                primeServiceContainer.setVisibility(View.VISIBLE);
            }
        }
    }

}
