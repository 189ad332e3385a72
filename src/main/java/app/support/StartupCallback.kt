/*
 * Gives the slave its payload and file before running its optional onReady callback.
 */
package app.support

import java.io.File

class StartupCallback(val slave: StartupLoader.Slave, val payload: Payload) : FileReadyListener {
    override fun onFileReady(file: File) {
        slave.payload = payload
        slave.file = file
        slave.onReady?.run()
    }
}
