package zhx.application;

import zhx.application.activity.BaseActivity;

/**
 * Stand-in for the sign-in screen, which lies outside these files: the screens open it with the
 * "targetActivity" code of the screen to go on to. Signing in leaves "username", "AccessToken"
 * and "DeviceToken" in the preferences.
 */
public class LoginActivity extends BaseActivity {
}
