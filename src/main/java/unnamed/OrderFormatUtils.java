/*
 * Static helpers that turn order data into display strings. An address is joined from its parts, a
 * millisecond timestamp is shown as "yyyy.MM.dd HH:mm", and amounts are rounded to two decimals.
 */
package unnamed;

import com.vallenix.android.module.pay.orderlist.UserOrder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OrderFormatUtils {

    // 格式化地址
    public static String formatFullAddress(UserOrder.OrderAddress address) {
        // Parts are joined with no separator, and a null part appears as "null".
        return address.getProvince() + address.getCity() + address.getCounty() + address.getAddress();
    }

    // 格式化"yyyy.MM.dd HH:mm"
    public static String formatDateTime(long dateTime) {
        // A new formatter is built per call, using the default time zone and locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
        Date date = new Date(dateTime);
        return format.format(date);
    }

    // 格式化金额，保留两位小数
    public static String formatAmountDouble(double amount) {
        // %.2f rounds half-up, so 3.456 gives "3.46". The default locale may use a comma as the
        // decimal separator.
        return String.format(Locale.getDefault(),"%.2f", amount);
    }

    // 格式化金额，保留两位小数
    public static String formatAmountFloat(float amount) {
        return String.format(Locale.getDefault(),"%.2f", amount);
    }
}
