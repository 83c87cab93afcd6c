/*
 * Checks that LoginUtils.buildLoginParams picks the request keys from the account's form and drops
 * a blank captcha.
 */
package com.vallenix.android.module.account.login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Password sign-in sends the account as phone or email by its form, nothing for other accounts, and a captcha only when typed.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginParamsTest {

    @Test
    public void accountKindPicksTheKey() {
        // A captcha of one space counts as not typed, so no captcha key is sent. persistent is set
        // to the string true.
        Map<String, String> phone = LoginUtils.buildLoginParams("13812345678", "secret", " ");
        assertEquals("13812345678", phone.get("phone"));
        assertFalse(phone.containsKey("email") || phone.containsKey("captcha"));
        assertEquals("true", phone.get("persistent"));

        Map<String, String> email = LoginUtils.buildLoginParams("a@b.com", "secret", "x7k2");
        assertEquals("a@b.com", email.get("email"));
        assertEquals("x7k2", email.get("captcha"));
        assertTrue(email.containsKey("password"));

        // An account that is neither a phone number nor an email gives an empty map, with no
        // password or persistent key either.
        assertTrue(LoginUtils.buildLoginParams("someone", "secret", "x7k2").isEmpty());
    }
}
