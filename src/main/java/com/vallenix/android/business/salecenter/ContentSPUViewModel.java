/*
 * Holds the state of one sale-guide page and turns server data into what the page shows. loadGuide
 * fetches the guide detail, and showGuide publishes it together with its description. loadContents
 * then fetches the guide's contents, attaches a customer quote to each one through
 * buildContentRequest, and selects the recommended content or the first. applyContent is the only
 * place that sets selectedContentLiveData; submitLabels, onTeacherSelected and refreshContent all
 * change the current selection and then go back through it. The four LiveData fields are the
 * shared state, and saleGuideLiveData has to be filled before contents are loaded.
 */
package com.vallenix.android.business.salecenter;

import androidx.lifecycle.ViewModel;
import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.ContentSummary;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.CustomerRequest;
import com.vallenix.android.business.salecenter.data.FullGuideCenter;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.data.LabelRequest;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.business.salecenter.data.ProductDescription;
import com.vallenix.android.business.salecenter.data.SPULabel;
import com.vallenix.android.business.salecenter.data.SPULabelGroup;
import com.vallenix.android.business.salecenter.data.SaleContent;
import com.vallenix.android.business.salecenter.data.SalesViewDescription;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacherResult;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.CustomerAttachMapper;
import unnamed.JsonUtils2;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.SaleContentMapper;
import unnamed.SaleGuideService;
import unnamed.StringUtils;
import unnamed.ToastUtils;

/**
 * 定义销售内页的内容逻辑.
 */
public class ContentSPUViewModel extends ViewModel {

    /**
     * Written only through postDescription, which drops values equal to the current one.
     */
    public final MutableLiveData<SalesViewDescription> descriptionLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<SaleContent>> saleContentsLiveData = new MutableLiveData<>();
    public final MutableLiveData<SaleContent> selectedContentLiveData = new MutableLiveData<>();
    /**
     * Set with postValue by showGuide, so the new value reaches observers later on the main
     * thread. applyContent reads it for the fallback description, and loadContents reads it for
     * the center id.
     */
    public final MutableLiveData<FullGuideCenter.SaleGuide> saleGuideLiveData = new MutableLiveData<>();

    /**
     * Returns the content unchanged when no product is chosen. Otherwise it builds a customer
     * request from the chosen product and the custom service labels, and maps the fetched customer
     * onto the same SaleContent through CustomerAttachMapper. A null label collection sends an
     * empty service list. For example, two custom labels produce two ChosenService entries, each
     * carrying its label's service type and option id.
     */
    public final Observable<SaleContent> buildContentRequest(@NonNull SaleContent saleContent,
                                                       @Nullable Collection<Customer.CustomSPULabel> customSPULabels) {
        if (saleContent.getContentSPUDetail().getChosenContent() == null) {
            return Observable.just(saleContent);
        }
        Product chosenContent = saleContent.getContentSPUDetail().getChosenContent();
        List<CustomerRequest.ChosenService> chosenServices = new LinkedList<>();
        if (customSPULabels != null) {
            for (Customer.CustomSPULabel spuLabel: customSPULabels) {
                CustomerRequest.ChosenService chooseService = new CustomerRequest.ChosenService();
                chooseService.setServiceType(spuLabel.getCustomerService().getServiceType());
                chooseService.setServiceId(spuLabel.getServiceOption().getId());
                chosenServices.add(chooseService);
            }
        }
        CustomerRequest customerRequest = CustomerRequest.create(chosenContent.getProductId(),
                chosenContent.getContentType(), chosenServices);
        return SaleGuideService.getInstance()
                .fetchCustomer(customerRequest)
                .map(new CustomerAttachMapper(saleContent));
    }

    /**
     * Builds the title tags for the chosen product. If the user picked content and chosen labels
     * exist, the tags are the chosen label values and the flag is true. Otherwise the tags are the
     * titles of all label groups and the flag is false. When neither list has entries, only the
     * content summary is replaced and any earlier title tags stay as they were.
     */
    public static void fillTitleTags(ContentSPUDetail contentSPUDetail) {
        if (contentSPUDetail == null || contentSPUDetail.getChosenContent() == null
                || contentSPUDetail.getChosenContent().getProductDescription() == null) {
            return;
        }
        Product chosenContent = contentSPUDetail.getChosenContent();
        ProductDescription productDescription = chosenContent.getProductDescription();
        productDescription.setContentSummary(
                new ContentSummary(chosenContent.getContentType(), chosenContent.getProductId())
        );
        List<String> labelValues = new ArrayList<>();
        if (contentSPUDetail.isHasUserChosenContent() && !CollectionUtils.isEmpty(contentSPUDetail.getChosenContentLabels())) {
            for (SPULabel spuLabel : contentSPUDetail.getChosenContentLabels()) {
                labelValues.add(spuLabel.getLabelValue());
            }
            productDescription.setTitleTags(new ProductDescription.TitleTags(chosenContent.getTitle(), labelValues, true));
        } else if (!CollectionUtils.isEmpty(contentSPUDetail.getLabels())) {
            for (SPULabelGroup spuLabelGroup: contentSPUDetail.getLabels()) {
                labelValues.add(spuLabelGroup.getLabelTitle());
            }
            productDescription.setTitleTags(new ProductDescription.TitleTags(chosenContent.getTitle(), labelValues, false));
        }
    }

    /**
     * Works like fillTitleTags but for the guide itself: it uses the summary's default content and
     * the titles of all label groups, with the flag always false. It returns early when any link
     * from the guide down to the content summary is null.
     */
    public static void fillGuideTitleTags(FullGuideCenter.SaleGuide saleGuide) {
        if (saleGuide == null || saleGuide.getProductDescription() == null
                || saleGuide.getSaleCenter() == null || saleGuide.getSaleCenter().saleContent == null
                || saleGuide.getSaleCenter().saleContent.getContentSPUSummary() == null) {
            return;
        }
        ProductDescription productDescription = saleGuide.getProductDescription();
        GuideCenter.SaleContentExt.ContentSPUSummary contentSPUSummary = saleGuide
                .getSaleCenter().saleContent.getContentSPUSummary();
        productDescription.setContentSummary(contentSPUSummary.getDefaultContent());
        List<String> labels = new ArrayList<>();
        for (SPULabelGroup labelGroup: contentSPUSummary.getLabels()) {
            labels.add(labelGroup.getLabelTitle());
        }
        productDescription.setTitleTags(new ProductDescription.TitleTags(contentSPUSummary.getTitle(),
                labels, false));
    }

    /**
     * Both attach helpers have the shape of RxJava mapping functions. Each one overwrites a field
     * on the SaleContent passed in and returns that same object, not a new one.
     */
    public static SaleContent attachContentDetail(SaleContent saleContent, BaseRsp<ContentSPUDetail> contentSPUDetail) throws Exception {
        saleContent.setContentSPUDetail(contentSPUDetail.getData());
        return saleContent;
    }

    /**
     * The customer is stored on the content detail, so that detail must be attached first.
     */
    public static SaleContent attachCustomer(SaleContent saleContent, BaseRsp<Customer> customerBaseRsp) throws Exception {
        saleContent.getContentSPUDetail().setCustomer(customerBaseRsp.getData());
        return saleContent;
    }

    /**
     * Decides which description to show for a content. Because && binds tighter than ||, the guide
     * fallback is taken when the user has not chosen content, when nothing is chosen, or when the
     * chosen product has neither a content description nor a product description. The fallback
     * re-shows the guide, which also posts it to saleGuideLiveData again. Otherwise the product
     * description wins over the content description. In every case the content becomes the
     * selection, so its observers fire even when only the description changed.
     */
    public final void applyContent(SaleContent saleContent) {
        ContentSPUDetail contentSPUDetail = saleContent.getContentSPUDetail();
        if (!contentSPUDetail.isHasUserChosenContent()
                || contentSPUDetail.getChosenContent() == null
                || contentSPUDetail.getChosenContent().getContentDescription() == null
                && contentSPUDetail.getChosenContent().getProductDescription() == null) {
            // Fall back to the guide's own description
            if (saleGuideLiveData.getValue() != null) {
                showGuide(saleGuideLiveData.getValue());
            }
        } else {
            Product chosenContent = contentSPUDetail.getChosenContent();
            if (chosenContent.getProductDescription() != null) {
                fillTitleTags(contentSPUDetail);
                postDescription(chosenContent.getProductDescription());
            } else {
                postDescription(chosenContent.getContentDescription());
            }
        }
        selectedContentLiveData.setValue(saleContent);
    }

    /**
     * Re-applies a content after outside changes and does nothing more than applyContent.
     */
    public void refreshContent(SaleContent saleContent) {
        applyContent(saleContent);
    }

    /**
     * Fetches when nothing is selected yet (every caller passes true); otherwise it just returns
     * the current selection. It needs saleGuideLiveData to be set already, or it
     * throws a NullPointerException.
     */
    public LiveData<SaleContent> loadContents(boolean saveHistory) {
        if (saveHistory && selectedContentLiveData.getValue() == null) {
            // concatMap runs the customer requests one after another, so the list keeps the server
            // order. toList emits once, after every request has completed.
            SaleGuideService.getInstance()
                    .fetchContents(saleGuideLiveData.getValue().getSaleCenter().getId())
                    .flatMap(contentsRsp -> Observable.fromIterable(contentsRsp.getData())
                            .concatMap(saleContent -> buildContentRequest(saleContent, null))
                            .toList()
                            .toObservable())
                    .subscribe(new ApiObserverNew<List<SaleContent>>() {
                @Override
                public void onData(List<SaleContent> saleContents) {
                    // An empty result only shows a toast and leaves both the list and the
                    // selection unset, so a later call fetches again.
                    if (CollectionUtils2.isEmpty(saleContents)) {
                        ToastUtils.show("商品数据不存在");
                    } else {
                        saleContentsLiveData.setValue(saleContents);
                        // Selects the first content flagged as recommended, or index 0 when none
                        // is. For example, with [A, B(recommended), C(recommended)], B is
                        // selected.
                        SaleContent targetSelected = saleContents.get(0);
                        for (SaleContent saleContent: saleContents) {
                            if (saleContent.getContentSPUDetail().isRecommend()) {
                                targetSelected = saleContent;
                                break;
                            }
                        }
                        applyContent(targetSelected);
                    }
                }
            });
        }
        return selectedContentLiveData;
    }

    /**
     * Applies a new label selection to the current content, and does nothing when no content is
     * selected yet. Labels that are Customer.CustomSPULabel stay local and only feed the customer
     * request. The other labels are sent to the server, unless justContent is true, in which case
     * the server update is skipped.
     */
    public void submitLabels(Collection<SPULabel> spuLabelGroups, boolean justContent) {
        final SaleContent saleContent = selectedContentLiveData.getValue();
        if (saleContent == null) {
            return;
        }
        List<SPULabel> serverLabels = new LinkedList<>();
        final List<Customer.CustomSPULabel> customSPUTags = new LinkedList<>();
        for (SPULabel spuLabel: spuLabelGroups) {
            if (spuLabel instanceof Customer.CustomSPULabel) {
                customSPUTags.add((Customer.CustomSPULabel) spuLabel);
            } else {
                serverLabels.add(spuLabel);
            }
        }
        Observable<SaleContent> updateLabelObservable;
        if (justContent) {
            updateLabelObservable = Observable.just(saleContent);
        } else {
            LabelRequest labelRequest = new LabelRequest();
            labelRequest.setLabels(serverLabels);
            updateLabelObservable = SaleGuideService.getInstance()
                    .updateLabels(saleContent.getContentSPUDetail().getId(), labelRequest)
                    .map(new SaleContentMapper(saleContent));
        }
        // The updated content, or the unchanged one, goes through buildContentRequest with the
        // custom labels so that the customer quote matches the new selection. applyContent then
        // publishes it.
        updateLabelObservable
                .flatMap(updatedContent -> buildContentRequest(updatedContent, customSPUTags))
                .subscribe(new ApiObserverNew<SaleContent>() {
            @Override
            public void onData(SaleContent saleContent) {
                applyContent(saleContent);
            }
        });

    }

    public MutableLiveData<FullGuideCenter.SaleGuide> getSaleGuideLiveData() {
        return saleGuideLiveData;
    }

    public MutableLiveData<SalesViewDescription> getDescriptionLiveData() {
        return descriptionLiveData;
    }

    public MutableLiveData<List<SaleContent>> getContentsLiveData() {
        return saleContentsLiveData;
    }

    /**
     * Only requestCode 1997 with RESULT_OK is consumed. In that case a missing intent or an empty
     * extra still counts as handled and clears the teacher by passing null. Any other result
     * returns false so that the caller can handle it.
     */
    public boolean onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1997 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("result_teacher");
                if (!StringUtils.isEmpty(result)) {
                    onTeacherSelected(JsonUtils2.fromJson(result, SelectTeacherResult.class));
                    return true;
                }
            }
            onTeacherSelected(null);
            return true;
        }
        return false;
    }

    /**
     * Stores the teacher on the chosen product and re-applies the content so that observers see
     * the change. It is ignored when nothing is selected or no product is chosen.
     */
    public final void onTeacherSelected(SelectTeacherResult selected) {
        SaleContent saleContent = selectedContentLiveData.getValue();
        if (saleContent == null || saleContent.getContentSPUDetail().getChosenContent() == null) {
            return;
        }
        saleContent.getContentSPUDetail().getChosenContent().setSelectedTeacher(selected);
        applyContent(saleContent);
    }

    /**
     * The first value is stored as it is, even null. After that, a null is ignored and a value
     * that checkSame finds equal is dropped, so observers only see real changes.
     */
    public final void postDescription(SalesViewDescription description) {
        if (descriptionLiveData.getValue() == null) {
            descriptionLiveData.setValue(description);
        } else if (description != null && !descriptionLiveData.getValue().checkSame(description)) {
            descriptionLiveData.setValue(description);
        }
    }


    /**
     * The guide must not be null. It is posted first, then its description is chosen the same way
     * applyContent does for products: the product description with its title tags filled,
     * otherwise the content description.
     */
    public void showGuide(FullGuideCenter.SaleGuide saleGuide) {
        saleGuideLiveData.postValue(saleGuide);
        if (saleGuide.getProductDescription() != null) {
            fillGuideTitleTags(saleGuide);
            postDescription(saleGuide.getProductDescription());
        } else {
            postDescription(saleGuide.getContentDescription());
        }
    }

    /**
     * Subscribes on the io scheduler and passes the fetched guide detail to showGuide.
     */
    public void loadGuide(GuideCenter.SaleGuide selected) {
        SaleGuideService.getInstance().fetchGuideDetail(selected.getId())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseRspObserver<FullGuideCenter.SaleGuide>() {
                    @Override
                    public void onRspData(@NonNull FullGuideCenter.SaleGuide saleGuide) {
                        showGuide(saleGuide);
                    }
                });
    }
}
