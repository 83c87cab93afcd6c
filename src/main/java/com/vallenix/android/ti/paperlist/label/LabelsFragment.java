/*
 * Paged label list that also acts as the click callback for its rows. It reads course, filter and
 * optional labels from its arguments, builds a view model seeded with those labels when present,
 * and wires a presenter whose load step is the view model's loadMore. A tapped label opens either
 * its paper list or another level of labels, depending on whether it has children.
 */
package com.vallenix.android.ti.paperlist.label;

import com.vallenix.android.ti.R;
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
import unnamed.LabelsPresenter;
import unnamed.LabelsViewModel;
import unnamed.ListDividerDecoration;
import unnamed.ListUtils;
import unnamed.PagedViewModel;
import unnamed.ResultFunction;
import unnamed.RouteRequest;
import unnamed.Router;

public class LabelsFragment extends FbFragment implements ResultFunction<Label, Label> {
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    public String tiCourse;
    public String filter;
    public List<Label> labels;
    /**
     * Created with the field so createView, which inflates through it, can run before
     * onActivityCreated calls init.
     */
    public ArrayListAdapter<Label, Integer, LabelViewHolder> listAdapter = new ArrayListAdapter<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must be non-null; LabelsActivity always sets them before adding this
        // fragment.
        tiCourse = getArguments().getString("ti_course");
        filter = getArguments().getString("filter");
        PagedViewModel<Label, Integer> viewModel;
        labels = getArguments().getParcelableArrayList("labels");
        // With a passed list, the view model starts from those labels; otherwise the two-argument
        // constructor is used with only course and filter.
        if (!CollectionUtils.isEmpty(labels)) {
            viewModel = new LabelsViewModel(tiCourse, filter, labels);
        } else {
            viewModel = new LabelsViewModel(tiCourse, filter);
        }
        // Passing this as the callback routes every row click to apply below.
        LabelsPresenter labelsPresenter = new LabelsPresenter(viewModel::loadMore, this);
        listAdapter.init(this, viewModel, labelsPresenter, true);
        recyclerView.addItemDecoration(new ListDividerDecoration(getActivity()));
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup navigationContainer, Bundle savedInstanceState) {
        return listAdapter.inflate(inflater, navigationContainer, R.layout.load_list_view);
    }

    @Override
    public Label apply(Label label) {
        openLabel(label);
        return label;
    }

    public Label openLabel(Label label) {
        // A label with no children is a leaf and goes to its paper list. For example, with
        // tiCourse "kj" the url is "/kj/label/paper/list". A label with children reopens the
        // labels screen one level deeper at "/kj/paper/labels".
        if (ListUtils.isEmpty(label.getChildrenLabels())) {
            RouteRequest request = new RouteRequest.RouteRequestBuilder()
                    .url(String.format("/%s/label/paper/list", tiCourse))
                    .addParam("filter", filter)
                    .addParam("label", label)
                    .build();
            Router.getInstance().route(this, request);
        } else {
            Router.getInstance().route(this, new RouteRequest.RouteRequestBuilder()
                    .url(String.format("/%s/paper/labels", tiCourse))
                    .addParam("filter", filter)
                    .addParam("label", label)
                    .build());
        }
        return label;
    }
}
