/*
 * Base for renderers that build a View from data of type T. Subclasses must implement createView,
 * and bindView may be overridden since it does nothing here. The context, lifecycle owner and
 * parent passed at construction are kept in public fields.
 */
package com.vallenix.android.gwy.question.exercise.report;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * 报告解析的渲染器
 */
public abstract class ReportRender<T> {

    public Context context;
    public LifecycleOwner helper;
    public ViewGroup parent;

    public ReportRender(Context context, LifecycleOwner helper, ViewGroup parent) {
        this.context = context;
        this.helper = helper;
        this.parent = parent;
    }

    public abstract View createView(T data);

    public void bindView(View view, T data) {

    }


}
