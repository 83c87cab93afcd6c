/*
 * Builds and keeps the tree of open pages from Android lifecycle callbacks. register hooks
 * activity create, resume and destroy, and for a FragmentActivity the matching fragment events;
 * these drive onPageCreate, onPageVisible and onPageDestroy. Create adds a node, visible reorders
 * or trims the stack and logs a transition from lastVisiblePage, and destroy removes the node.
 * Each node carries a params map: the static helpers write to one page's node, and
 * getAllPageParams reads the params merged up the parent chain. The current page is the deepest
 * node reached by always following the latest child of the top tree.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

import unnamed.PageTracker.PageNode;
import unnamed.PageTracker.TrackablePage;

/**
 * Tracks pages as a stack of trees: each root page starts a tree, and child pages hang under the
 * node of their parent page. All lookups compare pages by identity.
 */
public class PageTreeTracker {
    /**
     * Set once by getInstance and then shared by the static helpers and both lifecycle
     * registrations.
     */
    public static PageTreeTracker instance = null;

    /**
     * Holds one node per tracked root page. The static helpers and the lifecycle callbacks all
     * read and change this same stack.
     */
    public PageStack<PageNode> pageStack = new PageStack<>();

    // 最近可见的页面
    public TrackablePage lastVisiblePage;

    /**
     * The lock is taken only while no instance exists yet.
     */
    public static PageTreeTracker getInstance() {
        if (instance == null) {
            synchronized (PageTreeTracker.class) {
                if (instance == null) {
                    instance = new PageTreeTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Wraps the single pair in a new map. Does nothing when the page has no node, and returns the
     * tracker for chaining.
     */
    public static PageTreeTracker addPageParam(TrackablePage p, String key, Object value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        return putPageParams(p, params);
    }

    /**
     * putAll overwrites the values of keys already set on the node.
     */
    public static PageTreeTracker putPageParams(TrackablePage p, Map params) {
        // The node is found by identity, with the latest tree searched first, and the params land
        // on that one node only, not on its parents or children. params must not be null, because
        // HashMap.putAll(null) throws.
        PageNode pageNode = getInstance().findPageNode(p);
        if (pageNode == null) {
            // Returns the tracker even when nothing was stored, so chained calls still work.
            return getInstance();
        }
        pageNode.params.putAll(params);
        return getInstance();
    }

    /**
     * Targets the page from getCurrentPage. Does nothing while nothing is tracked.
     */
    public static PageTreeTracker addParam(String key, Object value) {
        // Example: in a tree A → B → C where C is the latest child, the param goes onto C's node,
        // not A's.
        TrackablePage p = getInstance().getCurrentPage();
        if (p != null) {
            addPageParam(p, key, value);
        }
        return getInstance();
    }

    /**
     * Example: a root A with one child B logs "page stack:A##B######".
     */
    public final void logPageStack(PageStack<PageNode> pageStack) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < pageStack.size(); i++) {
            // Trees are printed oldest first, from index 0.
            builder.append(buildPageTree(pageStack.get(i)) + "##");
        }
        Log.d("Statistics", "page stack:" + builder.toString());
    }

    /**
     * An excluded page leaves out only its own name; its children are still printed.
     */
    public final String buildPageTree(PageNode node) {
        StringBuilder builder = new StringBuilder();
        if (!node.page.isLogExcluded()) {
            builder.append(node.page.getPageName() + "##");
        }
        if (node.children.size() > 0) {
            for (int i = 0; i < node.children.size(); i++) {
                // Each child string already ends in ## and another is appended, so A with child B
                // builds A##B####, and logPageStack then adds the final ##.
                builder.append(buildPageTree(node.children.get(i)) + "##");
            }
        }
        return builder.toString();
    }

    /**
     * 沿栈顶子节点向下，找到最深层的节点
     */
    public final PageNode findRootNode(PageNode node) {
        if (node.children.size() == 0) {
            return node;
        }
        // Follows the top child at each level. A leaf returns itself, so this never returns null
        // for a non-null node.
        return findRootNode(node.children.peek());
    }

    /**
     * 查找当前节点
     */
    public final PageNode findPageNode(TrackablePage page) {
        // Searches the trees from the last index down, so when a page sits in more than one tree
        // the later tree wins.
        for (int i = pageStack.size() - 1; i >= 0; i--) {
            PageNode resultNode = findPageNodeIn(pageStack.get(i), page);
            if (resultNode != null) {
                return resultNode;
            }
        }
        return null;
    }

    public final PageNode findPageNodeIn(PageNode node, TrackablePage page) {
        // Depth-first, checking a node before its children.
        if (node.page == page) {
            return node;
        }
        for (int i = 0; i < node.children.size(); i++) {
            PageNode resultNode = findPageNodeIn(node.children.get(i), page);
            if (resultNode != null) {
                return resultNode;
            }
        }
        return null;
    }

    /**
     * 获取栈顶节点下最深层的页面
     */
    public TrackablePage getCurrentPage() {
        // Example: a stack [X, Y] where Y has child Z gives Z; an empty stack gives null.
        PageNode topNode = pageStack.peek();
        if (topNode == null) {
            return null;
        }
        PageNode rootNode = findRootNode(topNode);
        if (rootNode == null) {
            return null;
        }
        return rootNode.page;
    }

    /**
     * 获取页面栈顶Page
     */
    public TrackablePage getTopPage() {
        // Returns the root page of the last tree, unlike getCurrentPage, which goes down into its
        // children.
        if (pageStack.size() == 0) {
            return null;
        }
        return pageStack.peek().page;
    }

    /**
     * 获取页面参数
     */
    public Map getPageParams(TrackablePage p) {
        // Returns the node's own map, not a copy, so writes to it change the tracked params. Null
        // when the page has no node.
        PageNode pageNode = findPageNode(p);
        if (pageNode == null) {
            return null;
        }
        return pageNode.params;
    }

    /**
     * Merges params from the page's node up through its parents, and the nearest node wins a
     * shared key. Example: child {a:1} under parent {a:2, b:3} gives {a:1, b:3}. Empty when the
     * page has no node.
     */
    public Map getAllPageParams(TrackablePage p) {
        final Map<String, Object> allParams = new HashMap<>();
        PageNode pageNode = findPageNode(p);
        // Follows parent links only, so ancestors contribute but siblings and children never do.
        while (pageNode != null) {
            for (String paramKey : pageNode.params.keySet()) {
                // Testing containsKey rather than null keeps a nearer key whose value is null from
                // being replaced by an ancestor's value.
                if (!allParams.containsKey(paramKey)) {
                    allParams.put(paramKey, pageNode.params.get(paramKey));
                }
            }
            pageNode = pageNode.parent;
        }
        return allParams;
    }

    public final PageNode findParentNode(TrackablePage p) {
        // Null when there is no parent page or the parent page has no node.
        TrackablePage parentPage = PageTracker.getParentPage(p);
        if (parentPage == null) {
            return null;
        }
        return findPageNode(parentPage);
    }

    /**
     * Call this once per Application: each call adds another set of activity callbacks, and every
     * event would then be handled once per set.
     */
    public void register(Application application) {
        // Only created, destroyed and resumed events are tracked. Pause and stop leave
        // lastVisiblePage as it was.
        FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @Nullable Bundle savedInstanceState) {
                // Only TrackablePage fragments get past this check, and the cast below relies on
                // it.
                if (!PageTracker.isTrackable(f)) {
                    return;
                }
                PageTreeTracker.this.onPageCreate((TrackablePage) f);
            }

            @Override
            public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (!PageTracker.isTrackable(f)) {
                    return;
                }
                // Destroying a page fragment's node drops the nodes of its child pages too. Their
                // own destroy events later find no node and do nothing.
                PageTreeTracker.this.onPageDestroy((TrackablePage) f);
            }

            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                if (!PageTracker.isTrackable(f)) {
                    return;
                }
                PageTreeTracker.this.onPageVisible((TrackablePage) f);
            }
        };
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                if (!PageTracker.isTrackable(activity)) {
                    return;
                }

                // 以push方式进入时，先记录占位的上一页
                if (activity.getIntent() != null) {
                    // The placeholder is created and shown before the activity's own node. That
                    // makes it the last visible page unless it reports itself ignored, so the
                    // activity's first resume is logged as coming from it.
                    String fromPagePrev = activity.getIntent().getStringExtra("tracker.page.prev");
                    // Only the extra value "push" adds the placeholder. PREV_PAGE is a root page,
                    // so it starts its own tree, and a non-root activity created next has no
                    // parent page and is attached under that placeholder, which is now the stack
                    // top.
                    if (fromPagePrev != null && "push".equals(fromPagePrev)) {
                        PageTreeTracker.getInstance().onPageCreate(PageTracker.PREV_PAGE);
                        PageTreeTracker.getInstance().onPageVisible(PageTracker.PREV_PAGE);
                    }
                }

                PageTreeTracker.this.onPageCreate((TrackablePage) activity);
                // Fragments are hooked only here, after the trackable check, so page fragments
                // inside an activity that is not a TrackablePage receive no events.
                if (activity instanceof FragmentActivity) {
                    FragmentActivity fa = (FragmentActivity) activity;
                    // Passing true also reports fragments nested inside other fragments. Each
                    // created activity registers on its own manager.
                    fa.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                            fragmentCallbacks, true
                    );
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (!PageTracker.isTrackable(activity)) {
                    return;
                }
                PageTreeTracker.this.onPageDestroy((TrackablePage) activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                if (!PageTracker.isTrackable(activity)) {
                    return;
                }
                PageTreeTracker.this.onPageVisible((TrackablePage) activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }
        });
    }

    public void onPageCreate(TrackablePage current) {
        Log.d("Statistics", "pageCreate:" + current.getPageName());
        // A root page starts a new tree even if it also reports itself ignored, because this check
        // comes first.
        if (current.isRootPage()) {
            pageStack.push(new PageNode(current, null));
            return;
        } else if (current.isIgnored()) {
            return;
        }

        // 找到的是父节点
        PageNode parentNode = findParentNode(current);
        // 无父节点，则取栈顶的节点
        if (parentNode == null) {
            // When the parent page is unknown or untracked, the page is attached under the top
            // node of the stack.
            parentNode = pageStack.peek();
        }
        // 栈中也没有则无法找到父节点
        if (parentNode == null) {
            // With an empty stack the page gets no node, and later param calls for it do nothing.
            return;
        }

        // 新建子节点
        PageStack<PageNode> childNodes = parentNode.children;
        // The parent link is fixed here. If the page is later shown under a different parent node,
        // onPageVisible adds a second node there instead of moving this one.
        PageNode node = new PageNode(current, parentNode);
        // Pushed last, so while this tree is on top, getCurrentPage returns this page.
        childNodes.push(node);
    }

    public void onPageDestroy(TrackablePage current) {
        // Only the latest node for the page is removed; any other nodes of the same page stay.
        final PageNode currentPageNode = findPageNode(current);
        if (currentPageNode == null) {
            return;
        }
        // Removing a node drops its whole subtree with it.
        if (current.isRootPage()) {
            // 移除根节点
            pageStack.remove(currentPageNode);
            return;
        }
        // 从父节点中移除
        final PageNode parentPageNode = currentPageNode.parent;
        if (parentPageNode != null) {
            // remove(Object) drops the first entry equal to the node, and PageNode keeps Object's
            // identity equality, so exactly this node goes.
            parentPageNode.children.remove(currentPageNode);
        }
    }

    public void onPageVisible(TrackablePage current) {
        Log.d("Statistics", "pageVisible:" + current.getPageName());
        // The finally block records every non-ignored page as lastVisiblePage on all exit paths,
        // including the early returns.
        try {
            // A root page's visibility reorders pageStack itself. A child page only reorders its
            // parent's child stack, further below.
            if (current.isRootPage()) {
                // root page

                if (lastVisiblePage == null) {
                    // The first visible page, or the same page shown again, is logged from NO_PAGE
                    // and the stack is left unchanged.
                    AliStatisticsLogger.logPageTransition(current, PageTracker.NO_PAGE, null);
                    return;
                }
                // 同一页面再次可见
                if (lastVisiblePage == current) {
                    AliStatisticsLogger.logPageTransition(current, PageTracker.NO_PAGE, null);
                    return;
                }

                // Identity search from index 0 upward.
                int visiblePageIndex = -1;
                for (int i = 0; i < pageStack.size(); i++) {
                    if (pageStack.get(i).page == current) {
                        visiblePageIndex = i;
                        break;
                    }
                }
                // Example: stack [A, B, C] and A becomes visible. Index 0 is found and A is not
                // the top, so B and C are dropped and the stack becomes [A].
                boolean hasFound = visiblePageIndex >= 0;
                if (hasFound) {
                    // 栈顶Page就是当前页面
                    if (getTopPage() == current) {
                        // When the first match is the top node, removing and pushing it back keeps
                        // the order. If an earlier node holds the same page, that earlier node
                        // moves to the top instead.
                        PageNode topNode = pageStack.get(visiblePageIndex);
                        // 删除该节点
                        pageStack.remove(topNode);
                        // 入栈节点
                        pageStack.push(topNode);
                        AliStatisticsLogger.logPageTransition(current, lastVisiblePage, null);
                    } else {
                        // 回到已打开的页面，清除其上的记录
                        pageStack.removeAll(pageStack.subList(visiblePageIndex + 1, pageStack.size()));
                        // Returning to an earlier page is logged as an enter, not a transition,
                        // after the entries after it are dropped.
                        AliStatisticsLogger.logPageEnter(current, lastVisiblePage);
                    }
                } else {
                    // 没有从已显示页面回退上来的情况，说明是新进入到的页面
                    PageNode newPageNode = new PageNode(current, null);
                    // A root page shown without a prior create still gets a node here.
                    pageStack.push(newPageNode);
                    AliStatisticsLogger.logPageTransition(current, lastVisiblePage, null);
                }
                // The stack is logged only after a root or child change. The NO_PAGE returns, the
                // ignored case and the parentless case skip the log.
                logPageStack(pageStack);
                return;
            }

            // Checked after the root branch, so a root page that reports ignored is still handled
            // above, though it is never stored as lastVisiblePage.
            if (current.isIgnored()) {
                return;
            }
            // Unlike onPageCreate, there is no fallback to the stack top. Without a parent node
            // only a log line is written.
            PageNode parentPageNode = findParentNode(current);
            if (parentPageNode != null) {
                PageStack<PageNode> childrenStack = parentPageNode.children;
                int visiblePageIndex = -1;
                // The same identity scan as for roots, but over this parent's child stack only.
                for (int i = 0; i < childrenStack.size(); i++) {
                    if (childrenStack.get(i).page == current) {
                        visiblePageIndex = i;
                        break;
                    }
                }
                boolean hasFound = visiblePageIndex >= 0;
                // Example: parent P with children [F1, F2, F3], and F1 becomes visible again. F2
                // and F3 are dropped, leaving [F1].
                if (hasFound) {
                    // 回到已打开的页面，清除其上的记录
                    childrenStack.removeAll(childrenStack.subList(visiblePageIndex + 1, childrenStack.size()));
                    // The children after the found one are dropped before the return is logged.
                    AliStatisticsLogger.logPageEnter(current, lastVisiblePage);
                } else {
                    PageNode newPageNode = new PageNode(current, parentPageNode);
                    // A page that becomes visible under this parent without a create event still
                    // gets a node here. A page whose node sits under a different parent gets a
                    // second node.
                    childrenStack.push(newPageNode);
                    AliStatisticsLogger.logPageTransition(current, lastVisiblePage, null);
                }
                logPageStack(pageStack);
                return;
            }

            Log.d("Statistics", String.format("%s parentNode is null", current.getPageName()));
        } finally {
            // Ignored pages never become lastVisiblePage, so the next transition is logged from
            // the page shown before them.
            if (!current.isIgnored()) {
                lastVisiblePage = current;
            }
        }
    }

}
