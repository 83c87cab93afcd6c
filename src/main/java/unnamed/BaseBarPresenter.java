/*
 * Keeps a player's title bar, bottom bar and center bar showing or hiding as one group, and turns
 * their button clicks into actions on the activity, the router or the player host. Only the bottom
 * bar is asked whether the bars are visible. Every other bar simply follows it through dismissBars
 * and refreshBars. Opening the more menu or the mark list first hides all three bars, so the sheet
 * is never drawn under them. Orientation changes go to the host, which reports the current screen
 * orientation.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.mark.CenterBar;

/**
 * Shows and hides the top, bottom and center bars of a player together and handles the clicks
 * they share: back, complain, orientation, more menu and mark list.
 */
public class BaseBarPresenter implements MoreMenuListener {

    public FbActivity activity;
    public PlayerEventListener host;
    public long episodeId;
    public BarCallback titleBar;
    /**
     * The bar whose visibility stands for the whole group; isBarVisible and toggleBar read it
     * alone.
     */
    public BarView view;
    public CenterBar centerBar;
    public BarDataSource menu;
    public BarDataSource markList;

    public BaseBarPresenter(FbActivity activity, PlayerEventListener host, long episodeId, BarCallback titleBar,
                            BarView view, CenterBar centerBar, BarDataSource menu, BarDataSource markList) {
        this.activity = activity;
        this.host = host;
        this.episodeId = episodeId;
        this.titleBar = titleBar;
        this.view = view;
        this.centerBar = centerBar;
        this.menu = menu;
        this.markList = markList;
    }

    public boolean isBarVisible() {
        return view.isVisible();
    }

    public void dismissBars() {
        titleBar.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        centerBar.setVisibility(View.GONE);
    }

    public void refreshBars() {
        titleBar.setVisibility(View.VISIBLE);
        view.setVisibility(View.VISIBLE);
        centerBar.setVisibility(View.VISIBLE);
    }

    public void toggleBar() {
        // If the three bars ever disagree, this follows the bottom bar. For example, it hides all
        // three when only the bottom bar is showing.
        if (isBarVisible()) {
            dismissBars();
        } else {
            refreshBars();
        }
    }

    public void back() {
        activity.onBackPressed();
    }

    public void complain() {
        // The complain page is opened for a result with request code 601, so any reply comes back
        // to this activity under that code; episodeId is the id sent in the query.
        Router.getInstance().navigateByPathWithRequestCode(activity,
                String.format("/ke/complain/video?type=%s&id=%s", 1, episodeId), 601);
    }

    @Override
    public void onComplainClick() {
        complain();
    }

    public void showMenu() {
        // The bars go before the menu shows, so a later toggleBar call shows them again rather
        // than hiding them.
        dismissBars();
        menu.show();
    }

    public void showMarkList() {
        dismissBars();
        markList.show();
    }

    public void switchOrientation() {
        // Anything that is not landscape, portrait included, switches to landscape.
        if (ViewUtils.isLandscapeOrientation(host.getScreenOrientation())) {
            host.switchToPortrait();
        } else {
            host.switchToLandscape();
        }
    }

    public interface BarCallback {
        void setTitle(String title);

        void setVisibility(int visibility);
    }

    public interface BarView {
        boolean isVisible();

        void setVisibility(int visibility);
    }
}
