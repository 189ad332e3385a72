/*
 * Adds no members, so all of its behavior comes from JsonConverterBase.
 */
package remote

import app.json.JsonConverterBase

class RemoteServiceImpl : JsonConverterBase()
