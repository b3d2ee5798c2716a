package app.model;

/** The server part of a provider login answer; url is the base URL the login went to, e.g. "http://host:8080/". */
public class LoginError {
    public String url;
    public String port;
    public String timezone;

    public LoginError(String url, String port, String timezone) {
        this.url = url;
        this.port = port;
        this.timezone = timezone;
    }
}
