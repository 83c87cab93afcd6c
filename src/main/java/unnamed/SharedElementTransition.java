/*
 * Base class for helpers that drive fragment transitions, where each transition is an untyped
 * Object that only a subclass knows how to handle. Subclasses implement the abstract methods,
 * which add, remove and replace targets, set epicenters and merge transitions. The concrete
 * methods walk view trees by visibility or transition name and work out a view's bounds on screen.
 * They also rename views for one frame through OneShotPreDrawListener, so that shared elements
 * line up by name and then get their own names back before the next draw.
 */
package unnamed;

import androidx.core.view.OneShotPreDrawListener;

import androidx.core.view.ViewGroupCompat;

import androidx.core.view.ViewCompat;

import androidx.core.os.CancellationSignal;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressLint("UnknownNullness")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public abstract class SharedElementTransition {
    /**
     * Only views added by this call are expanded, breadth first, and only named direct children
     * are taken from each. An unnamed starting view therefore adds nothing, and children of an
     * unnamed group are never reached.
     */
    public static void collectNamedViews(List<View> list, View view) {
        int size = list.size();
        // The duplicate check covers only the entries present before this call, the first size
        // entries, and compares by identity.
        if (containsViewUpTo(list, view, size)) {
            return;
        }
        if (ViewCompat.getTransitionName(view) != null) {
            list.add(view);
        }
        // list.size() is read again on each pass, so the loop also visits the children that were
        // added during the loop.
        for (int i = size; i < list.size(); i++) {
            View addedView = list.get(i);
            if (addedView instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) addedView;
                int childCount = viewGroup.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View childAt = viewGroup.getChildAt(childIndex);
                    if (!containsViewUpTo(list, childAt, size) && ViewCompat.getTransitionName(childAt) != null) {
                        list.add(childAt);
                    }
                }
            }
        }
    }

    /**
     * Checks only the first maxIndex entries, and compares by identity rather than equals.
     */
    public static boolean containsViewUpTo(List<View> list, View view, int maxIndex) {
        for (int i = 0; i < maxIndex; i++) {
            if (list.get(i) == view) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reverse lookup that returns the first key in the map's iteration order. It returns null when
     * no value matches, and value must be non-null.
     */
    public static String findKeyByValue(Map<String, String> map, String value) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public abstract void addTarget(Object transition, View view);

    public abstract void addTargetViews(Object transition, ArrayList<View> arrayList, ArrayList<View> arrayList2);

    public abstract void beginTransition(ViewGroup viewGroup, Object transition);

    public abstract boolean canHandle(Object transition);

    public abstract Object cloneTransition(Object transition);

    public void collectVisibleViews(ArrayList<View> arrayList, View view) {
        // Invisible and gone subtrees are skipped. A transition group is
        // added as one unit and its children are not visited.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (ViewGroupCompat.isTransitionGroup(viewGroup)) {
                    arrayList.add(viewGroup);
                    return;
                }
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    collectVisibleViews(arrayList, viewGroup.getChildAt(i));
                }
                return;
            }
            arrayList.add(view);
        }
    }

    public abstract void excludeTargets(Object transition, ArrayList<View> arrayList);

    public void captureNamedViews(Map<String, View> map, @NonNull View view) {
        // Unlike collectVisibleViews, this walks into every visible group, transition groups
        // included. When two views share a name, the one visited later replaces the earlier one in
        // the map.
        if (view.getVisibility() == View.VISIBLE) {
            String transitionName = ViewCompat.getTransitionName(view);
            if (transitionName != null) {
                map.put(transitionName, view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    captureNamedViews(map, viewGroup.getChildAt(i));
                }
            }
        }
    }

    public abstract Object mergeSequentialTransitions(Object exitTransition, Object enterTransition, Object sharedElementTransition);

    public abstract Object mergeTransitions(Object transition1, Object transition2, Object transition3);

    public void getViewBoundsOnScreen(View view, Rect rect) {
        // A view that has not been laid out leaves rect unchanged.
        if (!ViewCompat.isLaidOut(view)) {
            return;
        }
        RectF rectF = new RectF();
        rectF.set(0.0f, 0.0f, view.getWidth(), view.getHeight());
        Matrix matrix = view.getMatrix();
        // The view's own transform is applied to its local bounds before the bounds are moved into
        // parent coordinates by left and top.
        matrix.mapRect(rectF);
        rectF.offset(view.getLeft(), view.getTop());
        // At each ancestor the parent's scroll is removed, its matrix applied, and its position
        // added. For example, a 100x50 view at (10,20) in an unscrolled root gives (10,20,110,70);
        // if that root is scrolled 5 down and sits on screen at (0,24), the result becomes
        // (10,39,110,89).
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            View parentView = (View) parent;
            rectF.offset(-parentView.getScrollX(), -parentView.getScrollY());
            parentView.getMatrix().mapRect(rectF);
            rectF.offset(parentView.getLeft(), parentView.getTop());
        }
        int[] iArr = new int[2];
        view.getRootView().getLocationOnScreen(iArr);
        rectF.offset(iArr[0], iArr[1]);
        // Each edge is rounded on its own, so the width can differ by one pixel from the view's
        // own width.
        rect.set(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right), Math.round(rectF.bottom));
    }

    // returns the current transition names and clears them on the views
    public ArrayList<String> collectAndClearTransitionNames(ArrayList<View> arrayList) {
        // The names keep the same order as the views, and a view with no name gives null.
        ArrayList<String> names = new ArrayList<>();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            View view = arrayList.get(i);
            names.add(ViewCompat.getTransitionName(view));
            ViewCompat.setTransitionName(view, null);
        }
        return names;
    }

    public abstract void removeTargetView(Object transition, View view);

    public abstract void replaceTargets(Object transition, ArrayList<View> oldTargets, ArrayList<View> newTargets);

    public void runOnTransitionReady(@NonNull Fragment fragment, @NonNull Object transition, @NonNull CancellationSignal cancellationHandle, @NonNull Runnable runnable) {
        // The base version runs the runnable at once and ignores the cancellation signal.
        runnable.run();
    }

    public abstract void setEpicenterRect(Object transition, Rect rect);

    public abstract void setEpicenterToView(Object transition, View view, ArrayList<View> arrayList);

    public abstract void setEpicenterView(Object transition, View view);

    public void setNamesOnPreDraw(final ViewGroup viewGroup, final ArrayList<View> arrayList, final Map<String, String> map) {
        OneShotPreDrawListener.add(viewGroup, new Runnable() {
            @Override
            public void run() {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    View view = arrayList.get(i);
                    String transitionName = ViewCompat.getTransitionName(view);
                    // Each name is replaced by its mapped value. A name with no entry maps to
                    // null, so that view's name is cleared.
                    ViewCompat.setTransitionName(view, map.get(transitionName));
                }
            }
        });
    }

    public void restoreNamesOnPreDraw(View view, final ArrayList<View> arrayList, final Map<String, String> map) {
        OneShotPreDrawListener.add(view, new Runnable() {
            @Override
            public void run() {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    View sharedElement = arrayList.get(i);
                    String transitionName = ViewCompat.getTransitionName(sharedElement);
                    if (transitionName != null) {
                        // This reverses the mapping: with the map {"a"->"b"}, a view named "b"
                        // becomes "a". If no key has the value, the name is set to null; views
                        // with no name are skipped.
                        ViewCompat.setTransitionName(sharedElement, SharedElementTransition.findKeyByValue(map, transitionName));
                    }
                }
            }
        });
    }

    public abstract void setSharedTargets(Object transition, View view, ArrayList<View> arrayList);

    public void swapSharedElements(View sceneRoot, final ArrayList<View> sharedElementsOut, final ArrayList<View> sharedElementsIn, final ArrayList<String> inNames, final Map<String, String> map) {
        // The count comes from sharedElementsIn, so sharedElementsOut must be at least that long.
        final int size = sharedElementsIn.size();
        final ArrayList outNames = new ArrayList();
        for (int i = 0; i < size; i++) {
            View view = sharedElementsOut.get(i);
            String transitionName = ViewCompat.getTransitionName(view);
            outNames.add(transitionName);
            // The out view's name moves to the in view whose entry in inNames equals
            // map.get(name). For example, if "hero" maps to "photo", the in view listed as "photo"
            // is named "hero" until the next pre-draw.
            if (transitionName != null) {
                ViewCompat.setTransitionName(view, null);
                // The map must have an entry for every non-null out name, because inName is
                // dereferenced without a null check.
                String inName = map.get(transitionName);
                for (int i2 = 0; i2 < size; i2++) {
                    if (inName.equals(inNames.get(i2))) {
                        ViewCompat.setTransitionName(sharedElementsIn.get(i2), transitionName);
                        break;
                    }
                }
            }
        }
        // On the scene root's next pre-draw, each in view gets its inNames entry back and each out
        // view its saved name, index by index.
        OneShotPreDrawListener.add(sceneRoot, new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < size; i++) {
                    ViewCompat.setTransitionName(sharedElementsIn.get(i), inNames.get(i));
                    ViewCompat.setTransitionName(sharedElementsOut.get(i), (String) outNames.get(i));
                }
            }
        });
    }

    public abstract void setupMergedTransition(Object overallTransition, Object enterTransition, ArrayList<View> enteringViews, Object exitTransition, ArrayList<View> exitingViews, Object sharedElementTransition, ArrayList<View> sharedElementsIn);

    public abstract Object wrapToSet(Object transition);
}
