/*
 * Shows PKUser rows in a list. createView builds a PKRankItemView in code and ignores the inflater
 * and the recycled view, and bindView passes the item at the position to that view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.module.pk.R;
import com.vallenix.android.module.pk.data.PKUser;
import com.vallenix.android.module.pk.ui.PKRankItemView;

public class PkRankAdapter extends BaseListAdapter<PKUser>
{
    public PkRankAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindView(int pos, View view) {
        ((PKRankItemView)view).bind(this.getItem(pos));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.pk_item_rank;
    }

    @Override
    public View createView(LayoutInflater inflater, View view, ViewGroup parent) {
        return new PKRankItemView(this.context);
    }
}
