/*
 * Shows the course sets under one subject as a vertical list, and uses the subject's name both as
 * the title and as the shared element of an enter transition. newInstance packs the subject and
 * transition name into the arguments, and onActivityCreated reads them back and fills the views
 * that the matching ViewBinding assigned. The SubjectSelectListener given through setListener
 * handles back presses and is handed to the list adapter.
 */
package com.vallenix.android.module.course.subject.courseset;

import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.course.R;
import com.vallenix.android.module.course.subject.Subject;

import unnamed.CourseSetAdapter;
import unnamed.SubjectSelectListener;

public class CourseSetSelectFragment extends FbFragment {
    public Subject subject;
    public String transactionName;
    public SubjectSelectListener listener;

    @BindView(R.id.title_bar)
    public TitleBar titleBar;
    @BindView(R.id.subject_name)
    public TextView subjectName;
    @BindView(R.id.list_view)
    public RecyclerView listView;

    /**
     * The argument keys here must match the ones read in onActivityCreated. The subject goes in as
     * a Parcelable, so it is restored with the arguments when the fragment is recreated.
     */
    public static CourseSetSelectFragment newInstance(Subject subject, String transactionName) {
        Bundle args = new Bundle();
        args.putParcelable("subject", subject);
        args.putString("transaction_name", transactionName);
        CourseSetSelectFragment fragment = new CourseSetSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            subject = getArguments().getParcelable("subject");
            transactionName = getArguments().getString("transaction_name");
        }
        // With no subject nothing is set up: the title bar gets no back handler and the list gets
        // no adapter.
        if (subject == null) {
            return;
        }
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public boolean onBackClick() {
                // Returns true so the back press counts as handled by the listener; with no
                // listener set, it returns false and the press is reported as unhandled.
                if (listener != null) {
                    listener.onBack();
                    return true;
                }
                return false;
            }
        });
        titleBar.setTitle(subject.getName());
        subjectName.setText(subject.getName());
        // Gives the name view the caller's transition name, so the move transition set in onCreate
        // can pair it with the matching view on the previous screen.
        ViewCompat.setTransitionName(subjectName, transactionName);
        listView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // The listener is read once here, so setListener must run before onActivityCreated for
        // list items to report selections. The back handler above reads the field at click time
        // instead.
        listView.setAdapter(new CourseSetAdapter(subject.getChildren(), listener));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shared-element transitions exist only from API 21, so older devices open this screen
        // without the move animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setSharedElementEnterTransition(TransitionInflater.from(getContext())
                    .inflateTransition(android.R.transition.move)
            );
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.course_select_courseset_fragment, container, false);
    }

    public void setListener(SubjectSelectListener listener) {
        this.listener = listener;
    }
}
