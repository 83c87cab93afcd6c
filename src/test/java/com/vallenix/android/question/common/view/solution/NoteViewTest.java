/*
 * Tests that NoteView shows a note's images and that tapping one opens ViewImagesActivity. The
 * viewer is built from the intent the host was asked to start, then checked for its start page,
 * its save button, its page count and an image path built from the key passed to showNote. A
 * second test shows that null image slots are left out.
 */
package com.vallenix.android.question.common.view.solution;

import android.app.Activity;
import android.view.View;

import com.vallenix.android.pickimage.ViewImagesActivity;
import com.vallenix.android.question.common.data.Note;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A note's images open the image viewer (/moment/images/view) at the tapped image, with every image of the note
 * handed on, to be saved from the title bar.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteViewTest {

    /**
     * An accessory with only its image id; the viewer path is built from that id.
     */
    static Note.ImageAccessary accessory(String id) {
        Note.ImageAccessary accessory = new Note.ImageAccessary();
        accessory.setImageId(id);
        return accessory;
    }

    @Test
    public void tappedImageOpensTheViewerAtIt() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoteView view = new NoteView(host);
        // The view is attached to the host so a tap can start an activity from it.
        host.setContentView(view);
        Note note = new Note();
        note.content = "笔记";
        note.accessories = new Note.ImageAccessary[]{accessory("a1"), accessory("b2")};
        // "xingce" is the key that reappears in the image paths, as "/xingce/images/notes/b2".
        view.showNote(note, "xingce");
        assertEquals(View.VISIBLE, view.imageContainer.getVisibility());
        view.imageContainer.getChildAt(1).performClick();

        ViewImagesActivity viewer = Robolectric.buildActivity(ViewImagesActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Tapping child 1 opens the viewer on the second of two images, so the title reads "2/2".
        assertEquals("2/2", viewer.titleBar.titleView.getText().toString());
        // A visible right button is the save action the note passes on.
        assertEquals(View.VISIBLE, viewer.titleBar.getRightImgageView().getVisibility());
        assertEquals(2, viewer.viewPager.getAdapter().getCount());
        assertTrue(viewer.images.get(1).getPath(), viewer.images.get(1).getPath().endsWith("/xingce/images/notes/b2"));
    }

    @Test
    public void anEmptyImageSlotIsSkipped() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NoteView view = new NoteView(host);
        host.setContentView(view);
        Note note = new Note();
        note.content = "笔记";
        // The null first slot gets no child view, so only b2 is shown, and the container stays
        // visible.
        note.accessories = new Note.ImageAccessary[]{null, accessory("b2")};
        view.showNote(note, "xingce");
        assertEquals(View.VISIBLE, view.imageContainer.getVisibility());
        assertEquals(1, view.imageContainer.getChildCount());
    }
}
