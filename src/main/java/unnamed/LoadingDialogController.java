/*
 * Contract for the host screen of a loader: its activity, and showing or dismissing a dialog
 * identified by its fragment class.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbDialogFragment;

/**
 * The screen a loader runs for: its activity, and the loading dialog shown while data loads.
 */
public interface LoadingDialogController {

    FbActivity getActivity();

    void showDialog(Class<? extends FbDialogFragment> dialogClass);

    void dismissDialog(Class<? extends FbDialogFragment> dialogClass);
}
