/*
 * Shows a payment outcome dialog with an icon, a message, one action button and an optional cancel
 * button. The constructor wires the views. The three static helpers pick the icon, text and cancel
 * visibility for failed, successful and in-progress payments. The action button always dismisses
 * the dialog before running its callback.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.vallenix.android.business.pay.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PayResultDialog extends Dialog {


    public PayResultDialog(@NonNull Context context, @DrawableRes int icon,
            String message, String retryText, Runnable runnable, boolean showCancel) {
        super(context, R.style.Fb_Dialog);
        setContentView(getLayoutInflater().inflate(R.layout.pay_result_dialog, null));
        ((ImageView) findViewById(R.id.icon)).setImageResource(icon);
        ((TextView) findViewById(R.id.message)).setText(message);
        ((TextView) findViewById(R.id.retry_text)).setText(retryText);
        // Cancel is hidden with GONE when not wanted; otherwise it only dismisses the dialog and
        // never runs the callback.
        if (!showCancel) {
            findViewById(R.id.cancel).setVisibility(View.GONE);
        } else {
            findViewById(R.id.cancel).setVisibility(View.VISIBLE);
            findViewById(R.id.cancel).setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // Dismissing first means the callback runs after the dialog is closed; a null callback
        // just closes it.
        findViewById(R.id.retry).setOnClickListener(v -> {
            dismiss();
            if (runnable != null) {
                runnable.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static void showPayFailed(Activity activity, Runnable retry) {
        PayResultDialog dialog = new PayResultDialog(activity, R.drawable.pay_fail_icon,
                activity.getString(R.string.pay_failed), activity.getString(R.string.retry), retry, true);
        // The dialog is built either way but shown only while the activity is alive, because
        // showing a window for a finishing or destroyed activity fails.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
    }

    /**
     * Success offers no cancel button, so the finish button is the only one shown.
     */
    public static void showPaySuccess(Activity activity, Runnable finish) {
        PayResultDialog dialog = new PayResultDialog(activity, R.drawable.pay_ok_icon,
                activity.getString(R.string.pay_succ), activity.getString(R.string.finish), finish, false);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
    }

    public static void showPayProcessing(Activity activity, Runnable continuePay) {
        PayResultDialog dialog = new PayResultDialog(activity, R.drawable.pay_on_way_icon,
                "订单正在支付中", activity.getString(R.string.btn_know), continuePay, false);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
    }
}
