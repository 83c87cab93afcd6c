/*
 * Runs a sale page for a content product: onActivityCreated fills the @RequestParam fields from
 * the arguments, asks ContentSPUViewModel for the sale guide, and once the guide arrives observes
 * the loaded contents to fill price, slogan, sale status and buy button, then repeats that render
 * every second. A separate description stream rebuilds the recycler view as either a product
 * layout or a content element list. The buy button opens a selection dialog whose confirmation
 * checks login, buyability, pending payment and the chosen teacher before routing to the pay page.
 * Activity results go to the view model first. The viewModel and saleGuide fields are shared by
 * every method and are set only in onActivityCreated.
 */
package com.vallenix.android.business.salecenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.business.salecenter.data.ContentDescription;
import com.vallenix.android.business.salecenter.data.ContentSPUDetail;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.FullGuideCenter;
import com.vallenix.android.business.salecenter.data.GuideCenter;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.business.salecenter.data.ProductDescription;
import com.vallenix.android.business.salecenter.data.SaleContent;
import com.vallenix.android.business.salecenter.data.SaleInfo;
import com.vallenix.android.business.sales_view.SalesElement;
import com.vallenix.android.business.sales_view.group.SalesGroupView;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectRequest;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacher;
import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacherResult;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.Callback2;
import unnamed.CheckoutHandler;
import unnamed.ContentSelectDialog;
import unnamed.ContentSpuClickListener;
import unnamed.DensityUtils;
import unnamed.SalesViewHelper;
import unnamed.JsonUtils2;
import unnamed.KefuHelper;
import unnamed.LoginHelper;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SaleGuideHelper;
import unnamed.SaleTextFormatter;
import unnamed.SaleTrackingHelper;
import unnamed.SalesElementHandler;
import unnamed.StatusBarUtils;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UserManager;
import unnamed.UserServiceFactory;
import unnamed.ViewHelper2;
import androidx.lifecycle.ViewModelProviders;
import unnamed.ViewTintUtils;
import unnamed.ViewUtils;

public class ContentSPUFragment extends FbFragment {
    /**
     * Router.inject in onActivityCreated copies the argument bundle into these fields; the bundle
     * keys written by buildArguments match the field names, and simpleSaleGuide travels as a JSON
     * string.
     */
    @RequestParam
    public String payUrl;
    @RequestParam
    public String bizName;
    @RequestParam
    public String faqUrl;
    @RequestParam
    public String kePrefix;
    @RequestParam
    public GuideCenter.SaleGuide simpleSaleGuide;

    /**
     * Created in createView around the inflated root and used for id lookups, visibility and click
     * wiring.
     */
    public ViewHelper2 viewHelper;

    public ContentSPUViewModel viewModel;
    /**
     * Stays null until the first guide value is delivered; updatePriceAndButtons and the tracking
     * calls read it and tolerate null.
     */
    public FullGuideCenter.SaleGuide saleGuide;

    @BindView(R.id.price)
    public TextView priceView;
    @BindView(R.id.promotion_slogan)
    public TextView promotionSloganView;
    @BindView(R.id.sale_info)
    public TextView saleInfoView;
    @BindView(R.id.buy)
    public TextView buyView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.nav_bar_back)
    public View navBarBack;
    @BindView(R.id.nav_bar_container)
    public View navBar;

    /**
     * The chosen product when the user has picked one, otherwise the guide's sale center;
     * rewritten by the contents observer and used for the button tracking tag.
     */
    public SaleInfo saleInfo;

    /**
     * Puts the help entry into scroll state 1 while the user drags and back to 0 when scrolling
     * stops; the settling state leaves it unchanged.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    ViewTintUtils.setScrollState(viewHelper.getView(R.id.help_entry), 1);
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    ViewTintUtils.setScrollState(viewHelper.getView(R.id.help_entry), 0);
                    break;
            }
        }
    };


    public static ContentSPUFragment newInstance(GuideCenter.SaleGuide simpleSaleGuide,
                                   String payUrl, String faqUrl, String bizName) {
        Bundle args = buildArguments(simpleSaleGuide, payUrl, faqUrl, bizName);
        ContentSPUFragment fragment = new ContentSPUFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle buildArguments(GuideCenter.SaleGuide simpleSaleGuide, String payUrl, String faqUrl, String bizName) {
        Bundle args = new Bundle();
        // An empty prefix from the guide falls back to "gwy", so the kePrefix key is always
        // written.
        String kePrefix = simpleSaleGuide.getKePrefix();
        if (StringUtils.isEmpty(kePrefix)) {
            kePrefix = "gwy";
        }
        args.putString("kePrefix", kePrefix);
        args.putString("simpleSaleGuide", JsonUtils2.toJson(simpleSaleGuide));
        args.putString("payUrl", payUrl);
        // A null faqUrl leaves the key absent rather than storing null.
        if (faqUrl != null) {
            args.putString("faqUrl", faqUrl);
        }
        args.putString("bizName", bizName);
        return args;
    }

    public ContentSPUViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Reads the current value of the contents live data without observing it, so it returns null
     * before contents load, when there is no detail, or when the user has not chosen anything.
     * viewModel must already be set.
     */
    public final Product getChosenProduct() {
        SaleContent saleContent = viewModel.loadContents(true).getValue();
        if (saleContent == null
                || saleContent.getContentSPUDetail() == null
                || !saleContent.getContentSPUDetail().isHasUserChosenContent()) {
            return null;
        }
        return saleContent.getContentSPUDetail().getChosenContent();
    }

    public void loadSaleGuide() {
        viewModel.loadGuide(simpleSaleGuide);
    }

    public final void trackEvent(String tag) {
        // An index of -1 means no index entry is attached.
        trackEventAt(tag, -1);
    }

    /**
     * Any index of 0 or below sends no extra map; index 3 sends {"index": "3"}. A null viewModel
     * or missing contents sends a null detail instead of failing.
     */
    public final void trackEventAt(String tag, int index) {
        SaleContent saleContent = viewModel != null ? viewModel.loadContents(true).getValue() : null;
        ContentSPUDetail contentSPUDetail = saleContent != null ? saleContent.getContentSPUDetail() : null;
        SaleTrackingHelper.trackElementShow(tag, saleGuide, contentSPUDetail, getActivity(),
                index <= 0 ? null : Collections.singletonMap("index", String.valueOf(index)), bizName);
    }

    public void trackClickEvent(String tag) {
        trackClickEventAt(tag, -1);
    }

    /**
     * Same null handling and index rule as trackEventAt, but records an operation rather than a
     * show event.
     */
    public void trackClickEventAt(String tag, int index) {
        SaleContent saleContent = viewModel != null ? viewModel.loadContents(true).getValue() : null;
        ContentSPUDetail contentSPUDetail = saleContent != null ? saleContent.getContentSPUDetail() : null;
        SaleTrackingHelper.trackOperation(tag, saleGuide, contentSPUDetail, getActivity(),
                index <= 0 ? null : Collections.singletonMap("index", String.valueOf(index)), bizName);
    }

    /**
     * Each click hides the hint, builds a fresh CheckoutHandler and shows the selection dialog;
     * the dialog's first callback handles confirmation and the second opens teacher selection.
     */
    public View.OnClickListener createBuyClickListener(final GuideCenter.SaleCenter saleCenter) {
        return view -> {
            viewHelper.setVisibility(R.id.hint_group, View.GONE);

            CheckoutHandler checkoutHandler = new CheckoutHandler(saleCenter, SaleCentersPayViewModel.getViewModel(getActivity()));
            // Obtained with this fragment as owner, so it is the same instance stored in the
            // viewModel field.
            ContentSPUViewModel viewModelOfActivity = ViewModelProviders.of(this).get(ContentSPUViewModel.class);
            new ContentSelectDialog(
                    getFbActivity(),
                    getDialogManager(),
                    viewModelOfActivity,
                    bizName,
                    detail -> {
                        // Payment goes ahead only when isLoggedIn is true and isDataLoaded is
                        // false; every other combination is sent to the login screen.
                        if (UserManager.getInstance().isLoggedIn() && !UserManager.getInstance().isDataLoaded()) {
                            Product chosenProduct = detail.getChosenContent();
                            // An unbuyable product shows its own hint, or a default message when
                            // the hint is empty, and stops the flow.
                            if (!chosenProduct.isCanBuy()) {
                                ToastUtils.show(TextUtils.isEmpty(chosenProduct.getCanBuyHint()) ? "暂时不能购买此商品" : chosenProduct.getCanBuyHint());
                                return;
                            }
                            // An unfinished payment is resumed instead of starting a new one.
                            if (checkoutHandler.hasPendingPay()) {
                                checkoutHandler.continuePay(getFbActivity());
                                return;
                            }
                            checkTeacherThenPay(detail, chosenProduct);
                            return;
                        }
                        LoginHelper.toLogin(getFbActivity(), false);
                    },
                    ignore -> openTeacherSelection("商品类型选择页"))
                    .show(checkoutHandler, this);

            SaleCenterStatisticsUtil.trackSecondarySource(payUrl, SaleCenterStatisticsUtil.getSourceFromIntent(getActivity()));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        };
    }

    /**
     * With a selected teacher, shows a progress dialog and sends chooseTeacher; success replaces
     * the teacher with the server's result, an error clears it, and both paths then open the pay
     * page. onFinish dismisses the dialog. Without a teacher the pay page opens at once.
     */
    public final void checkTeacherThenPay(ContentSPUDetail detail, Product chosenProduct) {
        if (chosenProduct.getSelectedTeacher() != null) {
            getDialogManager().showDialog(getActivity(), "");
            int teacherId = chosenProduct.getSelectedTeacher().getTeacherId();
            SelectRequest request = new SelectRequest(chosenProduct.getProductId(), chosenProduct.getContentType(),
                    teacherId, UserManager.getInstance().getUserIdOrZero());
            UserServiceFactory.getUserService().chooseTeacher(request)
                    .subscribe(new ApiObserverNew<BaseRsp<SelectTeacherResult>>() {

                        @Override
                        public void handleError(Throwable e) {
                            super.handleError(e);
                            // Clearing the teacher lets payment continue without one after the
                            // request fails.
                            chosenProduct.setSelectedTeacher(null);
                            openPayPage(detail, chosenProduct);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            getDialogManager().dismissDialog();
                        }

                        @Override
                        public void onData(BaseRsp<SelectTeacherResult> data) {
                            chosenProduct.setSelectedTeacher(data.getData());
                            openPayPage(detail, chosenProduct);
                        }
                    });
        } else {
            openPayPage(detail, chosenProduct);
        }
    }

    /**
     * Called by the contents observer and by the one-second ticker, so it must be safe to repeat.
     * The local saleInfo shadows the field: it is the chosen product when one exists, otherwise
     * saleCenter, and the method does nothing when both are null.
     */
    public final void updatePriceAndButtons(ContentSPUDetail contentSPUDetail,
                                      GuideCenter.SaleCenter saleCenter) {
        SaleInfo saleInfo = (contentSPUDetail != null && contentSPUDetail.isHasUserChosenContent() && contentSPUDetail.getChosenContent() != null) ?
                contentSPUDetail.getChosenContent() : saleCenter;
        if (saleInfo == null) {
            return;
        }

        // Price text gets both the detail and the sale center, unlike the other texts that read
        // only saleInfo.
        priceView.setText(SaleTextFormatter.getPriceText(contentSPUDetail, saleCenter));
        if (TextUtils.isEmpty(saleInfo.getPromotionSlogan())) {
            promotionSloganView.setVisibility(View.GONE);
        } else {
            promotionSloganView.setVisibility(View.VISIBLE);
            promotionSloganView.setText(saleInfo.getPromotionSlogan());
        }
        // Passes the current time, so the status text changes over time only because the ticker
        // calls this again each second.
        saleInfoView.setText(
                SaleTextFormatter.buildSaleStatusText(
                        saleInfo.getStatus(),
                        saleInfo.getSalesLimit(),
                        saleInfo.getSales(),
                        System.currentTimeMillis(),
                        saleInfo.getStartSaleTime(),
                        saleInfo.getStopSaleTime(),
                        7,
                        "\n"
                )
        );

        // The code in first sets the button: 2 gives selected and enabled, 0 gives enabled but not
        // selected, any other value, such as 1, gives disabled and not selected.
        Pair<Integer, String> saleStatusPair = SaleTextFormatter.getSaleStatus(
                saleInfo.getSalesLimit(),
                saleInfo.getSales(),
                saleInfo.getStartSaleTime(),
                saleInfo.getStopSaleTime());
        buyView.setText(saleStatusPair.second);
        buyView.setSelected(saleStatusPair.first == 2);
        buyView.setEnabled(saleStatusPair.first == 0 || saleStatusPair.first == 2);
        // The click listener is replaced on every call and builds the buy listener from the
        // saleCenter passed to the latest call.
        buyView.setOnClickListener(view -> {
            trackClickEvent("buy_button");
            View.OnClickListener buyClickListener = createBuyClickListener(saleCenter);
            buyClickListener.onClick(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // A non-empty FAQ URL from the loaded guide wins over the one from the arguments.
        final String faqUrl = (saleGuide == null ||
                TextUtils.isEmpty(saleGuide.getSaleFAQUrl())) ?
                this.faqUrl : saleGuide.getSaleFAQUrl();
        final View.OnClickListener kefuListener = KefuHelper.createKefuClickListener(getFbActivity(), saleInfo);
        View.OnClickListener faqListener = view -> {
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/browser");
            builder.addParam("url", faqUrl);
            builder.addParam("title", "FAQ");
            router.open(this, builder.build());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        };
        boolean canShowFaq = !TextUtils.isEmpty(faqUrl);
        // A status of -1 hides customer service even when a listener exists.
        boolean canShowKefu = kefuListener != null && saleInfo.getStatus() != -1;
        // Both entries available shows the combined help entry; only one shows that single button;
        // neither hides all three.
        viewHelper.setVisible(R.id.help_entry, canShowFaq && canShowKefu);
        viewHelper.setVisible(R.id.faq, canShowFaq && !canShowKefu);
        viewHelper.setVisible(R.id.kefu, !canShowFaq && canShowKefu);
        viewHelper.setOnClickListener(R.id.kefu, kefuListener);
        viewHelper.setOnClickListener(R.id.help_kefu, kefuListener);
        viewHelper.setOnClickListener(R.id.faq, faqListener);
        viewHelper.setOnClickListener(R.id.help_faq, faqListener);
        // Removing before adding keeps the per-second calls from stacking copies of the same
        // listener.
        if (canShowFaq && canShowKefu) {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    /**
     * contentSPUDetail must be non-null because its customer is read. An empty payUrl falls back
     * to "/sale/center/pay"; request code 1129 is the one onActivityResult checks for a purchase.
     */
    public final void openPayPage(ContentSPUDetail contentSPUDetail, Product product) {
        final String config = TextUtils.isEmpty(payUrl) ? "/sale/center/pay" : payUrl;
        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath(config);
        builder.addParam("productInfo", product);
        builder.addParam("serviceOptions", Customer.mergeServiceOptions(contentSPUDetail.getCustomer()));
        builder.addParam("source", SaleCenterStatisticsUtil.getSourceFromIntent(getActivity()));
        builder.setRequestCode(1129);
        router.open(this, builder.build());
    }

    /**
     * Needs a chosen product; otherwise a toast asks the user to pick a class type first. A
     * product without a selected teacher sends 0 as the current teacher id.
     */
    public final void openTeacherSelection(String from) {
        Product chosenProduct = getChosenProduct();
        if (chosenProduct != null) {
            SelectTeacher selectedTeacher = chosenProduct.getSelectedTeacher();
            int currSelectTeacherId = selectedTeacher != null ? selectedTeacher.getTeacherId() : 0;
            Router router = Router.getInstance();
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.setPath("/sales/group/selectTeacher");
            builder.addParam("contentId", chosenProduct.getProductId());
            builder.addParam("contentType", chosenProduct.getContentType());
            builder.addParam("currSelectTeacherId", currSelectTeacherId);
            builder.addParam("contentTitle", chosenProduct.getTitle());
            builder.addParam("from", from);
            // 1997 has no branch of its own in onActivityResult, so it is handled by
            // viewModel.onActivityResult or falls through to the superclass.
            builder.setRequestCode(1997);
            router.open(this, builder.build());
        } else {
            ToastUtils.showMessage("请先选择班型，再选择小班老师");
        }
    }

    /**
     * Order matters here: arguments are injected and the view model created before loadSaleGuide
     * reads simpleSaleGuide and before either observer is registered.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        navBarBack.setOnClickListener(v -> {
            activity.finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ViewUtils.setupSystemWindowInsets(navBar);
        // Must run before loadSaleGuide, which passes the injected simpleSaleGuide to the view
        // model.
        Router.getInstance().inject(getArguments(), this);
        viewModel = ViewModelProviders.of(this).get(ContentSPUViewModel.class);

        viewModel.getDescriptionLiveData().observe(getViewLifecycleOwner(), description -> {
            // When the list only needs its selected teacher refreshed in place, the full rebuild
            // below is skipped.
            if (SalesGroupView.refreshSelectedTeacher(recyclerView, description)) {
                return;
            }
            // Drops every scroll listener from an earlier binding, then restores scrollListener.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(scrollListener);
            // Removing from the last index down keeps the remaining indices valid.
            for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                recyclerView.removeItemDecorationAt(i);
            }

            // Videos from the old binding are paused before the list is rebuilt.
            SalesViewHelper.pauseVideos(recyclerView);
            if (description instanceof ProductDescription) {
                ProductDescription productDescription = (ProductDescription) description;
                SalesGroupView.bindProductView(
                        ContentSPUFragment.this, recyclerView
                        , navBar, productDescription, new SalesElementHandler(this, productDescription)
                );
            } else if (description instanceof ContentDescription) {
                final View titleBar = activity.findViewById(R.id.title_bar);
                final Window win = activity.getWindow();
                ViewTintUtils.observeScrollDistance(activity, recyclerView,
                        dy -> {
                            // Past 150dp of scroll, for example 500px on a density-3 screen where
                            // 150dp is 450px, the title bar is tinted 0x26000000 and status icons
                            // turn dark; below it the bar is white with light icons.
                            boolean isScroll = dy > DensityUtils.dp2px(150.0F);
                            ViewTintUtils.tint(titleBar,
                                    isScroll ? 0x26000000 : Color.WHITE,
                                    view -> SaleGuideHelper.isTagNotCancel(view));

                            if (isScroll) {
                                StatusBarUtils.setDarkStatusIcons(win);
                            } else {
                                StatusBarUtils.setLightStatusIcons(win);
                            }
                        }
                );

                List<SalesElement> elements = ((ContentDescription) description).getElements();
                SalesViewHelper.setupRecyclerView(recyclerView
                        , elements
                        , new ContentSpuClickListener(ContentSPUFragment.this, elements));
            }
        });

        loadSaleGuide();
        // The observer removes itself on its first value, so the contents observer and the ticker
        // below are set up only once.
        viewModel.getSaleGuideLiveData().observe(this.getViewLifecycleOwner(), new Callback2<FullGuideCenter.SaleGuide>() {
            @Override
            public void accept(FullGuideCenter.SaleGuide saleGuide) {
                viewModel.getSaleGuideLiveData().removeObserver(this);
                ContentSPUFragment.this.saleGuide = saleGuide;
                saleInfo = saleGuide.getSaleCenter();
                // Each new contents value recomputes saleInfo, refreshes price and buttons, and
                // sends detail and button-show tracking.
                viewModel.loadContents(true).observe(getViewLifecycleOwner(), content -> {
                    ContentSPUDetail spu = content.getContentSPUDetail();
                    saleInfo = spu.isHasUserChosenContent() && spu.getChosenContent() != null
                            ? spu.getChosenContent() : saleGuide.getSaleCenter();
                    updatePriceAndButtons(spu, saleGuide.getSaleCenter());
                    SaleTrackingHelper.trackContentDetail(
                            saleGuide.getSaleCenter(),
                            spu,
                            getActivity(),
                            bizName
                    );
                    trackEvent(SaleTextFormatter.getButtonTag(saleInfo));
                });

                // Refreshes the sale status text once a second until the fragment is detached
                saleInfoView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The loop ends only once isDetached returns true; otherwise it re-posts
                        // itself every 1000 ms.
                        if (isDetached()) {
                            return;
                        }
                        // Before contents load, spu is null and updatePriceAndButtons falls back
                        // to the sale center.
                        SaleContent saleContent = viewModel.loadContents(true).getValue();
                        ContentSPUDetail spu = saleContent != null ? saleContent.getContentSPUDetail() : null;
                        updatePriceAndButtons(spu, saleGuide.getSaleCenter());
                        saleInfoView.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
                    }
                });

                // Posted to the same view queue after the ticker, so it runs after the first
                // render.
                saleInfoView.post(() -> {
                    trackEvent(SaleTextFormatter.getButtonTag(saleGuide.getSaleCenter()));
                });
                // Sends an initial detail event with no product detail, before any contents
                // arrive.
                SaleTrackingHelper.trackContentDetail(
                        saleGuide.getSaleCenter(),
                        null,
                        getFbActivity(),
                        bizName
                );
            }
        });
        ViewTintUtils.initFloatingEntry(viewHelper.getView(R.id.faq));
        ViewTintUtils.initFloatingEntry(viewHelper.getView(R.id.kefu));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The view model gets first chance at every result; a true return stops handling here.
        if (viewModel.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        // For 1129 only RESULT_OK shows the success toast; other results are ignored and not
        // passed to the superclass.
        if (requestCode == 1129) {
            if (resultCode == Activity.RESULT_OK) {
                ToastUtils.show("购买成功");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Inflates the layout and creates viewHelper; any exception during this yields a null view.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(R.layout.sales_content_spu_fragment, container, false);
            viewHelper = new ViewHelper2(view);
            // Hint group visibility comes from SaleGuideHelper.consumeBuyButtonHint(true); the buy
            // click hides it again.
            viewHelper.setVisible(R.id.hint_group, SaleGuideHelper.consumeBuyButtonHint(true));
            return view;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pauses the list's videos whenever the page becomes hidden.
        if (! isVisibleToUser) {
            SalesViewHelper.pauseVideos(recyclerView);
        }
    }
}
