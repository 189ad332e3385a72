package app.service

import android.content.Context

/** The context services are started and stopped from. */
class ServiceContext(val context: Context)
