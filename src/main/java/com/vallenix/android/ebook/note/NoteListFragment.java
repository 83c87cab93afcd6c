/*
 * Shows either the bookmarks or the other notes of the open book as a scrollable list inside a
 * panel. The fragment reads the bookmark flag from its arguments and observes the host activity's
 * chapter view model. Each time the note list arrives, it filters the list by type and hands the
 * result to the adapter. Tapping an item asks the host to jump to that note and then closes the
 * panel. The host activity must implement EbookHost, and the fragment must be created through
 * newInstance so that its arguments exist.
 */
package com.vallenix.android.ebook.note;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ebook.R;
import com.vallenix.android.epub.Note;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnswerCardLauncher;
import unnamed.ChapterViewModel;
import unnamed.CollectionUtils2;
import unnamed.Consumer;
import androidx.recyclerview.widget.DividerItemDecoration;
import unnamed.EbookHost;
import unnamed.ViewHelper2;

public class NoteListFragment extends FbFragment {
    /**
     * Filled from the "is_bookmark" argument in onActivityCreated. Until then it is false, so the
     * list must not be bound earlier.
     */
    public boolean bookmark;

    /**
     * An inner class rather than a static one, because its label and icon depend on the enclosing
     * fragment's bookmark flag. It serves both note type 1 and note type 3.
     */
    public class NoteViewHolder extends RecyclerView.ViewHolder {
        public Consumer<Note> callback;

        public NoteViewHolder(ViewGroup viewGroup, Consumer<Note> consumer) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ebook_note_item_note, viewGroup, false));
            this.callback = consumer;
        }

        /**
         * Rebinding a recycled holder replaces the click listener, so a tap always reports the
         * note that is currently shown.
         */
        public void bind(Note note) {
            this.itemView.setOnClickListener(view -> {
                Consumer<Note> consumer = callback;
                if (consumer != null) {
                    consumer.accept(note);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            ViewHelper2 viewHelper2 = new ViewHelper2(this.itemView);
            String progressLabel = NoteListFragment.isBookmark(NoteListFragment.this) ? "书签位置" : "笔记位置";
            int typeIcon = NoteListFragment.isBookmark(NoteListFragment.this) ? R.drawable.ebook_bookmark : R.drawable.ebook_note_list_note;
            // The fraction is turned into a whole percent by rounding down. For example,
            // progressInBook 0.237 gives 23.7, floor gives 23, and the label ends in "23%". The
            // doubled percent sign in the format string is the literal percent sign.
            viewHelper2.setText(R.id.note_progress, String.format("%s：%s%%", progressLabel, (int) Math.floor((double) (note.progressInBook * 100.0f))));
            viewHelper2.setText(R.id.note_content, note.note);
            viewHelper2.setText(R.id.note_reference, note.referenceContent);
            viewHelper2.setImageResource(R.id.note_type, typeIcon);
            // The quoted-passage group is hidden when the note has no reference text, so a note
            // made without a selection shows only its content.
            viewHelper2.setVisibility(R.id.note_reference_group, TextUtils.isEmpty(note.referenceContent) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Binds type 2 entries. It shows only the position and the referenced text, because an
     * underline carries no note text of its own.
     */
    public static class UnderlineViewHolder extends RecyclerView.ViewHolder {
        public Consumer<Note> callback;

        public UnderlineViewHolder(ViewGroup viewGroup, Consumer<Note> consumer) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ebook_note_item_underline, viewGroup, false));
            this.callback = consumer;
        }

        public void bind(Note note) {
            this.itemView.setOnClickListener(view -> {
                Consumer<Note> consumer = callback;
                if (consumer != null) {
                    consumer.accept(note);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            ViewHelper2 viewHelper2 = new ViewHelper2(this.itemView);
            viewHelper2.setText(R.id.underline_progress, String.format("划线位置：%s%%", (int) Math.floor((double) (note.progressInBook * 100.0f))));
            viewHelper2.setText(R.id.underline_content, note.referenceContent);
        }
    }

    /**
     * The adapter picks its holder from each note's type: 1 and 3 use NoteViewHolder, 2 uses
     * UnderlineViewHolder, and any other type gets an empty placeholder view.
     */
    public class NoteAdapter extends RecyclerView.Adapter {
        public Consumer<Note> callback;
        public List<Note> notes = new ArrayList<>();

        public NoteAdapter(Consumer<Note> consumer) {
            this.callback = consumer;
        }

        @Override
        public int getItemCount() {
            return this.notes.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The view type is the raw note type, so onCreateViewHolder and onBindViewHolder must
            // accept the same set of values.
            return this.notes.get(position).type;
        }

        /**
         * A null list is ignored and the previous list stays, so getItemCount never meets a null
         * list.
         */
        public void setNotes(List<Note> list) {
            if (list != null) {
                this.notes = list;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            Note note = this.notes.get(position);
            int itemViewType = getItemViewType(position);
            // Types 1 and 3 fall through to the note binder, and type 2 returns after the
            // underline binder. Any other type returns without binding, which matches the
            // placeholder holder made for it.
            if (itemViewType != 1) {
                if (itemViewType == 2) {
                    ((UnderlineViewHolder) viewHolder).bind(note);
                    return;
                }
                if (itemViewType != 3) {
                    return;
                }
            }
            ((NoteViewHolder) viewHolder).bind(note);
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            if (1 == viewType || 3 == viewType) {
                return new NoteViewHolder(viewGroup, this.callback);
            }
            if (2 == viewType) {
                return new UnderlineViewHolder(viewGroup, this.callback);
            }
            // An unknown type gets a bare empty view, so a new note type cannot crash the list. It
            // only shows as a blank row.
            return new RecyclerView.ViewHolder(new View(viewGroup.getContext())) {};
        }
    }

    /**
     * The flag is passed as an argument so it survives fragment re-creation. onActivityCreated
     * reads it back under the same "is_bookmark" key.
     */
    public static NoteListFragment newInstance(boolean bookmark) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_bookmark", bookmark);
        NoteListFragment noteListFragment = new NoteListFragment();
        noteListFragment.setArguments(bundle);
        return noteListFragment;
    }

    /**
     * A static accessor that lets the inner holder read the enclosing fragment's flag.
     */
    public static boolean isBookmark(NoteListFragment fragment) {
        return fragment.bookmark;
    }

    /**
     * Reuses the load-failure container as the empty state, with a message that depends on the
     * bookmark flag.
     */
    public final void showEmpty() {
        ViewHelper2 viewHelper2 = new ViewHelper2(getView());
        viewHelper2.setVisibility(R.id.load_fail_container, View.VISIBLE);
        viewHelper2.setText(R.id.fail_view, this.bookmark ? "你还没有添加过书签哦" : "你还没有做过笔记哦");
    }

    /**
     * Shows the failure container without changing its text. The caller checks that the view still
     * exists before calling this.
     */
    public final void showLoadFailed() {
        getView().findViewById(R.id.load_fail_container).setVisibility(View.VISIBLE);
    }

    @Override // com.vallenix.android.common.fragment.FbFragment
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.ebook_note_list_fragment, viewGroup, false);
    }

    /**
     * Closing needs both steps: the panel fragment is removed from the parent, and the host is
     * told to close.
     */
    public final void closeSelf() {
        AnswerCardLauncher.removeFragment(getParentFragment(), 0);
        ((EbookHost) getActivity()).close();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // getArguments() is non-null only when the fragment was built by newInstance.
        this.bookmark = getArguments().getBoolean("is_bookmark");
        // Returning true marks the back event as handled, so back closes this panel instead of
        // reaching the activity.
        setActivityCallback(() -> {
            closeSelf();
            return true;
        });
        // Consumes clicks on the panel background
        getView().setOnClickListener(view -> SensorsDataAutoTrackHelper.trackViewOnClick(view));
        getView().findViewById(R.id.note_close).setOnClickListener(view -> {
            closeSelf();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        ((TextView) getView().findViewById(R.id.note_tip)).setText(this.bookmark ? "书签" : "笔记");
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Orientation 1 is vertical, matching the vertical LinearLayoutManager, so dividers are
        // drawn between rows.
        DividerItemDecoration dividerItemDecoration2 = new DividerItemDecoration(getContext(), 1);
        dividerItemDecoration2.setDrawable(getResources().getDrawable(R.drawable.ebook_list_divider));
        recyclerView.addItemDecoration(dividerItemDecoration2);
        // Jumps first and closes second, so the host still exists when it is asked to move to the
        // note.
        NoteAdapter noteAdapter = new NoteAdapter(note -> {
            ((EbookHost) getActivity()).jumpToNote(note);
            closeSelf();
        });
        recyclerView.setAdapter(noteAdapter);
        ChapterViewModel chapterViewModel = ((EbookHost) getActivity()).getChapterViewModel();
        // The observer is tied to the view lifecycle, so updates stop once the view is destroyed.
        // A re-created view registers a new observer.
        chapterViewModel.getNotes().observe(getViewLifecycleOwner(), list -> {
            // Bookmarks are type 3, everything else is shown in the note list
            List<Note> filtered = new ArrayList<>();
            for (Note note : list) {
                if (bookmark) {
                    if (note.type == 3) {
                        filtered.add(note);
                    }
                    continue;
                }
                if (note.type != 3) {
                    filtered.add(note);
                }
            }
            // When the filtered list is empty, the empty message is shown. The adapter is not
            // updated on this path.
            if (CollectionUtils2.isEmpty(filtered)) {
                showEmpty();
            } else {
                // The failure or empty container is hidden whenever the filtered list has at least
                // one entry. This clears any earlier empty or failed state.
                getView().findViewById(R.id.load_fail_container).setVisibility(View.GONE);
                ((TextView) getView().findViewById(R.id.note_count))
                        .setText(String.format("共%s条", filtered.size()));
                noteAdapter.setNotes(filtered);
                noteAdapter.notifyDataSetChanged();
            }
        });
        // Notes are loaded only when the view model holds no value yet. A list that is already
        // cached reaches the observer straight away.
        if (chapterViewModel.getNotes().getValue() == null) {
            // The success value is not used here. The list reaches the screen only through the
            // observer above.
            chapterViewModel.loadNotes().subscribe(rsp -> {}, e -> {
                // The request can fail after the view is gone, so the failure view is shown only
                // while the view exists.
                if (getView() != null) {
                    showLoadFailed();
                }
            });
        }
    }
}
