package com.vallenix.android.moment.topic.createpost;

import com.vallenix.android.moment.post.create.CreatePostActivity;
import com.vallenix.android.router.annotation.Route;

/**
 * New post for a hot search: the post editor under its own path.
 */
@Route("/moment/hotsearch/post/create")
public class CreatePostForHotSearchActivity extends CreatePostActivity {
}
