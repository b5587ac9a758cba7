package zhx.application.activity;

/** A screen that the Mine tab and account security open; what it does lies outside them. */
public class AboutUsActivity extends BaseActivity {
}
