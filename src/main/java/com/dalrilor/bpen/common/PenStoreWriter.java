/*
 * Writes a list of PenRecord objects to one binary store file, replacing its contents with one
 * 19-byte entry per record in list order. saveRecords first ensures the directory and file exist
 * through the two create helpers. It then encodes each field through ByteCodec and packs the
 * results into the entry buffer. Both paths are static and fixed when the class is first loaded.
 */
package com.dalrilor.bpen.common;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import com.dalrilor.bpen.model.PenRecord;

/**
 * Persists a list of PenRecord entries to a single store file under the app's files directory, one
 * fixed-size binary entry per record.
 */
public class PenStoreWriter {
    /**
     * Resolved once, at class load, so the app instance from Utils.getApp must already be
     * available by then.
     */
    public static String storeDir = Utils.getApp().getFilesDir().toString() + "/penstore/";
    public static String storeFilePath = storeDir + "/store";

    public static void saveRecords(List<PenRecord> records) {
        createDirectory(storeDir);
        createFile(storeFilePath);
        try {
            // Append is false, so the file is truncated and each call replaces the whole store; an
            // empty list leaves a zero-length file.
            FileOutputStream outputStream = new FileOutputStream(storeFilePath,false);
            for (int i = 0; i < records.size(); i++) {
                // Each record is written as a fixed 19-byte entry
                byte[] data = new byte[19];
                PenRecord record = records.get(i);
                byte b1 = ByteCodec.toByte(record.isFirstFlag() ? 1 : 0);
                byte b2 = ByteCodec.toByte(record.isSecondFlag() ? 1 : 0);
                byte[] b3 = ByteCodec.encodeLeadField(record.getLeadValue());
                byte b4 = ByteCodec.toByte(record.getByteValue());
                byte[] b5 = ByteCodec.encodeMidField(record.getMidValue());
                byte[] b6 = ByteCodec.encodeTailField(record.getTailValue());
                byte[] b7 = ByteCodec.encodeTailField(record.getLastValue());
                byte[] b8 = ByteCodec.longToBytes(record.getNumberValue());

                // The packing order differs from the encoding order: flags, lead field, number
                // value, single byte, then the mid, tail and last fields. The encoded lengths must
                // sum to at most 19, or arraycopy throws an index exception that the IOException
                // handler does not catch. Unused trailing bytes stay zero.
                int offset = 0;
                data[offset++] = b1;
                data[offset++] = b2;
                System.arraycopy(b3,0,data,offset,b3.length);
                offset += b3.length;
                System.arraycopy(b8,0,data,offset,b8.length);
                offset += b8.length;
                data[offset++] = b4;
                System.arraycopy(b5,0,data,offset,b5.length);
                offset += b5.length;
                System.arraycopy(b6,0,data,offset,b6.length);
                offset += b6.length;
                System.arraycopy(b7,0,data,offset,b7.length);

                outputStream.write(data);
            }
            outputStream.close();
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Returns false if the path already exists or createNewFile throws, and true otherwise.
     */
    public static boolean createFile(String destFileName) {
        File file = new File(destFileName);
        if (file.exists()) {
            return false;
        } else {
            try {
                file.createNewFile();
                return true;
            } catch (IOException e) {
                return false;
            }
        }
    }

    /**
     * Returns false if the path exists; otherwise calls mkdirs, which also creates missing
     * parents, and returns true whatever mkdirs reports.
     */
    public static boolean createDirectory(String destDirName) {
        File dir = new File(destDirName);
        if (dir.exists()) {
            return false;
        }
        dir.mkdirs();
        return true;
    }
}
