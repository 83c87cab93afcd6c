/*
 * Shows a dialog for choosing between normal and recite modes and, when count options are
 * supplied, how many questions to practise. Callers go through showWithSettings, which stores the
 * course id and the count options and resolves the preselected count. That count comes from the
 * saved setting, from a remote strategy config, or from a fallback of 15, and the dialog is shown
 * only once it is known. onCreate reads those fields to build the wheel and the mode toggles.
 * Submitting saves the mode and, if counts exist, the chosen count to ExerciseSettings and logs
 * statistics events; tapping outside or on close dismisses without saving.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.abtest.data.HomeExerciseSetting;
import com.vallenix.android.abtest.data.StrategyConfig;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.ti.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.zyyoona7.wheel.WheelView;

import java.util.List;
import io.reactivex.schedulers.Schedulers;

/**
 * 刷题的功能设置对话框。
 */
public class ExerciseSettingDialog extends BaseDialog {
    public View contentView;
    public ViewHelper2 viewHelper;
    public TextView reciteModeView;
    public TextView normalModeView;
    public String courseId;
    /**
     * A null or empty list means no count choice is offered.
     */
    public List<Integer> questionCounts;
    /**
     * The value the wheel preselects, set by showWithSettings before the dialog is shown.
     */
    public int questionCount;

    public ExerciseSettingDialog(@NonNull Context context,
            DialogManager dialogManager,
            BaseDialog.DialogListener listener) {
        super(context, dialogManager, listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = ViewUtils.inflateView(getContext(), R.layout.home_exercise_setting_dialog, null);
        setContentView(contentView);

        viewHelper = new ViewHelper2(contentView);
        reciteModeView = contentView.findViewById(R.id.mode_recite);
        normalModeView = contentView.findViewById(R.id.mode_normal);

        // 当点击灰色的空白处时
        contentView.setOnClickListener(v -> {
            this.cancel();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 当点击白色的内容处时
        viewHelper.setOnClickListener(R.id.dialog_content_bg, v -> {
            // Giving the card its own listener makes it clickable, so taps inside the white area
            // are consumed there instead of falling through to the root's cancel listener.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 当点击右上角的关闭按钮时
        viewHelper.setOnClickListener(R.id.close, v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        WheelView view = (WheelView) viewHelper.findView(R.id.question_count);
        Group contentGroup = contentView.findViewById(R.id.question_count_group);

        // With no options the count section is hidden, and submit then leaves the saved count
        // untouched.
        if (CollectionUtils2.isEmpty(questionCounts)) {
            contentGroup.setVisibility(View.GONE);
        } else {
            contentGroup.setVisibility(View.VISIBLE);

            view.setData(questionCounts);
            // The first entry equal to questionCount is preselected, falling back to index 0. For
            // example, options [10, 20, 30] with questionCount 15 preselect 10.
            int selectedIndex = 0;
            int count = questionCounts != null ? questionCounts.size() : 0;
            for (int i = 0; i < count; i++) {
                if (questionCounts.get(i) == questionCount) {
                    selectedIndex = i;
                    break;
                }
            }
            view.setSelectedItemPosition(selectedIndex, false);
        }

        // The initial mode comes from the saved setting. Because selectMode also logs, every time
        // the dialog is created one mode-selection event is recorded.
        selectMode(ExerciseSettings.getMode());
        normalModeView.setOnClickListener(v -> {
            selectMode(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        reciteModeView.setOnClickListener(v -> {
            selectMode(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHelper.setOnClickListener(R.id.submit, v -> {
            // bizLogger 当点击 提交 确定刷题设置时
            StatisticsLogger.trackWithId(10010414L, "course", courseId);
            // The saved mode is taken from the views' selection state: normal selected saves 0,
            // anything else saves 1.
            if (normalModeView.isSelected()) {
                ExerciseSettings.setMode(0);
            } else {
                ExerciseSettings.setMode(1);
            }
            if (CollectionUtils2.isNotEmpty(questionCounts)) {
                // The cast relies on the wheel holding the Integer list passed to setData.
                int newQuestionCount = (int) view.getSelectedItemData();
                StatisticsLogger.trackWithId(10010413L, "course", courseId, "count",
                        newQuestionCount);
                ExerciseSettings.setQuestionCount(newQuestionCount);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void selectMode(int mode) {
        // Any mode other than 1 is treated as normal mode. Every call logs a selection event with
        // the chosen mode's label.
        if (mode == 1) {
            normalModeView.setSelected(false);
            reciteModeView.setSelected(true);
            // bizLogger 当选择刷题模式时
            StatisticsLogger.trackWithId(10010412L, "course", courseId, "mode", "背题");
        } else {
            normalModeView.setSelected(true);
            reciteModeView.setSelected(false);
            // bizLogger 当选择刷题模式时
            StatisticsLogger.trackWithId(10010412L, "course", courseId, "mode", "做题");
        }
    }

    /**
     * 显示对话框，显示前会计算题目数量显示值，并选中默认的值。
     *
     * @param counts        可选的题目数量列表的显示值，可能为null，表示不可选择题目数量
     */
    public void showWithSettings(String courseId, List<Integer> counts) {
        // These fields must be set before show, because onCreate runs on the first show and reads
        // them.
        this.courseId = courseId;
        // 题目数量选项的问题显示值
        this.questionCounts = counts;

        // A saved count is used directly. Otherwise the strategy config is fetched on the io
        // scheduler and handled on the main thread. Both success and error end in show, so the
        // dialog appears either way.
        if (ExerciseSettings.hasQuestionCountSetting()) {
            questionCount = ExerciseSettings.getQuestionCount();
            super.show();
        } else {
            AppServiceProvider.getInstance().getStrategyConfig().subscribeOn(Schedulers.io()).observeOn(MainThreadScheduler.getScheduler()).subscribe(config -> {
                StrategyConfig.Strategy strategy =
                        config.getStrategy("tiku_default_limit");
                if (strategy != null) {
                    HomeExerciseSetting setting =
                            GsonProvider.getGson().fromJson(strategy.externalData, HomeExerciseSetting.class);
                    questionCount = setting.questionCountDefault;
                } else {
                    // 15 is the fallback when the strategy is absent, and also when the fetch
                    // fails (see below).
                    questionCount = 15;
                }
                super.show();
            }, error -> {
                questionCount = 15;
                super.show();
            });
        }
    }
}
