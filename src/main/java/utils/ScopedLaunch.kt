package utils

import timing.runDelayed

/** Runs [block] on the main thread once [delayMillis] have passed. */
fun scopedLaunch(delayMillis: Long, block: () -> Unit) = runDelayed(delayMillis, block)
