/*
 * Relays permission outcomes for one WordBook to a WordBookActivity. onTagsSelected passes this
 * callback and the three result lists to PermissionDispatcher.onPermissionsResult. onStateChanged
 * passes its flag with the stored word to the activity's handleStoragePermissionResult.
 */
package unnamed;

import com.vallenix.android.module.jingpinban.training.word.WordBook;
import com.vallenix.android.module.jingpinban.training.word.WordBookActivity;

import java.util.List;

public final class WordBookCallback implements BestSignListener {
    /**
     * Plain strong reference to the activity, held for as long as this callback lives.
     */
    public final WordBookActivity weakTarget;
    public final WordBook word;

    public WordBookCallback(WordBookActivity target, WordBook word) {
        weakTarget = target;
        this.word = word;
    }

    @Override
    public final void onStateChanged(boolean idCardEnable) {
        weakTarget.handleStoragePermissionResult(word, idCardEnable);
    }

    @Override
    public void onTagsSelected(List<String> grantResult, List<String> hasExpand, List<String> isExpand) {
        PermissionDispatcher.onPermissionsResult(this, grantResult, hasExpand, isExpand);
    }
}
