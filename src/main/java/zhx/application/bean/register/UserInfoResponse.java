/*
 * Holds the signed-in account's id, personal token, mobile and email as read-only values; the
 * class has no setters, so whatever builds it must fill the fields directly.
 */
package zhx.application.bean.register;

/** The signed-in account; mobile and email are empty when none is bound. */
public class UserInfoResponse {

    private String userId;
    private String personalToken;
    private String mobile;
    private String email;

    public String getUserId() {
        return userId;
    }

    public String getPersonalToken() {
        return personalToken;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
