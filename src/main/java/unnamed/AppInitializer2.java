/*
 * Configures the app's SDKs and shared hosts at startup, mostly by handing the Application to
 * static singletons and registering callbacks those singletons call later. initSdks is the single
 * entry point and calls the other public static methods inline, so their place in its sequence
 * fixes their order. The class keeps no state of its own. All shared state lives in the singletons
 * it configures. Where a host gets both an init call and setters, the code calls init first. Push
 * is the exception: its credentials are set before init.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vallenix.android.bangong.R;
import com.vallenix.android.business.common.browser.Browser;
import com.vallenix.android.business.ke.data.EpisodeMeta;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;
import com.vallenix.android.business.upgrade.UpgradeLogic;
import com.vallenix.android.business.upgrade.VersionInfo;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.home.moment.HomePullRefreshHeader;
import com.vallenix.android.module.interview_qa.VideoInterviewModule;
import com.vallenix.android.module.pay.webinterface.PayWebInterface;
import com.vallenix.android.module.video.engine.EngineUtil;
import com.vallenix.android.question.common.pdf.PdfInfo;
import com.vallenix.android.uni.AppConfig;
import com.vallenix.android.uni.datasource.KvDbBean;
import com.vallenix.android.webview.JsMethodManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppInitializer2 {


    /**
     * Runs the whole startup sequence top to bottom on the calling thread. Later steps such as the
     * session hand-off and the upgrade callback read from hosts that earlier lines have already
     * initialized.
     */
    public static void initSdks(Application application){
        Sdk.getInstance().init(application);
        Analytics analytics = Analytics.getInstance();
        analytics.setProduct("jsjdj");
        analytics.init(application);
        EngineHost.getInstance();
        // The delegate owns one EngineUtil, created with it and reused for every parseEpisodeMeta
        // call. initEngine only starts VideoSession.
        EngineHost.init(application, new EngineHost.Delegate() {
            public EngineUtil engineUtil = new EngineUtil();
            @Override
            public void initEngine() {
                VideoSession.init();
            }

            @Override
            public EpisodeMeta parseEpisodeMeta(byte[] frontLesson, int videoType) {
                return engineUtil.parseEpisodeMeta(frontLesson, videoType);
            }
        });
        // Share requests raised from a fragment are forwarded to ShareHost with the same fragment
        // and category, so the log host needs no share logic of its own.
        LogHost.setFragmentHandler((fragment, cat) -> ShareHost.getInstance().openFromFragment(fragment, cat));
        LogHost.setQqAppId("YOUR_QQ_APP_ID");
        initPdfExercise();

        ImSdk.init(application);
        CrashReporter.init(application);
        RouterHost.getInstance().init(application);
        RouterHost.getInstance().setContextHandler((context, course) -> ShareHost.getInstance().openFromContext(context, course));
        RouterHost.getInstance().setMode(4);

        VideoSdk.getInstance().init(application);
        AppInitializer.getInstance().init(application);
        RateAppHelper.getInstance().init(application);
        initShareSdk(application);
        ErrorReporter.init(application);
        initUrlRouter();
        initSocialLogin(application);
        ExerciseManager.getInstance().init(application);
        ItemViewRegistry.initApplication(application);
        NetworkHost.init(application);
        ToastHost.register(QuestNotificationHelper::tryScheduleQuestNotify);
        MediaHost.getInstance().init(application);
        AudioHost.getInstance().init(application);
        DbHost.getInstance().init(application);
        // DbHost is initialized before its cache is set. It gets its own KvCache built from
        // UserHost and KvDbBean, separate from the one given to CacheHost below.
        DbHost.getInstance().setCache(new KvCache(UserHost.getInstance(), KvDbBean.class));
        VipCourseItemBinder.registerCallbacks();
        CacheHost.getInstance().init(application);
        CacheHost.getInstance().setCache(new KvCache(UserHost.getInstance(), KvDbBean.class));
        initAgreementConfig();

        // The method reference is resolved on each request, so the provider yields whichever
        // activity is current at that moment rather than one captured at startup.
        StringCacheHolder.getInstance().setProvider(ActivityHost::getCurrentActivity);

        // Every SmartRefreshLayout that uses the default header gets a HomePullRefreshHeader built
        // with that layout's context.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new HomePullRefreshHeader(context));
        initPush(application);


        initPlayerHost(application);
        initStats(application);
        LoginSdk.getInstance().init(application, "YOUR_IM_APP_KEY", "YOUR_TENANT_ID");
        initDialogCreator();

        new ConfigHost().init(application);
        ReportRenderRegistrar.getInstance().registerReportRenders(application);
        LogTags.getInstance().init(application);

        SdkAppConfig.getInstance().init(application);
        SdkAppConfig.getInstance().setAppInfo("bangong", "jsjdj", "1.3.1");
        UpgradeLogic.getInstance().setUpgradeListener(new UpgradeDialog());
        // Hands SessionManager the session that UserHost returns at this point in startup.
        SessionManager.getInstance().setSession(UserHost.getInstance().getSession());
        VoiceHost.getInstance().init(application);
        VideoInterviewModule.getInstance().init(application);
        // Scanned JS methods are registered first. The payment interface is then registered
        // explicitly by class.
        JsScanRegistry.getInstance().registerJsMethods(application);
        JsMethodManager.registerJsMethod(PayWebInterface.class);

        WxHost.getInstance().init(application);
        WxHost.getInstance().setAppId("YOUR_WECHAT_APP_ID");

        // Builds the browser query once at startup from the app suffix and three fixed numbers,
        // for example "app=<suffix>&av=69&kav=27&hav=4".
        Browser.setExtraQuery(String.format("app=%s&av=%s&kav=%s&hav=%s"
                , FbAppConfig.getInstance().getSuffix()
                , 69
                , 27
                , 4
        ));

        // Both title methods return the same course set title. showUpgrade creates a fresh
        // UpgradeDialog on each call, separate from the listener instance registered earlier.
        UpgradeCallbackHolder.getInstance().setCallback(new UpgradeCallbackHolder.UpgradeCallback() {

            @Override
            public String getAppTitle() {
                return AppConfig.getCourseSetTitle();
            }

            @Override
            public String getDisplayTitle() {
                return AppConfig.getCourseSetTitle();
            }

            @Override
            public int getCourseSetId() {
                return AppConfig.getInstance().getCourseSetId();
            }

            @Override
            public void showUpgrade(Context context, VersionInfo versionInfo) {
                new UpgradeDialog().show(context, versionInfo);
            }
        });



        // Each provider method reads live from its singleton on every call, so the results follow
        // the current course, quiz and favorites rather than startup values.
        InfoProviderHolder.setProvider(new InfoProviderHolder.InfoProvider() {
            @Override
            public int getQuizId() {
                return QuizConfig.getInstance().getQuizId();
            }

            // Returns null, not an empty collection, when there are no favorites. Entries without
            // a course set are skipped. An entry with a course set but no quiz adds the bare set
            // name. Otherwise it adds "set-quiz": set A with quiz B gives "A-B", and set A alone
            // gives "A". The HashSet drops duplicates.
            @Override
            public Collection<String> getFavoriteQuizNames() {
                List<FavoriteQuiz> favoriteQuizzes = FavoriteStore.getInstance().getFavoriteQuizzes();
                if (CollectionUtils2.isEmpty(favoriteQuizzes)) {
                    return null;
                }
                Collection<String> ids = new HashSet<>();
                for(FavoriteQuiz fav : favoriteQuizzes) {
                    if (fav.getCourseSet() == null) {
                        continue;
                    }
                    if (fav.getQuiz() == null) {
                        ids.add(fav.getCourseSet().getName());
                        continue;
                    }
                    ids.add(String.format("%s-%s", fav.getCourseSet().getName(), fav.getQuiz().getName()));
                }
                return ids;
            }

            // Uses the same null rule as above. Because names go into a Set, two favorite quizzes
            // in course set A yield a single "A".
            @Override
            public Collection<String> getFavoriteCourseSetNames() {
                List<FavoriteQuiz> favoriteQuizzes = FavoriteStore.getInstance().getFavoriteQuizzes();
                if (CollectionUtils2.isEmpty(favoriteQuizzes)) {
                    return null;
                }
                Set<String> ids = new HashSet<>();
                for(FavoriteQuiz fav : favoriteQuizzes) {
                    if (fav.getCourseSet() == null) {
                        continue;
                    }
                    ids.add(fav.getCourseSet().getName());
                }
                return ids;
            }

            @Override
            public String getCurrentPrefix() {
                return CourseManager.getInstance().getCurrentPrefix();
            }

            @Override
            public String getCourseInfo() {
                return TikuCourseSetManager.getInstance().getCurrent();
            }
        });
        initPermissionDescriptions();
    }

    /**
     * The activity provider is a method reference and is resolved per use. The key is a fixed
     * literal passed through unchanged.
     */
    public static void initAgreementConfig() {
        AgreementConfig.getInstance().setActivityProvider(ActivityHost::getCurrentActivity);
        AgreementConfig.getInstance().setKey("bTlvHQtpXyyD7jkwWZd86Q6fF3/gpBNGy3GPeksxx5akfpXo15wqN/9xRnGPbjj/Zzc+/vWePNsv9PQMyJzaRZ3lm9w7SrK6/iyPJQwMJ5/uahSkSuQvX17kJ4+Au1hVidNbqndSpl/I3vGbn0MrTauOVyQJgDUkbT5M01R0qxhVsovV3+lp21VNl9GWPwAl+UyrS/5H/3RRYFhIN3JSbNAQeXh5sACyuyvayZYNH9WgA8uH70H/+XAZamm1lO8h2eTczzQYWBUbtMeWaXt0/NwmmCtuy1mWFQrWHH7XwK3Tn3t8FvPNjP8kT5LhY/n5");
        AgreementConfig.getInstance().setWechatAppId("YOUR_WECHAT_APP_ID");
    }


    public static void initStats(Application application){
        StatHost.getInstance().init(application);
    }




    /**
     * 初始化弹窗
     */
    public static void initDialogCreator() {
        // Returns null for any activity that is not an FbActivity. Otherwise it builds an
        // anonymous BaseDialog bound to that activity's dialog manager, passing null as the third
        // argument and the requested theme unchanged.
        GuideController.setDialogCreator(new GuideController.DialogCreator() {
            @Override
            public Dialog create(Activity activity, int theme) {
                if (!(activity instanceof FbActivity)) {
                    return null;
                }
                FbActivity baseActivity = (FbActivity) activity;
                return new BaseDialog(baseActivity, baseActivity.getDialogManager(), null, theme) {};
            }
        });
    }

    public static void initPlayerHost(Application application){
        PlayerModule.getInstance().init(application);
        PlayerModule.getInstance().configure(100, false);
    }




    /**
     * Empty URLs return false (not handled). URLs without an http or https prefix stay in-app:
     * those containing "studyplan/plan" open directly, and the rest go through LinkResolver. Web
     * URLs are routed to "/browser" with the URL as the "url" parameter.
     */
    public static void initUrlRouter(){
        UrlRouter.init(new UrlRouter.Callback() {}, (context, url) -> {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                if (url.contains("studyplan/plan")) {
                    Router.getInstance().open(context, url);
                    return true;
                }
                // true is returned at once, before resolution finishes. When the callback runs, it
                // opens the original URL with "from=21" appended, not a resolved one.
                LinkResolver.resolve(LinkResolver.parse(url), async -> {
                    String newUrl = UrlUtils.appendParam(url, "from", String.valueOf(21));
                    Router.getInstance().open(context, newUrl);
                    return Boolean.TRUE;
                });
                return true;
            }
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/browser");
            builder.addParam("url", url);
            router.navigate(context, builder.build());
            return true;
        });
        // Views handed to the URL router are hidden.
        UrlRouter.setViewConsumer(view -> ViewUtils.setVisible(view, false));
    }

    public static void initShareSdk(Application app){
        ImageLoaderHolder.getInstance().init(app, "YOUR_WECHAT_APP_ID");
        // The URL is converted first. dontTransform stops Glide from applying transformations such
        // as cropping to the target view.
        ImageLoaderHolder.getInstance().setImageLoader((view, url) -> {
            Glide.with(view).load(UrlConverter.convert(url)).apply(new RequestOptions().dontTransform()).into(view);

        });
        ImageLoaderHolder.getInstance().setEnabledChecker(() -> {
            return TextUtils.equals("bangong", "gwy");
        });
    }

    /**
     * Fills two registries. TypeEntry gives the reason for each request and covers eight
     * permissions; the calendar and storage read and write pairs share a title and text.
     * PermissionNotice describes what stops working when a permission is turned off and covers
     * only five, leaving out READ_CALENDAR, READ_EXTERNAL_STORAGE and ACCESS_COARSE_LOCATION.
     */
    public static void initPermissionDescriptions() {
        List<TypeEntry> typeEntries = new ArrayList<>();
        typeEntries.add(TypeEntry.create(Manifest.permission.CAMERA, "摄像头权限", "用于拍摄或扫码等场景，近景摄像时可能收集您的面部信息，我们将保护您的信息安全。如果您选择不开启，则无法使用相关功能；但不影响使用与此权限无关的功能。"));
        typeEntries.add(TypeEntry.create(Manifest.permission.RECORD_AUDIO, "麦克风权限", "用于音频录制或上传，我们将采取必要安全措施保护您的信息安全；如果你选择不开启，则无法使用相关功能；但不影响您使用与此权限无关的功能。"));
        typeEntries.add(TypeEntry.create(Manifest.permission.WRITE_CALENDAR, "日历权限", "用于设置定时提醒。"));
        typeEntries.add(TypeEntry.create(Manifest.permission.READ_CALENDAR, "日历权限", "用于设置定时提醒。"));
        typeEntries.add(TypeEntry.create(Manifest.permission.WRITE_EXTERNAL_STORAGE, "储存空间权限", "用于图片上传下载、课上视频拍照录制、智慧笔书写等场景"));
        typeEntries.add(TypeEntry.create(Manifest.permission.READ_EXTERNAL_STORAGE, "储存空间权限", "用于图片上传下载、课上视频拍照录制、智慧笔书写等场景"));
        typeEntries.add(TypeEntry.create(Manifest.permission.ACCESS_FINE_LOCATION, "精准定位信息权限", "用于智慧笔连接"));
        typeEntries.add(TypeEntry.create(Manifest.permission.ACCESS_COARSE_LOCATION, "定位信息权限", "用于智慧笔连接"));
        PermissionRegistry.register(typeEntries);

        List<PermissionNotice> permissionNotices = new ArrayList<>();
        permissionNotices.add(PermissionNotice.create(Manifest.permission.CAMERA, "摄像头权限", "关闭后，扫码对答案、图片搜题、拍照上传以及课程视频录制或互动等相关功能将无法正常使用"));
        permissionNotices.add(PermissionNotice.create(Manifest.permission.RECORD_AUDIO, "麦克风权限", "关闭后，申论语音录答案、音频录制上传、直播课上麦、im语音聊天等功能将无法正常使用"));
        permissionNotices.add(PermissionNotice.create(Manifest.permission.WRITE_CALENDAR, "日历权限", "关闭后，模考大赛、特训营售卖等相关提醒功能将无法正常使用"));
        permissionNotices.add(PermissionNotice.create(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储空间权限", "关闭后，图片搜题、上传笔记和圈子动态照片、保存图片等相关提醒功能将无法正常使用"));
        permissionNotices.add(PermissionNotice.create(Manifest.permission.ACCESS_FINE_LOCATION, "精确定位权限", "关闭后，将无法进行智慧笔连接"));
        PermissionNoticeRegistry.register(permissionNotices);
    }

    public static void initPush(Application application) {
        // All four push credentials are set before init is called below.
        PushHost.getInstance().setAppId("YOUR_PUSH_APP_ID");
        PushHost.getInstance().setAppKey("YOUR_PUSH_APP_KEY");

        PushHost.getInstance().setAltAppKey("mock");
        PushHost.getInstance().setAltAppSecret("mock");
        PushHost.getInstance().init(application);
    }


    public static void initSocialLogin(Application application) {
        // Takes three social app identifiers plus a drawable resource used as the logo.
        SocialHost.init( "YOUR_QQ_APP_ID",
                "YOUR_WECHAT_APP_ID",
                "YOUR_WEIBO_APP_KEY",
                R.drawable.about_logo);
    }


    public static void initPdfExercise() {
        // Both handler methods build the same exercise question descriptor from the episode id,
        // the exercise id and the sheet name. One downloads it and the other checks its local
        // path.
        PdfHost.setHandler(new PdfHost.Handler() {
            @Override
            public void download(ExerciseHost exerciseHost, Exercise exercise, int ewc, String longEpisodeId) {
                PdfDownloader.download(exerciseHost.getActivity(), ((PdfInfo.ExercisePdfInfo) null).createExerciseQuestion(longEpisodeId, exercise.getId(), exercise.sheet.name));
            }

            @Override
            public boolean isDownloaded(String longEpisodeId, Exercise exercise) {
                return FileUtils3.isFileExists(((PdfInfo.ExercisePdfInfo) null).createExerciseQuestion(longEpisodeId, exercise.getId(), exercise.sheet.name).getLocalPath());
            }
        });
    }


}
