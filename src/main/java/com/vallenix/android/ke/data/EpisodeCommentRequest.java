/*
 * Plain public-field holder sent as the body when posting a comment on an episode.
 */
package com.vallenix.android.ke.data;

import java.util.List;

/**
 * Body of an episode comment: the score, the text and the chosen tags.
 */
public class EpisodeCommentRequest {
    public int score;
    public String comment;
    public List<String> tags;
}
