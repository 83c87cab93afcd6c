/*
 * Base for pdf page adapters that makes onCreateViewHolder abstract again, so each subclass must
 * supply its own holders.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Page adapter whose holders the caller creates.
 */
public abstract class PdfPageAdapter extends BaseItemAdapter<BaseItemViewHolder> {

    @NonNull
    @Override
    public abstract BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);
}
