/*
 * Records whether the current user follows a target user and whether that user is a fan, using 0/1
 * flags. Setting the follow flag also passes targetId to FollowUtils.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.FollowUtils;

public class UserRelation extends BaseData implements Serializable {
    public int isFollow;
    public int isFan;
    /**
     * The JSON key is "toUserId".
     */
    @SerializedName("toUserId")
    public long targetId;

    public long getTargetId() {
        return targetId;
    }

    public boolean isFollow() {
        return isFollow == 1;
    }

    public boolean isFan() {
        return isFan == 1;
    }


    public void setIsFollow(boolean isFollow) {
        // The flag changes first and then FollowUtils is called with targetId. If no target has
        // been set, that call receives 0, so fetch the relation through a getUserRelation first.
        this.isFollow = isFollow ? 1 : 0;
        if(isFollow){
            FollowUtils.follow(targetId);
        }else{
            FollowUtils.unfollow(targetId);
        }
    }

    public void setIsFan(boolean isFan) {
        this.isFan = isFan ? 1 : 0;
    }

    // Only takes effect while no target has been set yet
    public void setTargetId(long targetId) {
        // Because getUserRelation calls this on every read, the first non-zero id sticks: targetId
        // 42 followed by setTargetId(7) stays 42.
        if(this.targetId==0){
            this.targetId = targetId;
        }
    }
}
