/*
 * Confirms a forward before it is sent. It lists the chosen conversations by name in a recycler
 * view, with cancel and send buttons below. Send collects each conversation's peer into a list, in
 * list order, and returns it as the result of the activity behind the dialog. Cancel only
 * dismisses.
 */
package com.vallenix.android.im.relation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.im.R;
import com.vallenix.android.im.data.conversation.Conversation;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;

/**
 * Asks whether to forward to the chosen chats; confirming hands their peers back to the caller of
 * the chat list (under "peers") and closes it.
 */
public class ForwardConfirmDialog extends BaseDialog {
    /**
     * Kept by reference; the rows and the peers sent both come from this list.
     */
    public final List<Conversation> conversations;

    public ForwardConfirmDialog(@NonNull Context context, DialogManager dialogManager, List<Conversation> conversations) {
        super(context, dialogManager, null);
        this.conversations = conversations;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_forward_confirm_dialog);
        ((TextView) findViewById(R.id.title)).setText("发送给：");
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous ViewHolder is enough, because each bind looks up the title view
                // again.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_forward_confirm_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView.findViewById(R.id.title)).setText(conversations.get(position).getName());
            }

            @Override
            public int getItemCount() {
                // An empty list shows no rows, yet send still returns RESULT_OK with an empty peer
                // list.
                return conversations.size();
            }
        });
        TextView negative = findViewById(R.id.dialog_negative_btn);
        negative.setText("取消");
        negative.setOnClickListener(v -> dismiss());
        TextView positive = findViewById(R.id.dialog_positive_btn);
        positive.setText("发送");
        positive.setOnClickListener(v -> {
            // Dismissed first, so the dialog is gone before its activity finishes.
            dismiss();
            // With a context that isn't an Activity, the send button only closes the dialog and
            // returns nothing.
            if (context instanceof Activity) {
                ArrayList<String> peers = new ArrayList<>();
                for (Conversation conversation : conversations) {
                    peers.add(conversation.getPeer());
                }
                Activity activity = (Activity) context;
                activity.setResult(Activity.RESULT_OK, new Intent().putStringArrayListExtra("peers", peers));
                activity.finish();
            }
        });
    }
}
