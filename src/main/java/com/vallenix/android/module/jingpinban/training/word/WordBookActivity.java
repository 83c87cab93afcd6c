/*
 * Shows the word book for the training whose id comes from the route path, and lets the user save
 * the book's share image to the gallery. onCreate requests the book, and only once it arrives does
 * showBook set the title, the list adapter and the title bar's right-click export. Export first
 * asks for storage write permission through PermissionRequest. handleStoragePermissionResult then
 * either saves the image or shows a non-cancelable dialog handled by WordBookDialogListener.
 */
package com.vallenix.android.module.jingpinban.training.word;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.jingpinban.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import unnamed.AppContextHolder;
import unnamed.DensityUtils;
import unnamed.FileUtils3;
import unnamed.MediaStoreWriter;
import unnamed.PermissionRequest;
import unnamed.StoragePermissionListener;
import unnamed.ToastUtils;
import unnamed.TrainingApi;
import unnamed.WordBookAdapterFactory;
import unnamed.WordBookDialogListener;

/**
 * The path pattern admits only digit strings, which are bound to userTrainingId.
 */
@Route("/jingpinban/training/{userTrainingId:\\d+}/wordbook")
public class WordBookActivity extends BaseActivity {

    @PathVariable
    public long userTrainingId;

    @BindView(R.id.recycle_view)
    public RecyclerView recyclerView;

    @Override
    public int getLayoutResId() {
        return R.layout.jpb_word_book_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is asynchronous and showBook runs only from onData, so the title bar
        // listener and the real adapter stay unset until the book arrives.
        TrainingApi.getApi().getWordBook(userTrainingId).subscribe(new ApiObserverNew<BaseRsp<WordBook>>() {
            @Override
            public void onData(BaseRsp<WordBook> wordBookBaseRsp) {
                showBook(wordBookBaseRsp.getData());
            }
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets a -7dp bottom offset, and every item except the first a -7dp top
                // offset, so adjacent items overlap by 14dp while the first item keeps its top
                // edge.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = DensityUtils.dpToPx(-7.0f);
                }
                outRect.bottom = DensityUtils.dpToPx(-7.0f);
            }
        });
        recyclerView.setAdapter(null);
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE and passes this activity and the book to
     * StoragePermissionListener, which receives the outcome.
     */
    public final void requestStoragePermission(final WordBook book) {
        PermissionRequest request = PermissionRequest.with(this);
        request.permission("android.permission.WRITE_EXTERNAL_STORAGE");
        request.request(new StoragePermissionListener(this, book));
    }

    public static void exportBookAfterPermission(WordBookActivity activity, final WordBook book) {
        activity.requestStoragePermission(book);
    }

    /**
     * Shows a progress dialog, resolves the share image path from the book's shareId and writes it
     * to the media store under a name built from userTrainingId, e.g. 42 gives
     * vallenix-word-book-42.jpg.
     */
    public final void saveBookImage(WordBook book) {
        dialogManager.showDialog(WordBookActivity.this, "正在保存到相册");
        String filePath = TrainingApi.getShareImagePath(book.getShareId());
        String targetFileName = String.format("vallenix-word-book-%s.jpg", userTrainingId);
        MediaStoreWriter.saveImage(AppContextHolder.getInstance().getContext(), filePath, targetFileName, file -> {
            // The dialog is dismissed before the check, so it closes on both success and failure.
            // Success is judged only by whether the returned file exists.
            dialogManager.dismissDialog();
            if (FileUtils3.isFileExists(file)) {
                ToastUtils.showText("保存成功，请打开相册查看");
            } else {
                ToastUtils.showRes(R.string.save_fail);
            }
        });
    }

    /**
     * On denial, the dialog is built non-cancelable with a positive and a negative button, and its
     * callback gets the same book.
     */
    public void handleStoragePermissionResult(WordBook book, boolean granted) {
        if (granted) {
            saveBookImage(book);
        } else {
            AlertDialog.AlertBuilder alertBuilder = new AlertDialog.AlertBuilder(this);
            alertBuilder.setManager(getDialogManager());
            alertBuilder.setMessage("此功能需要存储权限");
            alertBuilder.setCancelable(false);
            alertBuilder.setPositiveText("申请权限");
            alertBuilder.setNegativeText("退出");
            alertBuilder.setCallback(new WordBookDialogListener(this, book));
            alertBuilder.build().show();
        }
    }

    /**
     * The right-click listener captures this book, so an export uses the book passed here. The
     * title shows the book's subTitle, not its title.
     */
    public void showBook(final WordBook book) {
        TitleBar titleBar = findViewById(R.id.titleBar);
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                TitleBar.TitleBarListener.super.onRightClick();
                exportBookAfterPermission(WordBookActivity.this, book);
            }
        });
        titleBar.setTitle(book.getSubTitle());

        recyclerView.setAdapter(WordBookAdapterFactory.createAdapter(book));
    }

}
