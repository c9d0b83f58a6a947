// Library copies moved out of the build from src/main/java/app/navigation/ExternalAppLauncher.kt; not compiled.
package app.navigation

import app.factory.ContextFactory
import app.provider.ContextProvider

// ExternalAppLauncher.invoke(), branches of when (actionId):
            0 -> ContextFactory.create(context)
            // Id 8 and any unlisted id both return ContextProvider.get(context).
            8 -> ContextProvider.get(context)
            else -> ContextProvider.get(context)
