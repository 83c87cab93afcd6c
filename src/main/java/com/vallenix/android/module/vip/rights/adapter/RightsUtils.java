/*
 * Builds the card views of a member-rights page and wires their clicks to routes, payment pages
 * and statistics events. Most card factories call createItemContainer, directly or through
 * createRightsItemView or createJumpItemView, to get a titled shell with an optional "more" link.
 * They then fill the content that shell inflated, often a RecyclerView or ViewPager fed from the
 * Rights content data. Click handlers look up event ids by member module type in the two static
 * maps and log through StatisticsLogger, sometimes via trackMemberEvent. Non-members can get a
 * dialog whose button opens the payment route with a popup key from buildPopupKey.
 */
package com.vallenix.android.module.vip.rights.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.module.vip.R;
import com.vallenix.android.module.vip.article.ArticleHelper;
import com.vallenix.android.module.vip.article.data.ArticleListBean;
import com.vallenix.android.module.vip.ebook.data.EBookItemBean;
import com.vallenix.android.module.vip.rights.MemberRights;
import com.vallenix.android.module.vip.utils.VipEventUtils;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.AudioPlaybackController;
import unnamed.DensityUtils;
import unnamed.ViewHelper2;
import unnamed.VipMemberManager;
import unnamed.JumpUtils;
import unnamed.TimeUtils2;
import unnamed.StatisticsLogger;
import unnamed.RoundTagStyle;
import unnamed.RouteRequest;
import unnamed.RoundTagSpan;
import unnamed.SpaceSpan;
import unnamed.ViewContextUtils;
import com.bumptech.glide.Glide;
import unnamed.Router;
import unnamed.BaseDialog;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.EventBuilder;
import unnamed.EBookListAdapter;
import unnamed.MemberViewFactory;
import unnamed.RightsGridAdapter;
import unnamed.LectureViewFactory;
import unnamed.RightsItemCallbacks;

public class RightsUtils {

    /**
     * Pixel sizes are converted from dp once, when the class is initialized; createMorningReadView
     * uses SIDE_MARGIN and BOTTOM_MARGIN as article padding, and createCouponView uses
     * BOTTOM_PADDING for the list.
     */
    public static final int SIDE_MARGIN = DensityUtils.dp2px(5.5f);
    public static final int BOTTOM_MARGIN = DensityUtils.dp2px(5f);
    public static final int BOTTOM_PADDING = DensityUtils.dp2px(12.5f);
    /**
     * Maps a member module type to the event id logged when that module's card is opened. A type
     * with no entry, such as 100, makes the lookup return null, and every caller skips logging in
     * that case.
     */
    public static final Map<Integer, Long> MODULE_EVENT_IDS = new HashMap<Integer, Long>() {{
        put(1, 40011506L);
        put(2, 40011508L);
        put(3, 40011511L);
        put(4, 40011514L);
        put(5, 40011520L);
        put(6, 40011517L);
    }};
    /**
     * Event ids logged from the member dialog's "more" button, keyed by member module type. Only
     * four types have entries, so reportMemberEvent logs nothing for the rest.
     */
    public static final Map<Integer, Long> ALT_EVENT_IDS = new HashMap<Integer, Long>() {{
        put(2, 40011509L);
        put(3, 40011512L);
        put(4, 40011515L);
        put(6, 40011518L);
    }};

    /**
     * Builds the text as a rounded tag holding first, then a 4dp spacer, then second as plain
     * text. The tag height, 10dp radius and colours are fixed, and the tag's text size follows the
     * TextView's current size. marginLeft is in dp and becomes the tag's left margin.
     */
    public static void setHighlightText(TextView textView, float marginLeft, String first, String second) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        RoundTagStyle span = new RoundTagStyle(DensityUtils.dp2px(2), 0xFFFF6D25, 0xFFFFFFFF, DensityUtils.dp2px(10), (int) textView.getTextSize());
        span.setHorizontalPadding(DensityUtils.dp2px(5));
        span.setLeftMargin(DensityUtils.dp2px(marginLeft));
        // The NORMAL StyleSpan shares the tag's range, so the tag text is not bold even when the
        // TextView's own style is.
        appendStyledText(builder, first, new RoundTagSpan(span), new StyleSpan(Typeface.NORMAL));
        appendStyledText(builder, " ", new SpaceSpan(DensityUtils.dp2px(4)));
        appendStyledText(builder, second);

        textView.setText(builder);
    }

    /**
     * Same highlight with a fixed 3dp left margin before the tag.
     */
    public static void setDefaultHighlightText(TextView textView, String first, String second) {
        setHighlightText(textView, 3f, first, second);
    }

    /**
     * Shows a cancelable dialog with the given text and an optional top image. Its button
     * dismisses the dialog and then opens the payment route for memberType. The popup key comes
     * from rights' module type, so it is null for any module type other than 2, 3 and 6.
     */
    public static void showMemberDialog(
            Context context, String text, int memberType, Rights rights, @DrawableRes int resId) {
        BaseDialog dialog = new BaseDialog(context,
                context instanceof BaseActivity ? ((BaseActivity) context).getDialogManager() : null, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View view = getLayoutInflater().inflate(R.layout.vip_more_about_member, null);
                ViewHelper2 helper = new ViewHelper2(view);
                helper.setText(R.id.text, text);
                helper.setOnClickListener(R.id.more, v -> {
                    dismiss();
                    openMemberPay(v.getContext(), memberType, getPopupKey(memberType, rights));
                    // getAltEventIds returns a raw Map, so the value is cast to Long. A missing
                    // key yields null, and trackMemberEvent then returns without logging.
                    reportMemberEvent((Long) getAltEventIds().get(rights.getMemberModuleType()), rights.getMemberTypeName());
                });
                // A resId of 0 or less keeps the layout's default top image.
                if (resId > 0) {
                    ((ImageView) view.findViewById(R.id.top)).setImageResource(resId);
                }
                // Tapping anywhere on the dialog's root view closes it; the "more" button has its
                // own listener, so it is handled first.
                view.setOnClickListener(v -> dismiss());
                setContentView(view);
                setCanceledOnTouchOutside(true);
                setCancelable(true);
            }
        };
        dialog.show();
    }

    /**
     * Creates a titled card whose "more" link opens the rights' jump path. When that path is empty
     * the listener is null, and createItemContainer then hides the link. clickType is passed to
     * app routes as the wayType parameter; createBenefitsView passes 6.
     */
    public static View createJumpItemView(ViewGroup parent, Rights rights, int clickType, @LayoutRes int layoutId) {
        String title = rights.getTitle();
        final String url = rights.getJumpPath();
        return createItemContainer(parent, title, TextUtils.isEmpty(url)
                ? null : v -> {
            // URLs beginning with "http" open in the browser route with the URL as a parameter.
            // Anything else is treated as an app route path and opened directly.
            if (url.startsWith("http")) {
                Router.getInstance().open(v.getContext(), new RouteRequest.RouteRequestBuilder()
                        .uri("/browser")
                        .addParam("url", url)
                        .build());
            } else {
                Router.getInstance().open(v.getContext(), new RouteRequest.RouteRequestBuilder()
                        .uri(url)
                        .addParam("wayType", clickType)
                        .build());
            }
            // Logs the module's open event with the card title as memberType, not the member type
            // name. Module types missing from MODULE_EVENT_IDS log nothing.
            Long defaultLogId = MODULE_EVENT_IDS.get(rights.getMemberModuleType());
            if (defaultLogId != null) {
                StatisticsLogger.trackWithId(defaultLogId,
                        "memberType", rights.getTitle());
            }
        }, layoutId);
    }

    /**
     * popupKey is sent as fb_source and may be null when buildPopupKey had no case for the module
     * type.
     */
    public static void openMemberPay(Context context, int memberType, String popupKey) {
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .uri("/member/pay")
                .addParam("memberType", memberType)
                .addParam("fb_source", popupKey)
                .build();
        Router.getInstance().open(context, request);
    }

    /**
     * Variant of openMemberPay that also sends the sale center id, member name and benefit list,
     * all taken from memberRights' member config, so that config must be non-null.
     */
    public static void openMemberPayWithRights(Context context, MemberRights memberRights, String popupKey) {
        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                .uri("/member/pay")
                .addParam("memberType", memberRights.getMemberConfig().getMemberType())
                .addParam("memberSaleCenterId", memberRights.getMemberConfig().getMemberSaleCenterId())
                .addParam("memberName", memberRights.getMemberConfig().getTitle())
                .addParam("memberBenefitList", memberRights.getMemberConfig().getMemberBenefits())
                .addParam("fb_source", popupKey)
                .build();
        Router.getInstance().open(context, request);
    }

    /**
     * Null-tolerant wrapper around StatisticsLogger: a null id, such as a failed map lookup, means
     * no event.
     */
    public static void trackMemberEvent(@Nullable Long defaultLogId, String memberTypeName) {
        if (defaultLogId == null) {
            return;
        }
        StatisticsLogger.trackWithId(defaultLogId,
                "memberType", memberTypeName);
    }

    /**
     * The first argument only goes into the key's number suffix. The choice of key, or null,
     * depends on rights' module type; see buildPopupKey.
     */
    @Nullable
    public static String getPopupKey(int memberModuleType, Rights rights) {
        return buildPopupKey(memberModuleType, rights);
    }

    public static Map getAltEventIds() {
        return ALT_EVENT_IDS;
    }

    /**
     * Passes the id and name through to trackMemberEvent, so a null id again means no event.
     */
    public static void reportMemberEvent(
            Long topActId,
            String memberTypeName
    ) {
        trackMemberEvent(topActId, memberTypeName);
    }

    /**
     * Appends text and applies every given span over exactly the appended range. For example, with
     * builder length 5 and text "abc", each span covers 5 to 8. SPAN_EXCLUSIVE_EXCLUSIVE keeps
     * later appends from growing the span. Null text becomes a single space, so the spans still
     * have one character to cover.
     */
    public static void appendStyledText(SpannableStringBuilder builder, String text, Object... spans) {
        if (text == null) {
            text = " ";
        }
        int start = builder.length();
        int end = start + text.length();
        builder.append(text);
        if (spans != null) {
            for (int i = 0; i < spans.length; i++) {
                builder.setSpan(spans[i], start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * The same listener goes to the header's "more" link and to the background image. The link is
     * hidden when the jump path is empty, but the image listener is always set and passes the
     * path, empty or not, to the callback.
     */
    public static View createAssistantTeacherView(ViewGroup parent, Rights rights, RightsItemCallbacks.AssistantTeacherClickListener callback) {
        Rights.AssistantTeacher assistantTeacher = rights.getContentData(Rights.AssistantTeacher.class);
        String imageUrl = assistantTeacher.getImageUrl();
        final View.OnClickListener onClickListener = v -> callback.onClick(v, rights.getJumpPath());
        View view = createItemContainer(parent, rights.getTitle(),
                TextUtils.isEmpty(rights.getJumpPath()) ? null : onClickListener,
                R.layout.vip_rights_assistant_teacher);
        ViewHelper2 helper = new ViewHelper2(view);
        helper.loadImage(R.id.bg, imageUrl);
        helper.setOnClickListener(R.id.bg, onClickListener);
        return view;
    }

    /**
     * Big image card: the header has no "more" link, and tapping the image logs a fixed event id
     * and opens the jump path as an app path.
     */
    public static View createBigImageView(ViewGroup parent, Rights rights) {
        View view = createItemContainer(parent, rights.getTitle(), null, R.layout.vip_rights_big_image);
        ViewHelper2 helper = new ViewHelper2(view);
        helper.loadImage(R.id.rights_item_image, rights.getContentData(Rights.BigImage.class).imageUrl);
        helper.setOnClickListener(R.id.rights_item_image, v1 -> {
            StatisticsLogger.trackWithId(10012929L);
            Router.getInstance().openPath(parent.getContext(), rights.getJumpPath());
        });
        return view;
    }

    /**
     * Horizontal coupon list inside the shared gallery layout. The flash hint line is hidden when
     * the hint is empty.
     */
    public static View createCouponView(ViewGroup parent, Rights rights, UserMemberState state) {
        View view = createRightsItemView(parent, rights, R.layout.vip_rights_gallery, state);

        ViewHelper2 helper = new ViewHelper2(view);
        String hint = rights.getHint();
        helper.setVisibility(R.id.flash, TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.flash, hint);

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        // Replaces all padding with only a bottom pad of 12.5dp.
        recyclerView.setPadding(0, 0, 0, BOTTOM_PADDING);
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
        MemberViewFactory.applyItemDecoration(recyclerView);
        recyclerView.setAdapter(new CouponListAdapter(rights.getContentData(Rights.Coupons.class),
                rights.getMemberTypeName()));
        return view;
    }

    public static View createDailyCramView(ViewGroup parent, Rights rights, UserMemberState memberState,
            RightsItemCallbacks.DailyCramClickListener callback) {
        Rights.DailyCram dailyCram = rights.getContentData(Rights.DailyCram.class);
        String imageUrl = dailyCram.getLinkPictureResourceUrl();
        final View.OnClickListener onClickListener = v -> callback.onClick(v, rights.getJumpPath());
        View view = createItemContainer(parent, rights.getTitle(),
                TextUtils.isEmpty(rights.getJumpPath()) ? null : onClickListener,
                R.layout.vip_rights_daily_cram);
        ViewHelper2 helper = new ViewHelper2(view);
        helper.loadImage(R.id.bg, imageUrl);
        helper.setOnClickListener(R.id.bg, onClickListener);
        return view;
    }

    /**
     * Banner carousel: a ViewPager paged by an inline PagerAdapter, with an indicator bound
     * afterwards. The adapter casts rights itself to Rights.Discounts instead of reading content
     * data, so rights must be that subtype.
     */
    public static View createDiscountsView(ViewGroup parent, Rights rights, UserMemberState memberState) {
        View view = createRightsItemView(parent, rights, R.layout.vip_rights_discounts, memberState);

        ViewHelper2 helper = new ViewHelper2(view);
        ViewPager viewPager = helper.getView(R.id.view_pager);
        ViewPagerIndicator indicator = helper.getView(R.id.indicator);
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return ((Rights.Discounts) rights).getBanners().size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
                final Rights.Banner banner = ((Rights.Discounts) rights).getBanners().get(position);
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                container.addView(imageView, new ViewPager.LayoutParams());
                // The image loads only when the container's context is still valid; otherwise the
                // page stays empty but keeps its click handling.
                if (ViewContextUtils.isContextValid(container)) {
                    Glide.with(container).load(banner.getImage()).into(imageView);
                }
                // A click jumps to the banner path, logs a fixed event with the user's member
                // status text and member type name, then sends the module 100 activity event.
                imageView.setOnClickListener(
                        v -> {
                            JumpUtils.jump(v.getContext(), banner.getJumpPath());
                            StatisticsLogger.trackWithId(10012715L, "user_type",
                                    VipMemberManager.getInstance().getMemberStatusText(memberState), "member_type",
                                    rights.getMemberTypeName());
                            trackActivityClick(rights, memberState, position);
                        });
                return imageView;
            }

            // Sends the activity-topic click event only for member module type 100, adding the
            // banner's jump URL when the banner at that position is non-null.
            public final void trackActivityClick(Rights rights, UserMemberState rightsStates, int position) {
                if (rights.getMemberModuleType() == 100) {
                    EventBuilder eventBuilder = VipEventUtils.createVipRightsEvent("会员活动专题", rightsStates);
                    final Rights.Banner banner = ((Rights.Discounts) rights).getBanners().get(position);
                    if (banner != null) {
                        eventBuilder.putString("jump_url", banner.getJumpPath());
                    }
                    // The builder is sent and recycled in one call, so it must not be reused
                    // afterwards.
                    eventBuilder.sendAndRecycleLocal("fb_vip_activity_click");
                }
            }
        });
        // The indicator is attached after the adapter is set, so it sees the banner count.
        indicator.setupWithViewPager(viewPager);
        return view;
    }

    /**
     * Horizontal e-book list; clicking an item opens its detail route and logs the e-book event
     * with the member type name.
     */
    public static View createEBookView(ViewGroup parent, Rights rights, UserMemberState state) {
        View view = createRightsItemView(parent, rights, R.layout.vip_rights_gallery, state);

        ViewHelper2 helper = new ViewHelper2(view);
        String hint = rights.getHint();
        helper.setVisibility(R.id.flash, TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.flash, hint);

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new EBookListAdapter(rights.getContentData(Rights.EBook.class), new EBookListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(EBookItemBean eBookItemBean) {
                Router.getInstance().open(parent.getContext(), new RouteRequest.RouteRequestBuilder()
                        .uri("/member/ebook/detail")
                        .addParam("fromMemberType", state != null ? state.getMemberType() : 0)
                        .addParam("concreteCategoryName",
                                eBookItemBean.getLocalConcreteCategoryName())
                        .addParam("ebookId", eBookItemBean.getEBookContentId())
                        .build());

                StatisticsLogger.trackWithId(40011505L,
                        "memberType", rights.getMemberTypeName());
            }
        }));
        // Horizontal padding is set to 12dp while the existing top and bottom padding is kept.
        recyclerView.setPadding(DensityUtils.dp2px(12), recyclerView.getPaddingTop(),
                                DensityUtils.dp2px(12), recyclerView.getPaddingBottom());
        return view;
    }

    /**
     * Main card shell for most rights. The "more" link routes by module type: type 5 opens the
     * discounted-courses page, with browser options for http links, and sends a goods list-page
     * event. Every other type goes through JumpUtils.jump. Both paths then log the module event
     * from MODULE_EVENT_IDS when one exists.
     */
    public static View createRightsItemView(
            ViewGroup parent,
            Rights rights,
            @LayoutRes int contentLayoutId,
            UserMemberState state
    ) {
        String title = rights.getTitle();
        final String url = rights.getJumpPath();
        return createItemContainer(parent, title, TextUtils.isEmpty(url)
                ? null : v -> {
            if (rights.getMemberModuleType() == 5) {
                if (url.startsWith("http")) {
                    Router.getInstance().open(v.getContext(), new RouteRequest.RouteRequestBuilder()
                            .uri("/browser")
                            .addParam("url", url)
                            .addParam("hasTitleBar", true)
                            .addParam("title", "会员优惠课程")
                            .addParam("isFloatBar", true)
                            .addParam("isLightMode", true)
                            .addParam("isTitleCoverWeb", true)
                            .build());
                } else {
                    Router.getInstance().openPath(v.getContext(), url);
                }
                VipEventUtils.createVipRightsEvent("购课买书优惠", state)
                        .sendAndRecycleLocal("fb_vip_goods_listpage");
            } else {
                JumpUtils.jump(v.getContext(), url);
            }
            Long defaultLogId = MODULE_EVENT_IDS.get(rights.getMemberModuleType());
            if (defaultLogId != null) {
                StatisticsLogger.trackWithId(defaultLogId,
                        "memberType", rights.getTitle());
            }
        }, contentLayoutId);
    }

    /**
     * Inflates the shared container, sets the title, and turns the content ViewStub into
     * contentLayoutId. The view is inflated against parent for layout params but not attached, so
     * the caller must add it. A null listener hides the "more" link, which is how every caller
     * shows that there is nothing to open.
     */
    public static View createItemContainer(
            ViewGroup parent,
            String title,
            @Nullable final View.OnClickListener onClickListener,
            @LayoutRes int contentLayoutId
    ) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.vip_rights_item_container, parent, false);
        ViewHelper2 helper = new ViewHelper2(view);
        helper.setText(R.id.title, title);
        helper.setVisibility(R.id.more, onClickListener == null ? View.GONE : View.VISIBLE);
        helper.setOnClickListener(R.id.more, onClickListener);
        ViewStub stub = view.findViewById(R.id.content);
        // The layout resource must be set before inflate(). Once the stub is inflated it is
        // replaced by the content, whose views the callers then find by id.
        stub.setLayoutResource(contentLayoutId);
        stub.inflate();
        return view;
    }

    /**
     * Benefits card: a jump-style header with wayType 6 and a horizontal list adapted by
     * MemberViewFactory from state and rights.
     */
    public static View createBenefitsView(ViewGroup parent, Rights rights, UserMemberState state) {
        View view = createJumpItemView(parent, rights,
                6, R.layout.vip_rights_gallery);
        ViewHelper2 helper = new ViewHelper2(view);
        String hint = rights.getHint();
        helper.setVisibility(R.id.flash, TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.flash, hint);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
        MemberViewFactory.applyItemDecoration(recyclerView);
        recyclerView.setAdapter(new MemberViewFactory(state, rights));
        return view;
    }

    /**
     * Two-column grid of rights items with custom spacing so columns have outer margins and rows
     * sit close together.
     */
    public static View createGridView(ViewGroup parent, Rights rights, UserMemberState state) {
        View view = createRightsItemView(parent, rights, R.layout.vip_rights_gallery, state);

        ViewHelper2 helper = new ViewHelper2(view);
        String hint = rights.getHint();
        helper.setVisibility(R.id.flash, TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.flash, hint);

        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(parent.getContext(), 2));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Two-column grid: outer side margins, vertical offsets depend on the item's row
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                    @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Even positions are in the left column and get a 12dp left offset; odd positions
                // get a 12dp right offset.
                int position = parent.getChildAdapterPosition(view);
                if (position % 2 == 0) {
                    outRect.left = DensityUtils.dp2px(12);
                } else {
                    outRect.right = DensityUtils.dp2px(12);
                }

                RecyclerView.Adapter adapter = parent.getAdapter();
                // With n items, the last row starts at (n - 1) / 2 * 2. For n = 5 that is 4, so
                // only position 4 is last; for n = 6 it is also 4, so positions 4 and 5 are last.
                boolean oneRow = adapter != null && parent.getAdapter().getItemCount() <= 2;
                boolean last = parent.getAdapter() != null && position >= (parent.getAdapter().getItemCount() - 1) / 2 * 2;
                boolean first = position < 2;
                // One-row grids get both the small top and the large bottom offset. Otherwise the
                // first row keeps the top offset, the last row keeps the bottom one, and the
                // negative -4dp values pull adjacent rows together.
                if (oneRow) {
                    outRect.top = DensityUtils.dp2px(3f);
                    outRect.bottom = DensityUtils.dp2px(13f);
                } else if (first) {
                    outRect.top = DensityUtils.dp2px(3f);
                    outRect.bottom = DensityUtils.dp2px(-4f);
                } else if (last) {
                    outRect.top = DensityUtils.dp2px(-4f);
                    outRect.bottom = DensityUtils.dp2px(13f);
                } else {
                    outRect.top = DensityUtils.dp2px(-4f);
                    outRect.bottom = DensityUtils.dp2px(-4f);
                }
            }
        });
        recyclerView.setAdapter(new RightsGridAdapter(rights));
        return view;
    }

    /**
     * Like the other gallery cards, but the list adapter also receives the fragment, passed
     * through unchanged to LectureViewFactory.
     */
    public static View createFragmentGalleryView(Fragment fragment, ViewGroup parent, Rights rights, UserMemberState state) {
        View view = createRightsItemView(parent, rights, R.layout.vip_rights_gallery, state);

        ViewHelper2 helper = new ViewHelper2(view);
        String hint = rights.getHint();
        helper.setVisibility(R.id.flash, TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.flash, hint);
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
        LectureViewFactory.applyItemDecoration(recyclerView);
        recyclerView.setAdapter(new LectureViewFactory(fragment, state, rights));
        return view;
    }

    /**
     * Morning-read card: it marks the article with the user's state, binds it into an audio
     * article row, and adds that row to the card's container. state is read without a null check,
     * so it must be non-null.
     */
    public static View createMorningReadView(ViewGroup parent, Rights rights, UserMemberState state) {
        Rights.MorningReading morningReading = rights.getContentData(Rights.MorningReading.class);
        final ArticleListBean article = morningReading.getUserMorningReading();

        // The local flags are set before bindData so that the holder renders the audition and
        // membership state.
        article.setLocalHasAudition(isAuditionExpired(article, state));
        article.setLocalMember(state.isMember());
        article.setLocalMemberType(state.getMemberType());

        View view = createRightsItemView(parent, rights, R.layout.vip_rights_morning_read, state);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View audioView = inflater.inflate(R.layout.vip_center_article, parent, false);
        final ArticleHelper.AudioHolderForMemberCenter holder =
                new ArticleHelper.AudioHolderForMemberCenter(audioView);
        holder.bindData(article);
        holder.itemView.setBackgroundColor(0xFFFFFFFF);
        // Only the row's own padding is set here. Its width and height come from the layout params
        // inflated against parent.
        holder.itemView.setPadding(SIDE_MARGIN, 0, SIDE_MARGIN, BOTTOM_MARGIN);
        ((ViewGroup) view.findViewById(R.id.container)).addView(holder.itemView);
        ViewHelper2 helper = new ViewHelper2(holder.itemView);
        // Tapping the body opens the article and then removes it from the repeat-play manager.
        helper.setOnClickListener(R.id.bodyLayout, v -> {
            ArticleHelper.openArticleWithRights(parent.getContext(), article, rights);
            AudioRepeatPlayManager.getInstance().removeArticle(
                    article.getArticleSummary());
        });
        // The play button plays the article's audio through the shared playback controller and
        // logs the play with the member-center source.
        helper.setOnClickListener(R.id.audio_play_btn, v -> {
            AudioPlaybackController.getInstance().play(audioView.getContext(),
                    AudioRepeatPlayManager.getInstance().toAudioWrapper(
                            article.getArticleSummary()));
            VipEventUtils.trackMorningRead(article, "会员中心页");
        });
        return view;
    }

    // Non-members may only listen to articles issued within the last week
    public static boolean isAuditionExpired(ArticleListBean article, UserMemberState state) {
        boolean auditionExpired = false;
        if (article != null && state != null && !state.isMember()) {
            long time = article.getArticleSummary().getIssueTime();
            if (System.currentTimeMillis() - time > 604800000L) {
                auditionExpired = true;
            }
        }
        return auditionExpired;
    }

    /**
     * Punch-clock card: a header with an optional tip, then either today's task block or a no-task
     * placeholder, depending on the content data.
     */
    public static View createPunchClockView(ViewGroup parent, Rights rights, UserMemberState state) {
        final String url = rights.getJumpPath();

        View item = createItemContainer(parent, rights.getTitle(), TextUtils.isEmpty(url)
                ? null : v -> JumpUtils.jump(v.getContext(), url), R.layout.vip_rights_punch_clock);

        ViewHelper2 helper = new ViewHelper2(item);

        if (!TextUtils.isEmpty(rights.getHint())) {
            helper.setText(R.id.tip, rights.getHint());
            helper.setVisible(R.id.tip, true);
        } else {
            helper.setVisible(R.id.tip, false);
        }

        Rights.PunchClockActivity activityTask = rights.getContentData(Rights.PunchClockActivity.class);
        if (activityTask != null && activityTask.punchClockSummary != null) {
            helper.setVisible(R.id.today_task, true);
            helper.setVisible(R.id.no_task, false);

            final Rights.PunchClockSummary summary = activityTask.punchClockSummary;
            // An empty task title leaves the layout's default title in place.
            if (!TextUtils.isEmpty(summary.taskTitle)) {
                helper.setText(R.id.punch_clock_title, summary.taskTitle);
            }
            helper.setText(R.id.punch_clock_time, TimeUtils2.formatDateDots(summary.dayTime));
            // The count is joined directly with a localized suffix string.
            helper.setText(R.id.punch_clock_num, summary.todayPunchClockCount + item.getContext().getString(R.string.vip_join));
            if (summary.hasTodayPunchClock) {
                helper.setText(R.id.punch_clock_go, item.getContext().getString(R.string.vip_view_report));
            } else {
                helper.setText(R.id.punch_clock_go, item.getContext().getString(R.string.vip_go_punch_clock));
            }

            helper.setOnClickListener(R.id.punch_clock_go, v -> {
                // After today's punch, and with a payload present, the button opens the report
                // route. The route is built from the payload's prefix, the activity and task ids,
                // and the exercise id, for example "/p/punchclock/report/1/2/3". In any other case
                // it opens the activity detail page with the member type, which requires a
                // non-null state.
                if (summary.hasTodayPunchClock && summary.payload != null) {

                    StatisticsLogger.trackWithId(10013022L);

                    RouteRequest request = new RouteRequest.RouteRequestBuilder()
                            .uri(String.format("/%s/punchclock/report/%s/%s/%s",
                                    summary.payload.content.tikuPrefix,
                                    summary.activityId,
                                    summary.activityTaskId,
                                    summary.payload.content.tikuExerciseId))
                            .addParam("isTodayTask", true)
                            .build();
                    Router.getInstance().open(v.getContext(), request);
                } else {
                    StatisticsLogger.trackWithId(10013000L);
                    Router.getInstance().open(v.getContext(), new RouteRequest.RouteRequestBuilder()
                            .uri("/userMember/punchClock/detail")
                            .addParam("activityId", summary.activityId)
                            .addParam("memberType", state.getMemberType())
                            .build());
                }
            });
        } else {
            helper.setVisible(R.id.today_task, false);
            helper.setVisible(R.id.no_task, true);
        }
        return item;
    }

    /**
     * Weekly-report card. Members open the report path and log the module event. Non-members see
     * the membership dialog, whose image is the weekly-report top drawable.
     */
    public static View createWeeklyReportView(ViewGroup parent, Rights rights, UserMemberState state) {
        final View.OnClickListener onClickListener = v -> {
            if (state.isMember()) {
                Router.getInstance().openPath(v.getContext(), rights.getJumpPath());
                trackMemberEvent(MODULE_EVENT_IDS.get(rights.getMemberModuleType()),
                        rights.getMemberTypeName());

            } else {
                showMemberDialog(parent.getContext(), "会员周报为会员专享权益，成为会员享10余项尊贵权益",
                        state.getMemberType(), rights, R.drawable.vip_more_about_member_top_week_report);
            }
        };

        View item = createItemContainer(parent, rights.getTitle(),
                TextUtils.isEmpty(rights.getJumpPath()) ? null : onClickListener,
                R.layout.vip_rights_weekly_report);

        ViewHelper2 helper = new ViewHelper2(item);
        // Non-members see a promotional text and a visible buy button that uses the same listener
        // as the header link.
        if (!state.isMember()) {
            helper.setText(R.id.name, "开通会员体验会员周报");
            helper.setVisibility(R.id.desc, View.VISIBLE);
            helper.setVisibility(R.id.status, View.GONE);

            helper.setVisibility(R.id.buy_now, View.VISIBLE);
            helper.setOnClickListener(R.id.buy_now, onClickListener);
        } else {
            Rights.WeeklyReport weeklyReport = rights.getContentData(Rights.WeeklyReport.class);
            Rights.WeeklyReportSummary weeklyReportSummary = weeklyReport.getReport();

            // Members without a report see a "no update" status, and the buy button is hidden.
            if (!weeklyReportSummary.isHasReport()) {
                helper.setText(R.id.name, "上周你没有参加练习\n暂无会员周报");
                helper.setVisibility(R.id.desc, View.GONE);
                helper.setVisibility(R.id.status, View.VISIBLE);
                helper.setText(R.id.status, "暂无更新");

                helper.setVisibility(R.id.buy_now, View.GONE);
            } else {
                // Builds the range as year.month.day-month.day, with a 1-based month and no zero
                // padding. Calendar uses the default time zone, so a timestamp near midnight can
                // show on a neighbouring day.
                final long weekStartTs = weeklyReportSummary.getStartTime();
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(weekStartTs);
                int startYear = c.get(Calendar.YEAR);
                StringBuilder sb = new StringBuilder();
                sb.append(startYear);
                sb.append(".");
                sb.append(c.get(Calendar.MONTH) + 1).append(".").append(c.get(Calendar.DATE));
                sb.append("-");

                final long weekEndTs = weeklyReportSummary.getEndTime();
                c.setTimeInMillis(weekEndTs);
                // The end year is shown only when the week spans two years
                if (startYear != c.get(Calendar.YEAR)) {
                    sb.append(c.get(Calendar.YEAR));
                    sb.append(".");
                }
                sb.append(c.get(Calendar.MONTH) + 1).append(".").append(c.get(Calendar.DATE));
                helper.setText(R.id.name, String.format(Locale.getDefault(), "%s\n会员周报", sb.toString()));
                helper.setText(R.id.status, weeklyReportSummary.isHasReport() ? "已更新" : "上周你没有练习，没有会员周报");
                // The background click opens the weekly report route for the course prefix,
                // passing the current and last week values, and logs a fixed event id with the
                // member type name.
                helper.setOnClickListener(R.id.bg, v -> {
                    if (!state.isMember()) {
                        showMemberDialog(v.getContext(), "会员周报为会员专享权益，成为会员享10余项尊贵权益",
                                rights.getMemberModuleType(), rights, R.drawable.vip_more_about_member_top_week_report);
                    } else {
                        if (!weeklyReportSummary.isHasReport()) {
                            return;
                        }

                        RouteRequest request = new RouteRequest.RouteRequestBuilder()
                                .uri(String.format(Locale.CHINESE, "/%s/weekly/report",
                                        weeklyReportSummary.getTikuCoursePrefix()))
                                .addParam("currentWeek",
                                        weeklyReportSummary.getCurrentWeek())
                                .addParam("lastWeek", weeklyReportSummary.getLastWeek())
                                .build();
                        Router.getInstance().open(v.getContext(), request);

                        trackMemberEvent(40011510L,
                                rights.getMemberTypeName());
                    }
                });
            }
        }
        return item;
    }

    /**
     * Chooses the key's base from rights' module type and appends type as a number. For example,
     * module type 2 with type 1 gives "dailyreading_rightpop_1". Every other module type returns
     * null.
     */
    public static String buildPopupKey(int type, Rights rights) {
        switch (rights.getMemberModuleType()) {
            case 2:
                return String.format(Locale.getDefault(), "dailyreading_rightpop_%d", type);
            case 3:
                return String.format(Locale.getDefault(), "memberreport_rightpop_%d", type);
            case 6:
                return String.format(Locale.getDefault(), "memberstate_rightpop_%d", type);
            default:
                return null;
        }
    }

    // Inserts the separator every three digits, counting from the right
    public static String formatNumberWithSeparator(int score, char separator) {
        final String scoreStr = String.valueOf(score);
        StringBuilder sb = new StringBuilder(scoreStr);
        int separatorCount = (sb.length() - 1) / 3;
        for (int i = 0, offset = 3; i < separatorCount; i++, offset += 3) {
            sb.insert(sb.length() - offset - i, separator);
        }
        return sb.toString();
    }
}
