/*
 * Builds every request URL once, when the class loads.
 */
package zhx.application.global;

/**
 * The server's URLs. Their base is the system property "zhx.server", which defaults to port 8090 of
 * this machine; the tests and the start set it to the port their stub server took.
 */
public class GlobalConstants {

    /**
     * Read at class load, so the property must be set before first use; the base needs its final
     * slash, or the path runs into the port, as in 8090user/getLoginUser.
     */
    public static final String SERVER = System.getProperty("zhx.server", "http://localhost:8090/");

    public static final String GETLOGINUSER = SERVER + "user/getLoginUser";

    public static final String GETINTLRECFLIGHT = SERVER + "intl/recFlight";
}
