/*
 * Callbacks for support action mode start and finish, plus a hook that may supply a mode or return
 * null.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

import androidx.annotation.Nullable;

public interface SupportActionModeCallback
{
    void onSupportActionModeFinished(final ActionMode mode);
    
    void onSupportActionModeStarted(final ActionMode mode);
    
    @Nullable
    ActionMode onWindowStartingSupportActionMode(final ActionMode.Callback callback);
}
