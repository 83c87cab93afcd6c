/*
 * Builds the notebook screen from a view-binding layout and wires three parts that share the
 * activity. PenConnStatePresenter drives the pen row through its state listener. BookComponent
 * fills binding.books. QuestionRecognitionLogic turns QUICK_QUESTION socket messages into a
 * dialog. The pen row shows at most one of its two buttons: sync when connected, pair when no pen
 * is added, and neither while the pen is being searched for. QuestionRecognitionLogic ties its
 * socket listener to the activity lifecycle, so messages are handled only between onStart and
 * onStop.
 */
package com.vallenix.android.smartpen.book.list;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smartpen.book.databinding.SmartpenBookListActivityBinding;
import com.vallenix.android.smartpen.pair.PenConnStatePresenter;
import com.vallenix.android.smartpen.book.data.QuestionRecognitionList;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.AppContextHolder;
import unnamed.BaseDialog;
import unnamed.QuestionRecognitionDismissListener;
import unnamed.SocketClient;
import unnamed.SocketClientManager;

/**
 * The smartpen notebooks: the pen's state (connected, found or not paired) with a way to pair or
 * sync it, and the books written with the pen.
 */
@Route("/smartpen/book/list")
public class BookListActivity extends BaseActivity {

    /**
     * Assigned first in onCreate, before the presenter listener and click handlers that write to
     * its views are installed.
     */
    public SmartpenBookListActivityBinding binding;
    public PenConnStatePresenter penConnStatePresenter;
    public BookComponent bookComponent;
    public QuestionRecognitionLogic questionRecognitionLogic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SmartpenBookListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle("智能笔记");

        penConnStatePresenter = new PenConnStatePresenter(this, true);
        penConnStatePresenter.setStateListener(new PenConnStatePresenter.PenStateListener() {
            @Override
            public void onPenConnected() {
                binding.deviceName.setText("智慧笔已连接");
                binding.deviceSync.setVisibility(View.VISIBLE);
                binding.deviceAction.setVisibility(View.GONE);
            }

            @Override
            public void onPenDetected() {
                binding.deviceName.setText("智慧笔未连接，正在查找");
                binding.deviceSync.setVisibility(View.GONE);
                binding.deviceAction.setVisibility(View.GONE);
            }

            @Override
            public void onPenDisconnected() {
                binding.deviceName.setText("未添加智慧笔");
                binding.deviceSync.setVisibility(View.GONE);
                binding.deviceAction.setVisibility(View.VISIBLE);
            }

            // Left empty, since the other three callbacks already set the whole pen row.
            @Override
            public void onStateRefresh() {
            }
        });
        // Pair button: opens pairing through the presenter, then reports the click to Sensors
        // analytics.
        binding.deviceAction.setOnClickListener(v -> {
            penConnStatePresenter.startPairActivity(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.deviceSync.setOnClickListener(v -> {
            // Pen notes arrive through the pen callbacks; the list reloads when it is shown again.
            if (bookComponent != null && bookComponent.pagingComponent != null) {
                // Both null checks matter: bookComponent is built after these listeners, and if
                // either object is missing the click only reports to analytics.
                bookComponent.pagingComponent.refresh();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        bookComponent = new BookComponent(this, this, binding.books);
        questionRecognitionLogic = new QuestionRecognitionLogic(this);
    }

    /**
     * While the screen is started, a quick-question message (teachers corrected questions written
     * with the pen) shows a dialog; one dialog at a time.
     */
    public static class QuestionRecognitionLogic {
        /**
         * Kept so that DialogShower can reach the activity's dialog manager and its finishing
         * state.
         */
        public final BookListActivity activity;
        /**
         * Set when a dialog opens and never reset within this class. While it is non-null,
         * DialogShower drops new messages rather than queueing them.
         */
        public BaseDialog dialog;

        public QuestionRecognitionLogic(BookListActivity activity) {
            this.activity = activity;
            // Ties the QUICK_QUESTION message type to QuestionRecognitionList in the shared
            // registry. The listener still type-checks the data and passes null for anything else.
            SocketClientManager.getInstance().getMessageRegistry().register("QUICK_QUESTION", QuestionRecognitionList.class);
            SocketClient.SocketListener listener = new SocketClient.SocketListener() {
                @Override
                public void onMessage(String type, Object data) {
                    // Other message types that reach the shared client are ignored.
                    if (!"QUICK_QUESTION".equals(type)) {
                        return;
                    }
                    // The dialog is created on the UI thread through AppContextHolder. A payload
                    // that is not a QuestionRecognitionList becomes null, which the dialog shows
                    // as its message without a count.
                    AppContextHolder.getInstance().runOnUiThread(() -> new DialogShower(QuestionRecognitionLogic.this)
                            .show(data instanceof QuestionRecognitionList ? (QuestionRecognitionList) data : null));
                }
            };
            // Adding the listener in onStart and removing it in onStop keeps the shared
            // SocketClientManager from calling into a stopped screen. Messages sent while the
            // screen is stopped never reach this listener.
            activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onStart(@NonNull LifecycleOwner owner) {
                    SocketClientManager.getInstance().addListener(listener);
                }

                @Override
                public void onStop(@NonNull LifecycleOwner owner) {
                    SocketClientManager.getInstance().removeListener(listener);
                }
            });
        }

        public static class DialogShower {
            public final QuestionRecognitionLogic this$0;

            public DialogShower(QuestionRecognitionLogic logic) {
                this.this$0 = logic;
            }

            public void show(QuestionRecognitionList recognitionList) {
                BookListActivity activity = this$0.activity;
                // One dialog at a time, and never on a finishing or destroyed activity, because
                // the posted task can run after the screen has begun closing.
                if (this$0.dialog != null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // The dialog goes through the activity's dialog manager, and the dismiss listener
                // is handed this DialogShower.
                this$0.dialog = new QuestionRecognitionDialog(activity, activity.getDialogManager(), recognitionList,
                        new QuestionRecognitionDismissListener(this));
                this$0.dialog.show();
            }
        }
    }
}
