/*
 * Request body for changing the password; the shown caller passes both values already encrypted
 * with PasswordCrypto, and they are stored unchanged.
 */
package com.vallenix.android.module.account.user.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Body of the change-password request; both passwords are sent encrypted.
 */
public class EditPassword extends BaseData {
    public String oldPassword;
    public String newPassword;

    public EditPassword(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
