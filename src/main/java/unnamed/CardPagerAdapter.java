/*
 * Feeds a ViewPager with one newly created home page fragment per card, passing the card in the
 * fragment's arguments under the Card class name. It keeps its own copy of the card list and a map
 * of the fragments currently alive. The map is filled in instantiateItem and cleared in
 * destroyItem, so callers can reach a live page. Only the current fragment is resumed.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.vallenix.android.home.ti.HomePageFragment;
import com.vallenix.android.home.ti.card.Card;

import java.util.ArrayList;
import java.util.List;

/** One HomePageFragment per home card; the tab titles are the card titles. */
public class CardPagerAdapter extends FragmentStatePagerAdapter {
    public final Context context;
    public List<Card> cards = new ArrayList<>();
    /**
     * Maps position to fragment, only for pages the pager has instantiated and not yet destroyed.
     */
    public final SparseArray<Fragment> fragments = new SparseArray<>();

    public CardPagerAdapter(Context context, FragmentManager fragmentManager, List<Card> cards) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        setCards(cards);
    }

    public void setCards(List<Card> cards) {
        // Copies the list so later changes to the caller's list do not reach the adapter, and null
        // becomes empty. It does not notify the pager by itself.
        this.cards = cards == null ? new ArrayList<>() : new ArrayList<>(cards);
    }

    public Card getCard(int position) {
        // A position out of range gives null instead of throwing.
        return position >= 0 && position < cards.size() ? cards.get(position) : null;
    }

    /** The page's fragment if it is alive, else null. */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        // The key is the Card class's full name, so the fragment must read the card under the same
        // key.
        args.putParcelable(Card.class.getName(), cards.get(position));
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may return a fragment restored from saved state instead of a new one from getItem.
        // Either way, it is recorded.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    /** Cards change as a whole, so every page is rebuilt on notifyDataSetChanged. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Card card = getCard(position);
        // A missing card gives an empty title.
        return card == null ? "" : card.genCardTitle();
    }
}
