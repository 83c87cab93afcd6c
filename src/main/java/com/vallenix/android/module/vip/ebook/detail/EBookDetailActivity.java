/*
 * Shows the detail page of one e-book, chosen by the routed ebookId, and lets the user read, buy,
 * favourite, share, rate it or join a membership. loadEbookDetail is the central path. It runs on
 * creation, on retry from the empty view, on member or pay status broadcasts and on result code
 * 100, and each run first shows a loading dialog that the response dismisses. A successful load
 * stores ebookBean and requiredMemberTypes, which the click handlers later read. Rendering that
 * depends on membership waits for checkMemberRights, which answers true at once when no member
 * types are required and otherwise asks VipMemberManager. KnowMemberDialog is a small popup that
 * leads to member payment.
 */
package com.vallenix.android.module.vip.ebook.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.salecenter.data.Product;
import com.vallenix.android.business.vip.data.MemberInfo;
import com.vallenix.android.module.share.ShareDialog;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.vallenix.android.module.vip.utils.VipEventUtils;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.RatingBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ApiServiceProvider;
import unnamed.BaseDialog;
import unnamed.BroadcastRegistry;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.EBookRouter;
import unnamed.EBookShareHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ProductStore;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.DelegatingShareCallback;
import unnamed.ShareTarget;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.VipMemberManager;

@Route({"/member/ebook/detail"})
public class EBookDetailActivity extends BaseActivity {

    @RequestParam("ebookId")
    public long ebookId;
    @RequestParam("concreteCategoryName")
    public String concreteCategoryName;
    // Not a request parameter: it is overwritten from each successful load and handed to the
    // reader by readEbook.
    public String ebookUrl;
    @RequestParam
    public int fromMemberType;

    // ------ View ------
    @BindView(R.id.bodyLayout)
    public View bodyLayout;
    @BindView(R.id.backBtn)
    public View backBtn;
    @BindView(R.id.emptyView)
    public View emptyView;
    @BindView(R.id.ebookCoverImg)
    public ImageView ebookCoverImg;
    @BindView(R.id.categoryImg)
    public ImageView categoryImg;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.contentIntroduction)
    public TextView contentIntroduction;
    @BindView(R.id.readingVolume)
    public TextView readingVolume;
    @BindView(R.id.readingVolumeDesc)
    public TextView readingVolumeDesc;
    @BindView(R.id.category)
    public FbFlowLayout category;
    @BindView(R.id.memberType)
    public TextView memberType;
    @BindView(R.id.price)
    public TextView price;
    @BindView(R.id.payPrice)
    public TextView payPrice;
    @BindView(R.id.comment_score_bar)
    public RatingBar commentScoreBar;
    @BindView(R.id.comment_score_text)
    public TextView commentScoreText;
    @BindView(R.id.comment_num)
    public TextView commentNum;

    @BindView(R.id.readFreeOrBuyOrApplyMember)
    public View readFreeOrBuyOrApplyMember;
    @BindView(R.id.memberReadFree)
    public View memberReadFree;
    @BindView(R.id.knowMember)
    public View knowMember;
    @BindView(R.id.nonmemberPanel)
    public View nonmemberPanel;
    @BindView(R.id.readBtn)
    public TextView readBtn;

    @BindView(R.id.titleBarShare)
    public View titleBarShare;
    @BindView(R.id.titleBarStar)
    public ImageView titleBarStar;

    // ------ Data ------
    public EBookItemBean ebookBean;

    // Cleared and refilled on every successful load. Empty means no membership is required, which
    // checkMemberRights treats as allowed. The first entry goes into the payment posId, and the
    // same list object is handed to KnowMemberDialog.
    public ArrayList<Integer> requiredMemberTypes = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.vip_ebook_detail_activity;
    }

    @Override
    public void initTitleBar() {
        StatusBarUtils.setTransparent(this.getWindow());
        // Colour 0 is fully transparent, so the page content shows behind the status bar. Light
        // mode is applied after it.
        StatusBarUtils.setStatusBarColor(this.getWindow(), 0);
        StatusBarUtils.setLightMode(this.getWindow());
    }

    @OnClick
    public void clickBackBtn() {
        this.finish();
    }

    @OnClick
    public void clickEmptyView() {
        // The empty view is hidden before retrying. The response then decides again whether the
        // empty view or the body is shown.
        emptyView.setVisibility(View.GONE);
        getDialogManager().showDialog(this, getString(R.string.loading));
        loadEbookDetail();
    }

    @OnClick
    public void clickTitleBarShare() {
        // Builds the share content from the loaded book. The text is the title, a space, then the
        // share URL built from ebookId.
        ShareInfo shareInfo = new ShareInfo();
        String shareUrl = EBookShareHelper.buildShareUrl(ebookId);
        shareInfo.setTitle(ebookBean.getTitle());
        shareInfo.setText(ebookBean.getTitle() + " " + shareUrl);
        shareInfo.setDescription(ebookBean.getDesc());
        shareInfo.setJumpUrl(shareUrl);
        shareInfo.setThumbUrl(ebookBean.getCover());
        // Offers targets 0 to 4, and the lambda builds the provider for each target id. The
        // anonymous subclass wraps each target's callback so that, after the default preparation,
        // a second statistics event is logged for the actual share.
        new ShareDialog(this, dialogManager, id -> ShareHelper.providerOf(shareInfo, id),
                new int[]{0, 1, 2, 3, 4}) {
            @Override
            public ShareTarget.ShareTargetItem createShareCallback(int id) {
                return new DelegatingShareCallback(super.createShareCallback(id)) {
                    @Override
                    public void onPrepareShare(ShareInfo shareInfo) {
                        super.onPrepareShare(shareInfo);
                        StatisticsLogger.trackWithId(40011629L);
                    }
                };
            }
        }.showDialog(true);
        // Logged when the dialog opens, separate from the per-share event logged in
        // onPrepareShare.
        StatisticsLogger.trackWithId(40011628L);
    }

    @OnClick
    public void clickTitleBarStar() {
        int contentId = ebookBean.getEBookContentId();
        // Type 1 is sent when the book is not a favourite and type 2 when it is. The server call
        // decides the result.
        int favoriteType = 1;
        if (ebookBean.isFavorite()) {
            favoriteType = 2;
        }
        ApiServiceProvider.getApi().operateFavoriteEbook(contentId, favoriteType)
                .subscribe(new ApiObserver<BaseRsp<Boolean>>() {
                    @Override
                    public void onData(BaseRsp<Boolean> booleanBaseRsp) {
                        // The local flag and icon flip only when the response succeeds with data
                        // true. A failure or a null or false result leaves the star unchanged.
                        if (booleanBaseRsp.isSuccess() && booleanBaseRsp.getData() != null
                                && booleanBaseRsp.getData()) {
                            ebookBean.setFavorite(!ebookBean.isFavorite());
                            updateFavoriteIcon(ebookBean);
                        }
                    }
                });
    }

    @Override
    public BroadcastRegistry createBroadcastRegistry() {
        // Both actions registered here are the ones onBroadcast reacts to by reloading, so
        // membership or payment changes made elsewhere refresh prices and buttons.
        BroadcastRegistry b = super.createBroadcastRegistry();
        b.register("sync.member.status", this);
        b.register("sync.pay.status", this);
        return b;
    }

    @Override
    public void onBroadcast(Intent intent) {
        String action = intent.getAction();
        if ("sync.member.status".equals(action)
                || "sync.pay.status".equals(action)) {
            getDialogManager().showDialog(this, getString(R.string.loading));
            loadEbookDetail();
        }

    }

    @OnClick
    public void onClickMemberReadFree() {
        readEbook();
        StatisticsLogger.trackWithId(40011603L);
    }

    @OnClick
    public void onClickReadBtn() {
        readEbook();
        StatisticsLogger.trackWithId(40011607L);
    }

    @OnClick
    public void onClickKnowMember() {
        // Example: with requiredMemberTypes [5, 7] and ebookId 42 the posId is
        // "ebook_detailpage_5_42". With an empty list it becomes "ebook_detailpage_0_42".
        long productId = 0;
        if (!requiredMemberTypes.isEmpty()) {
            productId = requiredMemberTypes.get(0);
        }
        String posId = "ebook_detailpage_" + productId + "_" + ebookId;
        EBookRouter.openMemberPay(this, requiredMemberTypes, posId);
        StatisticsLogger.trackWithId(40011606L);
    }

    @OnClick
    public void onClickApplyMember() {
        // The dialog receives the activity's list object, not a copy, so a later reload changes
        // what the dialog sees.
        KnowMemberDialog applyMemberDialog = new KnowMemberDialog(this, getDialogManager());
        applyMemberDialog.setMemberTypes(requiredMemberTypes);
        applyMemberDialog.setEbookId(ebookId);
        applyMemberDialog.show();
        StatisticsLogger.trackWithId(40011605L);
    }

    @OnClick
    public void onClickBuyNow() {
        final EBookItemBean data = ebookBean;
        // Copies the loaded book into a Product with content type 18. It is stored through
        // ProductStore and also passed as the productInfo parameter to the pay route.
        Product product = new Product();
        product.setTitle(data.getTitle());
        product.setProductId(data.getEBookContentId());
        product.setPrice((float) data.getPrice());
        product.setPayPrice((float) data.getPayPrice());
        product.setContentType(18);

        new ProductStore().store(product);

        Router router = Router.getInstance();
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.setPath("/member/ebook/pay");
        builder.putParam("productInfo", product);
        router.open(this, builder.build());

        StatisticsLogger.trackWithId(40011604L);
        // 点击购买的时候埋点
        checkMemberRights(requiredMemberTypes, allowed -> {
            VipEventUtils.trackEbookRead("fb_vip_ebook_buyclick", this.fromMemberType, this.ebookBean,
                    getIntent(), allowed);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog shown here is dismissed by loadEbookDetail in both its data and error
        // callbacks.
        getDialogManager().showDialog(this, getString(R.string.loading));
        loadEbookDetail();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 100 is the one openReader and openCommentList pass. A successful return
        // from those pages reloads the detail so the score and rating count are current.
        if ((100 == requestCode) &&
                (Activity.RESULT_OK == resultCode)) {
            getDialogManager().showDialog(this, getString(R.string.loading));
            loadEbookDetail();
        }
    }

    public final void readEbook() {
        // Opens the reader straight away with the URL from the last load. Only the read tracking
        // event waits for the membership answer.
        EBookRouter.openEbookView(this, ebookId, ebookUrl);
        checkMemberRights(requiredMemberTypes, allowed -> {
            VipEventUtils.trackEbookRead("fb_vip_ebook_read", this.fromMemberType, this.ebookBean,
                    getIntent(), allowed);
        });
    }

    public final void loadEbookDetail() {
        ApiServiceProvider.getApi().getEbookDetail(ebookId)
                .subscribe(new ApiObserver<BaseRsp<EBookItemBean>>(this) {
                    @Override
                    public void onData(BaseRsp<EBookItemBean> rsp) {
                        getDialogManager().dismissDialog();
                        ebookBean = rsp.getData();
                        // A response without data is treated like an error: the empty view
                        // replaces the body, and tapping it retries.
                        if (ebookBean == null) {
                            emptyView.setVisibility(View.VISIBLE);
                            bodyLayout.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            bodyLayout.setVisibility(View.VISIBLE);
                            ebookUrl = ebookBean.getEBookUrl();
                            requiredMemberTypes.clear();
                            if (CollectionUtils2.isNotEmpty(ebookBean.getRequiredMemberTypes())) {
                                // Entries are replaced on every reload (broadcast, retry, result
                                // code 100), so repeated loads do not add the same member
                                // types to the list again.
                                requiredMemberTypes.addAll(ebookBean.getRequiredMemberTypes());
                            }
                            // Header, title bar actions and categories do not depend on
                            // membership, so they are drawn at once. Price, score and buttons are
                            // drawn inside the rights callback below.
                            renderHeader(ebookBean);
                            showTitleBarActions(ebookBean);
                            renderCategories(ebookBean);
                            // The callback receives the required-types list that was just
                            // refilled. If no types are required, it runs synchronously before
                            // loadEbookDetail returns.
                            checkMemberRights(requiredMemberTypes, allowed -> {
                                renderPrice(ebookBean, allowed);
                                renderScore(ebookBean, allowed);
                                renderReadButtons(ebookBean, allowed);
                                VipEventUtils.trackEbookRead("fb_vip_ebook_detail", fromMemberType,
                                        ebookBean, getIntent(), allowed);
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getDialogManager().dismissDialog();
                        emptyView.setVisibility(View.VISIBLE);
                        bodyLayout.setVisibility(View.GONE);
                    }
                });
    }

    public final void checkMemberRights(List<Integer> productIds, Consumer<Boolean> callback) {
        // The callback runs synchronously with true when no member types are required. Otherwise
        // it runs later with whether the user is a member of any listed type.
        if (productIds.size() == 0) {
            callback.accept(true);
        } else {
            VipMemberManager.getInstance().isAnyMemberOfTypes(productIds)
                    .subscribe(new ApiObserverNew<Boolean>(this) {
                        @Override
                        public void onData(Boolean isMember) {
                            callback.accept(isMember);
                        }
                    });
        }
    }

    public final void renderPrice(EBookItemBean data, boolean isMember) {
        // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the list
        // price always appears crossed out.
        price.setText("￥" + data.getPrice());
        price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Example with price 30: paid or member shows pay price "0" next to a struck "￥30". A
        // non-member paying 30 sees "30" with the struck price hidden. A non-member paying 20 sees
        // "20" with the struck "￥30" shown.
        if (data.isPaid() || isMember) {
            payPrice.setText("0");
            price.setVisibility(View.VISIBLE);
        } else {
            payPrice.setText(String.valueOf(data.getPayPrice()));
            if (data.getPayPrice() == data.getPrice()) {
                price.setVisibility(View.GONE);
            } else {
                price.setVisibility(View.VISIBLE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    public final void renderHeader(EBookItemBean data) {
        title.setText(data.getTitle());
        contentIntroduction.setText(data.getDesc());
        Glide.with(this)
                .load(data.getCover())
                .apply(new RequestOptions())
                .into(ebookCoverImg);
        renderViewCount(data.getViewCount());
        // The tag image appears only when a tag exists and its URL has text; otherwise the slot is
        // hidden.
        if (data.getTag() != null && CollectionUtils2.hasText(data.getTag().getUrl())) {
            Glide.with(this).load(data.getTag().getUrl()).into(categoryImg);
            categoryImg.setVisibility(View.VISIBLE);
        } else {
            categoryImg.setVisibility(View.GONE);
        }
    }

    public final void renderCategories(EBookItemBean data) {
        String categoriesText = data.getCatTitle();
        // The category text is a comma-separated list. Example: "A,B,C,D" fills the first three
        // slots with A, B and C and ignores D.
        String[] categories =
                CollectionUtils2.hasText(categoriesText) ? categoriesText.split(",") : null;
        if (CollectionUtils2.hasText(categoriesText) && CollectionUtils2.isNotEmpty(categories)) {
            int i = 0;
            for (; i < 3 && i < categories.length; ++i) {
                // Assumes the flow layout already holds prebuilt FrameLayout children whose first
                // child is a TextView, at least as many as the categories shown, up to three.
                FrameLayout cat = (FrameLayout) category.getChildAt(i);
                ((TextView) (cat.getChildAt(0))).setText(categories[i]);
                cat.setVisibility(View.VISIBLE);
            }
            category.setVisibility(View.VISIBLE);
        } else {
            category.setVisibility(View.GONE);
        }
    }

    public final void renderScore(EBookItemBean data, boolean isMember) {
        // Paid, free or member all count as able to read, and this flag also decides whether the
        // user may comment.
        boolean canReadEbook = data.isPaid() || data.isFree() || isMember;
        EBookItemBean.EBookScoreStatsBean ebookScoreStatsBean = data.getEBookScoreStats();
        // With no stats or zero ratings, the bar shows an empty score and a placeholder label.
        // Tapping the label opens comment creation when allowed, otherwise a toast.
        if (ebookScoreStatsBean == null || ebookScoreStatsBean.getScoreCount() == 0) { // 没人评分
            commentScoreText.setVisibility(View.GONE);
            commentScoreBar.setVisibility(View.VISIBLE);
            commentScoreBar.setScore(0);
            commentNum.setText(getResources().getString(R.string.vip_no_score));
            commentNum.setOnClickListener(v -> {
                if (canReadEbook) {
                    openReader();
                } else {
                    ToastUtils.showToast(R.string.vip_has_no_comment_right);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            commentScoreText.setVisibility(View.VISIBLE);
            // The average is shown with one decimal, for example 4.26 becomes "4.3". The bar takes
            // the unrounded value.
            commentScoreText.setText(String.format("%.1f", ebookScoreStatsBean.getAvgScore()));
            commentScoreBar.setVisibility(View.VISIBLE);
            commentScoreBar.setScore(ebookScoreStatsBean.getAvgScore());
            commentNum.setText(String.format("%d人评分", ebookScoreStatsBean.getScoreCount()));
            commentNum.setOnClickListener(v -> {
                // The comment list is opened with canReadEbook as its permission to comment, using
                // request code 100 so that returning reloads this page.
                openCommentList(canReadEbook);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public final void renderReadButtons(EBookItemBean data, boolean isMember) {
        boolean paid = data.isPaid();
        boolean isFree = data.isFree();

        // Every panel is reset to its non-member default first, because this runs again on each
        // reload and earlier visibility must not carry over.
        memberReadFree.setVisibility(View.GONE);
        knowMember.setVisibility(View.VISIBLE);
        nonmemberPanel.setVisibility(View.VISIBLE);
        readFreeOrBuyOrApplyMember.setVisibility(View.VISIBLE);
        readBtn.setVisibility(View.GONE);

        // Example: a member with an unpaid, non-free book sees the member-free entry and the
        // buy/apply area. The non-member panel and the know-member entry are hidden, and readBtn
        // stays gone. A paid non-member instead gets readBtn in place of the buy/apply area, while
        // the know-member entry stays visible.
        if (isMember) {
            memberReadFree.setVisibility(View.VISIBLE);
        }
        if (isMember || paid) {
            nonmemberPanel.setVisibility(View.GONE);
        }
        if (isMember || isFree) {
            knowMember.setVisibility(View.GONE);
        }
        if (paid || isFree) {
            readFreeOrBuyOrApplyMember.setVisibility(View.GONE);
            readBtn.setVisibility(View.VISIBLE);
        }
        if (CollectionUtils2.isNotEmpty(requiredMemberTypes)) {
            VipMemberManager.getInstance()
                    .filterMemberInfos(requiredMemberTypes)
                    .subscribe(new ApiObserver<List<MemberInfo>>(EBookDetailActivity.this) {
                        @Override
                        public void onData(List<MemberInfo> memberInfos) {
                            // Member names are joined with "/" and followed by a fixed suffix; for
                            // example, names A and B give "A/B" plus the suffix. Null entries are
                            // skipped.
                            StringBuilder memberStringBuilder = new StringBuilder();
                            for (int i = 0; i < memberInfos.size(); ++i) {
                                MemberInfo memberInfo = memberInfos.get(i);
                                if (memberInfo == null) {
                                    continue;
                                }
                                if (i > 0) {
                                    memberStringBuilder.append("/");
                                }
                                memberStringBuilder.append(memberInfo.getMemberName());
                            }
                            memberStringBuilder.append("会员免费查看电子书");
                            memberType.setText(memberStringBuilder.toString());
                        }
                    });
        }

        // Logged on every render, with the membership result and the category name from the route.
        StatisticsLogger.trackWithId(40011602L, "member", isMember, "list_name",
                concreteCategoryName);
    }

    public final void showTitleBarActions(EBookItemBean data) {
        // The star icon is set from the loaded favourite flag before both title bar actions are
        // made visible.
        updateFavoriteIcon(data);
        titleBarStar.setVisibility(View.VISIBLE);
        titleBarShare.setVisibility(View.VISIBLE);
    }

    public final void updateFavoriteIcon(EBookItemBean data) {
        if (data.isFavorite()) {
            titleBarStar.setImageResource(R.drawable.vip_ebook_detail_favorite_star_on);
        } else {
            titleBarStar.setImageResource(R.drawable.vip_ebook_detail_favorite_star_off);
        }
    }

    public final void renderViewCount(int viewCount) {
        final int TEN_THOUSAND = 10000;
        // Counts above 10000 are shown in units of ten thousand with two decimals, for example
        // 123456 gives "12.35". Exactly 10000 is shown as "10000". The default locale decides the
        // decimal separator.
        if (viewCount > TEN_THOUSAND) {
            String viewCountStr =
                    String.format(Locale.getDefault(), "%.2f", 1.0 * viewCount / TEN_THOUSAND);
            readingVolume.setText(viewCountStr);
            readingVolumeDesc.setText("万人已阅读");
        } else {
            String viewCountStr = String.valueOf(viewCount);
            readingVolume.setText(viewCountStr);
            readingVolumeDesc.setText("人已阅读");
        }
    }

    public final void openReader() {
        // Opens comment creation with an initial score of 0 and request code 100, so returning
        // with RESULT_OK reloads this page.
        EBookRouter.openCommentCreate(this, ebookId, 0f, 100);

    }

    public final void openCommentList(boolean canComment) {
        // Passes the loaded title and score stats, so it relies on ebookBean from a completed
        // load.
        EBookRouter.openCommentList(this, ebookId, ebookBean.getTitle(),
                ebookBean.getEBookScoreStats(), canComment, 100);
    }

    // Popup that explains membership. setMemberTypes and setEbookId are expected before it is
    // shown, because its button reads both fields.
    public static final class KnowMemberDialog extends BaseDialog {

        public long ebookId;
        public ArrayList<Integer> memberTypes;

        public KnowMemberDialog(@NonNull Context context, DialogManager dialogManager) {
            super(context, dialogManager, null);
        }

        public void setEbookId(long ebookId) {
            this.ebookId = ebookId;
        }

        public void setMemberTypes(ArrayList<Integer> memberTypes) {
            this.memberTypes = memberTypes;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.vip_ebook_detail_know_member_dialog);
            // Tapping anywhere on the root view only dismisses the dialog.
            findViewById(R.id.rootView).setOnClickListener(v -> {
                KnowMemberDialog.this.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            findViewById(R.id.knowMember).setOnClickListener(v -> {
                // Same posId scheme as the activity but with the "ebook_pagepop_" prefix. For
                // example, types [5] and ebookId 42 give "ebook_pagepop_5_42". The dialog is
                // dismissed after navigating.
                long productId = 0;
                if (!memberTypes.isEmpty()) {
                    productId = memberTypes.get(0);
                }
                String posId = "ebook_pagepop_" + productId + "_" + ebookId;
                EBookRouter.openMemberPay(v.getContext(), memberTypes, posId);

                KnowMemberDialog.this.dismiss();
                StatisticsLogger.trackWithId(40011608L);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
