/*
 * Dialog that shows a fixed layout and closes when either its close or its confirm button is
 * tapped, reporting each tap to the Sensors Data auto-track helper after dismissing.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.essay.module.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class EssayManualDemoDialog extends BaseDialog {
    public EssayManualDemoDialog(Context context, DialogManager dialogManager) {
        super(context,dialogManager,null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent, the inflated root's layout_* attributes are not applied;
        // setContentView then places the view in the dialog window.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.essay_manual_demo_dialog, null);
        setContentView(view);
        view.findViewById(R.id.close).setOnClickListener(view1 -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        view.findViewById(R.id.confirm).setOnClickListener(view1 -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
    }
}
