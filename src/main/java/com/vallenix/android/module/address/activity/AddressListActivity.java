/*
 * Shows the user's addresses from the server in a vertical list, and either returns the tapped one
 * to the caller or opens it for editing. onCreate wires the title bar's right button to a
 * new-address edit screen and starts loadAddresses. Its answer or its failure goes through
 * showAddresses into the shared addresses list, which the inner adapter reads directly. Rows call
 * back into onAddressClick, which either finishes with a result in select mode or calls openEdit.
 * The edit screen is started for a result, and onActivityResult reloads the whole list when it
 * returns with anything but a cancel.
 */
package com.vallenix.android.module.address.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.address.R;
import com.vallenix.android.module.address.data.Address;
import com.vallenix.android.module.address.view.AddressItemView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddressApi;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The user's addresses. Mode 1 manages them (a row opens the edit screen), mode 2 picks one: the
 * row is returned under the "address" extra with RESULT_OK. addressId marks the current choice.
 */
@Route({"/user/address/list"})
public class AddressListActivity extends BaseActivity {
    // Values of the mode request parameter. onAddressClick tests only for SelectAddress, so any
    // other value, not just 1, behaves as managing.
    private static final int ManageAddress = 1;
    private static final int SelectAddress = 2;
    // Request code for the edit screen. onActivityResult reloads the list only for results
    // carrying this code.
    private static final int RequestEdit = 12;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.list)
    public RecyclerView listView;
    @BindView(R.id.address_empty)
    public TextView emptyView;
    @RequestParam
    public int mode = ManageAddress;
    @RequestParam
    public long addressId;

    // Owned by the activity and read by the adapter for counts and rows. showAddresses refills
    // this same list in place, so the adapter never needs a new reference.
    public final List<Address> addresses = new ArrayList<>();
    public final AddressAdapter adapter = new AddressAdapter();

    @Override
    public int getLayoutResId() {
        return R.layout.address_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after this call, so they must already be bound when it
        // returns.
        super.onCreate(savedInstanceState);
        titleBar.setRightText("新增");
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                openEdit(null);
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listView.setAdapter(adapter);
        loadAddresses();
    }

    // Asynchronous: the list changes only when the answer arrives. Both a failure and a success
    // pass through showAddresses, so a failed load still clears old rows and shows the empty view.
    public final void loadAddresses() {
        AddressApi.getInstance().listAddresses().subscribe(new ApiObserverNew<BaseRsp<List<Address>>>() {
            @Override
            public void handleError(Throwable throwable) {
                super.handleError(throwable);
                showAddresses(null);
            }

            @Override
            public void onData(BaseRsp<List<Address>> rsp) {
                showAddresses(rsp.getData());
            }
        });
    }

    // A null list counts as empty. Every address in the new list is marked selected when its id
    // equals addressId, and the rest are unmarked. The empty view is shown exactly when no address
    // is left.
    public final void showAddresses(List<Address> list) {
        addresses.clear();
        if (list != null) {
            addresses.addAll(list);
        }
        // Runs on every load, so the marks always follow addressId and never the objects of an
        // earlier load.
        for (Address address : addresses) {
            address.selected = address.getId() == addressId;
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // A null address opens the edit screen for a new one.
    public final void openEdit(Address address) {
        RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
        builder.path("/user/address/edit");
        // The edit screen's own mode: 1 for a new address, 2 together with the address itself for
        // an existing one.
        builder.param("mode", address == null ? 1 : 2);
        if (address != null) {
            builder.param("address", address);
        }
        // Starting for a result is what lets onActivityResult reload the list after a save or a
        // delete.
        builder.setRequestCode(RequestEdit);
        Router.getInstance().navigate(this, builder.build());
    }

    public final void onAddressClick(Address address) {
        // In select mode the tapped address is handed back as a Parcelable extra and this screen
        // closes. Its selected flag is transient and is not parcelled, so the receiver sees it as
        // false.
        if (mode == SelectAddress) {
            Intent intent = new Intent();
            intent.putExtra("address", address);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            openEdit(address);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Saved or deleted: the list is read again from the server.
        if (requestCode == RequestEdit && resultCode != Activity.RESULT_CANCELED) {
            loadAddresses();
        }
    }

    // Shows the activity's addresses list one row per address. It has no data of its own, so
    // notifyDataSetChanged in showAddresses is enough to refresh it.
    public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return addresses.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AddressItemView itemView = new AddressItemView(parent.getContext());
            // Full width and content height, so each row takes its own height inside the vertical
            // list.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Address address = addresses.get(position);
            ((AddressItemView) holder.itemView).bindAddress(address, mode);
            // The listener is set again on every bind, so a reused row always reports the address
            // it currently shows.
            holder.itemView.setOnClickListener(v -> onAddressClick(address));
        }
    }
}
