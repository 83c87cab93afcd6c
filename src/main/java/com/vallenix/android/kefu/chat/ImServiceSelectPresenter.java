/*
 * Shows a tree of customer-service choices as menu messages in a ChatPresenter list and starts the
 * chat once a leaf is picked. loadConfig fetches the tree into configNode; each click finds the
 * node by id, drops menu messages at its level and deeper, then either echoes the choice and shows
 * the child menu or, for a leaf, initialises the chat with the leaf's service account and skill
 * group. When the root holds a single leaf, that leaf is picked automatically.
 */
package com.vallenix.android.kefu.chat;

import com.vallenix.android.kefu.data.KefuConfigItem;
import com.vallenix.android.kefu.data.KefuConfigNode;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.hyphenate.chat.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.KefuApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.DebugLoggable;
import io.reactivex.schedulers.Schedulers;
import unnamed.CollectionUtils2;
import unnamed.RobotMenuViewHolder;
import androidx.lifecycle.LifecycleOwner;
import unnamed.JsonUtils2;

public class ImServiceSelectPresenter implements RobotMenuViewHolder.OnMenuItemClickListener, DebugLoggable {
    public final LifecycleOwner lifecycleOwner;
    public final ChatPresenter chatPresenter;
    public ImServiceSelectView view;

    /**
     * Root of the tree set by loadConfig; onItemClick searches it, so clicks depend on a finished
     * load.
     */
    public KefuConfigNode configNode;

    public ImServiceSelectPresenter(LifecycleOwner lifecycleOwner, ChatPresenter chatPresenter, ImServiceSelectView view) {
        this.lifecycleOwner = lifecycleOwner;
        this.chatPresenter = chatPresenter;
        this.view = view;
    }

    public void loadConfig() {
        view.showLoading();
        KefuApi.getInstance().getKefuConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserverNew<BaseRsp<KefuConfigNode>>(lifecycleOwner) {
                    @Override
                    public void onData(BaseRsp<KefuConfigNode> baseRsp) {
                        ImServiceSelectPresenter.this.d("im service load succ:" + JsonUtils2.toJson(baseRsp.getData()));
                        view.hideLoading();
                        configNode = baseRsp.getData();
                        // With a single leaf under the root no menu is shown and the leaf is
                        // clicked directly, e.g. a root whose only child Sales has no children.
                        if (hasSingleBranch(configNode)) {
                            KefuConfigItem child = configNode.children.get(0).value;
                            ImServiceSelectPresenter.this.onItemClick("" + child.id, child.name);
                        } else {
                            Message message = buildMenuMessage(configNode);
                            chatPresenter.addMessage(message);
                        }
                    }

                    @Override
                    public void handleError(Throwable e) {
                        super.handleError(e);
                        ImServiceSelectPresenter.this.d("im service load fail");
                        view.onLoadFailed();

                    }
                });
    }

    public static Message createTextMessage(String text, KefuConfigNode kefuConfigNode) {
        Message message = Message.createTxtSendMessage(text, "");
        if (!CollectionUtils2.isNull(kefuConfigNode.value)) {
            // The level lets removeMessagesAboveLevel clear this echo when an equal or higher
            // level is picked later.
            message.setAttribute("fb.custom.menu.level", kefuConfigNode.value.level);
        }
        return message;
    }

    /**
     * 转换为消息发送
     */
    public static Message buildMenuMessage(KefuConfigNode kefuConfigNode) {
        // 必须是文本类型的消息
        Message message = Message.createReceiveMessage(Message.Type.TXT);
        // 使用自定义类型标识，必须为文本消息
        Map<String, Object> content = new HashMap<>();
        content.put("title", kefuConfigNode.value.menuTitle);
        List<String> contentList = new ArrayList<>();
        List<EasemobHelper.MenuItem> itemList = new ArrayList<>();
        for (KefuConfigNode temp : kefuConfigNode.children) {
            KefuConfigItem node = temp.value;
            contentList.add(node.name);
            itemList.add(new EasemobHelper.MenuItem(node.id + "", node.name));
        }
        content.put("list", contentList);
        content.put("items", itemList);
        Map<String, Object> msgType = new HashMap<>();
        msgType.put("choice", content);
        // Example: children 3 Billing and 4 Orders give msgtype
        // {"choice":{"title":...,"list":["Billing","Orders"],"items":[...]}}, with items carrying
        // ids "3" and "4".
        message.setAttribute("msgtype", JsonUtils2.toJson(msgType));
        message.setAttribute("fb.custom.type", EasemobHelper.CUSTOM_TYPE_ATTR.FB_MENU.name());
        message.setAttribute("fb.custom.menu.level", kefuConfigNode.value.level);
        return message;
    }

    public final KefuConfigNode findNode(KefuConfigNode kefuConfigNode, String menuId) {
        // Depth-first search, parent before children; a non-numeric menuId makes parseInt throw
        // NumberFormatException, and an id found nowhere yields null.
        int menuIdInt = Integer.parseInt(menuId);
        if (kefuConfigNode.value.id == menuIdInt) {
            return kefuConfigNode;
        }
        if (CollectionUtils2.isNotEmptyList(kefuConfigNode.children)) {
            for (KefuConfigNode temp : kefuConfigNode.children) {
                KefuConfigNode node = findNode(temp, menuId);
                if (node != null) {
                    return node;
                }
            }
        }
        return null;
    }

    @Override
    public void onItemClick(String menuId, String menuTitle) {
        KefuConfigNode node = findNode(configNode, menuId);
        // findNode can return null; a click with an id not in the tree is ignored.
        if (CollectionUtils2.isNull(node)) {
            return;
        }
        // Clearing first means a new pick at the same level replaces the earlier echo and submenu.
        chatPresenter.removeMessagesAboveLevel(node.value.level);
        if (CollectionUtils2.isEmptyList(node.children)) {
            // The menu stays shown unless the tree is a single leaf.
            view.onMenuLevelChanged(!hasSingleBranch(configNode));
            // An empty agent name leaves agentInfo null, so messages carry the skill-group queue;
            // the chosen title is sent once init succeeds.
            KefuConfigItem.KefuConfig config = node.value.keFuConfig;
            // 转人工 不输出菜单
            chatPresenter.init(config.imServiceAccount, config.skillGroup, "", () -> {
                // 点击完最后一级会话后发送消息
                chatPresenter.sendText(menuTitle);
            });
        } else {
            chatPresenter.addMessage(createTextMessage(menuTitle, node));
            chatPresenter.addMessage(buildMenuMessage(node));
        }
    }

    public final boolean hasSingleBranch(KefuConfigNode configNode) {
        // True only for exactly one child that has no children: [A] with A a leaf is true; [A, B]
        // or [A with children] is false.
        return configNode.children.size() == 1 && CollectionUtils2.isEmptyList(configNode.children.get(0).children);
    }

    public interface ImServiceSelectView {
        void showLoading();

        void hideLoading();

        void onLoadFailed();

        void onMenuLevelChanged(boolean showMenu);
    }
}
