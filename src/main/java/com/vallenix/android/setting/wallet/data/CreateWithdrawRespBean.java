/*
 * Response data for one created withdrawal record, with a getter and setter per field and no
 * parsing or checks of its own. Time values stay as raw strings, and account type, amount,
 * statuses and ids stay as ints, so callers must interpret them. The user field is typed as the
 * nested WithdrawUser class.
 */
package com.vallenix.android.setting.wallet.data;

import com.vallenix.android.common.data.BaseData;

public class CreateWithdrawRespBean extends BaseData {
    /**
     * Type of the record's user field; it declares no fields of its own.
     */
    public static class WithdrawUser {
    }

    public String account;
    /**
     * An int here, whereas CreateWithdrawReq sends accountType as a String, so code copying
     * between the two must convert.
     */
    public int accountType;
    /**
     * Has no SerializedName, so Gson reads it from the JSON key "amount", the same key
     * CreateWithdrawReq writes amountCent to.
     */
    public int amount;
    /**
     * Kept as the server's string; nothing in this class parses it into a date or number.
     */
    public String created;
    /**
     * Like created, each field here ending in Ts is an unparsed string.
     */
    public String lastRetryTs;
    public String name;
    public String opTs;
    public String opUser;
    public String realName;
    public String remark;
    public String remitCode;
    public String remitConfirmTs;
    public String remitConfirmUser;
    public String remitId;
    public String remitMsg;
    /**
     * Status code with no named constants in this class, unlike ScholarshipItemBean, so callers
     * compare raw values.
     */
    public int remitStatus;
    public String remitTs;
    /**
     * Held apart from remitStatus; the two are set and read independently.
     */
    public int status;
    public String updated;
    public WithdrawUser user;
    public int userId;
    /**
     * A primitive int, so a response without this key leaves it at 0 rather than null.
     */
    public int withdrawId;

    public String getAccount() {
        return account;
    }

    public int getAccountType() {
        return accountType;
    }

    public int getAmount() {
        return amount;
    }

    public String getCreated() {
        return created;
    }

    public String getLastRetryTs() {
        return lastRetryTs;
    }

    public String getName() {
        return name;
    }

    public String getOpTs() {
        return opTs;
    }

    public String getOpUser() {
        return opUser;
    }

    public String getRealName() {
        return realName;
    }

    public String getRemark() {
        return remark;
    }

    public String getRemitCode() {
        return remitCode;
    }

    public String getRemitConfirmTs() {
        return remitConfirmTs;
    }

    public String getRemitConfirmUser() {
        return remitConfirmUser;
    }

    public String getRemitId() {
        return remitId;
    }

    public String getRemitMsg() {
        return remitMsg;
    }

    public int getRemitStatus() {
        return remitStatus;
    }

    public String getRemitTs() {
        return remitTs;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdated() {
        return updated;
    }

    public WithdrawUser getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public int getWithdrawId() {
        return withdrawId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setLastRetryTs(String lastRetryTs) {
        this.lastRetryTs = lastRetryTs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpTs(String opTs) {
        this.opTs = opTs;
    }

    public void setOpUser(String opUser) {
        this.opUser = opUser;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemitCode(String remitCode) {
        this.remitCode = remitCode;
    }

    public void setRemitConfirmTs(String remitConfirmTs) {
        this.remitConfirmTs = remitConfirmTs;
    }

    public void setRemitConfirmUser(String remitConfirmUser) {
        this.remitConfirmUser = remitConfirmUser;
    }

    public void setRemitId(String remitId) {
        this.remitId = remitId;
    }

    public void setRemitMsg(String remitMsg) {
        this.remitMsg = remitMsg;
    }

    public void setRemitStatus(int remitStatus) {
        this.remitStatus = remitStatus;
    }

    public void setRemitTs(String remitTs) {
        this.remitTs = remitTs;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setUser(WithdrawUser user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWithdrawId(int withdrawId) {
        this.withdrawId = withdrawId;
    }
}
