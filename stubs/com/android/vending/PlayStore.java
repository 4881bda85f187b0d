// Stand-in for the Play Store, which these machines lack: installs its install referrer
// service on the Robolectric device and serves the referrer string it is given, unchanged.
package com.android.vending;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

public class PlayStore extends IGetInstallReferrerService.Stub {

    private final String referrer;

    private PlayStore(String referrer) {
        this.referrer = referrer;
    }

    public static void install(String referrer) {
        Application application = RuntimeEnvironment.getApplication();
        ShadowPackageManager packageManager = shadowOf(application.getPackageManager());
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.versionCode = 80837300;
        packageManager.installPackage(store);
        ComponentName service = new ComponentName(store.packageName,
                "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        packageManager.addServiceIfNotPresent(service);
        packageManager.addIntentFilterForService(service,
                new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(application).setComponentNameAndServiceForBindService(service, new PlayStore(referrer));
    }

    /**
     * The request is ignored and the answer holds only install_referrer, whereas the Play Store
     * answers for the requesting package and also returns click and install timestamps.
     */
    @Override
    public Bundle c(Bundle request) {
        Bundle answer = new Bundle();
        answer.putString("install_referrer", referrer);
        return answer;
    }
}
