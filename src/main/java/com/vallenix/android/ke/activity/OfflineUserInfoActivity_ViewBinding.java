/*
 * ButterKnife binding that finds the ten form views of OfflineUserInfoActivity in the inflated
 * root and assigns them to its fields. Each lookup checks the view's type and throws if the id is
 * missing or the type differs, and the quoted field name goes into that error. unbind clears only
 * the reference to the activity.
 */
package com.vallenix.android.ke.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.ke.R;
import com.vallenix.android.ke.ui.NationSpinner;

import butterknife.internal.Utils;

public class OfflineUserInfoActivity_ViewBinding implements Unbinder {

    public OfflineUserInfoActivity target;

    @UiThread
    public OfflineUserInfoActivity_ViewBinding(OfflineUserInfoActivity target, View root) {
        this.target = target;

        target.submitView = Utils.findRequiredViewAsType(root, R.id.submit_view, "field 'submitView'", TextView.class);
        target.userNameView = Utils.findRequiredViewAsType(root, R.id.pay_user_name, "field 'userNameView'", EditText.class);

        target.genderGroupView = Utils.findRequiredViewAsType(root, R.id.pay_user_gender, "field 'genderGroupView'", RadioGroup.class);
        target.genderMaleView = Utils.findRequiredViewAsType(root, R.id.pay_user_gender_male, "field 'genderMaleView'", RadioButton.class);
        target.genderFemaleView = Utils.findRequiredViewAsType(root, R.id.pay_user_gender_female, "field 'genderFemaleView'", RadioButton.class);

        // The type check here expects the custom NationSpinner, so the layout must declare that
        // class for this id.
        target.nationSpinner = Utils.findRequiredViewAsType(root, R.id.pay_user_nation, "field 'nationSpinner'", NationSpinner.class);
        target.userPhoneView = Utils.findRequiredViewAsType(root, R.id.pay_user_phone, "field 'userPhoneView'", EditText.class);

        // The id is used exactly as the activity's @BindView declares it, and both must change
        // together.
        target.tickerContainer = Utils.findRequiredViewAsType(root, R.id.pay_user_ticket_contianer, "field 'tickerContainer'", ViewGroup.class);
        target.ticketView = Utils.findRequiredViewAsType(root, R.id.pay_user_ticket, "field 'ticketView'", EditText.class);

        target.idNumberView = Utils.findRequiredViewAsType(root, R.id.pay_user_id_number, "field 'idNumberView'", EditText.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
