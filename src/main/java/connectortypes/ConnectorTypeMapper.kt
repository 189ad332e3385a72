package connectortypes

import android.content.Context

/**
 * Maps connector types to their texts and icons, which it reads from the resources of the
 * application context it is handed at start ([initialize]).
 */
object ConnectorTypeMapper {
    lateinit var context: Context
        private set

    fun initialize(context: Context) {
        this.context = context.applicationContext
    }
}
