/*
 * Server data for an episode holding the user's favorite flag, read directly from the public
 * field.
 */
package com.vallenix.android.module.video.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Per-user extras of an episode; so far whether the user has it in favorites.
 */
public class EpisodeExtractInfo extends BaseData {
    public boolean isFavorite;
}
