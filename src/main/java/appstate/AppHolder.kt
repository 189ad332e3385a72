package appstate

import android.app.Application
import app.core2.BuildType

/** The running Application and its build type, set first thing by App.onCreate. */
object AppHolder {
    lateinit var app: Application
    var buildType = BuildType.RELEASE
}
