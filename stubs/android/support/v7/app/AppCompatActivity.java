/*
 * Stand-in for android.support.v7.app.AppCompatActivity (the v7 appcompat library is served by no
 * registry), written for this project: the support action bar is the framework one.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Framework ActionBar, not appcompat's ActionBar.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
