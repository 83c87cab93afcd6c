/*
 * Turns an exception into an ErrorInfo holding a fa type and, for catch-all types only, a readable
 * message, with one mapper each for connection, GSLB, bind and channel failures. Every mapper
 * follows the same path: reject null, replace a ga by its a() value when that is non-null, read
 * the message (from the cause when one exists, except in the channel mapper), derive a sub code
 * with fr.a, pick the type from that code, then attach the message only for the catch-all types.
 */
package unnamed;

import com.xiaomi.push.fa;
import com.xiaomi.push.fr;
import com.xiaomi.push.ga;

import java.net.UnknownHostException;

/**
 * 将各种Exception异常,转换成中间状态ErrorInfo,为打点提供统一方法
 */
public final class ExceptionMapper {

    /**
     * Result pair: errorMessage stays null unless the mapper chose a catch-all type.
     */
    public static class ErrorInfo {
        public fa errorType;
        public String errorMessage;
    }

    /**
     * Throws a NullPointerException without a message, so each mapper fails before touching the
     * exception.
     */
    public static void checkNotNull(Exception e) {
        if (e == null) {
            throw new NullPointerException();
        }
    }

    public static ErrorInfo toConnectionError(Exception e) {
        checkNotNull(e);
        Throwable t = e;
        if (t instanceof ga) {
            ga xmppException = (ga) t;
            // Unwrapping happens only when a() is non-null; otherwise the ga itself is classified.
            if (xmppException.a() != null)
                t = xmppException.a();
        }

        ErrorInfo errorInfo = new ErrorInfo();
        String errorLogThrowableMsg = t.getMessage();
        // The cause's message replaces the outer one, but errMsg still names the outer class: an
        // IOException wrapping a cause with message "reset" gives "IOException:reset".
        if (t.getCause() != null) {
            errorLogThrowableMsg = t.getCause().getMessage();
        }
        int iErrorSubCode = fr.a(t);
        String errMsg = t.getClass().getSimpleName() + ":" + errorLogThrowableMsg;
        // A non-zero sub code is added to the a_5() value of CONN_SUCCESS to pick the type; a zero
        // sub code falls to the generic CONN_XMPP_ERR.
        if (iErrorSubCode != 0) {
            errorInfo.errorType = fa.a(fa.CONN_SUCCESS.a_5() + iErrorSubCode);
            // Only the generic BOSH result is refined: an UnknownHostException cause turns it into
            // CONN_BOSH_UNKNOWNHOST.
            if (errorInfo.errorType == fa.CONN_BOSH_ERR) {
                Throwable cause = t.getCause();
                if (cause != null && cause instanceof UnknownHostException) {
                    errorInfo.errorType = fa.CONN_BOSH_UNKNOWNHOST;
                }
            }
        } else {
            errorInfo.errorType = fa.CONN_XMPP_ERR;
        }
        // Only these three catch-all types carry errMsg; every other type leaves errorMessage
        // null.
        if (errorInfo.errorType == fa.CONN_TCP_ERR_OTHER
                || errorInfo.errorType == fa.CONN_XMPP_ERR
                || errorInfo.errorType == fa.CONN_BOSH_ERR) {
            errorInfo.errorMessage = errMsg;
        }
        return errorInfo;
    }

    public static ErrorInfo toGslbError(Exception e) {
        checkNotNull(e);
        Throwable t = e;
        if (t instanceof ga) {
            ga xmppException = (ga) t;
            if (xmppException.a() != null)
                t = xmppException.a();
        }

        ErrorInfo errorInfo = new ErrorInfo();
        String errorLogThrowableMsg = t.getMessage();
        if (t.getCause() != null) {
            errorLogThrowableMsg = t.getCause().getMessage();
        }
        String errMsg = t.getClass().getSimpleName() + ":" + errorLogThrowableMsg;

        // 获得其他错误码
        int iErrorSubCode = fr.a(t);
        // Same offset scheme as the connection mapper, based on GSLB_REQUEST_SUCCESS.
        if (iErrorSubCode != 0) {
            errorInfo.errorType = fa.a(fa.GSLB_REQUEST_SUCCESS.a_5() + iErrorSubCode);
        }

        // A zero sub code, or an offset that leaves errorType null, ends up as GSLB_TCP_ERR_OTHER,
        // so this mapper never returns a null errorType.
        if (errorInfo.errorType == null) {
            errorInfo.errorType = fa.GSLB_TCP_ERR_OTHER;
        }
        if (errorInfo.errorType == fa.GSLB_TCP_ERR_OTHER) {
            errorInfo.errorMessage = errMsg;
        }

        return errorInfo;
    }

    public static ErrorInfo toBindError(Exception e) {
        checkNotNull(e);
        Throwable t = e;
        if (t instanceof ga) {
            ga xmppException = (ga) t;
            if (xmppException.a() != null)
                t = xmppException.a();
        }

        ErrorInfo errorInfo = new ErrorInfo();
        String errorLogThrowableMsg = t.getMessage();
        if (t.getCause() != null) {
            errorLogThrowableMsg = t.getCause().getMessage();
        }
        // 错误码
        int iErrorSubCode = fr.a(t);
        String errMsg = t.getClass().getSimpleName() + ":" + errorLogThrowableMsg;
        // switch (Exception)绑定异常
        switch (iErrorSubCode) {
            // Codes 105, 199, 109 and 110 get dedicated types, 499 is BOSH, and every other code,
            // including zero, falls to BIND_XMPP_ERR.
            case 105:
                errorInfo.errorType = fa.BIND_TCP_READ_TIMEOUT;
                break;
            case 199:
                errorInfo.errorType = fa.BIND_TCP_ERR;
                break;
            case 109:
                errorInfo.errorType = fa.BIND_TCP_CONNRESET;
                break;
            case 110:
                errorInfo.errorType = fa.BIND_TCP_BROKEN_PIPE;
                break;
            case 499:
                errorInfo.errorType = fa.BIND_BOSH_ERR;
                // A null message keeps the generic BOSH error type.
                if (errorLogThrowableMsg != null
                        && errorLogThrowableMsg.startsWith("Terminal binding condition encountered: item-not-found")) {
                    errorInfo.errorType = fa.BIND_BOSH_ITEM_NOT_FOUND;
                }
                break;
            default:
                errorInfo.errorType = fa.BIND_XMPP_ERR;
        }
        if (errorInfo.errorType == fa.BIND_TCP_ERR
                || errorInfo.errorType == fa.BIND_XMPP_ERR
                || errorInfo.errorType == fa.BIND_BOSH_ERR) {
            errorInfo.errorMessage = errMsg;
        }
        return errorInfo;
    }

    public static ErrorInfo toChannelError(Exception e) {
        checkNotNull(e);
        Throwable t = e;
        if (t instanceof ga) {
            ga xmppException = (ga) t;
            if (xmppException.a() != null)
                t = xmppException.a();
        }

        ErrorInfo errorInfo = new ErrorInfo();
        // Unlike the other three mappers, the message here is always the throwable's own, even
        // when it has a cause.
        String errorLogThrowableMsg = t.getMessage();
        int iErrorSubCode = fr.a(t);
        String errMsg = t.getClass().getSimpleName() + ":" + errorLogThrowableMsg;
        //  switch (Exception)连接异常
        switch (iErrorSubCode) {
            // Same code table as the bind mapper, mapped onto the CHANNEL_ types.
            case 105:
                errorInfo.errorType = fa.CHANNEL_TCP_READTIMEOUT;
                break;
            case 199:
                errorInfo.errorType = fa.CHANNEL_TCP_ERR;
                break;
            case 109:
                errorInfo.errorType = fa.CHANNEL_TCP_CONNRESET;
                break;
            case 110:
                errorInfo.errorType = fa.CHANNEL_TCP_BROKEN_PIPE;
                break;
            case 499:
                errorInfo.errorType = fa.CHANNEL_BOSH_EXCEPTION;
                // A null message keeps the generic BOSH exception type.
                if (errorLogThrowableMsg != null
                        && errorLogThrowableMsg.startsWith("Terminal binding condition encountered: item-not-found")) {
                    errorInfo.errorType = fa.CHANNEL_BOSH_ITEMNOTFIND;
                }
                break;
            default:
                errorInfo.errorType = fa.CHANNEL_XMPPEXCEPTION;
        }
        if (errorInfo.errorType == fa.CHANNEL_TCP_ERR
                || errorInfo.errorType == fa.CHANNEL_XMPPEXCEPTION
                || errorInfo.errorType == fa.CHANNEL_BOSH_EXCEPTION) {
            errorInfo.errorMessage = errMsg;
        }

        return errorInfo;
    }
}
