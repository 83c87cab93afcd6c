/*
 * Static helpers that each run one fragment transaction on a FragmentManager: begin it, set one
 * custom animation, do one operation and commit. Fragments are tagged by their class name, so
 * findFragment, hideFragmentByClass and the adding showFragment all agree on one tag per fragment
 * class. The adding showFragment hides any already-added fragment of the same class before adding
 * the new one. The three-argument showFragment then reveals a fragment that was added and hidden
 * earlier.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class AnswerCardLauncher {
    /**
     * Returns null when the manager knows no fragment with this class's tag.
     */
    public static Fragment findFragment(FragmentManager fragmentManager, Class<? extends Fragment> cls) {
        return fragmentManager.findFragmentByTag(getFragmentTag(cls));
    }

    /**
     * The tag is the fully qualified class name, e.g. a class Foo in package unnamed gets the tag
     * unnamed.Foo.
     */
    public static String getFragmentTag(Class cls) {
        return cls.getName();
    }

    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, int containerId, int enterAnimation, boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        String fragmentTag = getFragmentTag(fragment.getClass());
        Fragment existing = fragmentManager.findFragmentByTag(fragmentTag);
        // The previous instance is hidden rather than removed, so it stays in the manager next to
        // the new one.
        if (existing != null && existing.isAdded()) {
            transaction.hide(existing);
        }
        // Only an enter animation is set; the exit slot is 0, so the hidden fragment does not
        // animate out.
        transaction.setCustomAnimations(enterAnimation, 0);
        transaction.add(containerId, fragment, fragmentTag);
        if (addToBackStack) {
            // The back-stack entry is named with the same class tag as the fragment.
            transaction.addToBackStack(fragmentTag);
        }
        transaction.commit();
    }

    public static void attachFragment(FragmentManager fragmentManager, Fragment fragment, int exitAnimation) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The given animation goes into the exit slot of setCustomAnimations.
        transaction.setCustomAnimations(0, exitAnimation);
        transaction.attach(fragment);
        transaction.commit();
    }

    public static void detachFragment(FragmentManager fragmentManager, Fragment fragment, int enterAnimation) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(enterAnimation, 0);
        transaction.detach(fragment);
        transaction.commit();
    }

    public static void hideFragment(Fragment fragment, int exitAnimation) {
        // A fragment that has no manager yields null here, and the call then does nothing.
        FragmentManager fragmentManager = fragment.getFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(0, exitAnimation);
            transaction.hide(fragment);
            transaction.commit();
        }
    }

    // shows a fragment that was added (and hidden) before
    public static void showFragment(FragmentManager fragmentManager, Fragment fragment, int enterAnimation) {
        // The animation fills the enter slot; the fragment must already be added for show to have
        // any effect.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(enterAnimation, 0);
        transaction.show(fragment);
        transaction.commit();
    }

    public static void removeFragment(Fragment fragment, int exitAnimation) {
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // As in hideFragment, a fragment with no manager is left untouched.
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setCustomAnimations(0, exitAnimation);
            transaction.remove(fragment);
            transaction.commit();
        }
    }

    public static void hideFragmentByClass(FragmentManager fragmentManager, Class<? extends Fragment> cls, int exitAnimation) {
        Fragment found = findFragment(fragmentManager, cls);
        // Does nothing when no fragment of that class is found.
        if (found != null) {
            hideFragment(found, exitAnimation);
        }
    }
}
