/*
 * Builds its content in code: a tip with the number of consecutive days, and a draw button.
 * Tapping the button disables it and calls receive, which asks PunchApi to receive the award for
 * activityId and awardRecordId. On success it shows a toast, dismisses, and then calls onDrawn. On
 * failure it lets the base observer handle the error and dismisses. The dialog manager and the
 * observer both come from the activity.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.vip.punchclock.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

/**
 * Draws the award earned by punching in on enough days in a row. onDrawn runs once the award has
 * been received.
 */
public class AwardDrawDialog extends BaseDialog {
    public final FbActivity activity;
    public final int activityId;
    public final int awardRecordId;
    public final int continuousDays;
    public final ResultFunction<Object, Void> onDrawn;

    public AwardDrawDialog(FbActivity activity, int activityId, int awardRecordId, int continuousDays,
                           ResultFunction<Object, Void> onDrawn) {
        super(activity, activity.getDialogManager(), null);
        this.activity = activity;
        this.activityId = activityId;
        this.awardRecordId = awardRecordId;
        this.continuousDays = continuousDays;
        this.onDrawn = onDrawn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 24dp converted to pixels, for example 72 px at density 3; the button's vertical padding
        // is half of that.
        int padding = (int) (24 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(0xFFFFFFFF);

        TextView tip = new TextView(getContext());
        // The tip states the consecutive day count, filled in through %d.
        tip.setText(String.format("已连续打卡%d天，获得一次抽奖机会", continuousDays));
        tip.setTextSize(16);
        content.addView(tip);

        TextView draw = new TextView(getContext());
        draw.setText("立即抽奖");
        draw.setGravity(Gravity.CENTER);
        draw.setTextColor(0xFFFFFFFF);
        draw.setBackgroundColor(getContext().getResources().getColor(R.color.punch_ff8700));
        draw.setPadding(padding, padding / 2, padding, padding / 2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = padding;
        content.addView(draw, params);
        draw.setOnClickListener(v -> {
            // Disabled first so that a second tap before the answer cannot send a second receive
            // request; it is never re-enabled, since both outcomes dismiss the dialog.
            draw.setEnabled(false);
            receive();
            // Reports the click to the analytics SDK after the request has been sent.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        setContentView(content);
    }

    public final void receive() {
        PunchApi.getInstance().receiveAward(activityId, awardRecordId).subscribe(new ApiObserverNew<BaseRsp<Boolean>>(activity) {
            @Override
            public void onData(BaseRsp<Boolean> rsp) {
                ToastUtils.show(R.string.punch_draw_success);
                // Dismissed before onDrawn runs, so the callback sees the dialog already closed.
                dismiss();
                if (onDrawn != null) {
                    // Called with null; its return value is ignored.
                    onDrawn.apply(null);
                }
            }

            @Override
            public void handleError(Throwable e) {
                // The base observer's handling runs first, and then the dialog closes without
                // calling onDrawn.
                super.handleError(e);
                dismiss();
            }
        });
    }
}
