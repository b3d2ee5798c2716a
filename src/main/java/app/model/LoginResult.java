/*
 * Plain holder for the account part of a provider login answer; every value is kept as the String
 * passed in, with no parsing or checks.
 */
package app.model;

/** The account part (user_info) of a provider login answer. */
public class LoginResult {
    public String username;
    public String password;
    public String status;
    public String expDate;
    public String activeCons;
    public String maxConnections;
    public String message;
    /**
     * Not a constructor parameter, so it stays null unless assigned.
     */
    public String isTrial;

    public LoginResult(String username, String password, String status, String expDate, String activeCons, String maxConnections, String message) {
        this.username = username;
        this.password = password;
        this.status = status;
        this.expDate = expDate;
        this.activeCons = activeCons;
        this.maxConnections = maxConnections;
        this.message = message;
    }
}
