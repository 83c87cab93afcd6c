/*
 * A settings-style row with an optional icon, a name, a reminder badge, description text with an
 * optional icon, a trailing arrow and a divider. parseAttributes fills the fields from XML.
 * initLayout inflates the layout from getLayoutId, and bindViews looks up the child views and
 * pushes those field values onto them, so it relies on the fields already being parsed. Later
 * setters update the field and its view together.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.common.R;
import com.vallenix.android.common.ui.container.FbRelativeLayout;

import unnamed.StringUtils2;

public class ProfileItem extends FbRelativeLayout {

    public ImageView iconView;
    public TextView nameView;
    public ImageView remindView;
    public TextView descView;
    public ImageView descIconView;
    public ImageView arrowView;
    public View dividerView;

    public String name;
    public String desc;
    public int iconResId;
	public int descIconResId;
    public int nameColorResId;
    public int arrowIconResId;
    public boolean showDivider;
    public boolean marginDivider;
    public boolean arrowVisible;

    public ProfileItem(Context context) {
        super(context);
    }

    public ProfileItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initLayout(context, inflater, attrs);
        // Attaching to this item makes the row's views its children, so findViewById in bindViews
        // can reach them.
        inflater.inflate(getLayoutId(), this, true);
        bindViews();
    }
    
    /**
     * Subclasses may return another layout, which must hold every id bindViews looks up, including
     * a divider inside a LinearLayout when marginDivider is false.
     */
    public int getLayoutId() {
    	return R.layout.profile_item;
    }

    @Override
    public void parseAttributes(AttributeSet attrs) {
        super.parseAttributes(attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProfileItem, 0, 0);

        // A missing name or description attribute gives resource id 0, so the field stays an empty
        // string, not null.
        int nameResourceId = a.getResourceId(R.styleable.ProfileItem_profileName, 0);
        name = "";
        if (nameResourceId != 0) {
            name = getResources().getString(nameResourceId);
        }
        // Kept as a color resource id and resolved to a color in bindViews.
        nameColorResId = a.getResourceId(R.styleable.ProfileItem_profileNameColor,
                R.color.text_black_light);
        int descResourceId = a.getResourceId(R.styleable.ProfileItem_profileDesc, 0);
        desc = "";
        if (descResourceId != 0) {
            desc = getResources().getString(descResourceId);
        }
        iconResId = a.getResourceId(R.styleable.ProfileItem_profileIcon, 0);
        descIconResId = a.getResourceId(R.styleable.ProfileItem_profileDescIcon, 0);
        // Divider, divider margin and arrow all default to shown when the attribute is absent.
        showDivider = a.getBoolean(R.styleable.ProfileItem_showDivider, true);
        arrowIconResId = a.getResourceId(R.styleable.ProfileItem_profileArrowIcon,
                R.drawable.arrow_right);
        marginDivider = a.getBoolean(R.styleable.ProfileItem_profileMarginDivider, true);
        arrowVisible = a.getBoolean(R.styleable.ProfileItem_profileArrowVisible, true);

        a.recycle();
    }

    public void hideRemind() {
        remindView.setVisibility(View.GONE);
    }

    public void bindViews() {
        iconView = (ImageView) findViewById(R.id.profileIcon);
        nameView = (TextView) findViewById(R.id.profileName);
        remindView = (ImageView) findViewById(R.id.profileRemind);
        descIconView = (ImageView) findViewById(R.id.profile_content_icon);
        descView = (TextView) findViewById(R.id.profileDesc);
        arrowView = (ImageView) findViewById(R.id.profileArrow);
        dividerView = findViewById(R.id.profileDivider);

        nameView.setText(name);
        nameView.setTextColor(getResources().getColor(nameColorResId));
        // The reminder starts hidden; showRemind and hideRemind switch it later.
        remindView.setVisibility(View.GONE);
        if (!StringUtils2.isEmpty(desc)) {
            descView.setText(desc);
        } else {
            descView.setText("");
        }
        // Resource id 0 means no icon, so the view is hidden rather than shown blank; the
        // description icon follows the same rule.
        if (iconResId != 0) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconResId);
        } else {
            iconView.setVisibility(View.GONE);
        }
        if (descIconResId != 0) {
        	descIconView.setVisibility(View.VISIBLE);
        	descIconView.setImageResource(descIconResId);        	
        } else {
        	descIconView.setVisibility(View.GONE);
        }
        if (arrowVisible) {
            arrowView.setVisibility(View.VISIBLE);
            arrowView.setImageResource(arrowIconResId);
        } else {
            arrowView.setVisibility(View.GONE);
        }

        updateDivider();
    }

    public final void updateDivider() {
        if (showDivider) {
            dividerView.setVisibility(View.VISIBLE);
            // When marginDivider is false, only the divider's left margin is set to zero, keeping
            // the other three. The layout params must be LinearLayout params for the cast to work.
            if (!marginDivider) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dividerView.getLayoutParams();
                lp.setMargins(0, lp.topMargin, lp.rightMargin, lp.bottomMargin);
            }
        } else {
            dividerView.setVisibility(View.GONE);
        }
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        updateDivider();
    }

    public void showArrow() {
        arrowView.setVisibility(View.VISIBLE);
    }

	public ImageView getProfileDescIcon() {
		return descIconView;
	}
    
    public void showRemind() {
        remindView.setVisibility(View.VISIBLE);
    }

    public void setDesc(String desc) {
        this.desc = desc;
        descView.setText(desc);
    }

    public void setDescBgResrouce(int resId) {
        descView.setBackgroundResource(resId);
    }

    /**
     * The argument is a color resource id, resolved through getResources().getColor.
     */
    public void setDescColor(int color) {
        descView.setTextColor(getResources().getColor(color));
    }

    public void setName(String name) {
        this.name = name;
        nameView.setText(name);
    }

    public void setProfileArrow(int resId) {
        arrowView.setImageResource(resId);
    }

    /**
     * These icon setters change the image only; visibility stays as bindViews set it, so an icon
     * hidden for a missing attribute stays hidden.
     */
    public void setProfileDescIcon(Bitmap bmp) {
		descIconView.setImageBitmap(bmp);
	}

	public void setProfileDescIcon(int descIconResId) {
		this.descIconResId = descIconResId;
		descIconView.setImageResource(descIconResId);
	}

	public void setProfileIcon(int iconResId) {
        this.iconResId = iconResId;
        iconView.setImageResource(iconResId);
    }

    public void setRemindImageResource(int resId) {
        remindView.setImageResource(resId);
    }

}
