package app.model;

/**
 * A saved user (a table row of saved accounts): type "xui", "stream" or "playlist".
 * label is the server URL (xui/stream) or the playlist name; url is where the loader goes.
 */
public class LoginRequest {
    public String id;
    public String user;
    public String password;
    public String label;
    public String url;
    public String type;

    public LoginRequest(String id, String user, String password, String label, String url, String type) {
        this.id = id;
        this.user = user;
        this.password = password;
        this.label = label;
        this.url = url;
        this.type = type;
    }
}
