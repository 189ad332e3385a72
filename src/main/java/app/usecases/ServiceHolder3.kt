/*
 * Holds the tag service as a public repository property for use cases.
 */
package app.usecases

import app.remote.TagService

class ServiceHolder3(
    val repository: TagService,
)
