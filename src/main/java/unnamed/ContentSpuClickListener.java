/*
 * Handles clicks, shows and video taps on sales elements shown by a content product fragment. It
 * logs statistics and tracking events tagged with the element's position in the given list, and
 * passes selections to the fragment's view model. Refresh, detach and plain click events go to
 * static callbacks with this listener.
 */
package unnamed;

import android.content.Intent;

import com.vallenix.android.business.salecenter.ContentSPUFragment;
import com.vallenix.android.business.sales_view.SalesElement;

import java.util.List;

public class ContentSpuClickListener implements ElementClickListener {
    /**
     * May be null; every position lookup then reports -1, as it also does for an element not found
     * in the list.
     */
    public final List elements;
    public final ContentSPUFragment fragment;

    public ContentSpuClickListener(ContentSPUFragment contentSPUFragment, List list) {
        this.fragment = contentSPUFragment;
        this.elements = list;
    }

    @Override
    public void onElementSelected(SalesElement salesElement) {
        SalesElementCallbacks.onClicked(this, salesElement);
    }

    @Override
    public void onRefresh() {
        SalesElementCallbacks.onReset(this);
    }

    @Override
    public void onDetached() {
        SalesElementCallbacks.onDetached(this);
    }

    @Override
    public void logElementShow(SalesElement salesElement) {
        // Only elements of type 20 log on show; they use the same statistics helper and tracking
        // tag as a video click.
        if (salesElement.type == 20) {
            logVideoEvent(10030085L, salesElement);
            this.fragment.trackEventAt("product_details_video", this.elements == null ? -1 : this.elements.indexOf(salesElement));
        }
    }

    @Override
    public void onElementAction(SalesElement salesElement) {
        SalesElementViewModel.of(this.fragment).handleElementAction(salesElement);
    }

    @Override
    public void onElementSelected(SalesElement salesElement, int itemType, int position) {
        // Selection is tied to the fragment's current sale guide id; itemType and position play no
        // part in it.
        SalesElementViewModel.of(this.fragment).selectElement(this.fragment.simpleSaleGuide.getId(), salesElement);
    }

    @Override
    public void onVideoClick(SalesElement salesElement) {
        // A video tap logs the event, tracks the click at the element's position, then selects the
        // element exactly as onElementSelected does.
        logVideoEvent(10030012L, salesElement);
        ContentSPUFragment contentSPUFragment = this.fragment;
        List list = this.elements;
        contentSPUFragment.trackClickEventAt("product_details_video", list == null ? -1 : list.indexOf(salesElement));
        SalesElementViewModel.of(this.fragment).selectElement(this.fragment.simpleSaleGuide.getId(), salesElement);
    }

    public final void logVideoEvent(long eventId, SalesElement salesElement) {
        // Nothing is logged when the fragment has no activity or the activity has no intent.
        if (!(this.fragment.getActivity() == null || this.fragment.getActivity().getIntent() == null)) {
            Intent intent = this.fragment.getActivity().getIntent();
            String stringExtra = intent.getStringExtra("tiCourse");
            // The course comes from the tiCourse extra, or from tikuPrefix when that extra is
            // missing or empty.
            if (CollectionUtils2.isEmpty(stringExtra)) {
                stringExtra = intent.getStringExtra("tikuPrefix");
            }
            // The parameters alternate key and value: course, then index.
            Object[] params = new Object[4];
            params[0] = "course";
            params[1] = stringExtra;
            params[2] = "index";
            params[3] = this.elements == null ? -1 : this.elements.indexOf(salesElement);
            StatisticsLogger.trackWithId(eventId, params);
        }
    }
}
