/*
 * Builds the redo button when the callback allows a redo and returns null otherwise, so those
 * questions get no footer. A click asks the callback to redo, then reports the click to Sensors
 * tracking.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.question.common.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Footer under a recite question's result, with a button to answer the question again.
 */
public class FooterView extends ContentRender {

    public final Context context;
    public final FooterCallback callback;

    public FooterView(Context context, FooterCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public View createView() {
        if (callback == null || !callback.canRedo()) {
            return null;
        }
        TextView redoView = new TextView(context);
        redoView.setGravity(Gravity.CENTER);
        redoView.setTextSize(15);
        // The button uses 15sp blue text with 12dp padding on every side.
        redoView.setTextColor(context.getResources().getColor(R.color.fb_blue));
        redoView.setText("重新作答");
        int padding = DensityUtils.dpToPx(12.0F);
        redoView.setPadding(padding, padding, padding, padding);
        redoView.setOnClickListener(v -> {
            // The redo runs first; tracking is reached only after the re-render returns.
            callback.redo();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return redoView;
    }
}
