/*
 * Pairs a chunk id with its list of urls; `urls` stays null until something sets it.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Urls of one replay chunk.
 */
public class ChunkData extends BaseData {
    public int chunkId;
    public List<String> urls;

    public int getChunkId() {
        return chunkId;
    }

    public List<String> getUrls() {
        return urls;
    }
}
