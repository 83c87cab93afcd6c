// Stand-in for the iFlytek (Xunfei) web speech recognizer's settings, whose SDK is not served.
// Only the recognition options the app sets are kept.
package com.vallenix.android.speech.xunfei;

public class XunfeiWebRecognizer {

    public static class Config {
        /** Whether punctuation is added to the result. */
        public boolean ptt = true;
        /** Whether only the final result is delivered. */
        public boolean returnFinal;

        public static Config create() {
            return new Config();
        }

        public void setPtt(boolean ptt) {
            this.ptt = ptt;
        }

        public void setReturnFinal(boolean returnFinal) {
            this.returnFinal = returnFinal;
        }
    }
}
