/*
 * Abstract notice list screen: a subclass supplies the NoticeService, and onCreate builds the view
 * model from it and binds the list through listHelper. With hasCat set, a bar with category text,
 * label text and a search icon appears once categories load. One popup serves both levels, and
 * catMenuOpen decides whether it lists categories or the chosen category's labels. Picking a label
 * filters the view model and refreshes the list, and search routes out with the current filter.
 */
package com.vallenix.android.module.notification_center.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.notification_center.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ArrayListAdapter;
import unnamed.NoticeService;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SpinnerController;
import unnamed.StatisticsLogger;
import unnamed.ToastUtils;

public abstract class NoticeListActivity extends BaseActivity {

    @RequestParam
    public int location;

    @RequestParam
    public String locationId;

    /**
     * When false, the category-bar views are never looked up and stay null.
     */
    @RequestParam
    public boolean hasCat;

    public NoticesViewModel viewModel;

    /**
     * Created with the activity but usable only after bind in onCreate; the label choice and
     * onActivityResult both call refresh on it.
     */
    public ArrayListAdapter<com.vallenix.android.module.notification_center.list.Notice, Long, RecyclerView.ViewHolder> listHelper
            = new ArrayListAdapter<>();

    @BindView(R.id.root_view)
    public ConstraintLayout roomView;
    public View categoryBar;

    /**
     * Both are null until picked; the search route sends 0 for a null one.
     */
    public NoticeCat selectedCat;
    public NoticeCat selectedLabel;

    /**
     * True while the popup lists top-level categories, false while it lists selectedCat's labels.
     */
    public boolean catMenuOpen;

    public SpinnerController<NoticeCat> catPopup;

    public TextView catText;
    public TextView labelText;
    public ImageView searchIcon;

    public NoticeService service;

    @NonNull
    public abstract NoticeService createService();

    /**
     * Reads service, so it must run after createService; onCreate keeps that order.
     */
    @NonNull
    public NoticesViewModel createViewModel() {
        return new NoticesViewModel(location, locationId, service);
    }

    @NonNull
    public NoticesAdapter createAdapter(NoticesViewModel viewModel) {
        return new NoticesAdapter(viewModel::loadMore, service);
    }

    /**
     * Does nothing before the first popup has been created.
     */
    public final void hidePopup() {
        if (catPopup == null) {
            return;
        }
        catPopup.setContainerVisibility(View.GONE);
    }

    public final void setEndDrawable(@NonNull TextView v, @DrawableRes int resId) {
        // setCompoundDrawables draws the drawable at its own bounds, so the bounds are set to its
        // minimum size first; with empty bounds nothing would show.
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        v.setCompoundDrawables(null, null, drawable, null);
    }

    public final void showCatPopup(List<NoticeCat> items) {
        if (catPopup == null) {
            // The controller and its listener are built once; later calls only swap the items and
            // icons.
            catPopup = new SpinnerController<>(roomView, categoryBar, new SpinnerController.SpinnerListener<NoticeCat>() {
                @Override
                public void onItemSelected(NoticeCat item) {
                    if (item == null) {
                        return;
                    }
                    // A category choice switches to label mode and calls showCatPopup again with
                    // its labels, so the popup stays open.
                    if (catMenuOpen) {
                        selectedCat = item;
                        catMenuOpen = false;
                        showCatPopup(selectedCat.getLabel());
                        catText.setText(item.getName());
                        catText.setTextColor(0xff3c7cfc);
                    } else {
                        selectedLabel = item;
                        labelText.setText(item.getName());
                        labelText.setTextColor(0xff3c7cfc);

                        hidePopup();

                        // selectedCat is set on both paths that open label mode, so it is non-null
                        // here; a null search key is passed, and refresh then reloads under the
                        // new filter.
                        viewModel.noopLoad(selectedCat.getId(), item.getId(), null);

                        listHelper.refresh();
                    }
                }

                @Override
                public void onDismiss() {
                    // Closing the popup resets both arrows to the expand icon.
                    setEndDrawable(catText, R.drawable.nc_cat_expend_icon);
                    setEndDrawable(labelText, R.drawable.nc_cat_expend_icon);
                }
            });
        }
        // The level being shown gets the close icon and the other one the expand icon.
        if (catMenuOpen) {
            setEndDrawable(catText, R.drawable.nc_cat_close_icon);
            setEndDrawable(labelText, R.drawable.nc_cat_expend_icon);
        } else {
            setEndDrawable(catText, R.drawable.nc_cat_expend_icon);
            setEndDrawable(labelText, R.drawable.nc_cat_close_icon);
        }
        catPopup.setItems(items);
        catPopup.setContainerVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.nc_notices_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 1000 with RESULT_OK refreshes the list; every other result goes to the
        // base class.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            listHelper.refresh();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        service = createService();
        viewModel = createViewModel();
        if (hasCat) {
            categoryBar = findViewById(R.id.category_bar);
            catText = findViewById(R.id.cat);
            labelText = findViewById(R.id.label);
            searchIcon = findViewById(R.id.search);
            viewModel.loadCategories(location);
            // The bar stays hidden until the categories LiveData emits, and any emission, even an
            // empty list, shows it.
            viewModel.getCategories().observe(this, list -> {
                categoryBar.setVisibility(View.VISIBLE);
            });
            catText.setOnClickListener(v -> {
                catMenuOpen = true;
                // Opens the top level with whatever categories the LiveData holds at the time of
                // the click.
                showCatPopup(viewModel.getCategories().getValue());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            labelText.setOnClickListener(v -> {
                // Labels belong to a category, so without one only a toast is shown.
                if (selectedCat == null) {
                    ToastUtils.show("请先选择以及分类！");
                } else {
                    catMenuOpen = false;
                    showCatPopup(selectedCat.getLabel());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // The popup is hidden before leaving; the route carries location, locationId and the
            // current category and label ids.
            searchIcon.setOnClickListener(v -> {
                hidePopup();
                Router router = Router.getInstance();
                Context context = v.getContext();
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.path("/notices/search");
                builder.param("location", location);
                builder.param("locationId", locationId);
                builder.param("categoryId", selectedCat == null ? 0L : selectedCat.getId());
                builder.param("labelId", selectedLabel == null ? 0L : selectedLabel.getId());
                router.open(context, builder.build());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        NoticesAdapter adapter = createAdapter(viewModel);
        // The adapter adds its item decoration to the list view; listHelper then binds the adapter
        // to the view model with the empty view.
        adapter.setupItemDecoration((RecyclerView) findViewById(R.id.list_view));
        listHelper.setEmptyView(findViewById(R.id.load_list_view));
        listHelper.bind(this, viewModel, adapter);

        // Logs one statistics event each time the screen is created.
        StatisticsLogger.trackWithId(60010012L);
    }
}
