// Starts the app's launcher activity under Robolectric with the Play Store stand-in serving
// -Dreferrer, and prints what its screen shows: mvn -q test -Dtest=StartApp -Dreferrer='...'
package com.android.vending;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println(screen(System.getProperty("referrer")));
    }

    public static String screen(String referrer) throws Exception {
        PlayStore.install(referrer);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowView.innerText(activity.findViewById(android.R.id.content));
    }
}
