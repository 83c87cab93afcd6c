/*
 * Reads and writes the login state through SharedPrefs on every call, with no cached copy, so two
 * calls in a row may see different users if the store changes between them. onLoginSuccess,
 * loginById and logout are the transitions. Account login clears the tourist token, tourist login
 * stores one, and logout removes the user, the token and the password but leaves the account name.
 */
package unnamed;

import com.vallenix.android.business.common.exception.NotLoginException;
import com.vallenix.android.business.common.model.User;

/**
 * The signed-in user, kept in the "account.user" SharedPrefs file as a login leaves it: the user
 * (Gson JSON under "user"), the account name and encrypted password, and the tourist token when the
 * session is a tourist (guest) one. Every read goes to the store, so the state is what is stored.
 */
public class UserManager {
    public static final String PREF = "account.user";
    public static final String KEY_USER = "user";
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_TOURIST_TOKEN = "tourist_token";

    /**
     * Holds no state of its own; every method reads and writes the same store.
     */
    public static UserManager instance;

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    public static boolean isCurrentUser(long userId) {
        UserManager manager = getInstance();
        // Compares as long, so the int id widens. A signed-out state always gives false, even when
        // asked about id 0.
        return manager.isLoggedIn() && manager.getUserIdOrZero() == userId;
    }

    public User getUser() {
        return SharedPrefs.getObject(PREF, KEY_USER, User.class);
    }

    public User getCurrentUser() {
        return getUser();
    }

    public void setUser(User user) {
        SharedPrefs.put(PREF, KEY_USER, user);
    }

    public void saveUser(User user) {
        setUser(user);
    }

    public boolean isLoggedIn() {
        User user = getUser();
        // Logged in means a stored user with a positive id; a stored user with id 0 or below
        // counts as signed out.
        return user != null && user.getId() > 0;
    }

    public Integer getUserId() {
        return isLoggedIn() ? getUser().getId() : null;
    }

    /**
     * Returns the stored id even when isLoggedIn says no, such as a non-positive id.
     */
    public int getUserIdOrZero() {
        User user = getUser();
        return user == null ? 0 : user.getId();
    }

    public int requireUserId() throws NotLoginException {
        if (!isLoggedIn()) {
            throw new NotLoginException();
        }
        return getUserIdOrZero();
    }

    /**
     * Returns 0 when there is no user or the user has no quiz.
     */
    public int getQuizId() {
        User user = getUser();
        return user == null || user.getQuiz() == null ? 0 : user.getQuiz().getId();
    }

    /**
     * A tourist session: signed in by id and tourist token, without an account.
     */
    public boolean isGuest() {
        // A guest needs both a logged-in user and a non-empty tourist token; a stored empty token
        // counts as none.
        return isLoggedIn() && !StringUtils.isEmpty(SharedPrefs.getString(PREF, KEY_TOURIST_TOKEN, null));
    }

    public boolean isAnonymous() {
        return isGuest();
    }

    public boolean isDataLoaded() {
        return isGuest();
    }

    public String getNickname() {
        User user = getUser();
        return user == null ? null : user.getNickname();
    }

    public String getNickname2() {
        return getNickname();
    }

    public String getDisplayName() {
        String nickname = getNickname();
        // Falls back to the stored account name when the nickname is null or empty.
        return StringUtils.isEmpty(nickname) ? getAccount() : nickname;
    }

    public String getAccount() {
        return SharedPrefs.getString(PREF, KEY_ACCOUNT, "");
    }

    public String getLoginName() {
        return getAccount();
    }

    public void saveAccount(String account) {
        SharedPrefs.putString(PREF, KEY_ACCOUNT, account);
    }

    public String getPassword() {
        return SharedPrefs.getString(PREF, KEY_PASSWORD, "");
    }

    public void savePassword(String password) {
        SharedPrefs.putString(PREF, KEY_PASSWORD, password);
    }

    public void clearPassword() {
        SharedPrefs.put(PREF, KEY_PASSWORD, null);
    }

    public void onLoginSuccess(String account, User user) {
        // The token is removed first, so isGuest never takes an account login for a tourist one.
        SharedPrefs.put(PREF, KEY_TOURIST_TOKEN, null);
        saveAccount(account);
        setUser(user);
    }

    /**
     * Tourist login: only the id is known.
     */
    public void loginById(int userId, String touristToken) {
        // Only the id is set on the new user; its other fields read as whatever User starts with.
        User user = new User();
        user.id = userId;
        SharedPrefs.putString(PREF, KEY_TOURIST_TOKEN, touristToken);
        setUser(user);
    }

    public String getTouristToken() {
        return SharedPrefs.getString(PREF, KEY_TOURIST_TOKEN, "");
    }

    public void saveTouristToken(String touristToken) {
        SharedPrefs.putString(PREF, KEY_TOURIST_TOKEN, touristToken);
    }

    public void logout() {
        SharedPrefs.put(PREF, KEY_USER, null);
        // The account name stays stored, so getDisplayName can still return it after logout.
        SharedPrefs.put(PREF, KEY_TOURIST_TOKEN, null);
        clearPassword();
    }
}
