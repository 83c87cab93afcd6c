/*
 * Inflates the layout a subclass names into the given parent and binds the subclass's annotated
 * views against that parent.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class InflatedLayoutHolder {
    public InflatedLayoutHolder(Context context, ViewGroup parent) {
        // getLayoutId runs inside this constructor before subclass fields are set, so it must not
        // rely on subclass instance state.
        LayoutInflater.from(context).inflate(getLayoutId(), parent);
        ButterKnife.bind(this, parent);
    }

    public abstract int getLayoutId();
}
