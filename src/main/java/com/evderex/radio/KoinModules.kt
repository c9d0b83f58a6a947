package com.evderex.radio

import org.koin.android.ext.koin.androidContext
import settings.SettingsStore
import org.koin.dsl.module
import storage.StationRepository

// The fifteen Koin modules MyApplication starts. Nothing in the program asks Koin for an object: a
// module offers what the project has under its name (the station repository, the settings store), the
// others hold nothing.
val DBModule = module { single { StationRepository(androidContext()) } }
val ExoPlayerModule = module { }
val languageModule = module { }
val audioManagerModule = module { }
val fileModule = module { }
val dataStoreModule = module { single { SettingsStore(androidContext()) } }
val remoteLogModule = module { }
val playerModule = module { }
val regionModule = module { }
val blogsModule = module { }
val billingModule = module { }
val notificationModule = module { }
val playerServiceModule = module { }
val AppModule = module { }
val setup_HAL = module { }
