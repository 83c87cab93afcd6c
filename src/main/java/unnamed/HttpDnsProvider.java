package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.vallenix.android.network.util.Hex;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public interface HttpDnsProvider {
    @NonNull
    public String getQueryUrl(String lookupTarget);

    @NonNull
    public String[] parseIP(String response);

    class PlainHttpDnsProvider implements HttpDnsProvider {
        @Override
        @NonNull
        public String getQueryUrl(String lookupTarget) {
            return String.format("http://119.29.29.29/d?dn=%s", lookupTarget);
        }

        @Override
        @NonNull
        public String[] parseIP(String response) {
            if (TextUtils.isEmpty(response)) {
                return new String[]{};
            }
            if (response.contains(";")) {
                return response.split(";");
            }
            return new String[]{response};
        }
    }

    class EncryptedHttpDnsProvider implements HttpDnsProvider {
        public final String appId;
        public final String desKey;
        public SecretKeySpec keySpec;

        public EncryptedHttpDnsProvider(String appId, String desKey) {
            this.appId = appId;
            this.desKey = desKey;
        }

        public final String decrypt(String cipherText) {
            try {
                initKey();
                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
                byte[] clear = cipher.doFinal(Hex.decodeHex(cipherText.toCharArray()));
                return new String(clear);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        public final String encrypt(String text) {
            try {
                initKey();
                Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
                return Hex.encodeHexString(cipher.doFinal(text.getBytes("utf-8")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }

        public final synchronized void initKey() throws UnsupportedEncodingException {
            if (keySpec == null) {
                keySpec = new SecretKeySpec(desKey.getBytes("utf-8"), "DES");
            }
        }

        @Override
        public String getQueryUrl(String lookupTarget) {
            return String.format("http://119.29.29.98/d?dn=%s&id=%s", encrypt(lookupTarget), appId);
        }

        @Override
        @NonNull
        public String[] parseIP(String response) {
            String ips = decrypt(response);
            if (TextUtils.isEmpty(ips)) {
                return new String[]{};
            }
            return ips.split(";");
        }
    }
}
