/*
 * Lists paper labels and routes a tapped label either to its paper list or to a nested label list.
 * In onActivityCreated it reads the filter and an optional label list from the arguments and
 * builds a LabelsViewModel from them. It then gives the model, a page-loading bridge and itself,
 * as the click handler, to the ArrayListAdapter before the first refresh. apply is the click entry
 * point and delegates to openLabel.
 */
package com.vallenix.android.module.shenlun.papers.label;

import com.vallenix.android.module.shenlun.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.tiku.common.paper.data.Label;
import com.vallenix.android.common.fragment.FbFragment;

import java.util.List;

import unnamed.ArrayListAdapter;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.DividerItemDecoration;
import unnamed.LabelsAdapter;
import unnamed.LabelsViewModel;
import unnamed.LoadMoreAdapter;
import unnamed.ResultFunction;
import unnamed.RouteRequest;
import unnamed.Router;

public class LabelsFragment extends FbFragment implements ResultFunction<Label, Label> {
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    public ArrayListAdapter<Label, Integer, LabelViewHolder> adapter = new ArrayListAdapter<>();
    public List<Label> labels;
    public String filter;

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        // The arguments must be set, because getArguments() is dereferenced directly.
        filter = getArguments().getString("filter");
        labels = getArguments().getParcelableArrayList("key.paper.labels");
        // When CollectionUtils reports the passed list empty, the view model is built from the
        // filter alone; otherwise it starts from the passed labels.
        LabelsViewModel viewModel = CollectionUtils.isEmpty(labels) ? new LabelsViewModel(filter) : new LabelsViewModel(filter, labels);
        // Adapts the view model's loadPage to the LoadMoreListener that LabelsAdapter expects, so
        // paging requests from the list reach the model.
        LoadMoreAdapter.LoadMoreListener bridge = viewModel::loadPage;
        LabelsAdapter callback = new LabelsAdapter(bridge, this);

        // init wires the adapter to this fragment, the model and the callback, and refresh(false)
        // follows it so that it runs against that wiring.
        adapter.init(this, viewModel, callback);
        adapter.refresh(false);

        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return adapter.inflate(inflater, container, R.layout.shenlun_list_fragment);
    }

    @Override
    public Label apply(Label label) {
        return openLabel(label);
    }


    /**
     * A label with no children opens the route served by ShenlunLabelPapersActivity, passing the
     * "filter" and "label" parameters that the activity declares as request fields. A label with
     * children opens the nested label route, with the label's name as the title and its children
     * as the list. In both cases the label is returned unchanged.
     */
    public Label openLabel(Label label) {
        if (CollectionUtils2.isEmpty(label.getChildrenLabels())) {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/shenlun/label/paper/list");
            // The filter is read again from the arguments, not from the filter field; after
            // onActivityCreated both hold the same string.
            builder.addParam("filter", getArguments().getString("filter"));
            builder.addParam("label", label);
            RouteRequest request = builder.build();
            Router.getInstance().open(this, request);
        } else {
            RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
            builder.path("/shenlun/paper/labels");
            builder.addParam("title", label.getName());
            builder.addParam("labels", label.getChildrenLabels());
            RouteRequest request = builder.build();
            Router.getInstance().open(this, request);

        }
        return label;
    }

}
