/*
 * Shows the keypoint tree for one course and filter, and lets the user pick keypoints to export.
 * Once the route arguments are injected, the view model's LiveData drives the list, the empty
 * state and the recent-week toggle. The export helper decides whether select mode is offered.
 * While select mode is on, row taps and the action buttons change a KeypointSelection that is
 * rebuilt on each load. A PDF-download broadcast, the order dialog and one activity result also
 * feed back into the page.
 */
package com.vallenix.android.ti.keypointtree;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.question.data.QKeypoint;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.ti.R;
import com.vallenix.android.ti.api.ListCategoriesApi;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.Consumer;
import unnamed.BroadcastRegistry;
import unnamed.CollectionUtils2;
import unnamed.FilterUtil;
import unnamed.GuideController;
import unnamed.KeypointGroup;
import unnamed.KeypointPageConfig;
import unnamed.KeypointSelection;
import unnamed.KeypointPageConfigFactory;
import unnamed.ExportSuccessCallback;
import unnamed.OrderCallback;
import unnamed.OrderDialog;
import unnamed.RecentWeekGuide;
import unnamed.Router;
import unnamed.ToastUtils;
import unnamed.ViewStateHelper;

public class QuestionsKeypointFragment extends FbFragment {

    /**
     * When the injected type equals this value, the title bar is hidden.
     */
    public static int hideTitleBarType = 1;

    /**
     * Filled from the route arguments by Router.inject in onActivityCreated, so it is unset before
     * that call.
     */
    @RequestParam
    public String tiCourse;

    /**
     * Must name a ListCategoriesApi.Filter constant, because onActivityCreated converts it with
     * valueOf.
     */
    @RequestParam
    public String filter;

    @RequestParam
    public int type;

    @BindView(R.id.container)
    public ViewGroup container;
    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.tree_view)
    public RecyclerView recyclerView;
    @BindView(R.id.recent_week_btn)
    public TextView recentWeekBtn;
    @BindView(R.id.recent_week_error_container)
    public LinearLayout recentWeekErrorContainer;
    @BindView(R.id.select_icon)
    public ImageView selectIcon;

    @BindView(R.id.action_container)
    public LinearLayout actionContainer;
    @BindView(R.id.select_all_btn)
    public TextView selectAllBtn;
    @BindView(R.id.confirm_export_btn)
    public TextView confirmExportBtn;

    @BindView(R.id.order)
    public View orderView;

    /**
     * Null until the first non-empty list arrives, then replaced on every non-empty load, so
     * earlier selections do not carry over to a new list.
     */
    public KeypointSelection selectionManager;

    public KeypointsAdapter adapter;
    public QuestionsKeypointViewModel viewModel;

    public ExportHelper exportHelper;
    /**
     * If set, it gets every value that checkExportEnabled emits, after the title bar has been
     * updated.
     */
    public Consumer<Boolean> exportCallback;

    public GuideController loadingHelper;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ti_keypoint_tree_fragment, container, false);
    }

    /**
     * Adds one handler to the inherited registry: when a PDF download succeeds, a dialog explains
     * where the cached file can be found.
     */
    @Override
    public BroadcastRegistry getBroadcastRegistry() {
        BroadcastRegistry registry = super.getBroadcastRegistry();

        registry.register("pdf.action.download.succ", intent -> {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("点击对应题库【练习】页面右上角 图标 ，在【资料缓存】中即可查看");
            Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.home_more_menu);
            Matrix m = new Matrix();
            int w = b.getWidth();
            int h = b.getHeight();
            // The icon is drawn at three quarters of its size. For example, a 48×48 bitmap becomes
            // 36×36 through the matrix in createBitmap.
            float scale = 0.75f;
            m.postScale(scale, scale);
            Bitmap bm = Bitmap.createBitmap(b, 0, 0,
                    w, h, m, true);

            // the menu icon replaces the two characters "图标" in the hint
            spannableStringBuilder.setSpan(new ImageSpan(getActivity(), bm, ImageSpan.ALIGN_BASELINE), "点击对应题库【练习】页面右上角 ".length(), "点击对应题库【练习】页面右上角 ".length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Only a positive button is given text, and its click goes to ExportSuccessCallback,
            // which is given this fragment.
            AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getFbActivity());
            builder.setManager(getDialogManager());
            builder.setTitle(R.string.export_error_succ);
            builder.setMessage(spannableStringBuilder);
            builder.setPositiveText(R.string.check_download_error_pdf);
            builder.setNegativeText(null);
            builder.setCallback(new ExportSuccessCallback(this));
            builder.build().show();
            return;
        });

        return registry;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run first, because tiCourse, filter and type are all read below.
        Router.getInstance().inject(getArguments(), this);

        loadingHelper = new GuideController(getActivity());

        ListCategoriesApi.Filter mFilter = ListCategoriesApi.Filter.valueOf(filter);
        String sceneQuestion = FilterUtil.getDefaultKeyword(mFilter.name);
        KeypointPageConfig config = KeypointPageConfigFactory.create(mFilter);
        titleBar.setTitle(config.title());
        titleBar.setRightVisible(false);

        // Only the layout is hidden; the title and right-button setup above still run.
        if (type == hideTitleBarType) {
            titleBar.setVisibility(View.GONE);
        }
        viewModel = new QuestionsKeypointViewModel(tiCourse, mFilter);
        // Both observers are registered before setKeyword, whose call starts the first load, so
        // the first result and the initial recent-week value are both shown.
        viewModel.keypoints.observe(getViewLifecycleOwner(), list -> showKeypoints(list, config));
        // Inside this lambda, type is the recentWeekFilter value (1 = on), not the injected field.
        viewModel.recentWeekFilter.observe(getViewLifecycleOwner(), type -> {
            if (type == 1) {
                recentWeekErrorContainer.setSelected(true);
                selectIcon.setVisibility(View.VISIBLE);
            } else {
                recentWeekErrorContainer.setSelected(false);
                selectIcon.setVisibility(View.GONE);
            }
        });
        viewModel.setKeyword(sceneQuestion);

        exportHelper = new ExportHelper(tiCourse, mFilter, getView());
        // select == true turns on select mode through setupSelectMode; false keeps the export
        // button hidden.
        exportHelper.checkExportEnabled(this, tiCourse).observe(getViewLifecycleOwner(), select -> {
            if (select) {
                setupSelectMode(config);
            } else {
                titleBar.setRightVisible(false);
            }
            if (exportCallback != null) {
                exportCallback.accept(select);
            }
        });

        recentWeekBtn.setText(String.format("近一周%s", config.getItemName()));
        // Flips the recent-week flag in the view model, which also reloads the list; the observer
        // above then updates the selected look.
        recentWeekErrorContainer.setOnClickListener(v -> {
            viewModel.toggleRecentWeek();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        orderView.setOnClickListener(v -> {
            // The order dialog gets the course and filter name, and a callback bound to this
            // fragment.
            OrderDialog dialog = new OrderDialog(getFbActivity(), getFbActivity().getDialogManager(), new OrderCallback(this), tiCourse, mFilter.name);

            dialog.show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only result code 222 is handled here; it reloads with loadKeypoints(true), which skips
        // the cache. Every other request goes to the superclass.
        if (requestCode == 222) {
            if (viewModel != null) {
                viewModel.loadKeypoints(true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * An empty or null list shows the config's empty hint and hides the tree. A non-empty list
     * resets the selection and either refreshes the existing adapter or builds one the first time.
     */
    public final void showKeypoints(List<QKeypoint> keypoints, KeypointPageConfig config) {
        if (CollectionUtils2.isEmpty(keypoints)) {
            ViewStateHelper.showEmpty(container, config.getEmptyHint());
            recyclerView.setVisibility(View.GONE);
            // The toast only appears when the recent-week filter is on, because that is when an
            // empty list is caused by the filter.
            if (viewModel.recentWeekFilter.getValue() == 1) {
                ToastUtils.showShort(String.format("近一周暂无%s", config.getItemName()));
            }
        } else {
            ViewStateHelper.hide(container);
            recyclerView.setVisibility(View.VISIBLE);
            selectionManager = new KeypointSelection(keypoints);

            // The group key joins course and filter with a dash. For example, course "c1" and
            // filter "F" give "c1-F". It is only used when the adapter is first created.
            String guideKey = String.format("%s-%s", tiCourse, filter);

            if (adapter != null) {
                adapter.getItems().setData(keypoints);
                // Selection state is only attached while select mode is on; otherwise the adapter
                // gets null.
                adapter.setSelection(viewModel.selectMode.getValue() ? selectionManager : null);
                adapter.notifyDataSetChanged();
            } else {
                KeypointGroup group = new KeypointGroup(guideKey);
                group.setData(keypoints);
                adapter = new KeypointsAdapter(group, keypoint -> {
                    // In select mode a tap toggles the row, but only if checkSelectLimit allows
                    // it. Outside select mode the tap opens the keypoint page built by the config.
                    if (viewModel.selectMode.getValue()) {
                        // The row's position in the selection is what gets passed to the limit
                        // check as the count.
                        int pointCount = selectionManager.indexOf(keypoint);
                        if (exportHelper.checkSelectLimit(getActivity(), getDialogManager(), tiCourse, pointCount)) {
                            selectionManager.toggle(keypoint);
                            exportHelper.updateSelectedCount(getView(), selectionManager.getSelectedCount());
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        Router.getInstance().open(this,
                                config.getKeypointIntent(tiCourse, keypoint,
                                        viewModel.keyword.getValue()));
                    }
                });
                adapter.attachTo(recyclerView);
                recyclerView.setAdapter(adapter);
            }
            // Runs after every non-empty load, with the config's guide key.
            RecentWeekGuide.show(loadingHelper, recentWeekErrorContainer, config.getGuideKey());
        }
    }

    /**
     * Shows the export button and ties select-mode changes to the title text, the adapter and the
     * action bar. It is called each time checkExportEnabled emits true.
     */
    public void setupSelectMode(KeypointPageConfig config) {
        titleBar.setRightVisible(true);
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                // Toggling posts the new value, so the observer below runs later on the main
                // thread.
                getViewModel(QuestionsKeypointFragment.this).toggleSelectMode();
            }
        });
        viewModel.selectMode.observe(getViewLifecycleOwner(), select -> {
            // The right button reads "取消" (cancel) in select mode and "导出" (export) otherwise.
            titleBar.setRightText(select ? "取消" : "导出");
            if (adapter != null) {
                adapter.setSelection(select ? selectionManager : null);
                adapter.notifyDataSetChanged();
            }
            if (!select) {
                actionContainer.setVisibility(View.GONE);
            } else {
                actionContainer.setVisibility(View.VISIBLE);

                // The button listeners are replaced each time select mode is entered, so they
                // always read the current selection manager and list.
                selectAllBtn.setOnClickListener(v -> {
                    if (selectionManager != null) {
                        List<QKeypoint> allKeypoints = viewModel.keypoints.getValue();
                        // The limit check gets the number already selected among all loaded
                        // keypoints; select-all goes ahead only if the check passes.
                        int pointCount = selectionManager.countSelected(allKeypoints);
                        if (exportHelper.checkSelectLimit(getActivity(), getDialogManager(), tiCourse, pointCount)) {
                            selectionManager.selectAll(allKeypoints);
                            exportHelper.updateSelectedCount(getView(), selectionManager.getSelectedCount());
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });

                confirmExportBtn.setOnClickListener(v -> {
                    // With no list loaded yet there is nothing to export, so the click is only
                    // tracked.
                    if (selectionManager == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // Export gets the current recent-week flag and keyword, so the request matches
                    // what the list shows.
                    exportHelper.export(getFbActivity(), tiCourse, config.getExportType(), viewModel.recentWeekFilter.getValue(),
                            viewModel.keyword.getValue(),
                            selectionManager, viewModel.keypoints.getValue());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            if (select) {
                exportHelper.onSelectModeEntered();
            } else {
                exportHelper.onSelectModeExited();
            }
        });
    }

    /**
     * Static accessor used by the title-bar listener to reach this fragment's view model.
     */
    public static QuestionsKeypointViewModel getViewModel(QuestionsKeypointFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Reloads the list. Only valid after onActivityCreated has created the view model.
     */
    public void setKeyword(String keyword) {
        viewModel.setKeyword(keyword);
    }

}
