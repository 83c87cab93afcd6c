/*
 * Binds a teacher header row showing a name, an avatar and a subtitle. Without IM the subtitle is
 * the teacher's description. With IM it shows the teacher's last message from IMMessageManager
 * and, while the item is attached, updates from new messages delivered through GroupTipsManager,
 * which this holder joins on attach and leaves on detach.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.im.IMMessageManager;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.module.shuatiban.R;
import com.vallenix.android.module.shuatiban.common.ShuatiDetail;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageReceipt;

import java.util.List;

public class TeacherViewHolder extends RecyclerView.ViewHolder implements GroupTipsListener, View.OnAttachStateChangeListener {

    public final boolean imEnabled;
    public TextView subtitleView;
    /**
     * Set by bind and read by onNewMessages. The attach listener that leads to those callbacks is
     * added only in bind.
     */
    public ShuatiDetail detail;

    public TeacherViewHolder(@NonNull ViewGroup parent, boolean imEnabled) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.stb_head_item, parent, false));
        this.imEnabled = imEnabled;
        subtitleView = itemView.findViewById(R.id.subtitle);
    }

    public void bind(ShuatiDetail detail) {
        this.detail = detail;
        Teacher teacher = detail.getTeacher();
        ViewHelper2 helper = new ViewHelper2(itemView);
        helper.setText(R.id.title, teacher.getName());
        helper.setImageUrl(R.id.avatar,
                teacher.getAvatarUrl(DensityUtils.dipToPx(50.0F), DensityUtils.dipToPx(50.0F)),
                R.drawable.user_avatar_default);
        helper.setVisible(R.id.arrow, imEnabled);
        // The subtitle click opens an IM chat only when IM is enabled, but it is tracked either
        // way.
        helper.setOnClickListener(R.id.subtitle, v -> {
            if (imEnabled) {
                TaskRouter.openImChat(v.getContext(), teacher.getUserId());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (!imEnabled) {
            helper.setText(R.id.subtitle, teacher.getDesc());
            return;
        }

        // The callback shows the last message text or clears the subtitle when there is none, and
        // it returns true in every case.
        IMMessageManager.getInstance().listenLastMessage(String.valueOf(teacher.getUserId()), message -> {
            if (message != null) {
                subtitleView.setText(message);
            } else {
                subtitleView.setText(null);
            }
            return true;
        });

        // Registration with GroupTipsManager happens in onViewAttachedToWindow, not here.
        itemView.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage m : msgs) {
            // Only messages whose sender matches the teacher's user id as text are considered. The
            // first one that gives a non-empty summary replaces the subtitle and ends the loop, so
            // later messages in the batch are ignored.
            if (!TextUtils.equals(m.getSender(), String.valueOf(detail.getTeacher().getUserId()))) {
                continue;
            }
            Message message = MessageFactory.createMessage(m);
            if (message != null && !TextUtils.isEmpty(message.getSummary())) {
                subtitleView.setText(message.getSummary());
                break;
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (!imEnabled) return;
        GroupTipsManager.getInstance().addListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        GroupTipsManager.getInstance().removeListener(this);
    }

    @Override
    public void onMessageRevoked(TIMMessageLocator timMessageLocator) {
        // Revocations and read receipts are handed, together with this holder, to the shared
        // handlers in ImMessageDefaults.
        ImMessageDefaults.defaultMessageRevoked(this, timMessageLocator);
    }

    @Override
    public void onRecvReceipt(List<TIMMessageReceipt> receiptList) {
        ImMessageDefaults.defaultRecvReceipt(this, receiptList);
    }
}
