/*
 * Keeps each part of the card in a field set before the dialog is shown, then builds the card in
 * code from those fields in onCreate. The icon and subtitle appear only when set. The title,
 * content and button always get a view, which is empty if its text is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * Centered card telling the user what a finished training step earned: icon, title, subtitle,
 * text and one button. The button closes the card before its listener runs.
 */
public class TrainingRewardDialog extends Dialog {

    @DrawableRes
    public int icon;
    public CharSequence title;
    public CharSequence subTitle;
    public CharSequence content;
    public CharSequence buttonText;
    public View.OnClickListener buttonClickListener;

    public TrainingRewardDialog(Context context) {
        super(context);
    }

    public void setIcon(@DrawableRes int icon) {
        this.icon = icon;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog.setTitle to only store the text for the card, so no window title is
        // set.
        this.title = title;
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
    }

    public void setContent(CharSequence content) {
        this.content = content;
    }

    public void setButtonText(CharSequence buttonText) {
        this.buttonText = buttonText;
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        this.buttonClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate runs once, when the dialog is first shown, so setters called after that do not
        // change the card.
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int padding = DensityUtils.dpToPx(20f);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setBackgroundColor(0xffffffff);
        card.setPadding(padding, padding, padding, padding);

        // An icon of 0 means no icon, since 0 is never a valid resource id.
        if (icon != 0) {
            ImageView iconView = new ImageView(context);
            iconView.setImageResource(icon);
            card.addView(iconView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        card.addView(createText(title, 18, 0xff1b2126));
        if (!StringUtils.isEmpty(subTitle)) {
            card.addView(createText(subTitle, 12, 0xff8894a6));
        }
        card.addView(createText(content, 14, 0xff3c464f));
        TextView button = createText(buttonText, 15, 0xffffffff);
        button.setBackgroundColor(0xffff8800);
        // The button uses half the padding vertically: 20dp on the sides and 10dp on top and
        // bottom.
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setOnClickListener(v -> {
            // The card closes before the listener runs, so the listener can show something else in
            // its place.
            dismiss();
            if (buttonClickListener != null) {
                buttonClickListener.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        card.addView(button);
        setContentView(card);
        if (getWindow() != null) {
            // A transparent window background leaves only the white card visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * Every text view gets a 10dp top margin, spacing the stacked parts evenly. Sizes are in sp.
     */
    public final TextView createText(CharSequence text, int sizeSp, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtils.dpToPx(10f);
        view.setLayoutParams(lp);
        return view;
    }
}
