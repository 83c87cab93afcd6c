/*
 * Hosts the home tab's key point list. Once the activity exists, it builds a header card over the
 * recycler view with a menu click listener. Later, refreshCard fills that card, the parent's
 * banner, the key point helper and the menu flags from a Card. The visibility callbacks set the
 * resumed flag, which decides whether refreshCard shows the quiz popup, and invisible disposes the
 * popup subscription and the new-user guide. The loading area shows either a retry prompt that
 * runs a caller's reloader or nothing once hideLoading runs.
 */
package com.vallenix.android.home.ti;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.home.ti.menu.FlagItem;
import com.vallenix.android.home.ti.menu.MenuInfo;
import com.vallenix.android.home.ti.menu.MenuRouter;
import com.vallenix.android.retrofit.observer.RspObserver;
import com.vallenix.android.ti.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import unnamed.Analytics;
import unnamed.BroadcastRegistry;
import unnamed.CategoryConverter;
import unnamed.CollectionUtils;
import io.reactivex.disposables.Disposable;
import unnamed.ExerciseSettingGuideDialog;
import unnamed.KeApiServiceFactory;
import unnamed.KeypointListener;
import unnamed.MenuClickListener;
import unnamed.NewUserExerciseGuide;
import unnamed.PageTracker;
import unnamed.HomePopupManager;
import unnamed.SecondFloorBanner;
import unnamed.StatisticsLogger;
import unnamed.VisibilityCallback;

/**
 * An embedded home tab page. The parent fragment is expected to be a PageTracker.Page, and
 * refreshCard pushes card updates to it when it is a TikuHomeFragment.
 */
public class HomePageFragment
        extends FbFragment
        implements VisibilityCallback, BroadcastRegistry.Receiver {

    @BindView(R.id.ti_home_recycler_view)
    public RecyclerView recyclerView;

    /**
     * Created in onActivityCreated, handed to CategoryConverter, and refreshed with the course
     * prefix and menu info of every card.
     */
    public KeypointListener cardHelper;

    public HomeCardView cardView;
    public MenuRouter menuRouter = new MenuRouter();
    public NewUserExerciseGuide loader;
    /**
     * Set by visible, which onResume also calls, and cleared by invisible.
     */
    public boolean resumed = false;

    /**
     * At most one popup subscription is kept. It is disposed before it is replaced and when the
     * page becomes invisible.
     */
    public Disposable quizSubscription;

    @Override
    public boolean isEmbedded() {
        return true;
    }

    /**
     * Each call adds both receivers. Either broadcast collapses the course selector, which is
     * skipped if it arrives before cardView exists.
     */
    @Override
    public BroadcastRegistry getBroadcastRegistry() {
        BroadcastRegistry registry = super.getBroadcastRegistry();
        registry.register("home.course.select.cancel", intent -> {
            if (cardView != null) {
                cardView.setCourseCollapse(true);
            }
        });
        registry.register("course.changed", intent -> {
            if (cardView != null) {
                cardView.setCourseCollapse(true);
            }
        });
        return registry;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_page_fragment, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must be present and hold the Card under its class name.
        Card card = getArguments().getParcelable(Card.class.getName());

        // A menu tap routes to the item, records the click and sends an analytics event with the
        // icon name. Course selection does nothing for an empty course list; otherwise it opens
        // CourseSelectFragment at the current course.
        MenuClickListener listener = new MenuClickListener() {
            @Override
            public void onMenuClick(View view, MenuInfo.MenuItem menu, Card card) {
                menuRouter.routeMenuItem(getFbActivity(), menu, card);
                menuRouter.trackMenuClick(card, menu, false);
                Map<String, Object> arguments = new HashMap<>();
                arguments.put("icon", menu.name);
                Analytics.getInstance().sendClickEvent(view, "home.nav", arguments);
            }

            @Override
            public void onCourseSelect(Card card, View view) {
                if (CollectionUtils.isEmpty(card.courseList)) {
                    return;
                }
                int selection = card.getCurrentCourse();
                getFbActivity().getPresenter()
                        .openFragment(
                                CourseSelectFragment.class,
                                CourseSelectFragment.buildArguments(card.courseList, selection));
                StatisticsLogger.trackWithId(10012501L);
            }
        };
        // The parent fragment is cast without a check; every FbFragment is a page.
        loader = new NewUserExerciseGuide(getFbActivity(), (PageTracker.Page) getParentFragment(), recyclerView);

        cardHelper = new KeypointListener(getFbActivity());
        // The guide callback uses the Card from the arguments, not any card passed later to
        // refreshCard.
        cardView = new HomeCardView(this, CategoryConverter.create(getFbActivity(), card, recyclerView, cardHelper, v -> {
            loader.showGuide(card);
            new ExerciseSettingGuideDialog(getFbActivity(), null).showForCard(card);
        }), listener);
    }

    public final void updateParentCard(Card card) {
        if (getParentFragment() instanceof TikuHomeFragment) {
            ((TikuHomeFragment) getParentFragment()).bindBanner(card);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        visible();
    }

    @Override
    public void visible() {
        resumed = true;
    }

    @Override
    public void invisible() {
        resumed = false;
        if (quizSubscription != null && !quizSubscription.isDisposed()) {
            quizSubscription.dispose();
        }
        if (loader != null) {
            loader.dispose();
        }
    }

    /**
     * Does nothing until onActivityCreated has built cardView. The popup only appears while the
     * page is resumed, but the flag items are fetched on every call, and their reply redraws the
     * menu for this card.
     */
    public void refreshCard(Card card, SecondFloorBanner banner, FloatingAdvertManager manager) {
        if (cardView != null) {
            cardView.bind(card);
            hideLoading();
            updateParentCard(card);
            cardHelper.refresh(card.getCurrentCoursePrefix(), card.menuInfo);
            if (resumed) {
                if (quizSubscription != null && !quizSubscription.isDisposed()) {
                    quizSubscription.dispose();
                }
                // The floating advert is tried first, and the banner advert only when the manager
                // returns false.
                quizSubscription =
                        HomePopupManager.getInstance().showIfNeeded(this, card.getCurrentCoursePrefix(),
                                card.getQuizId(), quizId -> manager.showFloatingAdvert(card, quizId)
                                        || banner.showAdvert(card, quizId));
            }

            KeApiServiceFactory.createService().getFlagItems(card.getCurrentCoursePrefix())
                    .subscribe(new RspObserver<FlagItem.FlagItemRsp>(this) {
                        @Override
                        public void onRspData(@NonNull FlagItem.FlagItemRsp data) {
                            cardView.refreshMenu(card, data.getFlagItems());
                        }
                    });
        }
    }

    /**
     * The spinner is set to INVISIBLE, so it keeps its space. A tap shows the spinner, changes the
     * text to loading and runs the reloader. The listener stays in place until hideLoading removes
     * it.
     */
    public void showLoadError(Runnable reloader) {
        if (getView() == null) {
            return;
        }
        TextView textView = getView().findViewById(R.id.loading_text);
        textView.setVisibility(View.VISIBLE);
        View progress = getView().findViewById(R.id.loading_progress);
        textView.setOnClickListener(v -> {
            progress.setVisibility(View.VISIBLE);
            textView.setText(R.string.loading);
            reloader.run();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        textView.setText(R.string.click_retry_network_request);
        progress.setVisibility(View.INVISIBLE);
    }

    public final void hideLoading() {
        if (getView() == null) {
            return;
        }
        View textView = getView().findViewById(R.id.loading_text);
        textView.setVisibility(View.GONE);
        // Removing the listener means a later tap cannot run an old reloader.
        textView.setOnClickListener(null);
        getView().findViewById(R.id.loading_progress).setVisibility(View.GONE);
    }
}
