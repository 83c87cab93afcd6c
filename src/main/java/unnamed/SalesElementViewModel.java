/*
 * Holds the current selection as LiveData together with the guide it belongs to, and turns an
 * element's jumpUrl into Router navigation using the application context.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.vallenix.android.business.sales_view.SalesElement;

/**
 * The element of a sale page the user picked, per guide, and the element actions (links).
 * One instance per fragment.
 */
public class SalesElementViewModel extends ViewModel {
    public final MutableLiveData<SalesElement> selectedElement = new MutableLiveData<>();
    public long guideId;

    public static SalesElementViewModel of(Fragment fragment) {
        // ViewModelProvider returns the same instance for the same fragment until that fragment is
        // finally destroyed.
        return new ViewModelProvider(fragment).get(SalesElementViewModel.class);
    }

    public void selectElement(long guideId, SalesElement element) {
        // guideId is set before the value, so observers notified by setValue already read the new
        // guide. setValue must run on the main thread.
        this.guideId = guideId;
        selectedElement.setValue(element);
    }

    /**
     * Opens the element's link: http(s) links in the browser, anything else as a route.
     */
    public void handleElementAction(SalesElement element) {
        if (element == null || StringUtils.isEmpty(element.jumpUrl)) {
            return;
        }
        // Any jumpUrl that starts with http, including https, goes to the /browser route.
        if (element.jumpUrl.startsWith("http")) {
            Router.getInstance().route(AppContext.get(), new RouteRequest.RouteRequestBuilder()
                    .path("/browser")
                    .param("url", element.jumpUrl)
                    .build());
        } else {
            Router.getInstance().open(AppContext.get(), element.jumpUrl);
        }
    }
}
