package stubs

import java.io.File

/** Starts the stand-in server by hand: `StubServerMain [dataDir [feedFile]]`; prints its base URL and runs until killed. */
fun main(args: Array<String>) {
    val dataDir = File(args.getOrElse(0) { "stubs/data" })
    val server = if (args.size > 1) StubServer(dataDir, File(args[1])) else StubServer(dataDir)
    println(server.base)
    Thread.currentThread().join()
}
