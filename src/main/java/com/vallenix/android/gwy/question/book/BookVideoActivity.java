/*
 * Routing trampoline: it receives a book link carrying a question id and forwards it to the book
 * solution route for the same course, then closes itself. It installs an empty full-size
 * FrameLayout as content before routing.
 */
package com.vallenix.android.gwy.question.book;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.RouteRequest;
import unnamed.Router;

@Route("/book/{tiCourse}")
public class BookVideoActivity extends BaseActivity {

    @RequestParam
    public int type;
    @RequestParam
    public long id;
    @PathVariable
    public String tiCourse;

    @Override
    public int getLayoutResId() {
        return 0;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout v = new FrameLayout(this);
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both width and height.
        setContentView(v, new ViewGroup.LayoutParams(-1, -1));
        // Example: tiCourse "abc" and id 42 build path "/abc/question/book_solution" with
        // questionId "42", which BookSolutionActivity reads.
        String path = String.format("/%s/question/book_solution", tiCourse);
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setPath(path);
        builder.addParam("questionId", String.valueOf(id));
        RouteRequest request = builder.build();
        Router.getInstance().route(this, request);
        // Finishing right after routing keeps this empty screen out of the back stack.
        finish();
    }
}
