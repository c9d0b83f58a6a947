// Stand-in for the outside Yandex Mobile Ads SDK (com.yandex.mobile.ads.common), which can't be had
// here. Only the members the program calls. No network, no ad unit is contacted.
package com.yandex.mobile.ads.common

import android.content.Context
import android.os.Handler
import android.os.Looper

/** SDK start: nothing to set up; the completion listener runs on the main looper. */
object MobileAds {
    fun initialize(context: Context, listener: () -> Unit) {
        Handler(Looper.getMainLooper()).post { listener() }
    }
}

/** What an ad request names: only the ad unit id. */
class AdRequestConfiguration private constructor(val adUnitId: String) {
    class Builder(private val adUnitId: String) {
        fun build() = AdRequestConfiguration(adUnitId)
    }
}

class AdRequestError(val code: Int, val description: String)

class AdError(val description: String)

/** Reported with an impression; the stand-in reports no impressions. */
interface ImpressionData
