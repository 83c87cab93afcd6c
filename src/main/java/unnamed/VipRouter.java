/*
 * Opens member pages through Router with requests built by RouteRequestBuilder, and turns
 * difficulty codes into the labels the cram page shows. open and launchDailyPractice pass their
 * arguments as route params to the browser and exercise-create routes. openVipPage puts the course
 * into the member center path, and launchMemberHome only forwards to it. getDifficultyTitle is the
 * base mapping that getDailyQuizName and getDifficultyName fall back on. getCardContentDesc scans
 * difficulties in list order, and quizSwitchBi records a statistics event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.vallenix.android.module.vip.cram.data.CramItemBean;

import java.util.List;

/**
 * Member pages (member center, member browser pages, daily practice of the cram page) and the
 * names the cram page shows for practice difficulties.
 */
public class VipRouter {

    /**
     * Opens a member page in the app browser.
     */
    public static void open(Context context, int memberType, String url, boolean hasTitleBar, boolean isFloatBar,
                            boolean isLightMode, boolean isTitleCoverWeb) {
        // A null or empty url opens nothing, so the browser is never routed with a blank address.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .uri("/browser")
                .addParam("url", url)
                .addParam("hasTitleBar", hasTitleBar)
                .addParam("isFloatBar", isFloatBar)
                .addParam("isLightMode", isLightMode)
                .addParam("isTitleCoverWeb", isTitleCoverWeb)
                .addParam("memberType", memberType)
                .build();
        Router.getInstance().open(context, request);
    }

    /**
     * The member center of a course.
     */
    public static void openVipPage(Context context, String tiCourse, String fbSource) {
        // The course becomes the first path segment, e.g. "xingce" gives "/xingce/member/center";
        // fb_source travels as a param.
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .uri(String.format("/%s/member/center", tiCourse))
                .addParam("fb_source", fbSource)
                .build();
        Router.getInstance().open(context, request);
    }

    public static void launchMemberHome(Context context, String tiCourse, String fbSource) {
        openVipPage(context, tiCourse, fbSource);
    }

    /**
     * Starts a practice made from the given create form (template, type, difficulty).
     */
    public static void launchDailyPractice(Context context, String tiCourse, RequestParams createForm,
                                           String templateName, String difficultyTitle, int dailyModelType) {
        // The route path is per course, e.g. "/xingce/exercise/create"; the form, both display
        // labels and the model type all go as params of the one request.
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .uri(String.format("/%s/exercise/create", tiCourse))
                .addParam("createForm", createForm)
                .addParam("templateName", templateName)
                .addParam("difficultyTitle", difficultyTitle)
                .addParam("dailyModelType", dailyModelType)
                .build();
        Router.getInstance().open(context, request);
    }

    /**
     * Maps codes 1, 2 and 3 to the three labels; any other code, including 0 and negatives, gives
     * an empty string, which the callers below read as no difficulty.
     */
    public static String getDifficultyTitle(int difficultyType) {
        switch (difficultyType) {
            case 1:
                return "基础";
            case 2:
                return "进阶";
            case 3:
                return "冲刺";
            default:
                return "";
        }
    }

    /**
     * The row title: the chosen difficulty followed by the practice.
     */
    public static String getDailyQuizName(int templateType, int difficultyType) {
        // An empty title means an unknown difficulty code, and then the bare practice name is
        // used; otherwise the label goes in full-width brackets, so code 2 gives 每日一练（进阶）.
        String title = getDifficultyTitle(difficultyType);
        return TextUtils.isEmpty(title) ? "每日一练" : String.format("每日一练（%s）", title);
    }

    public static String getDifficultyName(CramItemBean.DifficultyBean difficulty) {
        if (difficulty == null) {
            return "";
        }
        // A non-empty server description wins; otherwise the type code is mapped, so a bean with
        // an empty desc and type 3 gives 冲刺, and an unknown type gives an empty string.
        return !TextUtils.isEmpty(difficulty.getDesc()) ? difficulty.getDesc() : getDifficultyTitle(difficulty.getType());
    }

    /**
     * The hint under the difficulty list: how the first locked difficulty is unlocked, empty when
     * none is locked.
     */
    public static String getCardContentDesc(List<CramItemBean.DifficultyBean> difficulties) {
        if (difficulties != null) {
            // Status 0 is taken as locked; the first locked entry with unlock text wins, locked
            // entries without text are passed over, and a null list or no match gives an empty
            // string.
            for (CramItemBean.DifficultyBean difficulty : difficulties) {
                if (difficulty.getStatus() == 0 && !TextUtils.isEmpty(difficulty.getUnLockDesc())) {
                    return difficulty.getUnLockDesc();
                }
            }
        }
        return "";
    }

    /**
     * Logs a change of difficulty on a practice row.
     */
    public static void quizSwitchBi(CramItemBean.TemplateItemBean templateItem, CramItemBean.DifficultyBean difficulty) {
        // Both arguments are dereferenced, so callers must pass a non-null template and
        // difficulty; the event carries the template id and the new difficulty's type code.
        StatisticsLogger.track("vip_cram_difficulty_switch",
                "template_id", templateItem.getId(),
                "difficulty", difficulty.getType());
    }
}
