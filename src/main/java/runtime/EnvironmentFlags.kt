package runtime

import android.os.Build

/** Flags about the environment the process runs in. */
object EnvironmentFlags {
    /** True under Robolectric, whose devices report the "robolectric" fingerprint. */
    fun isTest() = Build.FINGERPRINT == "robolectric"
}
