/*
 * Shows the recite home page for the course key taken from the route. onCreate wires observers to
 * the activity's shared BooksViewModel and then calls selectCourse. A change to the book list
 * rebinds the list through bindBookList, and a change of course redraws the title bar. Tapping a
 * subject opens its recite page, and every activity result refreshes the books.
 */
package com.vallenix.android.module.recite.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.recite.R;
import com.vallenix.android.module.recite.keypoints.data.ReciteMode;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ReciteCourseAdapter;
import unnamed.CoursePickerDialog;
import unnamed.ModeDialog;
import unnamed.CourseTitleClickListener;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.Statistics;
import unnamed.Consumer;
import unnamed.ListUtils;

/**
 * Recite home page: lists the books of the selected course.
 */

@Route("/{tiCourse}/recite/books")
public class ReciteBooksActivity extends BaseActivity {
    @PathVariable
    public String tiCourse;

    /**
     * Creates a new adapter when none is set or the course object differs; otherwise it only hands
     * the new books to the existing adapter. Courses are compared by identity, so a different
     * ReciteCourse instance with the same prefix also gets a new adapter.
     */
    public final void bindBookList(BooksViewModel viewModel, List<SubjectItem.BooKItem> books, ReciteCourse course, ReciteMode mode) {
        RecyclerView bookRecyclerView = findViewById(R.id.recycler_view);
        ReciteCourseAdapter adapter = (ReciteCourseAdapter) bookRecyclerView.getAdapter();
        if (adapter == null || adapter.course != course) {
            // The callbacks are built before the adapter exists, so they reach it through this
            // reference, which is filled just before the adapter is attached.
            AtomicReference<ReciteCourseAdapter> adapterRef = new AtomicReference<>();
            // Applies a chosen mode both to the view model, which also sends it to the server, and
            // to the adapter.
            Consumer<ReciteMode> modeSetter = (targetMode) -> {
                viewModel.changeMode(targetMode);
                adapterRef.get().setMode(targetMode);
            };
            adapter = new ReciteCourseAdapter(course,
                    books, (currentMode) -> {
                new ModeDialog(ReciteBooksActivity.this, dialogManager)
                        .show(ReciteBooksActivity.this, currentMode, modeSetter);
            }, (subject) -> {
                if (subject instanceof SubjectItem.BooKItem) {
                    viewModel.loadBookSubjects((SubjectItem.BooKItem) subject);
                    return;
                }
                Router.getInstance().start(ReciteBooksActivity.this, new RouteRequest.RouteRequestBuilder()
                        .path(String.format("/recite/subject/%s", subject.getId()))
                        .extra("reciteMode", adapterRef.get().getMode())
                        .requestCode(1118)
                        .build());
            });
            adapter.addSpacing(bookRecyclerView);
            adapter.setMode(mode);
            adapterRef.set(adapter);
            bookRecyclerView.setAdapter(adapter);
            // Called only when a new adapter is made, not on every update of the book list.
            ModeDialog.prompt(ReciteBooksActivity.this, dialogManager, mode, modeSetter);
        } else {
            adapter.setBooks(books);
        }
    }

    /**
     * Opens the course picker with the current key. A pick goes to selectCourse, which ignores the
     * key that is already selected.
     */
    public final void showCoursePicker() {
        BooksViewModel viewModel = BooksViewModel.getInstance(this);
        new CoursePickerDialog(ReciteBooksActivity.this, dialogManager)
                .show(ReciteBooksActivity.this, viewModel.getTiCourse(), viewModel::selectCourse);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.recite_books_activity;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every request code and result code, including a cancelled result.
        BooksViewModel.getInstance(this).refreshBooks();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBar titleBar = findViewById(R.id.title_bar);
        BooksViewModel viewModel = BooksViewModel.getInstance(this);
        // Reads the selected course and the mode at delivery time instead of receiving them with
        // the books.
        viewModel.bookItems.observe(this,
                (books) -> bindBookList(viewModel, books, viewModel.selectedCourse.getValue(),
                        viewModel.getMode())
        );
        viewModel.selectedCourse.observe(this, (course) -> {
            final boolean hideCoursePicker = ListUtils.isNotEmpty(viewModel.courses.getValue())
                    && viewModel.courses.getValue().size() == 1;
            if (hideCoursePicker) {
                // Courses 只有一个的时，隐藏课程选择功能
                titleBar.setTitle(course.getName());
            } else {
                // With two or more courses, or none loaded, the title shows the name followed by
                // an arrow image, and taps on the title bar go to CourseTitleClickListener.
                TextView titleView = titleBar.findViewById(R.id.title_bar_title);
                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append(course.getName());
                spanUtils.appendImage(R.drawable.recite_course_collpsed, SpanUtils.ALIGN_CENTER);
                titleView.setText(spanUtils.create());
                titleBar.setListener(new CourseTitleClickListener(ReciteBooksActivity.this));
            }
        });
        // After the activity is recreated, the surviving view model already holds this key, so the
        // call returns at once and the observers receive the stored values.
        viewModel.selectCourse(tiCourse);
        Statistics.log(this, "course", tiCourse);
    }

    @Override
    public String getPageName() {
        return "memo";
    }

}
