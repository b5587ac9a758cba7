package zhx.application.global;

/**
 * The server's URLs. Their base is the system property "zhx.server", which defaults to the stub
 * server on this machine.
 */
public class GlobalConstants {

    public static final String SERVER = System.getProperty("zhx.server", "http://localhost:8090/");

    public static final String GETLOGINUSER = SERVER + "user/getLoginUser";

    public static final String GETINTLRECFLIGHT = SERVER + "intl/recFlight";
}
