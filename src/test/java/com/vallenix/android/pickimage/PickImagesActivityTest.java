/*
 * Tests for picking images and for the preview that deletes from a selection, run on Robolectric.
 * Most tests drive PickImagesActivity directly. The last one goes through the router and a fake
 * MediaStore provider, and polls the main looper until the fragment lists have filled. The helpers
 * build path-only images and turn a selection into "path#index" strings, so one list comparison
 * checks both the order and the selection numbers.
 */
package com.vallenix.android.pickimage;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.RouteRequest;
import unnamed.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Images picked from the gallery's albums, beside those the caller had picked, up to the caller's limit, numbered in
 * the order picked, handed back to the caller; the preview deletes from the selection and returns what is left.
 */
@RunWith(RobolectricTestRunner.class)
public class PickImagesActivityTest {

    /**
     * Builds an Image with only its path set. Its index is left at whatever Image starts with; the
     * delete test gets such images back as "#0".
     */
    static Image image(String path) {
        Image image = new Image();
        image.setPath(path);
        return image;
    }

    static PickImagesActivity open(int max) {
        // Read access is granted before the activity is built, so setup already runs with storage
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // "maxImagesCount" is the extra that sets the limit. The second test shows that 0 falls
        // back to 9.
        Intent intent = new Intent().putExtra("maxImagesCount", max);
        return Robolectric.buildActivity(PickImagesActivity.class, intent).setup().get();
    }

    static List<String> paths(List<Image> images) {
        List<String> paths = new ArrayList<>();
        for (Image image : images) {
            // Joining path and index means a renumbering bug or a reordering both fail the same
            // equality check.
            paths.add(image.getPath() + "#" + image.getIndex());
        }
        return paths;
    }

    @Test
    public void selectionKeepsToTheLimitAndGoesBack() {
        PickImagesActivity page = open(2);
        // With a limit of 2, a and b take numbers 1 and 2. Toggling c while the selection is full
        // leaves it unchanged.
        page.toggleImage(image("a"));
        page.toggleImage(image("b"));
        assertTrue(page.isSelectionFull());
        page.toggleImage(image("c"));
        assertEquals(Arrays.asList("a#1", "b#2"), paths(page.getSelectedImages()));

        // Toggling an already selected image removes it. The survivors are renumbered, so b moves
        // from 2 to 1 and c then gets 2.
        page.toggleImage(image("a"));
        assertFalse(page.isSelectionFull());
        // A fresh Image with path "b" finds the selected entry, so findSelected does not match by
        // object identity.
        assertEquals(1, page.findSelected(image("b")).getIndex());
        assertNull(page.findSelected(image("a")));
        page.toggleImage(image("c"));
        assertEquals(Arrays.asList("b#1", "c#2"), paths(page.getSelectedImages()));

        // The result is RESULT_OK, and the selection is serialized under the extra named
        // Image.class.getName().
        page.finishWithResult();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        List<Image> back = (List<Image>) shadowOf(page).getResultIntent().getSerializableExtra(Image.class.getName());
        assertEquals(Arrays.asList("b#1", "c#2"), paths(back));
    }

    @Test
    public void previewReplacesSelectionAndDefaultLimit() {
        PickImagesActivity page = open(0);
        assertEquals(9, page.maxImagesCount);
        page.toggleImage(image("a"));
        // setSelectedImages replaces the whole selection. The earlier "a" is dropped and the new
        // images are numbered again from 1. An empty list clears everything.
        page.setSelectedImages(Arrays.asList(image("x"), image("y")));
        assertEquals(Arrays.asList("x#1", "y#2"), paths(page.getSelectedImages()));
        page.setSelectedImages(Collections.<Image>emptyList());
        assertTrue(page.getSelectedImages().isEmpty());
    }

    @Test
    public void previewDeletesTheShownImage() {
        // "initIndex" picks the first page shown, and "action" "delete" makes the title bar's
        // right button delete.
        Intent intent = new Intent()
                .putExtra("images", new ArrayList<>(Arrays.asList(image("a"), image("b"), image("c"))))
                .putExtra("initIndex", 1)
                .putExtra("action", "delete");
        ViewImagesActivity page = Robolectric.buildActivity(ViewImagesActivity.class, intent).setup().get();
        assertEquals(1, page.viewPager.getCurrentItem());
        // The title is the 1-based position over the count, so page 1 of 3 reads "2/3". After b is
        // deleted, c sits at the same page as 2 of 2.
        assertEquals("2/3", page.titleBar.titleView.getText().toString());
        page.titleBar.getRightImgageView().performClick();
        assertEquals("2/2", page.titleBar.titleView.getText().toString());

        // Back press returns whatever is left. The viewer does not renumber, so the indexes stay
        // 0.
        page.onBackPressed();
        List<Image> back = (List<Image>) shadowOf(page).getResultIntent().getSerializableExtra(Image.class.getName());
        assertEquals(Arrays.asList("a#0", "c#0"), paths(back));
    }

    /** The gallery: three images, two of them in the album "Camera". */
    public static class Gallery extends ContentProvider {
        /**
         * Returning true marks the provider as ready. It keeps no state, and every query returns
         * the same rows.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri, selection, arguments and order are ignored. MatrixCursor.addRow needs
            // exactly one value per projected column, so the picker's query must ask for four
            // columns in this order for the rows to line up.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, "/sdcard/DCIM/a.jpg", "Camera", 30L});
            cursor.addRow(new Object[]{2L, "/sdcard/DCIM/b.jpg", "Camera", 20L});
            cursor.addRow(new Object[]{3L, "/sdcard/Pictures/c.png", "Screenshots", 10L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Lists fill asynchronously. The loop idles the main looper and sleeps 20 ms up to 100 times,
     * about two seconds, and fails the test if the list never appears.
     */
    static RecyclerView shownList(PickImagesActivity page, String tag) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            androidx.fragment.app.Fragment fragment = page.getSupportFragmentManager().findFragmentByTag(tag);
            if (fragment != null && fragment.getView() != null) {
                RecyclerView list = fragment.getView().findViewById(R.id.list_view);
                // An adapter alone is not enough. The caller clicks child views, so at least one
                // row must have been laid out.
                if (list.getAdapter() != null && list.getChildCount() > 0) {
                    return list;
                }
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no list in " + tag);
    }

    @Test
    public void galleryAlbumsArePickedFrom() throws Exception {
        // Registering under MediaStore.AUTHORITY routes the activity's MediaStore queries to
        // Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opening through the route means the extras come from the route params. The activity is
        // then built from the intent the host was asked to start.
        Router.getInstance().open(host, new RouteRequest.RouteRequestBuilder()
                .path("/moment/images/pick").param("maxImagesCount", 2)
                .param("images", new ArrayList<>(Arrays.asList(image("/sdcard/DCIM/a.jpg")))).build());
        PickImagesActivity page = Robolectric.buildActivity(PickImagesActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        RecyclerView albums = shownList(page, AlbumsFragment.class.getName());
        // There are three rows for two albums. Row 0 opens a grid holding all three images and row
        // 1 is "Camera", so there is one row beyond the named albums.
        assertEquals(3, albums.getAdapter().getItemCount());
        android.widget.TextView name = albums.getChildAt(1).findViewById(R.id.name);
        assertEquals("Camera", name.getText().toString());
        albums.getChildAt(0).performClick();

        RecyclerView grid = shownList(page, ImagesGridFragment.class.getName());
        assertEquals(3, grid.getAdapter().getItemCount());
        // Grid children 0, 1 and 2 are a, b and c in cursor order, as the expected paths show.
        grid.getChildAt(2).performClick();
        grid.getChildAt(0).performClick();
        grid.getChildAt(1).performClick();
        // The finish button lives in the grid fragment's view, not in the activity layout.
        page.getSupportFragmentManager().findFragmentByTag(ImagesGridFragment.class.getName())
                .getView().findViewById(R.id.finish).performClick();

        assertTrue(page.isFinishing());
        List<Image> back = (List<Image>) shadowOf(page).getResultIntent().getSerializableExtra(Image.class.getName());
        // a came picked already: c fills the selection, a is let go, b takes its place
        assertEquals(Arrays.asList("/sdcard/Pictures/c.png#1", "/sdcard/DCIM/b.jpg#2"), paths(back));
    }
}
