/*
 * Connects to the Play install referrer service, reads the referrer string and its timestamps, and
 * turns the referrer into a key/value map for a callback. Details are fetched only when setup
 * reports OK, and the connection is ended after every setup result. A RemoteException, a null
 * referrer or a decoding error ends the flow without calling the callback.
 */
package cn.zenmevo;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class GoogleInstallReferrer {

    public static void getGoogleInstallReferrerInfo(final Context context,
                                                    final IInstallReferrerEvents callback) {
        final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Any non-OK response code skips straight to endConnection, so the callback is
                // never invoked.
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        ReferrerDetails response = referrerClient.getInstallReferrer();
                        String referrer = null;
                        long referrerClickTime = 0;
                        long installBeginTime = 0;
                        if (response != null) {
                            referrer = response.getInstallReferrer();
                            referrerClickTime = response.getReferrerClickTimestampSeconds();
                            installBeginTime = response.getInstallBeginTimestampSeconds();
                        }
                        // If getInstallReferrer throws RemoteException, this call is skipped and
                        // nothing is reported.
                        onReferrerClientFinished(referrer, referrerClickTime, installBeginTime, callback);
                    } catch (RemoteException e) {
                    }
                }
                // Runs after the details have been read synchronously above, so ending the
                // connection here does not cut off the fetch.
                referrerClient.endConnection();
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }

    /**
     * Parses the referrer into a map and hands it to the callback. For
     * "utm_source=a%20b&utm_medium=cpc", the string contains '=', so it is not decoded whole;
     * splitting on '&' and '=' gives {utm_source: "a b", utm_medium: "cpc"}.
     */
    private static void onReferrerClientFinished(String referrer,
                                                 long referrerClickTimestampSeconds, long installBeginTimestampSeconds,
                                                 IInstallReferrerEvents callback) {
        if (referrer != null) {
            try {
                // A referrer with no '=' is itself encoded and is decoded whole before splitting;
                // each part is then decoded below.
                final String decodedReferrer = referrer.contains("=") ? referrer : URLDecoder.decode(referrer, "UTF-8");
                final Map<String, String> referrerParams = new HashMap<>();

                for (String referrerParam : decodedReferrer.split("&")) {
                    if (!TextUtils.isEmpty(referrerParam)) {
                        // Pairs are "key=value", or "key-value" when no '=' is present
                        String[] keyValue = referrerParam.contains("=") || !referrerParam.contains("-") ? referrerParam.split("=") : referrerParam.split("-");
                        // Parts like "key=" or "flag" split into fewer than two pieces and are
                        // dropped; "a=b=c" keeps only "b" as the value.
                        if (keyValue.length > 1) {
                            // A repeated key keeps its last value, because HashMap.put overwrites.
                            referrerParams.put(URLDecoder.decode(keyValue[0], "UTF-8"), URLDecoder.decode(keyValue[1], "UTF-8"));
                        }
                    }
                }

                if (callback != null) {
                    callback.OnInstallReferrerEventsFinished(referrerParams);
                }
            } catch (UnsupportedEncodingException | IllegalArgumentException ex) {
            }
        }
    }

    interface IInstallReferrerEvents {
        void OnInstallReferrerEventsFinished(Map<String, String> referrerParams);
    }

}
