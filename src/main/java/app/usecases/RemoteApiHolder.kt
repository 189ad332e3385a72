/*
 * Wraps a TagService so it can be injected as one holder.
 */
package app.usecases

import app.remote.TagService

class RemoteApiHolder(
    val api: TagService
)
