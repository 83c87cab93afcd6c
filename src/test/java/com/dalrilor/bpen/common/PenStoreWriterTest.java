/*
 * Saves two pen records through the writer, then checks the size of the store file under the app's
 * files directory. Robolectric supplies the application that Utils.getApp returns.
 */
package com.dalrilor.bpen.common;

import com.blankj.utilcode.util.Utils;
import com.dalrilor.bpen.model.PenRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/**
 * Saved pen records land in the app's own files, one 19-byte entry each.
 */
@RunWith(RobolectricTestRunner.class)
public class PenStoreWriterTest {

    @Test
    public void recordsAreSavedInTheAppsFiles() {
        PenRecord record = new PenRecord(1, 2, 3, 4, 5, true, 6, false);
        PenStoreWriter.saveRecords(Arrays.asList(record, record));
        // Two entries of 19 bytes each make 38 bytes, so the same record saved twice is written
        // twice.
        assertEquals(38, new File(Utils.getApp().getFilesDir(), "penstore/store").length());
    }
}
