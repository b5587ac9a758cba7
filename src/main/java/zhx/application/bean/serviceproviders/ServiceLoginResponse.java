/*
 * Keeps one fastLogin flag in a single instance made when the class loads; it starts false and
 * lives only in memory, so it is lost when the process ends.
 */
package zhx.application.bean.serviceproviders;

/** The app's one sign-in state, shared by every screen. */
public class ServiceLoginResponse {

    private static final ServiceLoginResponse INSTANCE = new ServiceLoginResponse();

    private boolean fastLogin;

    public static ServiceLoginResponse getInstance() {
        return INSTANCE;
    }

    public boolean isFastLogin() {
        return fastLogin;
    }

    public void setFastLogin(boolean fastLogin) {
        this.fastLogin = fastLogin;
    }
}
