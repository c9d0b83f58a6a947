// Stand-in for the outside AppMetrica SDK (com.yandex.metrica), which can't be had here. Only the
// members the program calls. It records and sends nothing.
package com.yandex.metrica

import android.app.Application
import android.content.Context

class YandexMetricaConfig private constructor(val apiKey: String) {
    class Builder(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}

object YandexMetrica {
    @JvmStatic
    fun activate(context: Context, config: YandexMetricaConfig) {}

    @JvmStatic
    fun enableActivityAutoTracking(application: Application) {}
}
