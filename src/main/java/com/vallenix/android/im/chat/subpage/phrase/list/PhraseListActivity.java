/*
 * Shows the user's saved phrases in a pull-to-refresh list with keyword search, and lets each one
 * be edited, deleted or picked for sending. Picking a phrase ends the screen with RESULT_OK and
 * the phrase as an extra, so the caller receives it in its own result callback. Adding and editing
 * both go through the "/im/phrase/edit" route. Their results come back to onActivityResult, which
 * either refreshes the whole list or patches one entry in the view model. Deletion calls the
 * server first and removes the entry locally only when the response reports success. Search, item
 * actions and result handling all write to the one view model.
 */
package com.vallenix.android.im.chat.subpage.phrase.list;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.Route;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ImApiFactory;
import unnamed.ApiSubscriber;
import unnamed.ArrayListAdapter;
import unnamed.DensityUtils2;
import unnamed.MainThreadScheduler;
import unnamed.PhraseListAdapter;
import unnamed.PhraseListViewModel;
import unnamed.RouteRequest;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.StringUtils;
import unnamed.ViewStateHelper;

@Route("/im/phrase/list")
public class PhraseListActivity extends BaseActivity {

    /**
     * Request codes tell onActivityResult which editor call a result belongs to: 100 for a new
     * phrase, 101 for editing an existing one.
     */
    public static final int REQUEST_CODE_ADD = 100;
    public static final int REQUEST_CODE_ITEM_EDIT = 101;

    /**
     * Extra key used three ways: to pass a phrase to the editor, to read the edited phrase back,
     * and to return the chosen phrase to this screen's caller.
     */
    public static final String PARAM_PHRASE_ITEM = "phrase";

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.search_bar)
    public SearchBar searchBar;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    /**
     * Created in onCreate through ViewModelProvider, so it is null before then; search, deletion
     * and result handling all go through it.
     */
    public PhraseListViewModel listViewModel;

    public PhraseListAdapter adapter;

    /**
     * Ties the content view, the view model and the adapter together in onCreate; refresh() on it
     * reloads the list after a phrase is added.
     */
    public ArrayListAdapter<Phrase, Integer, PhraseListItemViewHolder> listHelper = new ArrayListAdapter<>();

    @Override
    public int getLayoutResId() {
        return R.layout.im_phrase_list_activity;
    }

    /**
     * Ignores any result other than RESULT_OK. An add triggers a full refresh because this path
     * reads no phrase from the add result. An edit returns the changed phrase, which is patched
     * into the view model without reloading.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_ADD) {
            listHelper.refresh();
        } else if (requestCode == REQUEST_CODE_ITEM_EDIT) {
            // An edit result without an intent, or without the phrase extra, leaves the list
            // unchanged.
            if (data == null) {
                return;
            }
            Phrase phrase = (Phrase) data.getSerializableExtra(PARAM_PHRASE_ITEM);
            if (phrase != null) {
                listViewModel.updatePhrase(phrase);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The @BindView fields are used right after this call, so they must already be assigned
        // when it returns.
        super.onCreate(savedInstanceState);

        // The title bar's right action opens the editor with no phrase and request code 100, so it
        // acts as an add.
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.path("/im/phrase/edit");
                builder.requestCode(REQUEST_CODE_ADD);
                RouteRequest request = builder.build();
                Router.getInstance().open(getSelf(), request);
            }
        });

        // Each search sets the view model's keyword; clearing the text or cancelling resets it to
        // an empty keyword.
        searchBar.setListener(new SearchBar.DefaultSearchListener() {
            @Override
            public void onSearch(String keyword) {
                super.onSearch(keyword);
                getListViewModel(PhraseListActivity.this).setKeyword(keyword);
            }

            @Override
            public void onSearchTextCleared() {
                getListViewModel(PhraseListActivity.this).setKeyword("");
            }

            @Override
            public boolean onCancel() {
                getListViewModel(PhraseListActivity.this).setKeyword("");
                return true;
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // With no adapter or a single item there is nothing to overlap, so the offsets
                // stay zero.
                int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
                if (count <= 1) {
                    return;
                }
                // Negative offsets make neighbouring items overlap slightly.
                int index = parent.getChildAdapterPosition(view);
                // Example with three items: index 0 gets only a negative bottom, index 1 gets
                // both, index 2 gets only a negative top, so each seam overlaps by 10dp in total.
                // A view without an adapter position yields NO_POSITION (-1), which matches
                // neither test and so gets both offsets.
                if (index != 0) {
                    outRect.top = -DensityUtils2.toPx(5.0F);
                }
                if (index != count - 1) {
                    outRect.bottom = -DensityUtils2.toPx(5.0F);
                }
            }
        });

        // The factory builds the view model; ViewModelProvider returns the same instance for this
        // activity across configuration changes.
        listViewModel = new ViewModelProvider(getSelf(), new PhraseListViewModel.PhraseViewModelFactory()).get(PhraseListViewModel.class);

        // loadMore is handed to the adapter as its load-more hook; the second argument receives
        // the per-item actions.
        adapter = new PhraseListAdapter(listViewModel::loadMore, new PhraseListItemViewHolder.ItemActionListener() {
            @Override
            public void onDelete(final Phrase phrase) {
                AlertDialog.AlertBuilder builder = new AlertDialog.AlertBuilder(getSelf());
                builder.setManager(getDialogManager());
                builder.setMessage("确认删除这条常用语");
                builder.setCancelable(true);
                builder.setNegativeText("取消");
                builder.setPositiveText("删除");
                builder.setCallback(new AlertDialog.AlertButtonCallback() {
                    @Override
                    public void onPositiveClick() {
                        deletePhraseRequest(phrase);
                    }
                });
                builder.build().show();
            }

            private void deletePhraseRequest(final Phrase phrase) {
                // The network call runs on the io scheduler and its result is delivered on the
                // main thread, where the toasts and view model updates happen.
                ImApiFactory.getApi().deletePhrase(phrase.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getScheduler())
                        .subscribe(new ApiSubscriber<BaseRsp<Boolean>>() {
                            @Override
                            public void onNext(BaseRsp<Boolean> t) {
                                super.onNext(t);
                                // On success the phrase is removed from the view model directly
                                // instead of reloading. Otherwise the server message is shown, or
                                // a fixed fallback text when that message is empty.
                                if (t.isSuccess()) {
                                    ViewStateHelper.toast("删除成功");
                                    getListViewModel(PhraseListActivity.this).removePhrase(phrase);
                                } else {
                                    ViewStateHelper.toast(StringUtils.isEmpty(t.getMsg()) ? "删除失败" : t.getMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                ViewStateHelper.toast("删除失败");
                            }
                        });
            }

            @Override
            public void onSend(Phrase phrase) {
                // Shows the full phrase content in a ScrollAlertDialog before sending.
                ScrollAlertDialog.Builder builder = new ScrollAlertDialog.Builder(getSelf());
                builder.setDialogManager(getDialogManager());
                builder.setTitle("确认发送常用语");
                builder.setMessage(phrase.getContent());
                builder.setGravity(Gravity.START);
                builder.setCancelable(true);
                builder.setNegativeText("取消");
                builder.setPositiveText("发送");
                builder.setListener(new ScrollAlertDialog.ButtonListener() {
                    @Override
                    public void onPositive() {
                        // Confirming returns the phrase to the caller and closes this screen;
                        // nothing is sent from here.
                        Intent intent = new Intent();
                        intent.putExtra(PARAM_PHRASE_ITEM, phrase);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
                builder.build().show();
            }

            @Override
            public void onEdit(Phrase phrase) {
                // Opens the editor with the phrase and request code 101, so its result reaches the
                // edit branch of onActivityResult.
                RouteRequest.RouteRequestBuilder builder = new RouteRequest.RouteRequestBuilder();
                builder.path("/im/phrase/edit");
                builder.putExtra(PARAM_PHRASE_ITEM, phrase);
                builder.requestCode(REQUEST_CODE_ITEM_EDIT);
                RouteRequest request = builder.build();
                Router.getInstance().open(getSelf(), request);
            }
        });

        // Order matters: the helper gets its views, is then bound to the view model and adapter,
        // and only then is loading triggered.
        listHelper.initView(findViewById(R.id.content));
        listHelper.bind(this, listViewModel, adapter, false);
        listViewModel.reloadIfEmpty();
    }

    /**
     * Static accessor for the view model field; it returns null if called before onCreate has run.
     */
    public static PhraseListViewModel getListViewModel(PhraseListActivity activity) {
        return activity.listViewModel;
    }

}
