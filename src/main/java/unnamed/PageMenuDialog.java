/*
 * Builds two tabs in a ViewPager when the dialog is created: a list of chapters and a three-column
 * grid of page numbers. Both read the shown page indexes and the chapters from the activity's
 * BookDetailViewModel once, in onCreate, so later LiveData changes do not reach an open dialog. A
 * chapter tap and a page tap both go through select, which calls onPageSelected and then
 * dismisses. Each ChapterViewHolder also gets a test that is true only for the chapter
 * findChapterAt gives for the current page.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.smartpen.book.R;
import com.vallenix.android.smartpen.book.databinding.SmartpenBookNavDialogBinding;
import com.vallenix.android.smartpen.book.databinding.SmartpenBookPreviewItemBinding;
import com.vallenix.android.smartpen.book.detail.ChapterViewHolder;
import com.vallenix.android.smartpen.data.Chapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The book's navigation: a chapter tab and a page tab over the pages now shown. Picking an entry
 * hands its position in the shown pages to onPageSelected and closes the dialog.
 */
public class PageMenuDialog extends BaseDialog {
    public FragmentActivity activity;
    public Consumer<Integer> onPageSelected;
    public Supplier<Integer> currentPosition;
    public BookDetailViewModel viewModel;
    public SmartpenBookNavDialogBinding binding;

    public PageMenuDialog(FragmentActivity activity, DialogManager dialogManager, DialogListener callback,
                          Consumer<Integer> onPageSelected, Supplier<Integer> currentPosition) {
        super(activity, dialogManager, callback);
        this.activity = activity;
        this.onPageSelected = onPageSelected;
        this.currentPosition = currentPosition;
        // A ViewModelProvider scoped to the activity returns the same BookDetailViewModel instance
        // the activity's other users get, and that instance supplies the page and chapter data.
        this.viewModel = new ViewModelProvider(activity).get(BookDetailViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SmartpenBookNavDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        applyBottomSheetStyle(this);
        binding.dialogClose.setOnClickListener(v -> dismiss());

        List<Integer> pages = viewModel.displayPageIndexes.getValue();
        // A missing value becomes an empty list, so the page tab shows nothing and every current
        // position falls out of range.
        if (pages == null) {
            pages = new ArrayList<>();
        }
        // Held in a separate variable that is never reassigned, because the lambdas and anonymous
        // adapters below can only capture effectively final locals.
        List<Integer> shownPages = pages;
        List<Chapter> chapters = viewModel.chapterLiveData.getValue();
        int current = currentPosition.get();
        // currentPosition is a position in the shown pages, and here it is turned into a page
        // index. For example, shown pages [4, 5, 9] with position 2 give page 9, while position 3
        // or -1 gives null, which marks no chapter.
        Integer currentPage = current >= 0 && current < shownPages.size() ? shownPages.get(current) : null;

        RecyclerView chapterList = new RecyclerView(getContext());
        chapterList.setLayoutManager(new LinearLayoutManager(getContext()));
        chapterList.setAdapter(new RecyclerView.Adapter<ChapterViewHolder>() {
            @NonNull
            @Override
            public ChapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The first function passes select the value indexOfChapterStart returns for the
                // shown pages and the tapped chapter.
                return new ChapterViewHolder(parent, chapter -> select(BookDetailViewModel.ChapterUtils.indexOfChapterStart(shownPages, chapter)),
                        chapter -> currentPage != null && chapter == BookDetailViewModel.ChapterUtils.findChapterAt(chapters, currentPage));
            }

            @Override
            public void onBindViewHolder(@NonNull ChapterViewHolder holder, int position) {
                holder.bindChapter(chapters.get(position));
            }

            @Override
            public int getItemCount() {
                // chapters is null when the LiveData has no value yet. The tab then has no items,
                // so onBindViewHolder is never called for it.
                return chapters == null ? 0 : chapters.size();
            }
        });

        RecyclerView pageList = new RecyclerView(getContext());
        pageList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        pageList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                SmartpenBookPreviewItemBinding item = SmartpenBookPreviewItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RecyclerView.ViewHolder(item.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                TextView positionView = holder.itemView.findViewById(R.id.preview_position);
                // Labels show the page index plus one, so index 0 reads as 1. The click passes the
                // grid position, not the page index.
                positionView.setText(String.valueOf(shownPages.get(position) + 1));
                holder.itemView.setOnClickListener(v -> select(position));
            }

            @Override
            public int getItemCount() {
                return shownPages.size();
            }
        });

        List<View> tabs = new ArrayList<>();
        tabs.add(chapterList);
        tabs.add(pageList);
        // Both tab views are created once above. instantiateItem adds the stored view and returns
        // it as the key, and isViewFromObject matches it by identity.
        binding.dialogContent.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(tabs.get(position));
                return tabs.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.dialogTabChapter.setOnClickListener(v -> binding.dialogContent.setCurrentItem(0));
        binding.dialogTabPreview.setOnClickListener(v -> binding.dialogContent.setCurrentItem(1));
        binding.dialogContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Tab 0, the chapters, uses the first label; any other tab uses the second.
                binding.dialogTitle.setText(position == 0 ? "目录" : "页面");
            }
        });
        // Set directly because the listener fires only on a later page change, and the pager opens
        // on tab 0.
        binding.dialogTitle.setText("目录");
    }

    /**
     * Callers receive a position in the shown pages, not a page index. The dialog is dismissed
     * after the callback returns.
     */
    public final void select(int position) {
        onPageSelected.accept(position);
        dismiss();
    }
}
