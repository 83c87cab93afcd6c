/*
 * Connects PrimeEntranceFragment's six @BindView fields to views in an inflated layout. The
 * constructor looks up each id under the source view and assigns the result, cast to the field's
 * type, straight into the target's public fields. The quoted field name appears only in the error
 * raised when a view is missing or has the wrong type.
 */
package com.vallenix.android.sundries.jpserverlist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.sundries.R;

import butterknife.internal.Utils;

public class PrimeEntranceFragment_ViewBinding implements Unbinder {
    @UiThread
    public PrimeEntranceFragment_ViewBinding(PrimeEntranceFragment target, View source) {
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
        target.myPrimeServiceContainer = Utils.findRequiredViewAsType(source, R.id.my_prime_service_container, "field 'myPrimeServiceContainer'", ViewGroup.class);
        target.myPrimeServiceListView = Utils.findRequiredViewAsType(source, R.id.my_prime_service_list, "field 'myPrimeServiceListView'", RecyclerView.class);
        target.primeServiceContainer = Utils.findRequiredViewAsType(source, R.id.prime_service_container, "field 'primeServiceContainer'", ViewGroup.class);
        target.primeServiceTitleView = Utils.findRequiredViewAsType(source, R.id.prime_service_title, "field 'primeServiceTitleView'", TextView.class);
        target.primeServiceListView = Utils.findRequiredViewAsType(source, R.id.prime_service_list, "field 'primeServiceListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
