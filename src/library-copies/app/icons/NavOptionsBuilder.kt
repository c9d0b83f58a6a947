// Library copies moved out of the build from src/main/java/app/icons/NavOptionsBuilder.kt; not compiled.
package app.icons

// Inlined library code (navigation NavOptionsBuilder.popUpTo(route): its popUpToRoute/popUpToId/inclusive field writes) replaced in the program by the real call; moved here as found.
                builder.e = "home"
                builder.d = -1
                builder.f = false
