/*
 * Routes click and exposure callbacks from sales view elements on a product page to the owning
 * ContentSPUFragment. Selection and actions go to the fragment's SalesElementViewModel, while
 * shows and clicks are logged through the fragment's tracking methods, with names and module
 * indexes taken from SalesGroupView and the product description. The head summary element is
 * recognised by identity and tracked under its own top_* names.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.business.salecenter.ContentSPUFragment;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.business.salecenter.data.ProductDescription;
import com.vallenix.android.business.sales_view.SalesElement;
import com.vallenix.android.business.sales_view.group.SalesGroupView;

public class SalesElementHandler implements ElementClickListener {

    public final ContentSPUFragment fragment;
    public final ProductDescription productDescription;

    public SalesElementHandler(ContentSPUFragment fragment,
                               ProductDescription productDescription) {
        this.fragment = fragment;
        this.productDescription = productDescription;
    }

    @Override
    public void onElementSelected(SalesElement element, int itemType, int position) {
        SalesElementViewModel.of(fragment)
                .selectElement(fragment.simpleSaleGuide.getId(), element);
    }

    @Override
    public void logElementShow(SalesElement element) {
        // Exposure of the head summary logs top_video or top_pic; any other element can log up to
        // two events, one for each non-empty track name, both with its index in the module.
        final int index = SalesGroupView.findElementIndexInModule(productDescription, element);
        if (element == productDescription.getHeadSummary()) {
            // 20: video element
            fragment.trackEventAt(element.type == 20 ? "top_video" : "top_pic", index);
        } else {
            final String headerTrackTrace = SalesGroupView.getTrackPageName(element);
            if (!StringUtils.isEmpty(headerTrackTrace)) {
                fragment.trackEventAt(headerTrackTrace, index);
            }
            final String detailPageName = SalesGroupView.getDetailPageName(element);
            if (!StringUtils.isEmpty(detailPageName)) {
                fragment.trackEventAt(detailPageName, index);
            }
        }
    }

    @Override
    public void onTitleClick(SalesElement element) {
        // A title-tags element triggers the fragment's buy click listener directly, passing a
        // throwaway View; every title click is also tracked with the view-all page name.
        if (element instanceof SalesGroupView.TitleTagsElement) {
            fragment.createBuyClickListener(
                    fragment.saleGuide.getSaleCenter()
            ).onClick(new View(fragment.getContext()));
        }

        fragment.trackClickEvent(SalesGroupView.getViewAllPageName(element));
    }

    @Override
    public void onElementAction(SalesElement element) {
        SalesElementViewModel.of(fragment).handleElementAction(element);
    }

    @Override
    public void onTeacherClick() {
        Product product = fragment.getChosenProduct();
        // No chosen product or no selected teacher counts as a first choice (xbteacher_choose);
        // otherwise it is a change (xbteacher_alter).
        String typeTrackName = product == null || product.getSelectedTeacher() == null
                ? "xbteacher_choose" : "xbteacher_alter";
        fragment.trackClickEvent(typeTrackName);
        fragment.openTeacherSelection("商品详情页");
    }

    @Override
    public void onTeacherPicClick() {
        fragment.trackClickEvent("product_teacher_pic");
    }

    @Override
    public void onVideoClick(SalesElement element) {
        // Tracks the click, then selects the element the same way onElementSelected does.
        if (element == productDescription.getHeadSummary()) {
            fragment.trackClickEvent("top_video");
        } else {
            fragment.trackClickEventAt("product_details_video",
                    SalesGroupView.findElementIndexInModule(productDescription, element));
        }
        SalesElementViewModel.of(fragment)
                .selectElement(fragment.simpleSaleGuide.getId(), element);
    }

}
