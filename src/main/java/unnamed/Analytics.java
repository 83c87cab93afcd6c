/*
 * Keeps per-view names and parameters in one shared instance and turns view clicks and exposures
 * into statistics events tied to the page that holds the view. Callers attach data through the
 * static setViewParams and setViewName, which write into weakly keyed maps. The click and exposure
 * paths read those maps back. findPage starts from the top page reported by PageTreeTracker and
 * narrows it to the nearest visible trackable fragment whose view encloses the target view. Events
 * are dropped whenever no page is found.
 */
package unnamed;

import android.app.Application;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.tracker.view.ViewEvent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class Analytics {
    /**
     * Created lazily by getInstance; the static helpers always go through getInstance rather than
     * this field.
     */
    public static Analytics instance;

    public WeakHashMap<View, String> viewNames;
    public Map<Integer, String> idNames;
    public WeakHashMap<View, Map> viewParams;

    /**
     * Params are alternating key/value pairs: (view, "id", 7, "pos", 2) stores {id=7, pos=2}. Keys
     * become strings, a pair with a null key or value is skipped, and an odd trailing key is
     * logged and dropped. With fewer than two params nothing changes. A view with no stored map
     * gets a new ConcurrentHashMap.
     */
    public static Analytics setViewParams(View view, Object... params) {

        if (params.length <= 1) {
            return Analytics.getInstance();
        }

        Map<String, Object> vParam = Analytics.getInstance().getViewParams(view);
        if (vParam == null) {
            vParam = new ConcurrentHashMap<String, Object>();
        }

        for (int i = 0; i < params.length; i = i + 2) {
            if (i + 1 >= params.length) {
                Log.d(TAG, "ERROR!! wrong arguments " + params.length);
                break;
            }

            if (params[i] == null || params[i + 1] == null) {
                continue;
            }

            vParam.put(String.valueOf(params[i]), params[i + 1]);
        }

        Analytics.getInstance().storeParams(view, vParam);
        return Analytics.getInstance();
    }

    /**
     * The name is recorded only if a page can be found for the view at the time of the call;
     * otherwise nothing is stored.
     */
    public static Analytics setViewName(View view, String viewName) {
        return Analytics.getInstance().bindViewName(Analytics.getInstance().findPage(view), view, viewName);
    }

    /**
     * Views are weak keys, so stored names and params do not by themselves keep discarded views
     * reachable.
     */
    public Analytics() {
        viewNames = new WeakHashMap<View, String>();
        idNames = new HashMap<Integer, String>();
        viewParams = new WeakHashMap<View, Map>();
    }

    /**
     * Creates the instance on the first call, checking again under the class lock before creating
     * it.
     */
    public static Analytics getInstance() {
        if (instance == null) {
            synchronized (Analytics.class) {
                if (instance == null) {
                    instance = new Analytics();
                }
            }
        }
        return instance;
    }

    /**
     * Merging keeps older keys and lets new values overwrite keys of the same name. The first map
     * stored for a view is kept as given, so later changes the caller makes to that map show up
     * here.
     */
    public void storeParams(View view, Map<String, Object> vParam) {
        if (viewParams.containsKey(view)) {
            viewParams.get(view).putAll(vParam);
        } else {
            viewParams.put(view, vParam);
        }
    }

    /**
     * Resolves the display name and then reports with the view's stored params, which may be null.
     */
    public void onViewClick(View v) {
        String viewName = getViewName(v);
        reportClick(v, viewName);
    }

    public void reportClick(View v, String viewName) {
        Map<String, Object> vParam = getViewParams(v);
        sendClickEvent(v, viewName, vParam);
    }

    /**
     * Logs that a view was shown on its page, with the given params stored for its later clicks.
     */
    public void logView(View view, String viewName, Map<String, Object> vParam) {
        // Params are stored before the page check, so later clicks still have them even when no
        // exposure is logged.
        storeParams(view, vParam);
        PageTracker.TrackablePage page = findPage(view);
        if (page == null) {
            return;
        }
        ViewEvent viewEvent = new ViewEvent(viewName, ViewEvent.EventType.EXPOSURE, vParam);
        // Exposures pass the fixed event code with the event's control id and extension, while
        // clicks hand over the whole ViewEvent.
        AliStatisticsLogger.logEvent(page, "60002", viewEvent.controlId, viewEvent.controlExt);
    }

    public void sendClickEvent(View view, String viewName, Map<String, Object> vParam) {
        PageTracker.TrackablePage page = findPage(view);
        // Clicks on views for which no page is found are dropped without logging.
        if (page == null) {
            return;
        }
        ViewEvent viewEvent = new ViewEvent(viewName, ViewEvent.EventType.CLICK, vParam);
        AliStatisticsLogger.logControlClick(page, viewEvent);
    }

    public final Analytics bindViewName(PageTracker.TrackablePage page, View view, String viewName) {
        if (page == null) {
            return getInstance();
        }

        viewNames.put(view, viewName);
        return getInstance();
    }

    private static final String TAG = "Statistics";

    /**
     * Returns null when there is no top page or it is neither a FragmentActivity nor an added
     * Fragment. Otherwise it returns the top page, unless one of its directly managed fragments
     * has its root view on the target view's ancestor chain. In that case it walks up parent
     * fragments from that match to the first one that is a TrackablePage and not hidden, and falls
     * back to the top page if none qualifies.
     */
    public PageTracker.TrackablePage findPage(View view) {
        PageTracker.TrackablePage page = PageTreeTracker.getInstance().getTopPage();
        if (page == null) {
            return null;
        }

        FragmentManager fm = null;
        if (page instanceof FragmentActivity) {
            fm = ((FragmentActivity) page).getSupportFragmentManager();
        } else if (page instanceof Fragment) {
            if (((Fragment) page).isAdded()) {
                fm = ((Fragment) page).getChildFragmentManager();
            }
        } else {
            Log.w(TAG, "Unknown page type");
        }
        if (fm == null) {
            return null;
        }

        List<Fragment> fragments = fm.getFragments();
        if (fragments == null) {
            return page;
        }

        // Holds the view and every ViewGroup ancestor so each fragment's root can be tested by set
        // lookup. A fragment with no view gives null, which never matches.
        Set<View> parentViews = new HashSet<View>();
        parentViews.add(view);
        ViewParent parent = view.getParent();
        while (parent instanceof ViewGroup) {
            parentViews.add((View) parent);
            parent = parent.getParent();
        }
        Fragment pageFragment = null;
        for (Fragment f : fragments) {
            View v = f.getView();
            if (parentViews.contains(v)) {
                pageFragment = f;
                break;
            }
        }
        if (pageFragment == null) {
            return page;
        }
        while (pageFragment != null) {
            if (pageFragment instanceof PageTracker.TrackablePage
                    && !((PageTracker.TrackablePage) pageFragment).isHiddenPage()) {
                break;
            }
            pageFragment = pageFragment.getParentFragment();
        }
        return pageFragment != null ? (PageTracker.TrackablePage) pageFragment : page;
    }

    public Map<String, Object> getViewParams(View view) {
        return viewParams.get(view);
    }

    /**
     * Priority is the name bound through bindViewName, then the id's resource entry name, then
     * simple class name plus id. For example, a TextView with no id (-1) yields "TextView--1".
     */
    public String getViewName(View view) {
        if (viewNames.containsKey(view)) {
            return viewNames.get(view);
        }

        // 直接使用resourceId名字，不包含包名
        if (idNames.containsKey(view.getId())) {
            idNames.get(view.getId());
        }

        // getResourceEntryName throws for ids that have no resource, such as -1; that case falls
        // through to the class-name fallback.
        try {
            String postfix = view.getContext().getResources().getResourceEntryName(view.getId());
            if (!CollectionUtils2.isEmptyText(postfix)) {
                return postfix;
            }
        } catch (Exception e) {
            // ignore
        }
        return view.getClass().getSimpleName() + "-" + view.getId();
    }


    /**
     * Product code sent with the events of this app.
     */
    public String product;

    public void setProduct(String product) {
        this.product = product;
    }

    public String getProduct() {
        return product;
    }

    /**
     * Starts following the app's pages, which click events are attributed to.
     */
    public void init(Application application) {
        PageTreeTracker.getInstance().register(application);
    }
}
