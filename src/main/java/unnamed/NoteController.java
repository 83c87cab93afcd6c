/*
 * Wires a note panel: the close button hides it, and a press on its slide bar starts a drag.
 * handleTouchEvent, which the host must feed its touch events, resizes the panel until the finger
 * lifts. openNote shows the panel and loads a PDF, and a change to portrait hides it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.note.KeTangNoteView;

/**
 * The classroom note panel beside the video: opens a downloaded note PDF with the learner's pen
 * strokes, closes with its close button, and is resized by dragging its slide bar. Only shown in
 * landscape.
 */
public class NoteController implements LifecycleObserver {

    public final LifecycleOwner owner;
    public final KeTangNoteView noteView;
    /**
     * Set on ACTION_DOWN over the slide bar and cleared on up or cancel in handleTouchEvent, which
     * uses events only while it is true.
     */
    public boolean dragging;

    @SuppressLint("ClickableViewAccessibility")
    public NoteController(LifecycleOwner owner, KeTangNoteView noteView) {
        this.owner = owner;
        this.noteView = noteView;
        noteView.setOnCloseClickListener(v -> noteView.setVisibility(View.GONE));
        noteView.setOnSlideBarTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                dragging = true;
            }
            // Consuming the down makes the slide bar receive the rest of the gesture; the resizing
            // itself happens in handleTouchEvent.
            return true;
        });
    }

    /**
     * Shows the note file of the episode; strokes are looked up by course and episode.
     */
    public void openNote(String kePrefix, Episode episode, String pdfPath) {
        noteView.setVisibility(View.VISIBLE);
        noteView.loadPdf(owner, kePrefix, episode.getId(), pdfPath);
    }

    /**
     * While the slide bar is held, moves resize the panel so its left edge follows the finger;
     * true means the event was used here.
     */
    public boolean handleTouchEvent(MotionEvent event) {
        if (!dragging || noteView.getVisibility() != View.VISIBLE) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                View parent = (View) noteView.getParent();
                // For example, a parent 1200 wide with the finger at x 500 gives 700, inside
                // 300..900, so 700 is kept; x 100 gives 1100, which is clamped to 900.
                int width = parent.getWidth() - (int) event.getRawX();
                int minWidth = parent.getWidth() / 4;
                int maxWidth = parent.getWidth() * 3 / 4;
                ViewGroup.LayoutParams params = noteView.getLayoutParams();
                params.width = Math.max(minWidth, Math.min(maxWidth, width));
                noteView.setLayoutParams(params);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        // Every event during a drag is consumed, the final up included, so the host can skip its
        // own handling.
        return true;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Turning to portrait hides the panel; returning to landscape does not reopen it.
        if (!ViewUtils.isLandscapeOrientation(orientation)) {
            noteView.setVisibility(View.GONE);
        }
    }
}
