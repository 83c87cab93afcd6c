/*
 * Looks up InterviewLivesFragment's recycler view and empty text view by id and assigns them.
 * ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.vallenix.android.module.msfd.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.msfd.R;

import butterknife.internal.Utils;

public class InterviewLivesFragment_ViewBinding implements Unbinder {
	@UiThread
	public InterviewLivesFragment_ViewBinding(InterviewLivesFragment target, View source) {
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", TextView.class);
	}

	/**
	 * Nothing is released here, so the fragment keeps its view references after unbinding.
	 */
	@Override
	public void unbind() {

	}
}
