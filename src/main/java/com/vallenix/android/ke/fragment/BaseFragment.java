/*
 * Base fragment that builds its view from a subclass's createContentView or, when that returns
 * null, from the root of its @ViewBinding binding. Once the base class reports the view ready, it
 * calls setupViews. Subclasses override these two hooks rather than createView.
 */
package com.vallenix.android.ke.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.fragment.FbFragment;

import unnamed.ViewBindingHelper;

/**
 * 课程模块 Fragment 基类：子类在 createContentView 中创建视图，在 setupViews 中初始化已绑定的视图。
 */
public class BaseFragment extends FbFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createContentView(inflater, container, savedInstanceState);
        if (view == null) {
            // Screens without their own content view use their @ViewBinding binding's root.
            view = ViewBindingHelper.inflateRootView(this, BaseFragment.class, inflater, container, false);
        }
        return view;
    }

    /**
     * The default null makes createView fall back to the binding root.
     */
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Runs after super.onViewReady(), so whatever the base class prepares there is in place
        // before subclasses touch their views.
        setupViews();
    }

    public void setupViews() {
    }

    /**
     * 页面标识，用于打点；null 表示不打点。
     */
    public String getPageId() {
        return null;
    }
}
