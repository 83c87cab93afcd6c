/*
 * Shows the user's saved addresses in a dialog, and hands the chosen one, or null on back, to an
 * OnAddressSelectListener. The list is fetched from AddressApi in onStart, so it reloads each time
 * the dialog starts. Tapping a row, or the title bar's right text, dismisses this dialog and opens
 * AddressAddDialog with a callback that shows this dialog again. The submit button passes the
 * adapter's selected address to the listener and dismisses, or shows a toast when no row is
 * selected.
 */
package com.vallenix.android.module.address.dialog;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.List;

import unnamed.AddressApi;
import unnamed.BaseDialog;
import unnamed.DimenUtils;
import unnamed.ToastUtils;

public class AddressListDialog extends BaseDialog {
    private Activity activity;
    private OnAddressSelectListener listener;
    private AddressListAdapter adapter;
    private Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AddressListDialog(@NonNull Activity activity, DialogManager dialogManager, BaseDialog.DialogListener dialogListener, @NonNull OnAddressSelectListener listener) {
        super(activity, dialogManager, dialogListener);
        this.listener = listener;
        this.activity = activity;
        this.dividerPaint.setColor(0xFFf2f2f5);
        dividerPaint.setStrokeWidth(DimenUtils.dpToPx(1));
    }

    /**
     * Dismisses first so only one dialog is on screen; address is the tapped row's address, or
     * null when reached from the title bar's right text.
     */
    private void openAddressAdd(Address address) {
        dismiss();
        new AddressAddDialog(activity, dialogManager, null, address, d -> show()).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.address_list_dialog, null, false);
        setContentView(contentView);
        adapter = new AddressListAdapter();
        adapter.setOnAddressClickListener(address -> openAddressAdd(address));
        RecyclerView listView = findViewById(R.id.list);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        listView.setAdapter(adapter);
        // Adds 5dp above the first adapter item, and draws a divider on the top edge of each
        // visible child except the first, inset 15dp from both sides.
        listView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private int margin = DimenUtils.dpToPx(15);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = DimenUtils.dpToPx(5);
                }
            }

            @Override
            public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childCount = parent.getChildCount();
                // Starts at 1 over visible children, not adapter positions, so whichever row is
                // topmost on screen has no line above it, even after scrolling.
                for (int i = 1; i < childCount; i++) {
                    View view = parent.getChildAt(i);
                    int top = view.getTop();
                    c.drawLine(view.getLeft() + margin, top, view.getRight() - margin, top, dividerPaint);
                }
            }
        });
        TitleBar titleBar = (TitleBar) contentView.findViewById(R.id.title_bar);
        titleBar.getTitleView().setTextSize(17);
        titleBar.getRightTextView().setTextSize(13);
        // Back closes the dialog and reports null, so the listener can tell a cancel from a
        // choice.
        titleBar.getBackImageView().setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onSelect(null);
            }
        });
        titleBar.getRightTextView().setOnClickListener(v -> openAddressAdd(null));
        View submit = contentView.findViewById(R.id.submit);
        // With no listener nothing happens and the dialog stays open; otherwise it closes only
        // once a row is selected.
        submit.setOnClickListener(v -> {
            if (listener != null) {
                Address address = adapter.getSelectedAddress();
                if (address == null) {
                    ToastUtils.show("没有选中地址");
                } else {
                    listener.onSelect(address);
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from AddressAddDialog refetches the list with any
        // changes.
        loadAddresses();
    }

    private void loadAddresses() {
        AddressApi.getInstance().listAddresses().subscribe(new ApiObserverNew<BaseRsp<List<Address>>>() {
            @Override
            public void handleError(Throwable e) {
                // Only the base handling runs; the adapter keeps whatever list it already had.
                super.handleError(e);
            }

            @Override
            public void onData(BaseRsp<List<Address>> data) {
                adapter.setAddresses(data.getData());
            }
        });
    }

    public interface OnAddressSelectListener {
        void onSelect(Address address);
    }
}
