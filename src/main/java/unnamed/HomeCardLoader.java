/*
 * Fills a Card with what the home card shows for its current course by running blocking network
 * calls inside one Observable. loadCard fetches the banner version, then runs three CardStep
 * objects in a fixed order. The favorite step loads the course list, picks the current course, and
 * fetches the menu and the user report. The banner step loads banners, and the keypoint step loads
 * keypoints and, for some course sets, the last unfinished exercise. The steps share state only
 * through the Card's fields, so later steps read what earlier ones wrote. Last, the default
 * question count comes from a remote strategy and the card is emitted once.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.abtest.data.HomeExerciseSetting;
import com.vallenix.android.abtest.data.StrategyConfig;
import com.vallenix.android.business.advert.RecLectureUtils;
import com.vallenix.android.business.question.data.Keypoint;
import com.vallenix.android.business.question.data.report.SimpleUserReport;
import com.vallenix.android.home.banner.BannerData;
import com.vallenix.android.home.banner.BannerVersion;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.home.ti.keypoint.essay.EssayPdpgConstData;
import com.vallenix.android.home.ti.menu.MenuInfo;
import com.vallenix.android.retrofit.data.TiRsp;
import com.vallenix.android.ti.api.ListCategoriesApi;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomeCardLoader {

    /**
     * One loading stage run synchronously on the card; a thrown exception stops the remaining
     * stages and reaches the subscriber as an error.
     */
    public interface CardStep {
        void load(Card card) throws Exception;
    }

    public Observable<Card> loadCourseCard(
            final Card card,
            final int courseId
    ) {
        // Sets the course before loading so the steps use its prefix, unless the favorite step
        // does not find this id in the fetched course list and switches to the first course.
        card.currentCourse = courseId;
        return loadCard(card);
    }

    public Observable<Card> loadCard(final Card card) {

        // All work runs inside create and blocks on each network call, so it occupies whichever
        // thread subscribes; no scheduler is chosen here. Anything thrown inside is delivered to
        // onError.
        return Observable.create(emitter -> {
            String prefix = card.getCurrentCoursePrefix();

            // The banner version is fetched with the prefix read before the favorite step runs,
            // and is handed to the banner step below.
            BannerVersion bannerVersion = HomeApis.getHomeApi(prefix).fetchBannerVersion(prefix).blockingFirst().getData();

            List<CardStep> steps = new LinkedList<>();
            // the favorite step must be run before banner step
            steps.add(createFavoriteStep());
            steps.add(createBannerStep(bannerVersion));
            // The keypoint step goes last because its default branch reads card.menuInfo, which
            // the favorite step fills, to choose the category filter.
            steps.add(createKeypointStep());

            for (CardStep step : steps) {
                step.load(card);
            }

            // apply exercise question limit strategy
            applyDefaultQuestionLimit();

            // Reached only when every step and the strategy lookup succeed; on failure the flag
            // keeps its old value and no card is emitted.
            card.infoLoaded = true;
            // notify
            emitter.onNext(card);
            emitter.onComplete();
        });
    }

    /**
     * 按后台下发的策略（tiku_default_limit）设置默认题量
     */
    public final void applyDefaultQuestionLimit() {
        // Blocks until the first strategy config is available; when the strategy entry is absent,
        // the stored question count is left unchanged.
        StrategyConfig config = AppServiceProvider.getInstance().getStrategyConfig().blockingFirst();
        StrategyConfig.Strategy strategy = config.getStrategy("tiku_default_limit");
        if (strategy == null) {
            return;
        }
        // externalData holds JSON that Gson maps onto HomeExerciseSetting; only its
        // questionCountDefault is used.
        HomeExerciseSetting homeExerciseSetting = GsonProvider.getGson().fromJson(strategy.externalData, HomeExerciseSetting.class);


        ExerciseSettings exerciseSettings = ExerciseSettings.getInstance();
        // 设置题量

        exerciseSettings.setLocalQuestionCount(homeExerciseSetting.questionCountDefault);
    }



    /**
     * Linear scan that returns true at the first item whose type equals the given one.
     * TextUtils.equals treats two nulls as equal, so a null type matches items with a null type. A
     * null or empty list gives false.
     */
    public static boolean hasMenuItemOfType(
            List<MenuInfo.MenuItem> items,
            String type
    ) {

        if (CollectionUtils2.isEmpty(items)) {
            return false;
        }

        for (MenuInfo.MenuItem item : items) {

            if (TextUtils.equals(item.type, type)) {
                return true;
            }
        }

        return false;
    }

    public static boolean containsMenuType(
            List<MenuInfo.MenuItem> items,
            String type
    ) {
        // Delegates unchanged to hasMenuItemOfType.
        return hasMenuItemOfType(items, type);
    }

    @NonNull
    public final CardStep createKeypointStep() {
        return new CardStep() {
            @Override
            public void load(final Card card) throws Exception {
                loadByCourseSet(card, false);
            }

            private void loadByCourseSet(final Card card, boolean refresh) throws Exception {
                String tikuPrefix = card.getCourseSetPrefix();
                // Picks the loader by course set prefix: two prefixes get dedicated loaders and
                // every other prefix takes the default path.
                switch (tikuPrefix) {
                case "shenlun":
                    loadShenlunCard(card);
                    break;
                case "zhyynl":
                    loadZhyynlCard(card);
                    break;
                default:
                    loadDefaultCard(card, refresh);
                }
            }

            // The keypoint list and the essay constant data come from URLs that take no prefix;
            // only the unfinished-exercise request uses the current course prefix.
            private void loadShenlunCard(final Card card) throws Exception {
                List<Keypoint> keypointList = (List<Keypoint>) BlockingApiClient.request(PdpgUrls.getCategoriesUrl(), null,
                        new TypeToken<List<Keypoint>>() {
                        }.getType(), false);
                String prefix = card.getCurrentCoursePrefix();
                // Keypoint lists are keyed by the current course prefix, so the card keeps one
                // entry per course loaded.
                card.coursePrefixToKeyPoints.put(prefix, keypointList);

                // The raw Map cast lets the response data be stored without matching the map's
                // declared value type.
                TiRsp briefExerciseRsp = (TiRsp) BriefExerciseApis.getApi()
                        .fetchLastUnfinished(prefix, BriefExerciseApis.buildParams(prefix, card.getQuizId())).blockingFirst();
                ((Map) card.coursePrefixToLastUnfinishedExercise).put(prefix, briefExerciseRsp.getData());

                // Unlike the per-prefix maps, this is a single field and is overwritten on every
                // load.
                card.essayPdpgConstData = (EssayPdpgConstData) BlockingApiClient.request(PdpgUrls.getConstDataUrl(), null,
                        EssayPdpgConstData.class, false);
            }

            private void loadDefaultCard(final Card card, boolean refresh) {
                final String prefix = card.getCurrentCoursePrefix();
                final int quizId = card.getQuizId();

                // SMART is the default filter; a non-empty keypoint type in the menu overrides it,
                // while a missing menu, keypoint entry or type keeps SMART.
                String filterType = ListCategoriesApi.Filter.SMART.toString();
                if (card.menuInfo != null && card.menuInfo.keypoint != null && !StringUtils2.isEmpty(card.menuInfo.keypoint.type)) {
                    filterType = card.menuInfo.keypoint.type;
                }

                // 顺便获取下知识点（推荐知识点）
                TiRsp<List<Keypoint>> keypointsRsp = ApiRequester
                        .fetch(prefix, ListCategoriesApi.class)
                        .fetchCategories(prefix,
                                filterType,
                                CategoryParams.buildParams(prefix, quizId), CacheControlUtils.maxAge(TimeUnit.DAYS.toSeconds(1)))
                        .blockingFirst();

                // The categories request above may be answered from a cache entry up to one day
                // (86400 seconds) old.
                List<Keypoint> categories = keypointsRsp.getData();
                // An empty or null list is not stored, so a list saved earlier for this prefix
                // stays in place.
                if (CollectionUtils2.isNotEmpty(categories)) {
                    card.coursePrefixToKeyPoints.put(prefix, categories);
                }

                // 上次未完成的练习地点
                TiRsp briefExerciseRsp = (TiRsp) BriefExerciseApis.getApi()
                        .fetchLastUnfinished(prefix, BriefExerciseApis.buildParams(prefix, card.getQuizId())).blockingFirst();
                ((Map) card.coursePrefixToLastUnfinishedExercise).put(prefix, briefExerciseRsp.getData());
            }

            // Only keypoints are loaded for this course set; the unfinished-exercise map gets no
            // entry here.
            private void loadZhyynlCard(final Card card) throws Exception {
                List<Keypoint> keypointList = (List<Keypoint>) BlockingApiClient.request(KeypointUrls.getKeypointsUrl(), null,
                        new TypeToken<List<Keypoint>>() {
                        }.getType(), false);
                card.coursePrefixToKeyPoints.put(card.getCurrentCoursePrefix(), keypointList);

            }
        };
    }

    /**
     * Keeps the current course when its id appears in courseList, otherwise falls back to the
     * first course. For example, ids [3, 5] with current 7 give 3, and with current 5 stay 5. A
     * null or empty list leaves the current course untouched.
     */
    private void selectDefaultCourse(final Card card) {
        if (CollectionUtils2.isEmpty(card.courseList)) {
            return;
        }
        if (Observable.fromIterable(card.courseList)
                .any(course -> card.getCurrentCourse() == course.getId())
                .blockingGet()) {
            return;
        }
        card.currentCourse = card.courseList.get(0).getId();
    }

    @NonNull
    public CardStep createFavoriteStep() {
        return new CardStep() {
            @Override
            public void load(final Card card) throws Exception {
                loadFavoriteData(card, false);
            }

            private void loadFavoriteData(Card card, boolean refresh) throws Exception {
                // The course list is requested with the favorite quiz's course set prefix; the
                // course prefix used below is read only after selectDefaultCourse, so it reflects
                // the chosen course.
                String prefix = card.favoriteQuiz.getCourseSet().getPrefix();

                // The course list may be served from a cache entry up to 7200 seconds (two hours)
                // old.
                card.courseList = (List) CourseApi.getInstance()
                        .getCourses(prefix, card.getQuizId(),
                                CacheControlUtils.maxAge(7200L))
                        .blockingFirst();
                selectDefaultCourse(card);

                int courseId = card.getCurrentCourse();
                final String coursePrefix = card.getCurrentCoursePrefix();

                // getUserIdOrZero yields 0 when no id is available, and the report request is
                // still sent with that value.
                int userId = UserManager.getInstance().getUserIdOrZero();

                // Menus are cached per course prefix on the card, and the network is used only
                // when there is no entry. A null response is stored as null, so the next load
                // fetches it again.
                card.menuInfo = card.coursePrefixToMenu.get(coursePrefix);
                if (card.menuInfo == null) {
                    TiRsp<MenuInfo> menuRsp = MenuServiceProvider.getService().fetchMenu(coursePrefix).blockingFirst();
                    card.menuInfo = menuRsp.getData();
                    card.coursePrefixToMenu.put(coursePrefix, card.menuInfo);
                }

                if (card.menuInfo != null) {
                    // The user report is fetched only when the menu's cover items include type
                    // u_report; otherwise userReport keeps its previous value.
                    if (containsMenuType(card.menuInfo.cover, "u_report")) {
                        UserReportApi userReportApi = ApiRequester
                                .fetch(coursePrefix, UserReportApi.class);

                        TiRsp<SimpleUserReport> userReportRsp = userReportApi.fetchUserReport(coursePrefix,
                                userId, CategoryParams.buildParams(coursePrefix, card.getQuizId()),
                                CacheControlUtils.maxAge(TimeUnit.DAYS.toSeconds(1))).blockingFirst();
                        card.userReport = userReportRsp.getData();
                    }
                }
            }
        };
    }

    @NonNull
    public final CardStep createBannerStep(final BannerVersion bannerVersion) {
        return new CardStep() {
            @Override
            public void load(final Card card) throws Exception {
                loadBanner(card, false);
            }

            private void loadBanner(final Card card, boolean refresh) throws Exception {
                int screenWidth = ScreenUtils.getScreenWidth();
                // The height is the width divided by 2.38 and then truncated, so a 1080-pixel-wide
                // screen requests 1080 x 453.
                int screenHeight = (int) (screenWidth / 2.38);

                String prefix = card.getCurrentCoursePrefix();

                TiRsp<BannerData> rsp = BannerApis.getBannerApi().fetchBanner(prefix,
                        card.getQuizId(), screenWidth, screenHeight,
                        bannerVersion.getBannerVersion()).blockingFirst();

                card.banner = rsp.getData();

                // The mini banner lookup uses the same quiz id and prefix as the banner request.
                card.recMiniBanner = RecLectureUtils.getMiniBannerRecLecture(card.getQuizId(), prefix);
            }
        };
    }
}
