/*
 * Fills member rows from ProfileSummary items and finds the first row for a letter picked on the
 * index side bar. getView reuses a recycled row when one is given, otherwise inflates the layout
 * passed to the constructor, then sets name, text avatar, description and role label, hiding the
 * last two when empty. getPositionForSection converts each name to pinyin and scans from the top.
 */
package com.vallenix.android.im.group.memberlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.timchat.model.GroupMemberProfile;
import com.vallenix.android.im.timchat.ui.customview.RoundTextView;

import java.util.List;

import unnamed.PinyinUtils;
import unnamed.ProfileSummary;
import unnamed.StringUtils;

/**
 * Member rows: text avatar, name, role label and state, indexed by the first letter of the
 * name's pinyin for the side bar.
 */
public class ProfileSummaryAdapter extends ArrayAdapter<ProfileSummary> {
    public final int resource;

    @SuppressWarnings("unchecked")
    public ProfileSummaryAdapter(Context context, int resource, List<? extends ProfileSummary> objects) {
        // The cast lets a list of any ProfileSummary subtype, such as GroupMemberProfile, back the
        // adapter; it holds as long as only ProfileSummary items are added.
        super(context, resource, (List<ProfileSummary>) objects);
        this.resource = resource;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        ProfileSummary profile = getItem(position);
        ((TextView) view.findViewById(R.id.name)).setText(profile.getName());
        ((RoundTextView) view.findViewById(R.id.text_avatar)).setAvatarName(profile.getName());
        TextView description = view.findViewById(R.id.description);
        description.setText(profile.getDescription());
        // Visibility is set on every bind, because a recycled row may still show the previous
        // member's description.
        description.setVisibility(StringUtils.isEmpty(profile.getDescription()) ? View.GONE : View.VISIBLE);
        TextView typeLabel = view.findViewById(R.id.type_label);
        // Only GroupMemberProfile items carry a role; any other summary gets an empty label, which
        // hides the view below.
        String label = profile instanceof GroupMemberProfile ? ((GroupMemberProfile) profile).getRoleLabel() : "";
        typeLabel.setText(label);
        typeLabel.setVisibility(StringUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        // Every row hides the position label, so a recycled row never shows it.
        view.findViewById(R.id.position_label).setVisibility(View.GONE);
        return view;
    }

    /**
     * The first row whose name starts (in pinyin) with the letter; -1 when none.
     */
    public int getPositionForSection(int section) {
        // Linear scan converting every name on each call; e.g. section 90 ('Z') matches a name
        // whose pinyin starts with 'z' or 'Z', since both sides are upper-cased.
        for (int i = 0; i < getCount(); i++) {
            String pinyin = PinyinUtils.toPinyin(getItem(i).getName());
            if (!StringUtils.isEmpty(pinyin) && Character.toUpperCase(pinyin.charAt(0)) == Character.toUpperCase((char) section)) {
                return i;
            }
        }
        return -1;
    }
}
