/*
 * Tracks the activity's current Yandex interstitial ad: a successful load stores it on the
 * activity, and a dismissal or a failure to show detaches this listener, drops the ad and requests
 * a new one through loadAd. Load failures, shows, clicks and impressions change nothing.
 */
package app.icons

import com.evderex.radio.MainActivity
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener

class InterstitialAdListener(
    private val activity: MainActivity
) : InterstitialAdLoadListener, InterstitialAdEventListener {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        activity.interstitialAd = interstitialAd
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        // no action
    }

    override fun onAdShown() {
        // no action
    }

    override fun onAdFailedToShow(adError: AdError) {
        // The listener is detached before the field is cleared, because after that the ad is no
        // longer reachable from the activity.
        activity.interstitialAd?.setAdEventListener(null)
        activity.interstitialAd = null
        activity.loadAd()
    }

    override fun onAdDismissed() {
        activity.interstitialAd?.setAdEventListener(null)
        activity.interstitialAd = null
        activity.loadAd()
    }

    override fun onAdClicked() {
        // no action
    }

    override fun onAdImpression(impressionData: ImpressionData?) {
        // no action
    }
}
