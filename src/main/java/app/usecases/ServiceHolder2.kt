/*
 * Holds a single TagService and exposes it as a public property.
 */
package app.usecases

import app.remote.TagService

internal class ServiceHolder2(
	val service: TagService,
)
