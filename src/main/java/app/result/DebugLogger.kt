package app.result

/** Made on the first log call of Logger2; the lines themselves go to android.util.Log. */
internal class DebugLogger
