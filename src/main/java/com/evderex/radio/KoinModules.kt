package com.evderex.radio

import org.koin.dsl.module

// The fifteen Koin modules MyApplication starts. Nothing in the program asks Koin for an object, and
// the project has no class for any of these names that Koin could offer, so each is declared and
// holds nothing.
val DBModule = module { }
val ExoPlayerModule = module { }
val languageModule = module { }
val audioManagerModule = module { }
val fileModule = module { }
val dataStoreModule = module { }
val remoteLogModule = module { }
val playerModule = module { }
val regionModule = module { }
val blogsModule = module { }
val billingModule = module { }
val notificationModule = module { }
val playerServiceModule = module { }
val AppModule = module { }
val setup_HAL = module { }
