/*
 * A static helper whose caller gets no signal of whether clearing succeeded.
 */
package unnamed;

/**
 * 清除系统属性的工具类
 */
public final class SystemPropertyUtil  {

    // 清除指定的系统属性，失败时忽略，始终返回空字符串
    public static String clearProperty(String key) {
        try {
            System.clearProperty(key);
            return "" ;
        } catch (Throwable e) {
            return "";
        }
    }

}
