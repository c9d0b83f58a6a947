package app.icons

import V2.z_2

/**
 * One holder is passed to the settings, timer and support screens alike.
 */
class NavControllerHolder(
    val navController: z_2
)
