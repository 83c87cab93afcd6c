/*
 * Shows a spotlight guide over a key point card on the home list for users in strategy group B,
 * limited by a counter in shared preferences. showGuide checks the counter, loads the strategy
 * config off the main thread and, after a short delay, scans the RecyclerView's attached children
 * for a key point holder. showKeyPointGuide then raises the counter, builds one GuideItem with a
 * highlight, a hint image and a transparent tap target, and shows it through a GuideController. A
 * tap opens exercise creation for that key point, using the strategy's external data.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.abtest.data.StrategyConfig;
import com.vallenix.android.business.question.data.BaseKeypoint;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.home.ti.HomePageAdapter;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.question.common.CreateExerciseApi;
import com.vallenix.android.ti.R;
import com.vallenix.android.tracker.view.ViewEvent;
import com.vallenix.android.ui.guide.GuideUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewUserExerciseGuide {
    public PageTracker.Page pageInfo;
    public FbActivity activity;
    public RecyclerView recyclerView;
    /**
     * Holds only the latest strategy subscription; calling showGuide again replaces it, so
     * dispose() cancels just that one.
     */
    public Disposable disposable;
    /**
     * Upper bound on how many times the guide is shown, compared with the stored counter; with 1,
     * the guide appears once for as long as the preference is kept.
     */
    public static int maxShowCount = 1;

    public NewUserExerciseGuide(FbActivity activity, PageTracker.Page pageInfo,
                                RecyclerView recyclerView) {
        this.pageInfo = pageInfo;
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    public void dispose() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void showGuide(Card card) {
        if (SharedPrefs.get("abtest", "abtest.home.exercise.newuser", 0).intValue() >= maxShowCount) {
            return;
        }

        // The config is loaded on an IO thread and delivered on the main thread, where the
        // RecyclerView can be touched.
        disposable = AppServiceProvider.getInstance().getStrategyConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(MainThreadScheduler.getScheduler())
            .subscribe(value -> {
                StrategyConfig.Strategy homeUgStrategy = value.getStrategy("home_ug_add_tiku_ratio");
                if (homeUgStrategy == null) {
                    return;
                }
                // Only subtype B sees the guide; a missing strategy or any other subtype ends here
                // without touching the counter.
                if (!"B".equals(homeUgStrategy.subType)) {
                    return;
                }
                // After 50 ms the attached children are scanned in layout order, and only the
                // first key point holder found gets the guide; if none is attached, nothing is
                // shown and the counter stays unchanged.
                recyclerView.postDelayed(() -> {
                    for (int i = 0; i < recyclerView.getChildCount(); i++) {
                        View child = recyclerView.getChildAt(i);
                        RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(child);
                        if (viewHolder instanceof HomePageAdapter.KeyPointVH) {
                            showKeyPointGuide(card, (HomePageAdapter.KeyPointVH) viewHolder, homeUgStrategy);
                            break;
                        }
                    }
                }, 50);
            }, error -> {});
    }

    public final void showKeyPointGuide(Card card, HomePageAdapter.KeyPointVH vh, StrategyConfig.Strategy strategy) {
        // The method is public, so the holder, its key point and the subtype are checked again
        // here.
        if (vh == null || vh.getKeypoint() == null) {
            return;
        }

        if (!"B".equals(strategy.subType)) {
            return;
        }

        // The counter is raised before the dialog is built, so the guide counts as shown once this
        // point is reached.
        SharedPrefs.put("abtest", "abtest.home.exercise.newuser", SharedPrefs.get("abtest", "abtest.home.exercise.newuser", 0).intValue() + 1);

        GuideController guideController = new GuideController(activity);

        GuideItem guideItem = new GuideItem();
        // The holder's on-screen bounds, obtained with a -7 dp argument, position the highlight,
        // the image and the tap target.
        RectF rect = GuideUtils.getViewRect(vh.itemView, -DimenUtils.dpToPx(7));
        RectF clipRect = new RectF(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        guideItem.setHighlight(GuideUtils.createHighlightShape(clipRect, rect, DimenUtils.dpToPx(8)));

        ImageView iv = new ImageView(activity);
        iv.setImageResource(R.drawable.home_exercise_guide);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        iv.setLayoutParams(params);
        int height = DimenUtils.dpToPx(56);
        int bottomMargin = DimenUtils.dpToPx(13);
        // The image's top edge sits 56 dp plus 13 dp above the highlight; at 3 px per dp with
        // rect.top at 800, the margin is 800 - 168 - 39 = 593 px.
        ViewUtils.setMargins(iv, 0, (int) rect.top - height - bottomMargin, 0, 0);
        guideItem.addView(iv);

        // Transparent view over the key point that opens the exercise when tapped
        View clickableView = new View(vh.itemView.getContext());
        // Starts at zero size and is then sized and offset to cover exactly the highlighted
        // rectangle.
        clickableView.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        int width = (int) (rect.right - rect.left);
        height = (int) (rect.bottom - rect.top);
        ViewUtils.setViewSize(clickableView, width, height);
        ViewUtils.setMargins(clickableView, (int) rect.left, (int) rect.top, 0, 0);
        clickableView.setOnClickListener(v -> {
            // Without a card there is no course prefix to route with, so the tap is only tracked
            // and the guide stays open.
            if (card == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(clickableView);
                return;
            }
            AliStatisticsLogger.logControlClick(pageInfo, new ViewEvent("retention.test.practice", ViewEvent.EventType.CLICK));

            Gson gson = GsonProvider.getGson();
            // The strategy's external data is read as a string-to-string map and passed into the
            // create-exercise form together with the key point id.
            Map dataMap = gson.fromJson(strategy.externalData, new TypeToken<Map<String, String>>() {
            }.getType());

            BaseKeypoint keypoint = vh.getKeypoint();
            String prefix = card.getCurrentCoursePrefix();
            // With a prefix of "abc" the route is "/abc/exercise/create".
            RouteRequest routeRequest = new RouteRequest.Builder().uri(String.format("/%s/exercise/create", prefix))
                .addParameter("createForm", CreateExerciseApi.CreateExerciseForm.genHomeNewUserGuide(keypoint.getId(), dataMap)).build();
            Router.getInstance().open(activity, routeRequest);
            guideController.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(clickableView);
        });
        guideItem.addView(clickableView);

        // The show event is logged under the name retention.test.show before the controller is
        // displayed.
        AliStatisticsLogger.logPageEnter(new PageTracker.Page(){
            @Override
            public String getPageName() {
                return "retention.test.show";
            }
        }, pageInfo);

        // Only dismissal adds behavior, logging a close event; the other callbacks defer to the
        // interface defaults.
        guideController.setListener(new GuideController.Listener() {
            @Override
            public void onDismiss() {
                AliStatisticsLogger.logControlClick(pageInfo, new ViewEvent("retention.test.close", ViewEvent.EventType.CLICK));
            }

            @Override
            public void onShow() {
                GuideController.Listener.super.onShow();
            }

            @Override
            public void onPageShown(Dialog dialog, List<GuideItem> list, int index) {
                GuideController.Listener.super.onPageShown(dialog, list, index);
            }

            @Override
            public void onPageChanged(Dialog dialog, List<GuideItem> list, int index) {
                GuideController.Listener.super.onPageChanged(dialog, list, index);
            }
        });
        List<GuideItem> guideItems = new ArrayList<>();
        guideItems.add(guideItem);
        guideController.show(guideItems);
    }
}
