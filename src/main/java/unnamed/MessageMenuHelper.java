/*
 * Installs a context-menu builder on a message view. Each time the menu opens, it adds entries
 * based on message type, forward support, sender and message age. Item ids run from 0 in the order
 * the items are added. Copy calls onAvatarClick, forward calls onContentClick, multi-select calls
 * onReferenceClick, recall calls onMessageLongClick and delete calls onStatusClick. Voice-to-text
 * is handled by the SoundViewHolder itself, and the holder-less variant never offers it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.chat.view_holder.SoundViewHolder;
import com.vallenix.android.im.data.message.FileMessage;
import com.vallenix.android.im.data.message.ImageMessage;
import com.vallenix.android.im.data.message.Message;
import com.vallenix.android.im.data.message.TextMessage;
import com.vallenix.android.im.data.message.VideoMessage;
import com.vallenix.android.im.data.message.VoiceMessage;

/**
 * 消息长按菜单辅助类
 * <p>
 * - 文本消息：复制、转发、多选、撤回、删除
 * - 图片消息：转发、多选、撤回、删除
 * - 语音消息：转发、多选、撤回、删除、转文字
 * - 视频消息：转发、多选、撤回、删除
 * - 文件消息：转发、多选、撤回、删除
 **/
public class MessageMenuHelper {

    // 撤回时间限制（2分钟）
    private static final long RECALL_TIME_LIMIT = 2 * 60 * 1000;


    /**
     * 为视图设置消息长按菜单（带ViewHolder，用于语音转文字等需要ViewHolder的功能）
     *
     * @param itemView  要设置长按菜单的视图
     * @param holder    RecyclerView的ViewHolder
     * @param message   对应的消息对象
     * @param listener  消息点击监听器
     */
    public static void setupContextMenu(View itemView, RecyclerView.ViewHolder holder, Message message, MessageClickListener listener) {
        // With a null message or listener, no menu listener is installed, and whatever listener
        // the view already had stays in place.
        if (message == null || listener == null) {
            return;
        }

        // The lambda runs on every menu creation, so the recall window is checked when the menu
        // opens, not when it is set up.
        itemView.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
            // Ids depend on which items were added: an own forwardable text message within the
            // window gets copy 0, forward 1, multi-select 2, recall 3 and delete 4.
            int itemId = 0;

            // 文本消息：复制
            if (message instanceof TextMessage) {
                menu.add(0, itemId++, 0, "复制")
                        .setOnMenuItemClickListener(item -> {
                            // The listener's boolean becomes the menu item's handled result.
                            return listener.onAvatarClick(itemView, message);
                        });
            }

            // 支持转发的消息：转发、多选
            if (message.isSupportForward()) {
                menu.add(0, itemId++, 0, "转发")
                        .setOnMenuItemClickListener(item -> {
                            return listener.onContentClick(itemView, message);
                        });
                menu.add(0, itemId++, 0, "多选")
                        .setOnMenuItemClickListener(item -> {
                            return listener.onReferenceClick(itemView, message);
                        });
            }

            // 检查撤回时间限制
            long message_time = message.getTimMessage().timestamp() * 1000L;
            long now = System.currentTimeMillis();
            // The timestamp is treated as seconds and scaled to milliseconds; a message 90 s old
            // gives 90000 < 120000, so recall is offered, while one exactly 120 s old is not.
            boolean canRecall = now - message_time < RECALL_TIME_LIMIT;

            // 自己发送的消息且在2分钟内：撤回
            if (message.isSelf() && canRecall) {
                menu.add(0, itemId++, 0, "撤回")
                        .setOnMenuItemClickListener(item -> {
                            return listener.onMessageLongClick(itemView, message);
                        });
            }

            // 文本、图片、语音、视频、文件消息：删除
            if (message instanceof TextMessage
                    || message instanceof ImageMessage
                    || message instanceof VoiceMessage
                    || message instanceof VideoMessage
                    || message instanceof FileMessage) {
                menu.add(0, itemId++, 0, "删除")
                        .setOnMenuItemClickListener(item -> {
                            return listener.onStatusClick(itemView, message);
                        });
            }

            // 语音消息：转文字
            if (message instanceof VoiceMessage && holder instanceof SoundViewHolder) {
                // Requires a SoundViewHolder; the instanceof check here is what keeps the cast
                // inside the click handler from failing.
                menu.add(0, itemId++, 0, "转文字")
                        .setOnMenuItemClickListener(item -> {
                            SoundViewHolder soundViewHolder = (SoundViewHolder) holder;
                            return soundViewHolder.convertVoiceToText((VoiceMessage) message);
                        });
            }
        });
    }

    /**
     * 为视图设置消息长按菜单（不带ViewHolder）
     *
     * @param itemView  要设置长按菜单的视图
     * @param message   对应的消息对象
     * @param listener  消息点击监听器
     */
    public static void setupContextMenuWithoutHolder(View itemView, Message message, MessageClickListener listener) {
        // Passing a null holder means the voice-to-text item is never added.
        setupContextMenu(itemView, null, message, listener);
    }

}
