/*
 * Builds a UserViewHolder for UserInfo items from the parent ViewGroup and the stored mode.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.UserInfo;

public class UserInfoHolderFactory implements ViewHolderFactory<UserInfo> {

    /**
     * @see UserViewHolder
     */
    public int mode;

    public UserInfoHolderFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public ViewHolder<UserInfo> createViewHolder(@NonNull ViewGroup viewGroup) {
        // The mode is read on each call, so changing the public field only affects holders created
        // afterwards.
        return new UserViewHolder(viewGroup, mode);
    }
}
