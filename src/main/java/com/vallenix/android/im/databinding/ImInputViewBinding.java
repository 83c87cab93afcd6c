/*
 * Binds the im_input_view layout into a holder of twelve child views plus a LinearLayout root,
 * covering an edit field, several icons, a prompt area, a more-panel list and text labels. Both
 * inflate overloads inflate without attaching and pass the root to bind. bind looks up each
 * required id in a fixed chain. Midway, it binds the included emoticon_panel through
 * ImInputEmoticonPanelBinding.bind. The first absent view ends the chain with a
 * NullPointerException naming it.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import androidx.viewbinding.ViewBinding;

public final class ImInputViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final EditText edit;
    @NonNull
    public final FrameLayout editPanel;
    @NonNull
    public final ImageView emoticon;
    @NonNull
    public final ImageView more;
    @NonNull
    public final RecyclerView morePanel;
    @NonNull
    public final LinearLayout promptPanel;
    @NonNull
    public final LinearLayout promptTagsContainer;
    @NonNull
    public final TextView promptTitle;
    @NonNull
    public final TextView send;
    @NonNull
    public final TextView shutUpLabel;
    @NonNull
    public final ImageView voice;
    @NonNull
    public final TextView voicePanel;

    // The included emoticon panel binding is taken but not kept as a field.
    public ImInputViewBinding(@NonNull LinearLayout rootView, @NonNull EditText edit, @NonNull FrameLayout editPanel,
            @NonNull ImageView emoticon, @NonNull ImInputEmoticonPanelBinding emoticonPanel, @NonNull ImageView more,
            @NonNull RecyclerView morePanel, @NonNull LinearLayout promptPanel,
            @NonNull LinearLayout promptTagsContainer, @NonNull TextView promptTitle, @NonNull TextView send,
            @NonNull TextView shutUpLabel, @NonNull ImageView voice, @NonNull TextView voicePanel) {
        this.rootView = rootView;
        this.edit = edit;
        this.editPanel = editPanel;
        this.emoticon = emoticon;
        this.more = more;
        this.morePanel = morePanel;
        this.promptPanel = promptPanel;
        this.promptTagsContainer = promptTagsContainer;
        this.promptTitle = promptTitle;
        this.send = send;
        this.shutUpLabel = shutUpLabel;
        this.voice = voice;
        this.voicePanel = voicePanel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than parent, and
        // that root is what bind casts. parent must be non-null when attachToParent is true,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.im_input_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImInputViewBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so after a failed lookup it names the exact view. For
        // example, if edit, edit_panel and emoticon are found but emoticon_panel is missing, the
        // message names emoticon_panel and none of the later ids are looked up.
        missingId: {
            id = R.id.edit;
            EditText edit = rootView.findViewById(id);
            if (edit != null) {
                id = R.id.edit_panel;
                FrameLayout editPanel = rootView.findViewById(id);
                if (editPanel != null) {
                    id = R.id.emoticon;
                    ImageView emoticon = rootView.findViewById(id);
                    if (emoticon != null) {
                        id = R.id.emoticon_panel;
                        View emoticonPanelView = rootView.findViewById(id);
                        if (emoticonPanelView != null) {
                            // The nested bind needs its own emoticon_group_list and emoticon_pager
                            // and a LinearLayout root. If either child is missing, it throws from
                            // inside that call with its own id, so the id held here is not the one
                            // reported.
                            ImInputEmoticonPanelBinding binding = ImInputEmoticonPanelBinding.bind(emoticonPanelView);
                            id = R.id.more;
                            ImageView more = rootView.findViewById(id);
                            if (more != null) {
                                id = R.id.more_panel;
                                RecyclerView morePanel = rootView.findViewById(id);
                                if (morePanel != null) {
                                    id = R.id.prompt_panel;
                                    LinearLayout promptPanel = rootView.findViewById(id);
                                    if (promptPanel != null) {
                                        id = R.id.prompt_tags_container;
                                        LinearLayout promptTagsContainer = rootView.findViewById(id);
                                        if (promptTagsContainer != null) {
                                            id = R.id.prompt_title;
                                            TextView promptTitle = rootView.findViewById(id);
                                            if (promptTitle != null) {
                                                id = R.id.send;
                                                TextView send = rootView.findViewById(id);
                                                if (send != null) {
                                                    id = R.id.shut_up_label;
                                                    TextView shutUpLabel = rootView.findViewById(id);
                                                    if (shutUpLabel != null) {
                                                        id = R.id.voice;
                                                        ImageView voice = rootView.findViewById(id);
                                                        if (voice != null) {
                                                            id = R.id.voice_panel;
                                                            TextView voicePanel = rootView.findViewById(id);
                                                            if (voicePanel != null) {
                                                                // Reached only when all thirteen lookups succeed.
                                                                // The root must be a LinearLayout, or the cast
                                                                // throws ClassCastException. The nested emoticon
                                                                // panel binding is passed in the constructor's
                                                                // parameter order, but the constructor does not keep
                                                                // it.
                                                                return new ImInputViewBinding((LinearLayout) rootView, edit, editPanel, emoticon, binding, more, morePanel, promptPanel, promptTagsContainer, promptTitle, send, shutUpLabel, voice, voicePanel);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the recorded id into its full resource name for the message. If
        // the id is unknown to the resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
