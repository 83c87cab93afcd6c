/*
 * Shows one mock-exam enrollment entry as a card. bindWithListeners fills in the title and time,
 * calls updateButtons to set the button, count, alarm and position states from the item's status,
 * and then shows or hides the advert image. updateButtons calls updateEnrollCount and
 * updatePosition, and updatePosition uses buildPositionText, so all of them read the same
 * JamEnrollItem. ButterKnife.bind fills the view fields in initLayout, so no bind or update method
 * may run before initLayout has finished. Every click listener captures the item and prefix passed
 * to the latest bind.
 */
package com.vallenix.android.gwy.mkds.enroll;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.gwy.mkds.R;
import com.vallenix.android.gwy.mkds.data.JamEnrollItem;
import com.vallenix.android.gwy.mkds.data.JamEnrollPosition;
import com.vallenix.android.gwy.mkds.data.JamEnrollPositionMeta;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import unnamed.DensityUtils;
import com.bumptech.glide.Glide;
import unnamed.MkdsAlarmManager;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StatisticsLogger;
import unnamed.ViewUtils;

public class EnrollItemView extends FbLinearLayout {

    @BindView(R.id.mkds_title)
    public TextView titleView;
    @BindView(R.id.mkds_time)
    public TextView timeView;
    @BindView(R.id.mkds_count)
    public TextView enrollCountView;
    @BindView(R.id.mkds_submit)
    public TextView actionBtn;
    /**
     * Its top margin is 0 when the advert is shown and 20dp otherwise, so the info block sits
     * directly under the image or keeps its own spacing.
     */
    @BindView(R.id.mkds_info_container)
    public View infoContainer;
    @BindView(R.id.mkds_alarm_group)
    public Group alarmGroup;
    @BindView(R.id.mkds_alarm_text)
    public TextView alarmAddView;
    @BindView(R.id.mkds_position_group)
    public Group positionGroup;
    @BindView(R.id.mkds_position)
    public TextView positionView;
    /**
     * This dashed divider is shown or hidden together with the advert image.
     */
    @BindView(R.id.divider_dash)
    public ViewGroup advertDivider;
    @BindView(R.id.mkds_advert)
    public ImageView advertView;


    public EnrollItemView(Context context) {
        super(context);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // The card is inflated without a parent and then added with match-width, wrap-height
        // params, so the layout root's own layout params are not used.
        View card = inflater.inflate(R.layout.mkds_enroll_item, null, false);
        ViewUtils.addMatchWidthWrapHeightView(this, card);
        // Binding must come after the card is added, because the lookup searches this view's
        // children for the card's ids.
        ButterKnife.bind(this);
    }

    /**
     * Builds the position line from the item's position metas. It returns an empty string when
     * there are no metas or when the enroll mode is neither 2 nor 3, and updatePosition treats
     * that empty string as no position chosen.
     */
    public final String buildPositionText(JamEnrollItem data) {
        JamEnrollPosition position = data.getJamEnrollPosition();
        if (position == null || CollectionUtils.isEmpty(position.getMetas())) {
            return "";
        }
        int enrollMode = data.getEnrollMode();
        if (enrollMode == 2) {
            // Mode 2 uses only the first meta's name, even when more metas are present.
            return data.getJamEnrollPosition().getMetas().get(0).getPositionName();
        }
        if (enrollMode == 3) {
            // Joins all position names with " - "
            String result = "";
            for (JamEnrollPositionMeta meta : position.getMetas()) {
                result += " - " + meta.getPositionName();
            }
            // Trace for metas named A and B: the loop gives " - A - B", and dropping the first
            // three characters leaves "A - B".
            return result.startsWith(" - ") ? result.substring(3) : result;
        }
        return "";
    }

    public void updateEnrollCount(JamEnrollItem data) {
        int count = data.getEnrollNumber();
        SpannableStringBuilder spannable = new SpannableStringBuilder(getContext().getString(R.string.mkds_enroll_number, count));
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.fb_blue));
        // The span starts at index 2 and covers as many characters as the count has digits, so for
        // 1234 it covers indices 2 to 6. It lands on the number only when the formatted string
        // resource puts the number right after two leading characters.
        spannable.setSpan(span, 2, String.valueOf(count).length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        enrollCountView.setText(spannable);
    }

    public void bind(JamEnrollItem item) {
        // Binds with the current course prefix and with no action or position listeners.
        bindWithListeners(CourseManager.getInstance().getCurrentPrefix(), item, null, null);
    }

    public void bindWithListeners(@NonNull String zipPrefix, @NonNull JamEnrollItem item,
                                  @Nullable Consumer<JamEnrollItem> actionListener,
                                  @Nullable Consumer<JamEnrollItem> positionTextClickListener) {
        titleView.setText(item.getSubject());
        timeView.setText(item.getTimeInfo());
        // Button, count, alarm and position states are set before the advert branch, and the two
        // do not depend on each other.
        updateButtons(zipPrefix, item);
        JamEnrollItem.Advert advert = item.getJamPopular();
        if (advert != null && !CollectionUtils2.isEmpty(advert.getJamPopularImage())) {
            Glide.with(this).load(advert.getJamPopularImage()).into(advertView);
            advertView.setOnClickListener(v -> {
                // If the router cannot open the advert URL directly, the URL is passed as the url
                // parameter of the "/browser" route instead.
                if (!Router.getInstance().openUrl(getContext(), advert.getJamPopularUrl())) {
                    Router router = Router.getInstance();
                    Context context = getContext();
                    RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                    builder.path("/browser");
                    builder.param("url", advert.getJamPopularUrl());
                    router.open(context, builder.build());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            advertDivider.setVisibility(VISIBLE);
            advertView.setVisibility(VISIBLE);
            ViewUtils.setTopMargin(infoContainer, 0);
        } else {
            advertDivider.setVisibility(GONE);
            advertView.setVisibility(GONE);
            ViewUtils.setTopMargin(infoContainer, DensityUtils.dpToPx(20));
        }
        alarmAddView.setOnClickListener((v) -> {
            // Outside an FbActivity the alarm dialog is not shown, and the click is only tracked.
            if (!(getContext() instanceof FbActivity)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            MkdsAlarmManager.getInstance().showEnrollDialog((FbActivity) getContext(), zipPrefix, item, true);
            StatisticsLogger.trackWithId(10010606L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // With a null listener the button's existing click listener stays in place, so a reused
        // view keeps the listener from an earlier bind.
        if (actionListener != null) {
            actionBtn.setOnClickListener((v) -> {
                actionListener.accept(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        if (positionTextClickListener != null) {
            positionView.setOnClickListener((v) -> {
                positionTextClickListener.accept(item);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public TextView getBtnPosition() {
        return positionView;
    }

    public View getBtnSubmit() {
        return actionBtn;
    }

    /**
     * Shows the position row only for enroll modes 2 and 3, and makes it clickable only for status
     * 11 or 12.
     */
    public void updatePosition(JamEnrollItem item) {
        boolean show = item.getEnrollMode() == 2 || item.getEnrollMode() == 3;
        if (!show) {
            positionGroup.setVisibility(GONE);
            return;
        }
        boolean clickable = item.getStatus() == 11 || item.getStatus() == 12;
        String positionText = buildPositionText(item);
        // When no position is chosen, a clickable row shows the add-position prompt and a
        // non-clickable row is hidden. So statuses 13 and 20 show no position row until a position
        // exists.
        if (CollectionUtils2.isEmpty(positionText)) {
            if (clickable) {
                positionView.setText(getResources().getString(R.string.mkds_enroll_position_add));
                positionView.setClickable(true);
                positionGroup.setVisibility(VISIBLE);
            } else {
                positionGroup.setVisibility(GONE);
            }
        } else {
            positionView.setText(positionText);
            positionGroup.setVisibility(VISIBLE);
            // A row that has position text stays visible in every case, and only its clickability
            // follows the status.
            positionView.setClickable(clickable);
        }
    }

    /**
     * Sets the action button's background, text and enabled state, and which of the count, alarm
     * and position rows are visible, by status value. Statuses 10, 11, 12, 13 and 20 are handled,
     * and any other status leaves every view as the last bind left it.
     */
    public void updateButtons(@NonNull String zipPrefix, @NonNull JamEnrollItem data) {
        getResources();
        switch (data.getStatus()) {
            case 10:
                actionBtn.setBackgroundResource(R.drawable.mkds_enroll_enable);
                actionBtn.setText(getContext().getString(R.string.mkds_action_enroll));
                actionBtn.setEnabled(true);
                updateEnrollCount(data);
                enrollCountView.setVisibility(VISIBLE);
                alarmGroup.setVisibility(GONE);
                // Status 10 hides the position row outright instead of calling updatePosition.
                positionGroup.setVisibility(GONE);
                break;
            case 11:
            case 12:
                actionBtn.setBackgroundResource(R.drawable.mkds_enrolled);
                actionBtn.setText(getContext().getString(R.string.mkds_action_enrolled));
                actionBtn.setEnabled(false);
                // Once an alarm is stored for this prefix and jam id, the alarm row is hidden and
                // the count is shown. Until then the alarm row is shown and the count is hidden,
                // though the count text is still refreshed.
                if (MkdsAlarmManager.getInstance().isAlarmAdded(zipPrefix, data.getJamId())) {
                    alarmGroup.setVisibility(GONE);
                    updateEnrollCount(data);
                    enrollCountView.setVisibility(VISIBLE);
                } else {
                    alarmGroup.setVisibility(VISIBLE);
                    updateEnrollCount(data);
                    enrollCountView.setVisibility(GONE);
                }
                updatePosition(data);
                break;
            case 13:
            case 20:
                actionBtn.setBackgroundResource(R.drawable.mkds_progressing);
                actionBtn.setText(getContext().getString(R.string.mkds_action_enter_exam));
                actionBtn.setEnabled(true);
                updateEnrollCount(data);
                enrollCountView.setVisibility(VISIBLE);
                alarmGroup.setVisibility(GONE);
                updatePosition(data);
                break;
            default:
                break;
        }
    }

}
