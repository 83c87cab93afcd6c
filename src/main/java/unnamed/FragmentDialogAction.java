/*
 * Dialog button-click action, rebuilt from an Intent or created from a dialog fragment's component
 * hash and class.
 */
package unnamed;

import android.content.Intent;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;

/**
 * Dialog 按钮点击事件
 */
public class FragmentDialogAction extends DialogAction {

    public FragmentDialogAction(Intent intent) {
        super(intent);
    }

    public FragmentDialogAction(FbDialogFragment fbDialogFragment) {
        super("DIALOG_BUTTON_CLICKED", fbDialogFragment.getComponentHash(), fbDialogFragment.getClass());
    }
}
