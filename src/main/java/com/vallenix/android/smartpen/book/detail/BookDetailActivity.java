/*
 * Shows a smart-pen book as a scrolling PDF and draws incoming pen points on its pages. The book
 * is loaded by book id, or by pen page id plus paper type. onCreate and onNewIntent both start the
 * load on the io scheduler and handle the result on the main thread. On success they fix the page
 * to show, call reloadBook to reopen the PDF, and scroll to that page; only onCreate also calls
 * init, which wires the listeners once. The view model holds the book, the mode and the page lists
 * that the page view holders also read, and pen points are forwarded to it. A real-time point from
 * a page outside this book opens that page's route, guarded by jumpPending until the next reload
 * or a failed reload.
 */
package com.vallenix.android.smartpen.book.detail;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalrilor.bpen.model.PointData;
import com.vallenix.android.app.ui.dialog.AlertDialog;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.pdf.PdfView;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smartpen.book.R;
import com.vallenix.android.smartpen.data.Book;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BaseItemViewHolder;
import unnamed.PageBitmapPool;
import unnamed.BookDetailViewModel;
import unnamed.CollectionUtils2;
import unnamed.ConfigPopup;
import unnamed.DimenUtils;
import unnamed.LoadResult;
import unnamed.MuPdfUtils;
import unnamed.PageMenuDialog;
import unnamed.PdfPageAdapter;
import unnamed.PenCallback;
import unnamed.PenConnectionManager;
import unnamed.PenManager;
import unnamed.CurrentPenManager;
import unnamed.Router;
import io.reactivex.schedulers.Schedulers;
import unnamed.SmartpenPageViewHolder;
import unnamed.ViewUtils;

/**
 * The first route fills bookId; the second fills smartpenPageId and paperType. Both loads check
 * smartpenPageId first, so a positive value selects loadBookWithType over loadBook.
 */
@Route({
        "/smartpen/book/view/{bookId:\\d+}",
        "/smartpen/book/view/{smartpenPageId:\\d+}/{paperType:\\d+}"
})
public class BookDetailActivity extends BaseActivity {

    @BindView(R.id.book_root)
    public ViewGroup rootView;

    // title
    @BindView(R.id.title_bar_back_img)
    public View backView;
    @BindView(R.id.note_switch_bg)
    public TextView modeSwitchView;
    @BindView(R.id.note_switch_group)
    public View modeSwitchGroup;
    @BindView(R.id.note_switch_all)
    public TextView modeSwitchAllView;
    @BindView(R.id.note_switch_note)
    public TextView modeSwitchNoteView;
    @BindView(R.id.note_switch_focus)
    public View modeSwitchFocusView;
    @BindView(R.id.title_bar_config)
    public View configView;
    @BindView(R.id.title_bar_menu)
    public View menuView;
    // pdf
    @BindView(R.id.pdf_view)
    public PdfView pdfView;
    @BindView(R.id.pdf_index)
    public TextView indexView;

    // Index within the book of the page to show first. When the activity is opened by pen page id,
    // it is derived on load as smartpenPageId minus the book's startSmartpenPageId.
    @RequestParam
    public int pageIndex;
    @PathVariable
    public long bookId;
    // Above zero, this id and paperType decide which book is loaded, and bookId is ignored.
    @PathVariable
    public long smartpenPageId;
    @PathVariable
    public int paperType;

    public BookDetailViewModel viewModel;
    // Shared by every page view holder the adapter creates; cleared in onDestroy.
    public PageBitmapPool pointBuffer = new PageBitmapPool();
    public PenCallback batchPointListener;
    public PenCallback disconnectListener;

    public MuPdfUtils.PdfDocument pageLoader;
    // disconnected is set by the disconnect callback and never reset here; once true, onPause and
    // onResume stop and start the connection manager. jumpPending stops repeated route opens while
    // a jump is outstanding.
    public boolean disconnected, jumpPending;

    public enum Mode {
        ALL, NOTE
    }

    public MuPdfUtils.PdfDocument getPageLoader() {
        return pageLoader;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.smartpen_book_activity;
    }

    // Needs viewModel.book to be loaded, because updateModeSwitch and the point callback read it.
    // It is called only from onCreate's success path, so loads from onNewIntent reuse these
    // listeners and do not register them twice.
    public final void init() {
        backView.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        pdfView.setOnPageChangeListener((page, pageCount) -> {
            updateIndexText(page, pageCount);
        });
        pdfView.setAdapter(new PdfPageAdapter() {
            @NonNull
            @Override
            public BaseItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SmartpenPageViewHolder(parent, viewModel, pointBuffer);
            }
        });

        modeSwitchView.setOnClickListener(v -> {
            // Toggles between the two modes; a null mode counts as ALL, so the first tap selects
            // NOTE.
            Mode mode = viewModel.mode == null || viewModel.mode == Mode.ALL ? Mode.NOTE : Mode.ALL;
            viewModel.setMode(mode);
            updateModeSwitch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        configView.setOnClickListener(v -> {
            new ConfigPopup(getBaseContext()).showAsDropDown(configView, 0, 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Pen connection is checked once here, so the config button reflects only the state at
        // init time.
        ViewUtils.setVisible(configView, PenManager.getConnectedPen() != null);

        menuView.setOnClickListener(v -> {
            // Choosing a page in the menu scrolls the PDF to it; the supplier gives the menu the
            // page currently at the center.
            new PageMenuDialog(this, getDialogManager(), null, it -> {
                pdfView.scrollToPage(it);
            }, () -> {
                return pdfView.getCenterPosition();
            }).show();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // A new list of display pages replaces the PDF's page list; the index text is refreshed
        // after layout so the new count is used.
        viewModel.displayPageIndexes.observe(this, indexes -> {
            pdfView.setPageList(indexes);
            updateIndexLater();
        });

        // The value is a book page index; indexOfPage maps it to a position in the displayed list
        // before scrolling.
        viewModel.currentPageIndex.observe(this, index -> {
            pdfView.scrollToPage(viewModel.indexOfPage(index));
        });

        // Batch points are always forwarded; real-time points are checked against the book first.
        this.batchPointListener = new PenCallback() {
            @Override
            public void notifyBatchPointData(List<PointData> pointData) {
                viewModel.onPointsReceived(pointData);
            }

            @Override
            public void notifyRealTimePointData(List<PointData> pointDatas) {
                // An empty delivery, or a point arriving before the book is loaded, is dropped.
                if (CollectionUtils2.isEmpty(pointDatas)) {
                    return;
                }
                if (viewModel.book == null) {
                    return;
                }
                // Only the first point's page id and paper type decide where the whole list goes.
                PointData point = pointDatas.get(0);
                if (viewModel.book.isMinePage(point.getPage_id(), point.getPaper_type())) {
                    viewModel.onPointsReceived(pointDatas);
                } else if (!jumpPending) {
                    jumpPending = true;
                    // new screen id, jump
                    Router.getInstance().open(getActivity(),
                            String.format("/smartpen/book/view/%s/%s", point.getPage_id(), point.getPaper_type()));
                }
            }
        };
        CurrentPenManager.getInstance().addDelegate(batchPointListener);
        disconnectListener = new PenCallback() {
            @Override
            public void didDisconnect(BluetoothDevice bluetoothDevice, int i, int error) {
                // Marks the disconnect and starts reconnecting; from then on onPause and onResume
                // stop and restart reconnection.
                disconnected = true;
                PenConnectionManager.getInstance().start();
            }
        };
        CurrentPenManager.getInstance().addDelegate(disconnectListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(BookDetailViewModel.class);
        // Loading dialog. Cancelling it finishes the activity, because nothing has been shown yet.
        getDialogManager().showDialogInternal(this, "", new AlertDialog.AlertButtonCallback() {
            @Override
            public void onCancel() {
                BookDetailActivity.this.finish();
            }
        });

        (this.smartpenPageId > 0 ? viewModel.loadBookWithType(this.smartpenPageId, this.paperType) : viewModel.loadBook(this.bookId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<LoadResult>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        finish();
                    }

                    @Override
                    public void onData(LoadResult data) {
                        // A failed result is turned into an error with code 0 so it takes the
                        // handleError path.
                        if (data.isFailed()) {
                            // error
                            handleError(new ApiRspContentException(0, ""));
                            return;
                        }
                        // 更新 bookId, pageIndex
                        if (BookDetailActivity.this.bookId == 0) {
                            BookDetailActivity.this.bookId = viewModel.book.id;
                            BookDetailActivity.this.pageIndex = (int) (smartpenPageId - viewModel.book.startSmartpenPageId);
                        }
                        // The page is added to the view model before the PDF is reopened and
                        // scrolled to indexOfPage(pageIndex).
                        viewModel.addDisplayPage(pageIndex);
                        init();
                        reloadBook();
                        pdfView.scrollToPage(viewModel.indexOfPage(BookDetailActivity.this.pageIndex));

                        // Books of the question-recognition type get the hint panel, attached to
                        // rootView and tied to this activity's lifecycle.
                        if (Book.TYPE.TYPE_QUESTION_RECOGNITION.type == viewModel.book.type) {
                            new QuestionRecognitionComponent(getActivity(), rootView);
                        }
                        getDialogManager().dismissDialog();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each listener is still null if init never ran because the load failed.
        if (this.batchPointListener != null) {
            CurrentPenManager.getInstance().removeDelegate(batchPointListener);
        }
        if (this.disconnectListener != null) {
            CurrentPenManager.getInstance().removeDelegate(disconnectListener);
        }
        pointBuffer.clear();
        if (pageLoader != null) {
            pageLoader.release();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The old route values are kept so a failed load can restore them and the activity keeps
        // showing the current book.
        long oldBookId = this.bookId;
        int oldPageIndex = this.pageIndex;
        long oldSmartpenPageId = this.smartpenPageId;
        int oldPaperType = this.paperType;
        // Fields are reset before injection so values missing from the new intent do not carry
        // over; for example, a page-id route leaves bookId 0 for onData to fill from the loaded
        // book.
        this.bookId = 0;
        this.pageIndex = 0;
        this.smartpenPageId = 0;
        this.paperType = 0;
        Router.getInstance().inject(intent.getExtras(), this);
        getDialogManager().dismissAll();
        // Unlike onCreate, this dialog has no cancel callback, and a failure here keeps the
        // activity open.
        getDialogManager().showDialog(this, "");
        (this.smartpenPageId > 0 ? viewModel.loadBookWithType(this.smartpenPageId, this.paperType) : viewModel.loadBook(this.bookId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<LoadResult>() {
                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);

                        bookId = oldBookId;
                        pageIndex = oldPageIndex;
                        smartpenPageId = oldSmartpenPageId;
                        paperType = oldPaperType;
                        // Clearing jumpPending lets a later point from outside the book trigger
                        // another jump.
                        jumpPending = false;
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onData(LoadResult data) {
                        if (data.isFailed()) {
                            // error
                            handleError(new ApiRspContentException(0, ""));
                            return;
                        }
                        // 更新 bookId, pageIndex
                        if (BookDetailActivity.this.bookId == 0) {
                            BookDetailActivity.this.bookId = viewModel.book.id;
                            BookDetailActivity.this.pageIndex = (int) (smartpenPageId - viewModel.book.startSmartpenPageId);
                        }
                        viewModel.addDisplayPage(pageIndex);
                        // init is not called again; the listeners registered on the first load
                        // stay in place.
                        reloadBook();
                        pdfView.scrollToPage(viewModel.indexOfPage(BookDetailActivity.this.pageIndex));
                        getDialogManager().dismissDialog();
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reconnection runs only while the activity is in the foreground, and only after a
        // disconnect.
        if (this.disconnected) {
            PenConnectionManager.getInstance().stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.disconnected) {
            PenConnectionManager.getInstance().start();
        }
    }

    // Resets the mode to ALL and releases the previous PDF before opening the new book's file, so
    // only one document is held. A note-type book, or NOTE mode, limits the pages to
    // notePageIndexes; a null list is passed otherwise.
    public final void reloadBook() {
        viewModel.setMode(Mode.ALL);
        updateModeSwitch();
        if (pageLoader != null) {
            pageLoader.release();
        }
        pageLoader = MuPdfUtils.openDocument(BookDetailViewModel.buildPdfPath(viewModel.book.id));
        pdfView.setData(pageLoader, false);
        if (viewModel.book.isNoteType() || viewModel.mode == Mode.NOTE) {
            pdfView.setPageList(viewModel.notePageIndexes.getValue());
        } else {
            pdfView.setPageList(null);
        }
        updateIndexLater();
        jumpPending = false;
    }

    // Posted so the center position and page count are read after pdfView has applied the new
    // data.
    public final void updateIndexLater() {
        pdfView.post(() -> {
            updateIndexText(pdfView.getCenterPosition(), pdfView.getPageCount());
        });
    }

    // page is zero-based and shown one-based; a negative position becomes 0. For example, page 4
    // of 20 shows "5/20".
    public final void updateIndexText(int page, int pageCount) {
        if (page < 0) {
            page = 0;
        }
        indexView.setText(String.format("%s/%s", page + 1, pageCount));
    }

    public final void updateModeSwitch() {
        // Notebook books hide the mode switch entirely.
        if (viewModel.book.type == Book.TYPE.TYPE_NOTEBOOK.type) {
            modeSwitchGroup.setVisibility(View.GONE);
            return;
        }
        // The focus marker is pinned to the right edge of the switch background in ALL mode and to
        // the left edge in NOTE mode, inset by 2.5dp. The opposite constraint is unset so only one
        // side anchors it; the other side's margin keeps its old value.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) modeSwitchFocusView.getLayoutParams();
        int margin = DimenUtils.dpToPx(2.5f);
        if (viewModel.mode == Mode.ALL) {
            modeSwitchAllView.setTextColor(getResources().getColor(R.color.fb_black));
            modeSwitchNoteView.setTextColor(getResources().getColor(R.color.fb_gray));
            lp.rightToRight = R.id.note_switch_bg;
            lp.leftToLeft = ConstraintLayout.LayoutParams.UNSET;
            lp.rightMargin = margin;
        } else {
            modeSwitchAllView.setTextColor(getResources().getColor(R.color.fb_gray));
            modeSwitchNoteView.setTextColor(getResources().getColor(R.color.fb_black));
            lp.leftToLeft = R.id.note_switch_bg;
            lp.rightToRight = ConstraintLayout.LayoutParams.UNSET;
            lp.leftMargin = margin;
        }
        modeSwitchFocusView.setLayoutParams(lp);
        modeSwitchGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public String getPageId() {
        return "smartpen.note.detail";
    }
}
