/*
 * Turns taps on home-screen menu items into navigation. Each item's type string is matched in a
 * switch and mapped to a router path, usually built from the card's current course prefix, and
 * some entries also log statistics or check membership asynchronously. The two public routing
 * methods share a front step: interceptMenuItem first, then routeShenlunItem, which claims a set
 * of types with fixed paths when the card's course set matches its own constant. Static helpers
 * open shared destinations such as keypoint trees, exercise creation, weekly reports and user
 * reports, and the switch cases reuse them. menuIds links menu types to the statistics IDs that
 * trackMenuClick sends.
 */
package com.vallenix.android.home.ti.menu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.home.ti.card.Card;
import com.vallenix.android.question.common.CreateExerciseApi;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.ti.api.ListCategoriesApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.CollectionUtils2;
import unnamed.EventLogger;
import unnamed.HostUrls;
import unnamed.ActivityPresenter;
import unnamed.LoginHelper;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.UserManager;
import unnamed.VipMemberManager;

public class MenuRouter {
    /**
     * Maps a menu type to the statistics ID that trackMenuClick sends. A type without an entry,
     * such as jam_analysis or giant, gets no ID event there. The map is public, static and built
     * as a double-brace HashMap subclass, so an entry added elsewhere applies to every instance.
     */
    public static final Map<String, Long> menuIds = new HashMap<String, Long>() {{
        put("jam", 10010600L);
        put("paper", 10010700L);
        put("pk", 10010800L);
        put("u_report", 10011000L);
        put("template", 10011100L);
        put("forecast", 10011200L);
        put("instant", 10011300L);
        put("u_history", 10011700L);
        put("u_error", 10011800L);
        put("u_collect", 10011900L);
        put("u_note", 10012000L);
        put("u_paper_cache", 10012100L);
        put("vip", 10012700L);
        put("etRule", 10011400L);
        put("week", 10012800L);
    }};

    /**
     * Both routing methods check this hook first, and returning true claims the item and skips all
     * other routing. As shown it always returns false, so it only takes effect through an override
     * in a subclass.
     */
    public boolean interceptMenuItem(FbActivity activity, MenuInfo.MenuItem menuItem, final Card card) {
        return false;
    }

    /**
     * Routes an item from the main menu and returns whether it counts as opened. Cases that call
     * the router without storing its result leave opened at true. Cases that assign the router's
     * return value report whatever the router reported. An unknown type falls to default and
     * returns false, so the caller can handle it.
     */
    public boolean routeMenuItem(FbActivity activity, final MenuInfo.MenuItem menuItem, final Card card) {
        // This short-circuits: when interceptMenuItem claims the item, routeShenlunItem is not
        // called. When either returns true, nothing below runs and no prefix is read.
        if (interceptMenuItem(activity, menuItem, card) || routeShenlunItem(activity, menuItem, card)) {
            return true;
        }
        // Read once here; most paths are built as /<prefix>/..., e.g. prefix abc with type paper
        // gives /abc/paper/group.
        final String prefix = card.getCurrentCoursePrefix();
        boolean opened = true;
        switch (menuItem.type) {
            // Passes the activity's presenter rather than the card, so the enroll-list prefix
            // comes from CourseManager and not from this card.
            case "jam":
                openMkdsEnrollList(activity.getPresenter());
                break;
            case "jam_analysis":
                openJamAnalysis(activity, prefix);
                break;
            case "paper":
                Router.getInstance().openUrl(activity, String.format("/%s/paper/group", prefix));
                break;
            // Opens the same group page as paper, narrowed by the filter=review parameter.
            case "etRule":
                Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/paper/group", prefix))
                        .param("filter", "review")
                        .build());
                break;
            case "pk":
                Router.getInstance().openUrl(activity, String.format("/%s/pk/home", prefix));
                break;
            case "template":
                Router.getInstance().openUrl(activity, String.format("/%s/smartpaper/guide", prefix));
                break;
            case "forecast":
                Router.getInstance().openUrl(activity, String.format("/%s/gufen/home", prefix));
                break;
            case "instant":
                // Starts a keypoint exercise directly through the static createExercise helper,
                // with genKeypointForm(0) as the createForm parameter and 1 as from.
                MenuRouter.createExercise(activity, prefix, CreateExerciseApi.CreateExerciseForm.genKeypointForm(0), 1);
                break;
            case "manual_rule":
                Router.getInstance().openUrl(activity, String.format("/%s/prime_manual/home", prefix));
                break;
            // Opens the member center first, then fetches member state in the background only for
            // statistics. The method returns the route's result, not anything from the fetch.
            case "vip":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/member/center", prefix))
                        .param("fb_source", "member_icon_" + prefix)
                        .param("pageTitle", "会员中心")
                        .param("wayType", 2)
                        .build());
                // Both subscriptions only log events, and their callbacks may run after
                // routeMenuItem has already returned.
                VipMemberManager.getInstance().fetchMemberState(prefix).subscribe(new ApiObserverNew<UserMemberState>(activity) {
                    @Override
                    public void onData(UserMemberState data) {
                        // The member name is fetched inside the state callback, so the event can
                        // carry both the status text of data and the name.
                        VipMemberManager.getInstance().getMemberNameByPrefix(prefix).subscribe(new ApiObserverNew<String>() {
                            @Override
                            public void onData(String memberName) {
                                StatisticsLogger.trackWithId(10012700L, "user_type", VipMemberManager.getInstance().getMemberStatusText(data), "member_type", memberName);
                            }
                        });
                        // The extra event fires only for a current member who has not been a
                        // member before; a null state skips it.
                        if (data != null && data.isMember() && !data.isHasBeenMember()) {
                            StatisticsLogger.trackWithId(10012907L, "way", "会员中心");
                        }
                    }
                });
                break;
            // Opens the web purchase page, then checks membership for the fixed gwyms prefix, not
            // the card's prefix, to choose between two events. opened stays true whatever the
            // router does.
            case "teacher_reviews":
                openCommentBuy(activity);
                VipMemberManager.getInstance().isMemberByPrefix("gwyms").subscribe(new ApiObserverNew<Boolean>(activity) {
                    @Override
                    public void onData(Boolean isMember) {
                        if (isMember) {
                            StatisticsLogger.trackWithId(10012761L);
                        } else {
                            StatisticsLogger.trackWithId(10012762L);
                        }
                    }
                });
                break;
            case "one_by_one":
                // The entry source carries the card's quiz ID, e.g. quiz 5 gives home_1v1_icon_5.
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/one2one/home", prefix))
                        .param("entrySource", "home_1v1_icon_" + card.getQuizId())
                        .build());
                StatisticsLogger.trackWithId(20017024L);
                break;
            case "one_by_one_system":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/one2one/lecture/home", prefix))
                        .param("entrySource", "home_1v1_series_icon_" + card.getQuizId())
                        .build());
                StatisticsLogger.trackWithId(20018010L);
                break;
            case "interview_counsel":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path("/msfd/home")
                        .param("tiCourse", prefix)
                        .build());
                break;
            case "vip_perfect":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/vip_lecture/home", prefix))
                        .build());
                break;
            // Both types open the same remark home, keyed by the card's current course prefix.
            case "home_work":
            case "my_teacher":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path("/interviewRemark/home")
                        .param("tiCourse", card.getCurrentCoursePrefix())
                        .build());
                break;
            // The path uses the card's getKeCoursetSetPrefix while the parameter carries
            // getCourseSetPrefix. bizType 2 matches the same case in routeMyMenuItem, where
            // home_work uses 1.
            case "interview_history":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/interview/qa/remark/history/list", card.getKeCoursetSetPrefix()))
                        .param("tiCourseSetPrefix", card.getCourseSetPrefix())
                        .param("bizType", 2)
                        .build());
                break;
            case "daily":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/member/cram/home", prefix))
                        .build());
                StatisticsLogger.trackWithId(10013301L);
                break;
            case "study_room":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path("/studyroom/home")
                        .param("tiCourse", prefix)
                        .build());
                break;
            case "high_quality_server":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/prime/entrance", prefix))
                        .build());
                break;
            case "high_quality_class":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path("/jingpinban/home")
                        .param("tiCourse", prefix)
                        .param("source", "icon")
                        .build());
                break;
            case "exercise_king":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path("/shuatiban/home")
                        .param("tiCourse", prefix)
                        .build());
                break;
            case "u_mini_jam":
                // The router's boolean result is returned as opened.
                opened = Router.getInstance().openUrl(activity, String.format("/%s/miniJam/latest", prefix));
                break;
            case "hszg_jam":
                // Uses CourseManager's current prefix instead of the card prefix read above.
                opened = Router.getInstance().openUrl(activity, String.format("/%s/hszgMkds/home", CourseManager.getInstance().getCurrentPrefix()));
                break;
            case "interview_jam":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path("/sale/guide/center/interviewjam")
                        .param("tiCourse", prefix)
                        .build());
                break;
            case "keypoint_recite":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/recite/books", prefix))
                        .build());
                break;
            case "offline_study_room":
                opened = Router.getInstance().openUrl(activity, "/studysite/home");
                break;
            case "free_information":
                // The inner href is URL-encoded as UTF-8 so that its own ? and = characters stay
                // inside the href value of the outer URL. If encoding throws, the stack trace is
                // printed and opened keeps its initial true.
                try {
                    String url = "/wechat/miniapp?originId=YOUR_MINIAPP_ORIGIN_ID&href=" + URLEncoder.encode(String.format("pages/assistant/assistant?posterId=61&tikuPrefix=%s", prefix), "utf-8");
                    opened = Router.getInstance().openUrl(activity, url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            // Shared with routeMyMenuItem; openReport builds one of two report URLs depending on
            // the prefix.
            case "u_report":
                openReport(activity, prefix);
                break;
            // The router's result is not stored, so this case reports true.
            case "jixian_exercise":
                Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/trainingCamp/home", prefix))
                        .param("source", "首页icon")
                        .build());
                break;
            default:
                // Reached for any type not listed, including ones only the shenlun step handles.
                opened = false;
        }
        return opened;
    }

    /**
     * Routes items from the user's own tools card, with the same front step and return rules as
     * routeMenuItem. Types not listed here return false even when routeMenuItem knows them.
     */
    public boolean routeMyMenuItem(FbActivity activity, MenuInfo.MenuItem menuItem, final Card card) {
        if (interceptMenuItem(activity, menuItem, card) || routeShenlunItem(activity, menuItem, card)) {
            return true;
        }
        final String prefix = card.getCurrentCoursePrefix();
        boolean opened = true;
        switch (menuItem.type) {
            case "u_history":
                Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/exercise/history", prefix)).build());
                break;
            case "u_error":
                // Three cases share one helper and differ only in the filter inserted into the
                // path.
                openKeypointTree(activity, prefix, ListCategoriesApi.Filter.ERROR);
                break;
            case "u_collect":
                openKeypointTree(activity, prefix, ListCategoriesApi.Filter.COLLECT);
                break;
            case "u_note":
                openKeypointTree(activity, prefix, ListCategoriesApi.Filter.NOTES);
                break;
            case "u_paper_cache":
                Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/download/pdf", prefix)).build());
                break;
            case "u_report":
                openReport(activity, prefix);
                break;
            case "giant":
                final String name = menuItem.name;
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder().path(String.format("/{tiCourse}/giant/list", prefix));
                // A title parameter is added only when CollectionUtils2 finds the item name not
                // empty.
                if (CollectionUtils2.isNotEmpty(name)) {
                    builder.param("title", name);
                }
                Router.getInstance().openRequest(activity, builder.build());
                break;
            case "week":
                openWeeklyReport(activity, prefix);
                break;
            // Unlike routeMenuItem's home_work case, this opens the homework list under the Ke
            // course-set prefix with bizType 1.
            case "home_work":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/interview/qa/homework/list", card.getKeCoursetSetPrefix()))
                        .param("bizType", 1)
                        .build());
                break;
            case "interview_history":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/interview/qa/remark/history/list", card.getKeCoursetSetPrefix()))
                        .param("tiCourseSetPrefix", card.getCourseSetPrefix())
                        .param("bizType", 2)
                        .build());
                break;
            // The path uses the course-set prefix, not the current course prefix, and the entry
            // source marks the my-tools card.
            case "u_one_by_one":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/one2one/home/mine", card.getCourseSetPrefix()))
                        .param("entrySource", "home_mytools_1v1_icon_" + card.getQuizId())
                        .build());
                StatisticsLogger.trackWithId(20017025L);
                break;
            case "u_one_by_one_system":
                opened = Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/%s/one2one/lecture/list", card.getCourseSetPrefix()))
                        .param("entrySource", "home_mytools_1v1_series_icon_" + card.getQuizId())
                        .build());
                StatisticsLogger.trackWithId(20018011L);
                break;
            default:
                opened = false;
        }
        return opened;
    }

    /**
     * Acts only when the card's course-set prefix equals the shenlun constant; any other card
     * returns false at once so the caller's own switch runs. On a matching card, listed types open
     * fixed shenlun paths and return true, and unlisted types return false so the general switch
     * still receives them.
     */
    public boolean routeShenlunItem(FbActivity activity, MenuInfo.MenuItem menuItem, Card card) {
        final String shenlun = "shenlun";
        if (!TextUtils.equals(shenlun, card.getCourseSetPrefix())) {
            return false;
        }
        final String prefix = card.getCurrentCoursePrefix();
        switch (menuItem.type) {
            case "jam":
                Router.getInstance().openUrl(activity, "/shenlun/jam/list");
                break;
            case "paper":
                Router.getInstance().openUrl(activity, "/shenlun/paper/group");
                break;
            case "etRule":
                Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path("/shenlun/paper/group")
                        .param("filter", "review")
                        .build());
                break;
            case "u_mini_jam":
                Router.getInstance().openUrl(activity, "/shenlun/miniJam/latest");
                break;
            case "u_history":
                Router.getInstance().openUrl(activity, "/shenlun/exercise/history");
                break;
            case "left_count":
                Router.getInstance().openUrl(activity, "/shenlun/correct/count");
                break;
            // Opens the page, then returns false, so the calling method continues into its own
            // switch with this type. Neither routeMenuItem nor routeMyMenuItem has a danti_count
            // case, so the caller returns false after the page has already been opened.
            case "danti_count":
                Router.getInstance().openUrl(activity, "/shenlun/single/keypoint/list");
                return false;
            // Logs before opening, then returns false in the same way as danti_count.
            case "pian_duan":
                StatisticsLogger.trackWithId(10022000L);
                Router.getInstance().openUrl(activity, "/essay/pdpg/keypoint");
                return false;
            case "manual_rule":
                Router.getInstance().openUrl(activity, "/shenlun/prime_manual/home");
                break;
            // Logs a click, opens the shenlun member center, then logs member status and name once
            // both fetches return, as routeMenuItem's vip case does. Here the observer gets no
            // activity and there is no first-time member event.
            case "vip":
                StatisticsLogger.trackWithId(10020407L);
                Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                        .path("/shenlun/member/center").param("fb_source", "member_icon_" + prefix).build());

                VipMemberManager.getInstance().fetchMemberState(shenlun).subscribe(new ApiObserverNew<UserMemberState>() {
                    @Override
                    public void onData(UserMemberState data) {
                        VipMemberManager.getInstance().getMemberNameByPrefix(shenlun).subscribe(new ApiObserverNew<String>() {
                            @Override
                            public void onData(String memberName) {
                                StatisticsLogger.trackWithId(10012700L, "user_type", VipMemberManager.getInstance().getMemberStatusText(data), "member_type", memberName);
                            }
                        });
                    }
                });
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Sends click statistics for a menu item. A jam tap logs a named event and also, because jam
     * has a menuIds entry, an ID event. For u_report the card kind picks the ID: with isMyCard
     * true it sends 10011600, otherwise the map gives 10011000. Both carry the card title.
     */
    public void trackMenuClick(Card activeCard, MenuInfo.MenuItem menu, boolean isMyCard) {
        if ("jam".equals(menu.type)) {
            EventLogger.log("home_ti_menu_mkds_click");
        }
        if (TextUtils.equals(menu.type, "u_report") && isMyCard) {
            StatisticsLogger.trackWithId(10011600L, "目标考试类别", activeCard.genCardTitle());
        } else {
            Long menuId = menuIds.get(menu.type);
            if (menuId != null) {
                StatisticsLogger.trackWithId(menuId, "目标考试类别", activeCard.genCardTitle());
            }
        }
    }

    /**
     * When UserManager reports its data loaded, this sends the user to login instead of the
     * analysis page; otherwise it opens /<prefix>/mkds/jamAnalysis.
     */
    public final void openJamAnalysis(FbActivity activity, String prefix) {
        if (UserManager.getInstance().isDataLoaded()) {
            LoginHelper.login(activity);
        } else {
            Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                    .path(String.format("/%s/mkds/jamAnalysis", prefix)).build());
        }
    }

    /**
     * Follows the same branch as openJamAnalysis, but the host activity comes from the presenter
     * and the prefix from CourseManager rather than from an argument.
     */
    public final void openMkdsEnrollList(ActivityPresenter<?> ui) {
        boolean hasLogin = UserManager.getInstance().isDataLoaded();
        if (hasLogin) {
            LoginHelper.login(ui.getHostActivity());
        } else {
            String prefix = CourseManager.getInstance().getCurrentPrefix();
            Router.getInstance().openUrl(ui.getHostActivity(), String.format("/%s/mkds/enroll/list", prefix));
        }
    }

    /**
     * Opens the page in the in-app browser route with no title bar, a floating bar and light mode,
     * using a URL built on the configured web host.
     */
    public static void openCommentBuy(Activity activity) {
        String url = HostUrls.getWebHost() + "/vallenix-comment-buy/index.html";
        Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                .path("/browser")
                .param("hasTitleBar", false)
                .param("isFloatBar", true)
                .param("isLightMode", true)
                .param("url", url).build());
    }

    /**
     * The filter is formatted with %s, so its toString text becomes the second path segment, e.g.
     * prefix abc with a filter printing as error gives /abc/error/questions/keypoint-tree.
     */
    public static void openKeypointTree(Context context, String prefix, ListCategoriesApi.Filter filter) {
        Router.getInstance().openUrl(context, String.format("/%s/%s/questions/keypoint-tree", prefix, filter));
    }

    /**
     * Passes the form object itself as a route parameter, together with the from code, so the
     * target page receives both; routeMenuItem's instant case calls this with from 1.
     */
    public static void createExercise(Context context, String prefix, CreateExerciseApi.CreateExerciseForm createExerciseForm, int from) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder()
                .path(String.format("/%s/exercise/create", prefix))
                .param("createForm", createExerciseForm)
                .param("from", from);
        RouteRequest request = builder.build();
        Router.getInstance().openRequest(context, request);
    }

    /**
     * Shows a progress dialog, checks membership for prefix and dismisses the dialog in both the
     * error callback and the data callback. Members go to the weekly-reports page, and others get
     * an alert that leads to the member pay page.
     */
    public static void openWeeklyReport(FbActivity activity, final String prefix) {
        activity.getDialogManager().showDialog(activity, "");
        VipMemberManager.getInstance().isMemberByPrefix(prefix).subscribe(new ApiObserverNew<Boolean>(activity) {
            @Override
            public void handleError(Throwable e) {
                super.handleError(e);
                activity.getDialogManager().dismissDialog();
            }

            @Override
            public void onData(Boolean isMember) {
                // Dismissed before branching, so neither opening the page nor showing the alert
                // happens while the progress dialog is still up.
                activity.getDialogManager().dismissDialog();
                if (isMember) {
                    String url = String.format(Locale.CHINESE, "/%s/member/weekly-reports", prefix);
                    Router.getInstance().openUrl(activity, url);
                } else {
                    // Skips the alert when the activity is already stopped, because the reply
                    // arrives asynchronously and can come after the screen has left the
                    // foreground; the progress dialog was already dismissed above.
                    if (activity.isStopped()) {
                        return;
                    }
                    AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(activity);
                    builder.setManager(activity.getDialogManager());
                    builder.setTitle("会员周报");
                    builder.setMessage("会员周报是会员专属权益\n开通会员，享受会员专属权益");
                    builder.setPositiveText("了解会员");
                    builder.setNegativeText("");
                    // The callback overrides only onPositiveClick, which opens the pay page for
                    // this prefix with a fixed source tag.
                    builder.setCallback(new AlertDialog.AlertButtonCallback() {
                        @Override
                        public void onPositiveClick() {
                            Router.getInstance().openRequest(activity, new RouteRequest.RouteRequestBuilder()
                                    .path("/member/pay")
                                    .param("tiCourse", prefix)
                                    .param("fb_source", "member_report_xingce")
                                    .build());
                        }
                    });
                    builder.build().show();
                }
            }
        });
    }

    /**
     * Opens one of two web reports in the browser route. For xingce the URL ends in the prefix and
     * isLightMode is false. For any other prefix the URL ends in the prefix, then the value from
     * getUserIdOrZero, with light mode on, e.g. prefix abc with user 42 gives <web
     * host>/fpr/vallenix-zj-report/new-report/abc/42.
     */
    public static void openReport(Context context, String prefix) {
        if (TextUtils.equals(prefix, "xingce")) {
            String url = String.format(
                    Locale.CHINESE,
                    "%s/fpr/vallenix-one2one-report/report/%s",
                    HostUrls.getWebHost(),
                    prefix
            );
            Router.getInstance().openRequest(context, new RouteRequest.RouteRequestBuilder()
                    .path("/browser")
                    .param("url", url)
                    .param("hasTitleBar", false)
                    .param("isFloatBar", true)
                    .param("isLightMode", false)
                    .param("pageName", "user.report")
                    .build());
        } else {
            String url = String.format(
                    Locale.CHINESE,
                    "%s/fpr/vallenix-zj-report/new-report/%s/%s",
                    HostUrls.getWebHost(),
                    prefix,
                    UserManager.getInstance().getUserIdOrZero()
            );
            Router.getInstance().openRequest(context, new RouteRequest.RouteRequestBuilder()
                    .path("/browser")
                    .param("url", url)
                    .param("hasTitleBar", false)
                    .param("isFloatBar", true)
                    .param("isLightMode", true)
                    .param("pageName", "user.report")
                    .build());
        }
    }
}
