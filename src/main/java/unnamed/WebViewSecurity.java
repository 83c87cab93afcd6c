/*
 * Turns off a set of WebView capabilities: local file access, file-URL cross access, content
 * provider access, geolocation, mixed HTTP content on HTTPS pages, password saving and three named
 * JavaScript interfaces. hardenWebView applies all six helpers to a single WebView. Most helpers
 * check the SDK level and skip settings the running version lacks or no longer uses.
 */
package unnamed;

import android.os.Build;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView 安全加固工具类
 */
public class WebViewSecurity {

    /**
     * 禁用文件访问权限，防止本地文件读取
     */
    public static void disableFileAccess(WebSettings settings) {
        // 禁用 WebView 访问本地文件系统
        settings.setAllowFileAccess(false);

        // API 16+ 支持更细粒度的控制
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // 禁止从 file:// 协议访问其他 file:// 资源
            settings.setAllowFileAccessFromFileURLs(false);

            // 禁止从 file:// 协议访问所有网络资源
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
    }

    /**
     * 禁用内容提供者访问，防止访问敏感数据
     * API 11+ 支持
     */
    public static void disableContentAccess(WebSettings settings) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setAllowContentAccess(false);
        }
    }

    /**
     * 禁用地理位置访问，保护用户隐私
     */
    public static void disableGeolocation(WebSettings settings) {
        settings.setGeolocationEnabled(false);
    }

    /**
     * 设置混合内容模式，防止 HTTP/HTTPS 混合造成的安全问题
     * API 21+ 支持
     */
    public static void setSafeMixedContent(WebSettings settings) {
        // Below API 21 the mixed-content mode is left at the platform default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 安全模式：块所有从 HTTPS WebView 中混合的 HTTP 内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
    }

    /**
     * 禁用 WebView 保存密码功能，保护敏感凭据
     * API 18+ 已废弃，但对旧版本有效
     */
    @SuppressWarnings("deprecation")
    public static void disableSavePassword(WebSettings settings) {
        // The setter is called only on API 18 and below; newer versions skip this deprecated
        // setting.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setSavePassword(false);
        }
    }

    /**
     * 移除所有不必要的 JavaScript 接口，减少攻击面
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        // 移除可能存在的常见不安全接口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // These three names are removed only on API 11 and above.
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
    }

    /**
     * 应用所有安全加固设置
     * 综合调用所有安全配置方法
     */
    public static void hardenWebView(WebView webView) {
        // All helpers change this one settings object, so their changes apply to this WebView.
        WebSettings settings = webView.getSettings();

        // 基础安全配置
        disableFileAccess(settings);
        removeJavascriptInterfaces(webView);
        disableSavePassword(settings);

        // 高级安全配置
        disableGeolocation(settings);
        setSafeMixedContent(settings);
        disableContentAccess(settings);
    }
}
