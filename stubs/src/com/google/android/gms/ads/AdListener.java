// Stand-in for Google Mobile Ads' AdListener (pre-20 API), which no registry here serves: the
// callbacks the app overrides, each doing nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
