/*
 * Turns a push Intent of a given type into a BaseMode message.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.BaseMode;

/**
 * 消息体解析处理接口类
 * 解析Intent得到其中推送的消息，返回解析后的实体
 */
public interface PushMessageHandler<T> {
    BaseMode parseMessage(Context context, int type, Intent intent);
}
