/*
 * Describes one pager page by title, width, fragment class name and arguments, and builds that
 * fragment when asked. create fixes the width at 1.0. createFragment writes the page position into
 * the stored arguments Bundle before each instantiation, so that Bundle is changed on every call.
 */
package unnamed;

import com.ogaclejapan.smarttablayout.utils.PagerItem;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class FragmentPagerItem extends PagerItem {
    public final Bundle arguments;
    public final String fragmentClassName;

    public FragmentPagerItem(CharSequence charSequence, float width, String str, Bundle bundle) {
        super(charSequence, width);
        this.fragmentClassName = str;
        this.arguments = bundle;
    }

    public static FragmentPagerItem createWithWeight(CharSequence charSequence, float width, Class<? extends Fragment> cls, Bundle bundle) {
        return new FragmentPagerItem(charSequence, width, cls.getName(), bundle);
    }

    public static FragmentPagerItem create(CharSequence charSequence, Class<? extends Fragment> cls, Bundle bundle) {
        return createWithWeight(charSequence, 1.0f, cls, bundle);
    }

    public static void putPosition(Bundle bundle, int position) {
        bundle.putInt("FragmentPagerItem:Position", position);
    }

    /**
     * The arguments Bundle must be non-null because putPosition writes into it. Calling this for
     * two positions leaves the later position in the stored Bundle.
     */
    public Fragment createFragment(Context context, int position) {
        putPosition(this.arguments, position);
        return Fragment.instantiate(context, this.fragmentClassName, this.arguments);
    }
}
