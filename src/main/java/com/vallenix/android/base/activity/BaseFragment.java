/*
 * Base fragment whose root view is inflated by ViewBindingUtils from this fragment with
 * BaseFragment.class, not attached to the container on creation.
 */
package com.vallenix.android.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.fragment.FbFragment;

import unnamed.ViewBindingUtils;

public class BaseFragment extends FbFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewBindingUtils.inflateRootView(this, BaseFragment.class, inflater, container, false);
    }
}
