/*
 * Extends ImportantNoticePagerViewHolder with a stored activity and a two-argument bind.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.jingpinban.common.PrimeLecture;
import com.vallenix.android.module.jingpinban.home.ImportantNoticePagerViewHolder;

/**
 * The top of the 精品班 home list: the lecture's important notices.
 */
public class HeaderViewHolder extends ImportantNoticePagerViewHolder {
    public final FbActivity activity;

    public HeaderViewHolder(FbActivity activity, @NonNull ViewGroup parent) {
        super(parent);
        this.activity = activity;
    }

    public void bind(PrimeLecture lecture, String courseName) {
        // courseName is accepted but not used; only the lecture reaches the parent's bind.
        bind(lecture);
    }
}
