/*
 * Groups a DownloadService and a ChargesLocalStore into one dependency.
 */
package app.usecases

import app.remote.DownloadService

class SecondaryRepositoryPair(
    val repository: DownloadService,
    val scope: ChargesLocalStore
)
