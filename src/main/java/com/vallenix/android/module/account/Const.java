/*
 * A fixed table that maps the one-key login SDK's failure codes, held as strings, to readable
 * messages.
 */
package com.vallenix.android.module.account;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Const {
    /**
     * Failure codes of the one-key login SDK and their messages, used as the failure reason in
     * statistics and logs.
     */
    public static final Map<String, String> ERROR_MESSAGES;

    static {
        // Filled once in this static block and then wrapped, so the public map cannot be changed.
        Map<String, String> map = new HashMap<>();
        map.put("600002", "唤起授权页失败");
        map.put("600004", "获取运营商配置信息失败");
        map.put("600005", "手机终端不安全");
        map.put("600007", "未检测到sim卡");
        map.put("600008", "蜂窝网络未开启");
        map.put("600009", "无法判断运营商");
        map.put("600010", "未知异常");
        map.put("600011", "获取token失败");
        map.put("600012", "预取号失败");
        map.put("600013", "运营商维护升级，该功能不可用");
        map.put("600014", "运营商维护升级，该功能已达最大调用次数");
        map.put("600015", "接口超时");
        map.put("600017", "AppID、Appkey解析失败");
        map.put("600021", "点击登录时检测到运营商已切换");
        map.put("600023", "加载自定义控件异常");
        map.put("600024", "终端环境检查失败之终端不支持认证");
        map.put("600025", "终端检测参数错误");
        map.put("600026", "授权页已加载时不允许调用加速或预取号接口");
        // The map is unmodifiable, so put throws. Lookups must pass the code as text, such as
        // "600015"; an int key or an unknown code gives null from get.
        ERROR_MESSAGES = Collections.unmodifiableMap(map);
    }
}
