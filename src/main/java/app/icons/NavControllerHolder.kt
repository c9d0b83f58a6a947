/*
 * Holds one NavHostController in a read-only field.
 */
package app.icons

import androidx.navigation.NavHostController

class NavControllerHolder(
    val navController: NavHostController
)
