/*
 * Sends tracking events for a prime lecture's data page, tagged with the lecture id, title and
 * course name held in a PrimeLectureViewModel scoped to the hosting FragmentActivity.
 * sendMyDataEvent writes those values into the activity's view model and sends the page event.
 * Later click and exposure calls find that same view model from any Context and copy its fields
 * into each event. When no FragmentActivity is found, or the lecture id is still -1, no builder is
 * made and the event is dropped.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

public class PrimeLectureTracker {

    public static EventBuilder getTrackerFor(Context context) {
        PrimeLectureViewModel vm;
        Activity activity = ActivityUtils.getActivityFromContext(context);
        if (activity instanceof FragmentActivity) {
            // The placeholder values (-1 and empty strings) apply only when this activity has no
            // view model yet; one already filled by sendMyDataEvent is returned as it is.
            vm = new ViewModelProvider((FragmentActivity) activity, new ViewModelFactory(-1L, "", "")).get(PrimeLectureViewModel.class);
        } else {
            vm = null;
        }
        return buildTracker(vm);
    }

    public static EventBuilder buildTracker(PrimeLectureViewModel vm) {
        // An id of -1 is the placeholder from getTrackerFor, so no event is built and the caller
        // gets null.
        if (vm != null && vm.lectureId != -1) {
            EventBuilder builder = EventBuilder.obtain();
            builder.putNumber("primeleture_id", vm.lectureId);
            builder.putString("primeleture_title", vm.title);
            builder.putString("ke_course", vm.courseName);
            builder.putString("current_page", "primelecture.mydata");
            return builder;
        }
        return null;
    }

    public static void sendMyDataEvent(FragmentActivity activity, long lectureId, String title, String courseName) {
        PrimeLectureViewModel vm = new ViewModelProvider(activity, new ViewModelFactory(lectureId, title, courseName)).get(PrimeLectureViewModel.class);
        // The fields are set again because the provider returns an existing view model unchanged
        // and never consults the factory.
        vm.lectureId = lectureId;
        vm.title = title;
        vm.courseName = courseName;
        EventBuilder builder = buildTracker(vm);
        builder.sendAndRecycleLocal("primelecture.mydata");
    }

    public static void trackViewExposure(View view, final String elementContent) {
        trackViewExposureWithParams(view, elementContent, null);
    }

    public static void trackViewExposureWithParams(View view, final String elementContent, final Map<String, String> params) {
        // The tracker is looked up from the view's context when the exposure fires, not when it is
        // registered.
        ViewExposureTracker.forView(view).trackExposureDelayed(view, new ExposureTracker.ExposureCallback() {
            @Override
            public void onExposure(View view) {
                PrimeLectureTracker.track(view.getContext(), "fb_prime_mydata_exposure", elementContent, params);
            }
        }, 0L);
    }

    public static void track(Context context, String uniId, String elementContent, Map<String, String> params) {
        EventBuilder builder = PrimeLectureTracker.getTrackerFor(context);
        if (builder == null) {
            return;
        }
        builder.putString("element_content", elementContent);
        if (!CollectionUtils.isEmpty(params)) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.putString(entry.getKey(), entry.getValue());
            }
        }
        builder.sendAndRecycleLocal(uniId);
    }

    public static void trackClick(Context context, String elementContent) {
        trackClickWithParams(context, elementContent, null);
    }

    public static void trackClickWithParams(Context context, String elementContent, Map<String, String> params) {
        track(context, "fb_prime_mydata_click", elementContent, params);
    }

    public static void trackContextExposure(Context context, String elementContent) {
        track(context, "fb_prime_mydata_exposure", elementContent, null);
    }

    /**
     * Holds the tracking fields that every event from one activity shares.
     */
    public static class PrimeLectureViewModel extends ViewModel {
        public long lectureId;
        public String title;
        public String courseName;
    }

    public static class ViewModelFactory implements ViewModelProvider.Factory {
        public final long lectureId;
        public final String title;
        public final String courseName;

        public ViewModelFactory(long lectureId, String title, String courseName) {
            this.lectureId = lectureId;
            this.title = title;
            this.courseName = courseName;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            PrimeLectureViewModel vm = new PrimeLectureViewModel();
            vm.lectureId = lectureId;
            vm.title = title;
            vm.courseName = courseName;
            return (T) vm;
        }
    }
}
