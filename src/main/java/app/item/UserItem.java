package app.item;

/** An account the panel knows for this device or code. */
public class UserItem {
    public String userType;
    public String userName;
    public String password;
    public String serverUrl;

    public UserItem(String userType, String userName, String password, String serverUrl) {
        this.userType = userType;
        this.userName = userName;
        this.password = password;
        this.serverUrl = serverUrl;
    }
}
