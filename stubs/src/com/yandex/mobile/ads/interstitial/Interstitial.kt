// Stand-in for the outside Yandex Mobile Ads SDK (com.yandex.mobile.ads.interstitial), which can't
// be had here. Only the members the program calls. The loader loads a plain ad; show() opens a plain
// placeholder page (InterstitialPlaceholderActivity, declared in the app's manifest) and reports it
// shown, and dismissed once the page is closed. No network.
package com.yandex.mobile.ads.interstitial

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

interface InterstitialAdLoadListener {
    fun onAdLoaded(interstitialAd: InterstitialAd)
    fun onAdFailedToLoad(adRequestError: AdRequestError)
}

interface InterstitialAdEventListener {
    fun onAdShown()
    fun onAdFailedToShow(adError: AdError)
    fun onAdDismissed()
    fun onAdClicked()
    fun onAdImpression(impressionData: ImpressionData?)
}

/** Each loadAd reports a new plain ad to the load listener, on the main looper. */
class InterstitialAdLoader(context: Context) {
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) {
        Handler(Looper.getMainLooper()).post { listener?.onAdLoaded(InterstitialAd()) }
    }
}

/** A loaded ad; it can be shown once (a second show() reports onAdFailedToShow). */
class InterstitialAd internal constructor() {
    private var listener: InterstitialAdEventListener? = null
    private var shown = false

    fun setAdEventListener(listener: InterstitialAdEventListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        if (shown) {
            listener?.onAdFailedToShow(AdError("The ad has already been shown"))
            return
        }
        shown = true
        InterstitialPlaceholderActivity.showing = this
        activity.startActivity(Intent(activity, InterstitialPlaceholderActivity::class.java))
        listener?.onAdShown()
    }

    internal fun dismissed() {
        listener?.onAdDismissed()
    }
}

/** The placeholder page of a shown ad: a plain text; a tap (or Back) closes it. */
class InterstitialPlaceholderActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "Advertisement (placeholder)"
            setOnClickListener { finish() }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            showing?.let { showing = null; it.dismissed() }
        }
    }

    internal companion object {
        var showing: InterstitialAd? = null
    }
}
