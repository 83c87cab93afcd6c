/*
 * Abstract e-book reader screen. Subclasses supply the call check, the book id and an Observable
 * that loads the book. This class loads notes first, then the book, configures the EpubView from
 * the saved theme and font preferences, and wires the bars, the bookmark button and the selection
 * popup. Underlines, notes and bookmarks are all stored through the ChapterViewModel and are
 * created with the constants 2, 1 and 3 respectively. Each of these calls subscribes on the io
 * scheduler and delivers on the main thread. Each bottom-bar button swaps one panel into
 * funcContainer.
 */
package com.vallenix.android.ebook;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.epub.EpubView;
import com.vallenix.android.epub.EpubWebView;
import com.vallenix.android.epub.Note;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.theme.ThemePlugin;
import com.vallenix.android.ui.RoundCornerButton;

import java.util.ArrayList;
import java.util.List;

import nl.siegmann.epublib.domain.Book;

import unnamed.AnswerCardLauncher;
import unnamed.BrightnessUtils;
import unnamed.ChapterViewModel;
import unnamed.DimenUtils;
import unnamed.EbookHost;
import unnamed.EbookNoteRepository;
import unnamed.MainThreadScheduler;
import unnamed.NoteDialog;
import unnamed.NoteEditDialog;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.EpubNoteListener;
import unnamed.AppServiceLocator;
import unnamed.SharedPrefs;
import unnamed.StatisticsLogger;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.ViewHelper2;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewUtils;
import unnamed.VisibilityUtils;

public abstract class EpubActivity extends BaseActivity implements EbookHost {

    /**
     * Theme indexes shown as swatches by populateThemeItems, one swatch per entry. Each index also
     * keys EpubWebView.Config.themeColors, and index 3 is the one handled as the night theme.
     */
    public static List<Integer> themeIndexes = new ArrayList<Integer>() {{
        add(0);
        add(1);
        add(2);
        add(3);
    }};
    /**
     * These view fields are assigned by EpubActivity_ViewBinding and set back to null by its
     * unbind. They are only usable between those two calls.
     */
    @BindView(R.id.root)
    public ViewGroup rootView;
    @BindView(R.id.epub_title)
    public TextView epubTitleView;
    @BindView(R.id.epub_page_num)
    public TextView pageNumView;
    @BindView(R.id.epub_view)
    public EpubView epubView;
    @BindView(R.id.top_bar)
    public Group topBar;
    @BindView(R.id.back)
    public View backView;
    @BindView(R.id.book_mark)
    public ImageView bookMarkView;
    @BindView(R.id.bottom_bar)
    public ViewGroup bottomBar;
    @BindView(R.id.bottom_bar_chapter)
    public View barChapter;
    @BindView(R.id.bottom_bar_progress)
    public View barProgress;
    @BindView(R.id.bottom_bar_brightness)
    public View barBrightness;
    @BindView(R.id.bottom_bar_font)
    public View barFont;
    @BindView(R.id.func_container)
    public FrameLayout funcContainer;
    /**
     * Created in onCreate after the call check. It holds the book, notes, bookmarks, reading
     * progress and chapters used by every handler below.
     */
    public ChapterViewModel viewModel;
    /**
     * Shared by onSelect and onHighlightUnderline. It keeps at most one popup open at a time.
     */
    public SelectMenu selectMenu;
    /**
     * Optional hook, not assigned in this class. When it is set, it receives onPageChanged(0,
     * null) once the chapters have finished loading.
     */
    public PageCallback pageCallback;

    /**
     * The chosen font-size option shows ebook_bar_item_selected, and the other options show the
     * pointer drawable.
     */
    public static void setIconSelected(ImageView iconView, boolean selected) {
        iconView.setImageResource(selected ? R.drawable.ebook_bar_item_selected : R.drawable.ebook_font_size_pointer);
    }

    @Override
    public boolean isNightModeSupported() {
        return true;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ebook_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the check fails, the screen toasts and closes before viewModel is created, so
        // nothing below runs.
        if (!isCallValid()) {
            ToastUtils.showMessage(R.string.illegal_call);
            finish();
            return;
        }
        viewModel = createViewModel();
        selectMenu = new SelectMenu(this);
        // This loading dialog stays up until the chapters have loaded or the chain fails. Both of
        // those paths dismiss it.
        getDialogManager().showDialog(this, "");
        // Notes load before the book so that epubView.setBook receives the note list. A response
        // that is not successful throws ApiException inside flatMap, which lands in the error
        // handler below and closes the screen.
        viewModel.loadNotes()
                .flatMap(rsp -> {
                    if (rsp.isSuccess()) {
                        return loadBook();
                    }
                    throw new ApiException();
                }).subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.getScheduler())
                .subscribe(book -> {
                    viewModel.setBook(book);
                    EpubWebView.Config config = new EpubWebView.Config();
                    // The saved theme index, default 0, also colours the root background through
                    // themeColors so that the area around the page matches the page.
                    int theme = SharedPrefs.getInt("business.ebook.pref", "theme", 0);
                    rootView.setBackgroundColor(EpubWebView.Config.themeColors.get(theme));
                    config.theme = theme;
                    // The saved font type, default 1 (the middle of the three options in the font
                    // bar), is mapped through fontScales to the scale passed in the config.
                    int fontType = SharedPrefs.getInt("business.ebook.pref", "font", 1);
                    config.fontSize = EpubWebView.Config.fontScales.get(fontType);
                    // Listeners and the title are wired before the book is handed to epubView and
                    // the chapters start loading.
                    bindReader(book);
                    epubView.setBook(book, config, viewModel.getNotes()
                            .getValue());
                    // After the chapters load, the dialog is dismissed, the chapter list is
                    // stored, and the page is scrolled to the progress saved for this book id.
                    epubView.loadChapters(didLoadChapters -> {
                        getDialogManager().dismissDialog();
                        viewModel.updateChapters(didLoadChapters);
                        epubView.scrollToProgress(viewModel.getLastProgress(getBookId()));
                        PageCallback callback = pageCallback;
                        if (callback != null) {
                            callback.onPageChanged(0, null);
                        }
                    });
                }, e -> {
                    // Any failure from the notes call, loadBook, or the steps above ends here: the
                    // dialog is dismissed, a toast is shown and the screen closes.
                    getDialogManager().dismissDialog();
                    e.printStackTrace();
                    ToastUtils.showMessage(R.string.load_data_fail);
                    finish();
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Progress is saved only once a book is set and the reading is not exactly 0, so a reading
        // of 0.0 never replaces what was stored before.
        if (viewModel.getBook() != null && epubView.getCurrProgress() != 0.0F) {
            viewModel.saveProgress(getBookId(), epubView.getCurrProgress());
        }
    }

    /**
     * Checked first in onCreate; returning false closes the screen.
     */
    public abstract boolean isCallValid();

    /**
     * The ViewModelProvider returns the instance already stored for this activity if there is one.
     * Otherwise the factory builds one keyed by getBookId(), which must therefore be valid by the
     * time onCreate runs.
     */
    public ChapterViewModel createViewModel() {
        return new ViewModelProvider(this, new EbookNoteRepository.NoteRepositoryFactory(getBookId())).get(EbookNoteRepository.class);
    }

    /**
     * Subscribed on the io scheduler, and only after loadNotes reports success.
     */
    public abstract Observable<Book> loadBook();

    /**
     * Keys the view model factory, note and bookmark calls, and the saved reading progress.
     */
    public abstract long getBookId();

    public final void bindReader(Book book) {
        backView.setOnClickListener(v -> {
            // super here is BaseActivity, so any onBackPressed override in this class or a
            // subclass is skipped.
            super.onBackPressed();
        });
        epubView.setListener(new EpubView.Listener() {
            @Override
            public void onSelect(EpubWebView webView, EpubWebView.Highlight2 highlight2, Rect rect) {
                // The web view is set before buildMenu, because the menu is inflated against it
                // and the copy action clears its selection.
                selectMenu.setWebView(webView);
                selectMenu.buildMenu(
                        highlight2,
                        rect,
                        false,
                        () -> {
                            // The underline action stores type 2 at the selection start with the
                            // current book progress and no note text. EpubActivity$1$1 then
                            // refreshes the drawn notes.
                            viewModel.addNote(2, getBookId(), epubView.getHrefIndex(), highlight2.start, epubView.getCurrProgress(), highlight2.content, "")
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(MainThreadScheduler.getScheduler())
                                    .subscribe(new EpubActivity$1$1(EpubActivity.this, webView));
                        }, () -> {
                            // The note action builds an unsaved Note (id 0, type 1) and opens the
                            // editor. EpubNoteListener gets the web view and rect to work with the
                            // result.
                            Note note = new Note(0L, getBookId(), 1, epubView.getHrefIndex(), highlight2.start, epubView.getCurrProgress(), highlight2.content, "");
                            showNoteEditDialog(note, new EpubNoteListener(EpubActivity.this, webView, rect));
                        });
            }

            @Override
            public void onTapHtml() {
                // View.post runs the toggle on the main thread through the bar's queue, whichever
                // thread delivers the tap.
                bottomBar.post(() -> {
                    if (VisibilityUtils.isVisible(bottomBar)) {
                        hideBars();
                    } else {
                        showBars();
                    }
                });
            }

            @Override
            public void onHighlightNote(EpubWebView webView, String highlightId, EpubWebView.Highlight2 highlight2, Rect rect) {
                // The stored note is looked up by chapter index plus the highlight's start and end
                // offsets.
                Note note = viewModel.findNote(epubView.getHrefIndex(), highlight2.start, highlight2.end);
                showNoteDialog(note, new NoteDialog.Callback() {

                    @Override
                    public void onNoteSaved(Note newNote) {
                        // Once the note is saved, the on-page highlight with this id is removed.
                        webView.deleteHighlightById(highlightId);
                        StatisticsLogger.trackWithId(50011163L);
                    }
                });
            }

            @Override
            public void onHighlightUnderline(EpubWebView webView, String highlightId, EpubWebView.Highlight2 highlight2, Rect rect) {
                selectMenu.setWebView(webView);
                // Passing true makes the menu offer removal of the underline instead of adding
                // one.
                selectMenu.buildMenu(highlight2, rect, true, () -> {
                    Note note = viewModel.findNote(epubView.getHrefIndex(), highlight2.start, highlight2.end);
                    if (note != null) {
                        // The note is deleted from storage first, and EpubActivity$1$3 removes the
                        // highlight when the result arrives.
                        viewModel.deleteNote(getBookId(), note.id)
                                .subscribeOn(Schedulers.io())
                                .observeOn(MainThreadScheduler.getScheduler())
                                .subscribe(new EpubActivity$1$3(EpubActivity.this, webView, highlightId));
                    } else {
                        // No stored note matches, so only the on-page highlight is removed.
                        webView.deleteHighlight(highlightId);
                    }
                }, () -> showNewNoteDialog(new Note(0L, getBookId(), 1, epubView.getHrefIndex(), highlight2.start, epubView.getCurrProgress(), highlight2.content, "")));
            }

            @Override
            public void onShowLoading() {
                getDialogManager().showDialog(getSelf(), "");
            }

            @Override
            public void onHideLoading() {
                getDialogManager().dismissDialog();
            }

            @Override
            public void onPageChanged(int currPage) {
                // The page index is zero-based and shown one-based, so page 0 displays as "1".
                pageNumView.setText(currPage + 1 + "");
                // The bookmark icon shows delete when a bookmark exists at the current chapter
                // index and progress, and add otherwise.
                Note note = viewModel.findBookmark(epubView.getHrefIndex(), epubView.getCurrProgress());
                bookMarkView.setImageResource(note == null ? R.drawable.ebook_bookmark_add : R.drawable.ebook_bookmark_delete);
            }

        });
        // Toggles the bookmark for the current position using the same lookup as onPageChanged.
        bookMarkView.setOnClickListener(v -> {
            Note note = viewModel.findBookmark(epubView.getHrefIndex(), epubView.getCurrProgress());
            if (note != null) {
                // The deletion uses the bookId stored on the found bookmark.
                viewModel.deleteNote(note.bookId, note.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getScheduler())
                        .subscribe(success -> {
                            // The icon and tip change only when the delete returns true; a false
                            // result or an error leaves the icon as it was.
                            if (success) {
                                bookMarkView.setImageResource(R.drawable.ebook_bookmark_add);
                                ToastUtils.showTip(R.string.ebook_delete_bookmark_suc);
                            }
                        }, e -> e.printStackTrace());

            } else {
                // A bookmark is type 3 at offset 0 with empty content, and the current chapter's
                // TOC title goes in the last text argument.
                viewModel.addNote(3, getBookId(), epubView.getHrefIndex(), 0, epubView.getCurrProgress(), "", epubView.getCurrChapter().tocReference.getTitle())
                        .subscribeOn(Schedulers.io())
                        .observeOn(MainThreadScheduler.getScheduler())
                        .subscribe(newMark -> {
                            bookMarkView.setImageResource(R.drawable.ebook_bookmark_delete);
                            ToastUtils.showTip(R.string.ebook_add_bookmark_suc);
                        }, e -> e.printStackTrace());
            }
        });

        // Each bar button clears the selection of its siblings, marks itself selected, opens its
        // panel and logs an event.
        barChapter.setOnClickListener(v -> {
            clearBarSelection();
            barChapter.setSelected(true);
            showChapterFragment();
            StatisticsLogger.trackWithId(50011097L);
        });
        barProgress.setOnClickListener(v -> {
            clearBarSelection();
            barProgress.setSelected(true);
            showProgressBar();
            StatisticsLogger.trackWithId(50011099L);
        });
        barBrightness.setOnClickListener(v -> {
            clearBarSelection();
            barBrightness.setSelected(true);
            showBrightnessBar();
            StatisticsLogger.trackWithId(50011158L);
        });
        barFont.setOnClickListener(v -> {
            clearBarSelection();
            barFont.setSelected(true);
            showFontBar();
            StatisticsLogger.trackWithId(50011159L);
        });
        // The book's title is shown in the top bar.
        epubTitleView.setText(book.getTitle());
    }

    public final void clearBarSelection() {
        // Only direct children of bottomBar are unselected.
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            bottomBar.getChildAt(i).setSelected(false);
        }
    }

    @Override
    public void jumpToNote(Note note) {
        // Notes jump by the book-wide progress stored with them, not by chapter offset.
        epubView.scrollToProgress(note.progressInBook);
    }

    @Override
    public void selectChapter(EpubView.Chapter2 resource) {
        // Navigates by chapter href plus the TOC fragment id, so a jump can land inside a chapter.
        epubView.navigateTo(resource.getHref(), resource.tocReference.getFragmentId());
    }

    @Override
    public ChapterViewModel getChapterViewModel() {
        return viewModel;
    }

    @Override
    public void hideBars() {
        // Hides the system status bar as well, unselects the bar buttons and hides whichever panel
        // is open.
        findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        clearBarSelection();
        topBar.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        funcContainer.setVisibility(View.GONE);
    }

    public final void showBrightnessBar() {
        // Removing the previous panel keeps funcContainer to one panel at a time.
        funcContainer.removeAllViews();
        View brightnessBar = LayoutInflater.from(this).inflate(R.layout.ebook_theme_bar, funcContainer, false);
        // The theme swatches live in the brightness panel, with the current theme preselected.
        populateThemeItems(brightnessBar.findViewById(R.id.theme_bar), epubView.getTheme());
        SeekBar brightnessBtn = brightnessBar.findViewById(R.id.brightness_progress);
        // Under auto brightness the slider starts at 127, the midpoint of the 0–255 range set
        // below. Otherwise it starts at the window's current brightness.
        int brightness = BrightnessUtils.isAutoBrightness() ? 127 : BrightnessUtils.getBrightness(getWindow());
        brightnessBtn.setMax(255);
        brightnessBtn.setProgress(brightness);
        brightnessBtn.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Nonzero only while a drag is in progress; it is set on touch start and reset to 0 on
            // release.
            public long lastTouchTime;
            public int lastProgress;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only follow drags, and only in steps of at least 10
                if (lastTouchTime <= 0) {
                    return;
                }
                // Example: with lastProgress at 100, a progress of 105 is skipped and 112 applies,
                // making 112 the new reference.
                if (Math.abs(seekBar.getProgress() - lastProgress) < 10) {
                    return;
                }
                lastProgress = seekBar.getProgress();
                BrightnessUtils.setBrightness(getWindow(), lastProgress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                lastTouchTime = System.currentTimeMillis();
                lastProgress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The release applies the exact final value, so a last move of fewer than 10 steps
                // still takes effect.
                BrightnessUtils.setBrightness(getWindow(), seekBar.getProgress());
                lastTouchTime = 0;
            }
        });
        funcContainer.addView(brightnessBar);
        // Inflating with funcContainer as the parent yields FrameLayout params, so the cast holds.
        // Bottom gravity pins the panel to the foot of the container.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) brightnessBar.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        funcContainer.setVisibility(View.VISIBLE);
    }

    public final void showChapterFragment() {
        // Adds a new ChapterNoteFragment over android.R.id.content.
        AnswerCardLauncher.showFragment(getSupportFragmentManager(), new ChapterNoteFragment(), android.R.id.content, 0, false);
    }

    public final void showFontBar() {
        funcContainer.removeAllViews();
        View bar = LayoutInflater.from(this).inflate(R.layout.ebook_font_bar, funcContainer, false);
        ViewHelper2 vh = new ViewHelper2(bar);
        // Swallow clicks on the panel
        bar.setOnClickListener(v -> {
        });
        // With notify false, the saved font type is only shown as selected (and written back
        // unchanged); the page is not re-laid out.
        applyFontSize(bar, SharedPrefs.getInt("business.ebook.pref", "font", 1), false);
        // The three options map to font types 0, 1 and 2, the same indexes used with fontScales in
        // onCreate.
        vh.setClickListener(R.id.font_size_1, v -> selectFontSize(bar, 0));
        vh.setClickListener(R.id.font_size_2, v -> selectFontSize(bar, 1));
        vh.setClickListener(R.id.font_size_3, v -> selectFontSize(bar, 2));
        funcContainer.addView(bar);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bar.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        funcContainer.setVisibility(View.VISIBLE);
    }

    public void showProgressBar() {
        funcContainer.removeAllViews();
        View progressBar = LayoutInflater.from(this).inflate(R.layout.ebook_progress, funcContainer, false);
        // Swallow clicks on the panel
        progressBar.setOnClickListener(v -> {
        });
        SeekBar seekBar = progressBar.findViewById(R.id.progress_bar);
        seekBar.setMax(100);
        // Progress from 0 to 1 is floored to a whole percent, so 0.537 becomes 53.
        int readPercent = (int) Math.floor(epubView.getCurrProgress() * 100);
        seekBar.setProgress(readPercent);
        TextView progressTime = progressBar.findViewById(R.id.progress_time);
        // %s takes the percent and %% prints a literal percent sign.
        progressTime.setText(String.format("已读 %s%%", readPercent));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the release jumps: 53 becomes 0.53 of the book, and then the bars are
                // hidden.
                epubView.scrollToProgress(seekBar.getProgress() * 1.0f / 100);
                hideBars();
            }
        });
        funcContainer.addView(progressBar);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        funcContainer.setVisibility(View.VISIBLE);
    }

    public final void selectFontSize(View bar, int type) {
        applyFontSize(bar, type, true);
    }

    /**
     * The preference is saved first, even when notify is false. With notify, a loading dialog
     * covers the re-layout, and the resulting chapters go to the view model as they do after the
     * first load.
     */
    public final void applyFontSize(View bar, int type, boolean notify) {
        SharedPrefs.putInt("business.ebook.pref", "font", type);
        ImageView fontSize1 = bar.findViewById(R.id.font_size_1);
        ImageView fontSize2 = bar.findViewById(R.id.font_size_2);
        ImageView fontSize3 = bar.findViewById(R.id.font_size_3);
        setIconSelected(fontSize1, type == 0);
        setIconSelected(fontSize2, type == 1);
        setIconSelected(fontSize3, type == 2);
        if (notify) {
            getDialogManager().showDialog(this, "");
            epubView.setFontSizeType(type, didSetFontSize -> {
                getDialogManager().dismissDialog();
                viewModel.updateChapters(didSetFontSize);
            });
        }
    }

    /**
     * Changes the background and page theme only; the caller saves the preference.
     */
    public final void applyTheme(int theme) {
        rootView.setBackgroundColor(EpubWebView.Config.themeColors.get(theme));
        epubView.setTheme(theme);
    }

    public final void populateThemeItems(LinearLayout themeBar, int currentStyle) {
        themeBar.removeAllViews();
        for (int style : themeIndexes) {
            ThemeItemView item = new ThemeItemView(themeBar.getContext());
            item.withBackgroundColor(EpubWebView.Config.themeColors.get(style));
            item.withRadius(DimenUtils.dpToPx(6));
            item.withBorderColor(getResources().getColor(R.color.ebook_theme_cur_item_border));
            // The tag keeps the theme index, which the click handler reads back.
            item.setTag(style);
            ViewUtils.addWrapWidthMatchHeightView(themeBar, item);
            LinearLayout.LayoutParams itemLp = (LinearLayout.LayoutParams) item.getLayoutParams();
            // Weight 1 on each swatch splits the bar's width equally.
            itemLp.weight = 1;
            if (currentStyle == style) {
                item.setSelected(true);
            }
            item.setOnClickListener(v -> {
                // Clicking the swatch that is already selected does nothing.
                if (!item.isSelected()) {
                    for (int i = 0; i < themeBar.getChildCount(); i++) {
                        themeBar.getChildAt(i).setSelected(false);
                    }
                    item.setSelected(true);
                    int theme = (int) item.getTag();
                    applyTheme(theme);
                    SharedPrefs.putInt("business.ebook.pref", "theme", style);
                    // Switching to or from the night theme rebuilds the activity
                    if (3 == theme) {
                        // Entering night (index 3) sets the app-wide night theme and recreates the
                        // screen.
                        AppServiceLocator.getInstance().getCache().setTheme(ThemePlugin.THEME.NIGHT);
                        recreate();
                    } else if (3 == currentStyle) {
                        AppServiceLocator.getInstance().getCache().setTheme(ThemePlugin.THEME.DAY);
                        recreate();
                    }
                }
            });
        }
    }

    /**
     * Swatch whose selected state shows a 1dp border and whose unselected state shows none.
     */
    public static class ThemeItemView extends RoundCornerButton {
        public ThemeItemView(Context context) {
            super(context);
        }

        public ThemeItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public ThemeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            withBorderWidth(selected ? DimenUtils.dpToPx(1) : 0);
        }
    }

    /**
     * Restores the system UI and both bars without opening a panel, and logs an event.
     */
    public final void showBars() {
        findViewById(android.R.id.content).setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        StatisticsLogger.trackWithId(50011096L);
    }

    public final void showNoteDialog(Note note, NoteDialog.Callback callback) {
        new NoteDialog(this, getDialogManager(), viewModel, note, callback).show();
    }

    public final void showNewNoteDialog(Note newNote) {
        // A new note opened this way has no callback.
        showNoteEditDialog(newNote, null);
    }

    public final void showNoteEditDialog(Note newNote, NoteEditDialog.Callback callback) {
        new NoteEditDialog(this, getDialogManager(), viewModel, newNote, callback).show();
    }

    @Override
    public void initTitleBar() {
        // The status bar is made transparent before the base class sets up its title bar.
        StatusBarUtils.setTransparent(getWindow());
        super.initTitleBar();
    }

    /**
     * Called with page 0 and a null rect after the chapters load.
     */
    public interface PageCallback {
        void onPageChanged(int page, Rect menuRect);
    }

    /**
     * Popup for a text selection or an underline. setWebView must be called before buildMenu.
     */
    public static class SelectMenu {

        public EpubWebView webView;
        public PopupMenu popupMenu;
        public Activity activity;

        public SelectMenu(Activity activity) {
            this.activity = activity;
        }

        /**
         * popupMenu is cleared to null, so repeated calls do nothing.
         */
        public void dismissMenu() {
            if (popupMenu != null) {
                popupMenu.dismiss();
                popupMenu = null;
            }
        }

        public void setWebView(EpubWebView webView) {
            this.webView = webView;
        }

        /**
         * Any open popup is dismissed first. The rect is changed in place: its top moves down by
         * 35dp, and every holder of the same Rect sees the change.
         */
        public final void buildMenu(EpubWebView.Highlight2 highlight, Rect rect, boolean hasUnderline, Runnable toUnderline, Runnable toNote) {
            if (popupMenu != null) {
                popupMenu.dismiss();
            }
            popupMenu = new PopupMenu(activity);
            rect.top += DimenUtils.dpToPx(35);
            View menuView = LayoutInflater.from(activity).inflate(R.layout.epub_select_menu, webView, false);
            ViewHelper2 vh = new ViewHelper2(menuView);
            vh.setClickListener(R.id.copy, v -> {
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the highlighted content as plain text with an empty label.
                ClipData clipData = ClipData.newPlainText("", highlight.content);
                cm.setPrimaryClip(clipData);
                ToastUtils.showText("已复制");
                dismissMenu();
                webView.clearSelection();
                StatisticsLogger.trackWithId(50011160L);
            });
            // With hasUnderline, both the icon and the label switch to their cancel variants.
            vh.setImageResource(R.id.underline_img, hasUnderline ? R.drawable.epub_select_menu_underline_cancel : R.drawable.epub_select_menu_underline);
            vh.setText(R.id.underline_text, hasUnderline ? "取消划线" : "划线");

            vh.setClickListener(R.id.underline, v -> {
                // The underline action runs before dismissing. The note action dismisses first, so
                // the popup is gone before its dialog opens.
                toUnderline.run();
                dismissMenu();
                StatisticsLogger.trackWithId(50011161L);
            });
            vh.setClickListener(R.id.note, v -> {
                dismissMenu();
                toNote.run();
                StatisticsLogger.trackWithId(50011162L);
            });

            popupMenu.setContent(menuView);
            popupMenu.showAtRect(rect);
        }

    }
}
