/*
 * Supplies a history list to a caller. loadHistory emits the items once they are loaded, getLabel
 * gives the text of each item, and onSelected acts on the chosen item within the given activity.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;

import java.util.List;

import io.reactivex.Observable;

/**
 * The user's earlier purchases a sale center lists in its history dialog: how to load them, the
 * label of each, and what picking one does.
 */
public interface HistorySource<T> {
    Observable<List<T>> loadHistory();

    String getLectureName();

    String getLabel(T item);

    void onSelected(FbActivity activity, T item);
}
