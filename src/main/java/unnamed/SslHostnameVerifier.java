/*
 * Hostname verifier that checks the host against the peer's own certificate through
 * HostnameChecker, logs the certificate subject, and returns false when an SSLException occurs.
 */
package unnamed;

import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public class SslHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String host, SSLSession session) {
        try {
            // Index 0 of the peer chain is the peer's own certificate. If the peer was not
            // verified, getPeerCertificates throws SSLPeerUnverifiedException, which is an
            // SSLException and so lands in the catch below.
            X509Certificate certificate = (X509Certificate) session.getPeerCertificates()[0];
            SecurityLog.debug("", "verify: certificate is : " + certificate.getSubjectDN().getName());
            HostnameChecker.check(host, certificate, true);
            return true;
        } catch (SSLException e) {
            SecurityLog.error("", "SSLException : " + e.getMessage());
            return false;
        }
    }
}
