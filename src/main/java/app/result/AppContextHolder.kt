package app.result

import android.app.Application

/** The running Application, set first thing by App.onCreate for code that has no Context at hand. */
object AppContextHolder {
    lateinit var application: Application
}
