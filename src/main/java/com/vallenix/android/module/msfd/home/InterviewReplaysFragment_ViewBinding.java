/*
 * Looks up InterviewReplaysFragment's content container, pull-refresh container, recycler view and
 * empty text view by id, and assigns them to its fields. ButterKnife's required lookups throw if
 * any view is missing or, where a type is given, has the wrong type.
 */
package com.vallenix.android.module.msfd.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.msfd.R;

import butterknife.internal.Utils;

public class InterviewReplaysFragment_ViewBinding implements Unbinder {
	@UiThread
	public InterviewReplaysFragment_ViewBinding(InterviewReplaysFragment target, View source) {
		target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
		target.pullRefreshContainer = Utils.findRequiredView(source, R.id.pull_refresh_container, "field 'pullRefreshContainer'");
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", TextView.class);
	}

	/**
	 * Nothing is released here, so the fragment keeps all four view references after unbinding.
	 */
	@Override
	public void unbind() {

	}
}
