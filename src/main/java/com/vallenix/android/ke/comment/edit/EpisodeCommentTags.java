/*
 * Holds the list of tag strings offered for an episode comment.
 */
package com.vallenix.android.ke.comment.edit;

import java.util.List;

/**
 * Tags a user can pick when commenting on an episode.
 */
public class EpisodeCommentTags {
    public List<String> tags;
}
