/*
 * Sets up process-wide services once, before any activity starts: dependency injection with the
 * listed modules, then analytics, then the ads SDK.
 */
package com.evderex.radio

import android.app.Application
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.mobile.ads.common.MobileAds
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        // Registers every module with the application context, so components can resolve
        // dependencies only after this has run.
        startKoin {
            androidContext(this@MyApplication)
            modules(
                DBModule,
                ExoPlayerModule,
                languageModule,

                audioManagerModule,
                fileModule,
                dataStoreModule,
                remoteLogModule,
                playerModule,
                regionModule,
                blogsModule,

                billingModule,

                notificationModule,
                playerServiceModule,
                AppModule,
                setup_HAL,
            )
        }

//Yandex Metrica
        val configBuilder = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
        YandexMetrica.activate(applicationContext, configBuilder.build())
        // Enables automatic activity tracking only after the activate call.
        YandexMetrica.enableActivityAutoTracking(this)

        // The empty callback ignores when initialisation completes.
        MobileAds.initialize(this@MyApplication) {}
    }
}
