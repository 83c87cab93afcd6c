/*
 * Lets the user pick normal or smart-pen answering for one exercise before starting it. The route
 * path supplies the course and exercise id, and the request parameters supply the title and book
 * text. The two mode buttons call showNormalMode or showSmartpenMode, which restyle both buttons,
 * show or hide the pen panel and set the Start button. ExerciseModeStore keeps the choice per
 * user, course and exercise: Start writes it, and it is read back once the layout is up. In
 * smart-pen mode a PenConnStatePresenter drives the panel through its listener, and only the
 * connected state enables Start.
 */
package com.vallenix.android.smartpen.exercise;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smartpen.pair.PairActivity;
import com.vallenix.android.smartpen.pair.PenConnStatePresenter;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppContextHolder;
import unnamed.Router;
import unnamed.SharedPrefs;
import unnamed.UserManager;

@Route("/smartpen/exercise/{tiCourse:\\w+}/{exerciseId:\\d+}/entry")
public class EntryActivity extends BaseActivity {

    /**
     * Keeps the last chosen mode in the "smartpen.exercise" preferences. The key includes the
     * current user id, so different users on one device keep separate choices for the same
     * exercise.
     */
    public static class ExerciseModeStore {
        private static final String SP_KEY = "smartpen.exercise";

        public static boolean hasSavedMode(String tiCourse, long exerciseId) {
            return SharedPrefs.contains(SP_KEY, buildModeKey(tiCourse, exerciseId));
        }

        public static void saveMode(String tiCourse, long exerciseId, boolean smartpenMode) {
            SharedPrefs.put(SP_KEY, buildModeKey(tiCourse, exerciseId), smartpenMode);
        }

        /**
         * An entry that was never written reads as false (normal mode), so callers check
         * hasSavedMode first to tell "never chosen" apart from "chose normal".
         */
        public static boolean isSmartpenMode(String tiCourse, long exerciseId) {
            return SharedPrefs.get(SP_KEY, buildModeKey(tiCourse, exerciseId), Boolean.FALSE).booleanValue();
        }

        /**
         * For example, user 42, course "abc" and exercise 7 give "exercise.mode-42-abc-7". A user
         * id of zero puts every caller without an id under the same key.
         */
        public static final String buildModeKey(String tiCourse, long exerciseId) {
            return String.format("%s-%s-%s-%s", "exercise.mode", UserManager.getInstance().getUserIdOrZero(), tiCourse, exerciseId);
        }
    }

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.exercise_normal)
    public RoundCornerButton normalModeView;
    @BindView(R.id.exercise_smartpen)
    public RoundCornerButton smartpenModeView;
    @BindView(R.id.exercise_start)
    public RoundCornerButton startView;

    // 智慧笔相关
    @BindView(R.id.smartpen_info_group)
    public Group smartpenInfoGroup;
    @BindView(R.id.smartpen_book_desc)
    public TextView bookDescView;
    @BindView(R.id.smartpen_state_icon)
    public ImageView smartpenStateImageView;
    @BindView(R.id.smartpen_state_tip)
    public TextView smartpenStateTextView;
    @BindView(R.id.smartpen_conn_group)
    public Group smartpenConnGroup;
    @BindView(R.id.smartpen_conn_bg)
    public View connView;
    @BindView(R.id.smartpen_conn_progress)
    public ImageView connImageView;
    @BindView(R.id.smartpen_conn_text)
    public TextView connTextView;
    @PathVariable
    public String tiCourse;
    @PathVariable
    public long exerciseId;
    @RequestParam
    public String title;
    @RequestParam
    public String bookInfo;

    /**
     * Cached in onCreate; styleModeButton and applyStartButtonState read colors from it.
     */
    public Resources resources;
    /**
     * The spinner started in the connecting state. Every state change and onDestroy cancel it, so
     * only one runs at a time.
     */
    public ObjectAnimator connAnimator;
    /**
     * Replaced with a new instance each time the pen panel is shown, after the previous one is
     * released.
     */
    public PenConnStatePresenter penConnPresenter;

    @Override
    public int getLayoutResId() {
        return R.layout.smartpen_exercise_entry_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resources = getResources();
        titleBar.setTitle(title);

        normalModeView.setOnClickListener(v -> {
            showNormalMode();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        smartpenModeView.setOnClickListener(v -> {
            showSmartpenMode();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        startView.setOnClickListener(v -> {
            // The mode comes from the selected flag that styleModeButton sets, so it matches what
            // the buttons show.
            boolean smartpenMode = smartpenModeView.isSelected();
            ExerciseModeStore.saveMode(tiCourse, exerciseId, smartpenMode);
            // 进入对应的模式
            if (smartpenMode) {
                // Smart-pen mode opens the smart-pen route, and normal mode opens the course's
                // plain exercise route. Both use the same request code.
                Router.getInstance().open(getSelf(), String.format("/smartpen/exercise/%s/%s", tiCourse, exerciseId), 526);
            } else {
                Router.getInstance().open(getSelf(), String.format("/%s/exercise/%s", tiCourse, exerciseId), 526);
            }

            // This entry screen finishes 100 ms after the next one is opened, so Back from the
            // exercise does not return here.
            AppContextHolder.getInstance().postDelayed(this::finish, 100L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // 首次进入试题路由，先禁用开始答题按钮
        startView.setEnabled(false);
        // Deferred until after this setup has run. With no saved mode, both buttons stay
        // unselected and Start stays disabled, so the user must choose first.
        startView.post(() -> {
            if (!ExerciseModeStore.hasSavedMode(tiCourse, exerciseId)) {
                resetModeViews();
                return;
            }
            if (ExerciseModeStore.isSmartpenMode(tiCourse, exerciseId)) {
                showSmartpenMode();
            } else {
                showNormalMode();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The connecting spinner may still be running, and cancelling it stops it from animating a
        // view that is being destroyed.
        if (connAnimator != null) {
            connAnimator.cancel();
        }
    }

    public final void showNormalMode() {
        styleModeButton(normalModeView, true);
        styleModeButton(smartpenModeView, false);
        updateSmartpenInfo(false);
        applyStartButtonState(true);
    }

    /**
     * Start is disabled before the pen panel is set up, so an enable from onPenConnected during or
     * after that setup is the one that holds.
     */
    public final void showSmartpenMode() {
        styleModeButton(normalModeView, false);
        styleModeButton(smartpenModeView, true);
        applyStartButtonState(false);
        updateSmartpenInfo(true);
    }

    /**
     * Neither mode is selected, the panel is hidden and Start is disabled. This is the state for a
     * first visit.
     */
    public final void resetModeViews() {
        styleModeButton(normalModeView, false);
        styleModeButton(smartpenModeView, false);
        updateSmartpenInfo(false);
        applyStartButtonState(false);
    }

    public final void styleModeButton(RoundCornerButton button, boolean selected) {
        // A selected button gets a fixed color literal and a blue border and text. An unselected
        // one gets white, black text and a light grayish-blue border.
        button.withBackgroundColor(selected ? 0x0D3D7DFF : resources.getColor(R.color.fb_white));
        button.setTextColor(resources.getColor(selected ? R.color.fb_blue : R.color.fb_black));
        button.withBorderColor(selected ? resources.getColor(R.color.fb_blue) : resources.getColor(R.color.light_grayish_blue));
        button.setSelected(selected);
    }

    public final void applyStartButtonState(boolean enabled) {
        startView.setEnabled(enabled);
        // When disabled, Start uses a fixed color literal instead of the theme blue.
        startView.withBackgroundColor(enabled ? resources.getColor(R.color.fb_blue) : 0xFFC7CBD6);
    }

    /**
     * When hidden, the panel is released and kept as is. When shown, the book text is filled, the
     * old presenter is released and a new one is built, so choosing smart-pen mode again restarts
     * pen monitoring.
     */
    public final void updateSmartpenInfo(boolean visible) {
        if (!visible) {
            smartpenInfoGroup.setVisibility(View.GONE);
            if (penConnPresenter != null) {
                penConnPresenter.release();
            }
            return;
        }

        bookDescView.setText(bookInfo);
        smartpenInfoGroup.setVisibility(View.VISIBLE);
        if (penConnPresenter != null) {
            penConnPresenter.release();
        }
        PenConnStatePresenter presenter = penConnPresenter = new PenConnStatePresenter(this, true);
        // The listener maps four pen states onto the panel. In every state except onPenConnected,
        // Start is disabled.
        presenter.setStateListener(new PenConnStatePresenter.PenStateListener() {
            @Override
            public void onPenDetected() {
                // The pen is known but offline. Tapping the connect row starts a connect attempt
                // with a timeout.
                smartpenStateImageView.setImageResource(R.drawable.smartpen_exercise_pen_disconnected);
                smartpenStateTextView.setText("您的笔好像掉线了，请打开笔盖或点击");
                smartpenConnGroup.setVisibility(View.VISIBLE);
                if (connAnimator != null) {
                    connAnimator.cancel();
                }
                connImageView.setVisibility(View.GONE);
                connTextView.setText("立即连接");
                connView.setOnClickListener((v) -> {
                    penConnPresenter.startConnectTimeout();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                applyStartButtonState(false);
            }

            @Override
            public void onPenConnected() {
                smartpenStateImageView.setImageResource(R.drawable.smartpen_exercise_pen_connected);
                smartpenStateTextView.setText("小青橙检测到你的笔正常连接中，开始做题吧！");
                // The connect row is hidden, and this is the only callback that enables Start.
                smartpenConnGroup.setVisibility(View.GONE);
                if (connAnimator != null) {
                    connAnimator.cancel();
                }
                applyStartButtonState(true);
            }

            @Override
            public void onPenDisconnected() {
                smartpenStateImageView.setImageResource(R.drawable.smartpen_exercise_pen_disconnected);
                // No pen has been added yet. Tapping the connect row opens pairing instead of
                // connecting.
                smartpenStateTextView.setText("小青橙检测到您还没添加过智慧笔，快速添加设备体验青橙黑科技吧");
                smartpenConnGroup.setVisibility(View.VISIBLE);
                if (connAnimator != null) {
                    connAnimator.cancel();
                }
                connImageView.setVisibility(View.GONE);
                connTextView.setText("添加设备");
                connView.setOnClickListener((v) -> {
                    penConnPresenter.startPairActivity(getSelf());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                applyStartButtonState(false);
            }

            @Override
            public void onStateRefresh() {
                smartpenStateImageView.setImageResource(R.drawable.smartpen_exercise_pen_disconnected);
                smartpenStateTextView.setText("连接中...");
                smartpenConnGroup.setVisibility(View.VISIBLE);
                connImageView.setVisibility(View.VISIBLE);
                if (connAnimator != null) {
                    connAnimator.cancel();
                }
                // A new rotate animator is created for each refresh, and the previous one is
                // cancelled first so their rotations do not overlap.
                connAnimator = PairActivity.createRotateAnimator(connImageView);
                connAnimator.start();
                connTextView.setText("连接中");
                connView.setOnClickListener((v) -> {
                    penConnPresenter.startConnectTimeout();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                applyStartButtonState(false);
            }
        });
    }
}
