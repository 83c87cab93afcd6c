/*
 * Builds the overflow menu popups for question and solution screens. createPopup makes a
 * wrap-content popup that dismisses on outside touch, then asks the supplied function for its
 * content view, passing the popup so the content can attach dismiss handlers. Every public
 * QuestionMenuFactory variant goes through buildMenu, which wires a favorite toggle backed by
 * AnswerCardViewModel LiveData, the font bar, the theme toggle and a smart-pen switch;
 * SolutionMenuFactory wires only font and theme. Font size is read from AppPreferences and changed
 * through FontScaleManager, while a theme switch is saved to the cache and recreates the activity.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.question.common.view.FontBar;
import com.vallenix.android.theme.ThemePlugin;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PopupMenuHelper {
    /**
     * 创建一个弹出菜单窗口，并返回该窗口
     *
     * @param activity        活动页面
     * @param layoutInflater 布局生成器，用于生成弹出窗口的内容视图
     * @return 返回创建的 PopupWindow 实例，该实例包含了指定布局的视图并设置了背景为透明颜色
     */
    public PopupWindow createPopup(Activity activity, ClickLogFunction<PopupWindow, View> layoutInflater) {
        // -2 is LayoutParams.WRAP_CONTENT for both width and height, so the popup sizes itself to
        // its content.
        PopupWindow popup = new PopupWindow(-2, -2);
        // Color 0 is fully transparent, so only the content view is visible.
        popup.setBackgroundDrawable(new ColorDrawable(0));
        popup.setOutsideTouchable(true);
        // The content is built after the popup exists so the builder can attach listeners to it,
        // such as the favorite menu's dismiss handler.
        popup.setContentView(layoutInflater.apply(popup));
        return popup;
    }

    /**
     * 解题界面菜单
     */
    public static class QuestionMenuFactory extends PopupMenuHelper {

        /**
         * 创建一个支持收藏的答题menu
         *
         * @param activity     FragmentActivity
         * @param keypath      题目的keypath
         * @param questionId   题目ID
         * @return 一个popupwindow
         */
        public PopupWindow createMenu(final FragmentActivity activity, final String keypath, final long questionId) {
            // Favorite mode is on, and the page index comes from the activity only if it
            // implements PageIndexHolder.
            return createMenuAuto(activity, keypath, questionId, true);
        }

        /**
         * 创建一个支持收藏的答题menu
         *
         * @param activity         FragmentActivity
         * @param keypath    题目的keypath
         * @param questionId       题目ID
         * @param pageIndexHolder  为空时不显示收藏
         * @return 一个popupwindow
         */
        public PopupWindow createMenuWithTarget(final FragmentActivity activity, final String keypath, final long questionId,
                                                final PageIndexHolder pageIndexHolder) {
            // Uses the given holder instead of the activity. A null holder hides the favorite
            // entry, and the smart-pen entry is hidden because keepAnswerVisible is false.
            return buildMenu(activity, keypath, true, questionId, pageIndexHolder, false, 0);
        }

        /**
         * 创建一个答题的menu
         *
         * @param activity        FragmentActivity
         * @param keypath   题目的keypath
         * @param isFavoriteMode  是否支持收藏功能
         * @param questionId      题目ID
         * @return 一个popupwindow
         */
        public PopupWindow createMenuAuto(
                final FragmentActivity activity, final String keypath, final long questionId, final boolean isFavoriteMode) {
            // Activities that are not a PageIndexHolder get null, which hides the favorite entry
            // in buildMenu.
            final PageIndexHolder pageIndexHolder = (activity instanceof PageIndexHolder) ? (PageIndexHolder) activity : null;
            return buildMenu(activity, keypath, isFavoriteMode, questionId, pageIndexHolder, false, 0);
        }

        /**
         * Shared builder for all question menus. keepAnswerVisible only controls the smart-pen
         * entry, and sheetId is used only by that entry's click.
         */
        public final PopupWindow buildMenu(final FragmentActivity activity, final String keypath, final boolean isFavoriteMode,
                                      final long questionId, final PageIndexHolder pageIndexHolder, final boolean keepAnswerVisible,
                                      final long sheetId) {
            return createPopup(activity, popupWindow -> {
                final View menuView = LayoutInflater.from(activity).inflate(R.layout.question_bar_more_menu, null);
                // 点击收藏
                final View v = menuView.findViewById(R.id.favorite);
                // The favorite entry needs both the flag and a holder, because the view model
                // factory is keyed by keypath and the holder's page index.
                if (isFavoriteMode && pageIndexHolder != null) {
                    // The provider is scoped to the activity, so repeated menus get the same
                    // AnswerCardViewModel. The factory runs only when none exists yet, so later
                    // keypath or page index values are not applied to an existing instance.
                    AnswerCardViewModel viewModel = new ViewModelProvider(activity, new CoursePagerViewModel.ViewModelFactory(keypath,
                            pageIndexHolder.getPageIndex())).get(AnswerCardViewModel.class);
                    Callback2<Boolean> callback = isFavorite -> updateFavoriteState(v, isFavorite);
                    MutableLiveData<Boolean> liveData = viewModel.getLiveData(questionId);
                    // The observer is bound to the activity's lifecycle, which outlives the popup.
                    // Removing it on dismiss stops updates to a discarded menu view.
                    liveData.observe(activity, callback);
                    popupWindow.setOnDismissListener(() -> liveData.removeObserver(callback));
                    // If the state is unknown, a load is started and the entry shows "not
                    // favorited" until the observer delivers the loaded value.
                    if (viewModel.getData(questionId) == null) {
                        viewModel.loadItem(questionId);
                        updateFavoriteState(v, false);
                    } else {
                        Boolean favored = viewModel.getData(questionId);
                        updateFavoriteState(v, favored != null && favored);
                    }
                    // The state is read at click time, and null counts as not favorited, so
                    // tapping an unloaded question adds it. Only adding is logged through
                    // ExerciseEventUtils.
                    v.setOnClickListener(v1 -> {
                        Boolean favored = viewModel.getData(questionId);
                        if (favored != null && favored) {
                            viewModel.removeFavorite(questionId);
                        } else {
                            viewModel.addFavorite(questionId);
                            ExerciseEventUtils.logCollectQuestion(v1, questionId);
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                    });
                    v.setVisibility(View.VISIBLE);
                } else {
                    v.setVisibility(View.GONE);
                }
                // 字体大小
                bindFontBar(activity, menuView.findViewById(R.id.font));
                // 主题切换
                bindThemeToggle(activity, menuView.findViewById(R.id.theme), popupWindow);
                // 智能笔
                bindSmartPen(activity, menuView.findViewById(R.id.smartpen), keepAnswerVisible, keypath, sheetId);
                // The popup takes this inflated view as its content through createPopup.
                return menuView;
            });
        }

        /**
         * 创建一个可带智能笔入口的menu
         * @param keepAnswerVisible 是否显示智能笔入口
         */
        public PopupWindow createSmartPenMenu(
                final FragmentActivity activity, final String keypath, final boolean isFavoriteMode,
                final long questionId, final boolean keepAnswerVisible, final long sheetId) {
            final PageIndexHolder pageIndexHolder = (activity instanceof PageIndexHolder) ? (PageIndexHolder) activity : null;
            return buildMenu(activity, keypath, isFavoriteMode, questionId, pageIndexHolder, keepAnswerVisible, sheetId);
        }

        /**
         * The icon and label are looked up inside the passed view, so it must be the R.id.favorite
         * container that holds them.
         */
        public final void updateFavoriteState(View popupView, boolean isFavored) {
            ImageView icon = popupView.findViewById(R.id.favorite_icon);
            TextView text = popupView.findViewById(R.id.favorite_text);
            if (isFavored) {
                icon.setImageResource(R.drawable.title_bar_favorited);
                text.setText("取消收藏");
            } else {
                icon.setImageResource(R.drawable.title_bar_favorite);
                text.setText("收藏本题");
            }
        }

        public final void bindSmartPen(
                final FragmentActivity activity, final View smartpenView, boolean keepAnswerVisible,
                final String keypath, final long sheetId) {
            // keepAnswerVisible false hides the entry and attaches no click handler.
            if (!keepAnswerVisible) {
                smartpenView.setVisibility(View.GONE);
            } else {
                smartpenView.setOnClickListener(v -> {
                    // Pending answers are flushed before the dialog appears, because the switch
                    // keeps the answers already given.
                    if (activity instanceof ExerciseArgs) {
                        ((ExerciseArgs) activity).getExerciseController().getAnswerSync().flush();
                    }
                    // Hosts that are not an FbActivity get no dialog, so the tap only flushes and
                    // tracks. SmartPenSwitchListener receives keypath and sheetId to act on the
                    // positive choice.
                    if (activity instanceof FbActivity) {
                        new AlertDialog.AlertBuilder(activity)
                                .setManager(((FbActivity) activity).getDialogManager())
                                .setMessage("切换模式后将保留答案，如在纸上修改已做答的题目答案，该题将以答题纸答案为准")
                                .setNegativeText("取消")
                                .setPositiveText("切换模式")
                                .setCallback(new SmartPenSwitchListener(this, activity,
                                        keypath, sheetId))
                                .build().show();
                    }
                    // Click tracking runs on every tap, whether or not a dialog was shown.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        }

    }

    /**
     * 解析界面菜单
     */
    public static class SolutionMenuFactory extends PopupMenuHelper {

        /**
         * The solution menu has no favorite or smart-pen entries. It shares font and theme binding
         * with the question menu.
         */
        public PopupWindow createSolutionMenu(final Activity activity) {
            return createPopup(activity, popupWindow -> {
                final View menuView = LayoutInflater.from(activity).inflate(R.layout.solution_menu, null);
                // 字体大小
                bindFontBar(activity, menuView.findViewById(R.id.solution_menu_font));
                // 主题切换
                bindThemeToggle(activity, menuView.findViewById(R.id.solution_menu_theme), popupWindow);

                return menuView;
            });
        }
    }

    /**
     * The bar is seeded from AppPreferences, and each change goes only through FontScaleManager.
     */
    public void bindFontBar(Activity activity, FontBar font) {//绑定字号大小
        font.setDefaultFontSize(AppPreferences.getInstance().getFontSize()); //设置默认字号
        font.setDelegate(fontSize -> FontScaleManager.getInstance().setFontSize(fontSize)); //设置FontBar字号改变的回调
    }

    public void bindThemeToggle(final Activity activity, final ImageView theme, final PopupWindow popup) {//设置夜间/日间模式切换
        theme.setOnClickListener(v -> {
            // The popup is dismissed before recreate so it is not left attached to the window
            // being torn down.
            popup.dismiss();
            // The theme is read from AppPreferences but saved through the cache. Any theme other
            // than DAY flips to DAY, and DAY flips to NIGHT.
            ThemePlugin.THEME newTheme =
                    AppPreferences.getInstance().getTheme() == ThemePlugin.THEME.DAY ? ThemePlugin.THEME.NIGHT : ThemePlugin.THEME.DAY; //切换主题
            AppServiceLocator.getInstance().getCache().setTheme(newTheme); //保存主题
            // The mode label records the new theme, not the old one.
            StatisticsLogger.trackWithId(10030022L, "mode", newTheme == ThemePlugin.THEME.DAY ? "日间" : "夜间");
            // Recreating rebuilds the activity's views so the saved theme takes effect.
            activity.recreate(); //重建Activity
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });


    }
}
