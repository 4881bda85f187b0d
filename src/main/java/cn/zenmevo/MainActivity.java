/*
 * Shows the install referrer parameters as text: the activity's only view is a TextView that is
 * filled in once GoogleInstallReferrer delivers its map.
 */
package cn.zenmevo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView screen = new TextView(this);
        setContentView(screen);
        // The callback may run after onCreate returns; the tests only see it after the main looper
        // idles.
        GoogleInstallReferrer.getGoogleInstallReferrerInfo(this, referrerParams -> screen.setText(referrerParams.toString()));
    }
}
