/*
 * Starts transitions on a scene root just before its next draw. beginTransitionWith marks the root
 * in transitioningGroups and clones the transition. It then calls d0 on the root's running
 * transitions and o on the clone, exits the current scene, and attaches a TransitionStarter. At
 * the next pre-draw, the starter removes its listeners and records the transition in the running
 * map with an end listener that drops it again. It then calls h0 on older transitions and e0 on
 * the new one. On detach, the starter clears the root's state. The running map is per thread and
 * weakly held, and is recreated once collected.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TransitionHelper {

    /**
     * 默认过渡动画
     */
    public static Transition defaultTransition = new AutoTransition();

    /**
     * 当前线程对应的运行中的过渡动画集合
     */
    public static ThreadLocal<WeakReference<ArrayMap<ViewGroup,
            ArrayList<Transition>>>> runningTransitions = new ThreadLocal<>();

    /**
     * 正在开始过渡动画的ViewGroup
     */
    public static ArrayList<ViewGroup> transitioningGroups = new ArrayList<>();

    /**
     * 开始过渡动画
     *
     * @param sceneRoot 根视图
     */
    public static void beginTransition(@NonNull final ViewGroup sceneRoot) {
        beginTransitionWith(sceneRoot, null);
    }

    /**
     * 开始过渡动画
     *
     * @param sceneRoot  根视图
     * @param transition 过渡动画
     */
    public static void beginTransitionWith(@NonNull final ViewGroup sceneRoot, @Nullable Transition transition) {
        // A root already waiting for its pre-draw, or not yet laid out, is left alone, so repeated
        // begin calls before a frame start only one transition.
        if (!transitioningGroups.contains(sceneRoot) && ViewCompatHelper.isLaidOut(sceneRoot)) {
            transitioningGroups.add(sceneRoot);
            if (transition == null) {
                transition = defaultTransition;
            }
            // Each begin works on its own copy, so listeners and targets added later never touch
            // defaultTransition or the caller's instance.
            transition = transition.clone();
            endExistingTransitions(sceneRoot, transition);
            // The current scene is cleared after the old one is exited in endExistingTransitions.
            TransitionScene.setCurrentScene(sceneRoot, null);
            // Set up listeners for the transition
            addTransitionListeners(sceneRoot, transition);
        }
    }

    public static void endTransitions(ViewGroup sceneRoot) {
        transitioningGroups.remove(sceneRoot);
        ArrayList<Transition> runningTransitions = getRunningTransitions().get(sceneRoot);
        if (runningTransitions != null && !runningTransitions.isEmpty()) {
            // The calls to C run over a copy in reverse order, which keeps the loop stable even if
            // the live list changes meanwhile.
            ArrayList<Transition> previousRunningTransitions = new ArrayList<>(runningTransitions);
            for (int i = previousRunningTransitions.size() - 1; i >= 0; --i) {
                Transition t = previousRunningTransitions.get(i);
                t.C(sceneRoot);
            }
        }
    }


    /**
     * @return 当前线程当前正在运行中的传渡动画
     */
    public static ArrayMap<ViewGroup, ArrayList<Transition>>
    getRunningTransitions() {
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>
                runningTransitionsWeakReference = runningTransitions.get();
        ArrayMap<ViewGroup, ArrayList<Transition>>
                runningTransitions = null;
        // The map is held only through a WeakReference, so it may be collected when nothing else
        // keeps it reachable.
        if (runningTransitionsWeakReference != null) {
            runningTransitions = runningTransitionsWeakReference.get();
            if (runningTransitions != null) {
                return runningTransitions;
            }
        }
        // When no map survives, a new empty one is made and stored for this thread.
        runningTransitions = new ArrayMap<ViewGroup,
                ArrayList<Transition>>();
        runningTransitionsWeakReference =
                new WeakReference<ArrayMap<ViewGroup,
                        ArrayList<Transition>>>(runningTransitions);
        TransitionHelper.runningTransitions.set(runningTransitionsWeakReference);
        return runningTransitions;
    }

    /**
     * 监听与ViewGroup的绑定与移除，自动添加或移除过渡监听
     */
    public static void addTransitionListeners(ViewGroup sceneRoot, Transition transition) {
        if (transition != null && sceneRoot != null) {
            TransitionStarter starter = new TransitionStarter(transition, sceneRoot);
            // The same starter listens for both pre-draw and detach, and whichever fires first
            // removes both registrations.
            sceneRoot.addOnAttachStateChangeListener(starter);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(starter);
        }
    }

    public static void endExistingTransitions(ViewGroup sceneRoot, Transition newTransition) {
        ArrayList<Transition> runningTransitions = getRunningTransitions().get(sceneRoot);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (Transition runningTransition : runningTransitions) {
                // Each running transition of this root gets d0 with the root, before the new
                // transition's o call.
                runningTransition.d0(sceneRoot);
            }
        }
        if (newTransition != null) {
            newTransition.o(sceneRoot, true);
        }
        TransitionScene oldScene = TransitionScene.getCurrentScene(sceneRoot);
        if (oldScene != null) {
            oldScene.exit();
        }
    }

    public static class TransitionStarter implements ViewTreeObserver.OnPreDrawListener,
            View.OnAttachStateChangeListener {
        public Transition transition;
        public ViewGroup sceneRoot;

        public TransitionStarter(Transition transition, ViewGroup sceneRoot) {
            this.transition = transition;
            this.sceneRoot = sceneRoot;
        }

        public final void removeListeners() {
            sceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            sceneRoot.removeOnAttachStateChangeListener(this);
        }

        @Override
        public boolean onPreDraw() {
            removeListeners();
            // Returning true lets the frame draw. If endTransitions or a detach has already
            // removed the root, nothing is started.
            if (!transitioningGroups.remove(sceneRoot)) {
                return true;
            }

            // Add to running list, handle end to remove it
            final ViewGroup sceneRoot = this.sceneRoot;
            final ArrayMap<ViewGroup, ArrayList<Transition>>
                    runningTransitions = getRunningTransitions();
            ArrayList<Transition> currentTransitions = runningTransitions.get(sceneRoot);
            ArrayList<Transition> previousRunningTransitions = null;
            if (currentTransitions == null) {
                currentTransitions = new ArrayList<Transition>();
                runningTransitions.put(sceneRoot, currentTransitions);
            } else if (currentTransitions.size() > 0) {
                // The older transitions are copied before the new one is added, so only they
                // receive h0 below.
                previousRunningTransitions = new ArrayList<>(currentTransitions);
            }
            currentTransitions.add(transition);
            // The end listener uses the map captured here, which also keeps it reachable while the
            // listener exists.
            transition.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(@NonNull Transition transition) {
                    // The finished transition is removed from this root's list, and f0 is called
                    // with the listener itself.
                    ArrayList<Transition> currentTransitions = runningTransitions.get(TransitionStarter.this.sceneRoot);
                    currentTransitions.remove(transition);
                    transition.f0(this);
                }
            });

            transition.o(sceneRoot, false);
            if (previousRunningTransitions != null) {
                for (Transition t : previousRunningTransitions) {
                    t.h0(sceneRoot);
                }
            }
            transition.e0(sceneRoot);
            // true lets this frame draw.
            return true;
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            removeListeners();

            // Removing the mark means a pending onPreDraw for this root would no longer start the
            // transition.
            transitioningGroups.remove(sceneRoot);
            ArrayList<Transition> runningTransitions = getRunningTransitions().get(sceneRoot);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (Transition runningTransition : runningTransitions) {
                    runningTransition.h0(sceneRoot);
                }
            }
            // After h0 on the running transitions, the starter's own transition gets p(true).
            transition.p(true);
        }

        @Override
        public void onViewAttachedToWindow(View v) {
        }
    }
}
