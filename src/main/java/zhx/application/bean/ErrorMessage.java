/*
 * Read-only holder for a failed request's code and message; nothing here sets them.
 */
package zhx.application.bean;

/** The body of a failed request. */
public class ErrorMessage {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
