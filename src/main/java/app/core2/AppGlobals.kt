/*
 * Holds process-wide state: the Application, build and logging flags, and three lazily opened
 * preference stores. appCtx must be set before context(), getApplication() or any store is first
 * read; otherwise the lateinit access throws. The two encrypted stores go through openWithFallback
 * on first access, so opening either can end the process.
 */
package app.core2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import kotlin.system.exitProcess

object AppGlobals {
    lateinit var appCtx: Application

    /**
     * The JvmName keeps this getter from clashing at JVM level with the explicit getApplication()
     * function below.
     */
    @get:JvmName("application")
    var application: Application
        get() = appCtx
        set(value) { appCtx = value }

    var initialized = false

    /** The build the app runs as, set once at start by App.onCreate. */
    var buildType: BuildType = BuildType.RELEASE

    /** Whether verbose logging is on, set at start by App.onCreate. */
    var debugLogging = false

    fun context(): Context = application

    /**
     * A plain, unencrypted private preferences file named "application".
     */
    val prefs: SharedPreferences by lazy { getApplication().getSharedPreferences("application", Context.MODE_PRIVATE) }
    val encryptedPrefs: SharedPreferences by lazy { openWithFallback("application_encrypted") }
    val kmmPrefs: SharedPreferences by lazy { openWithFallback("kmm") }

    /**
     * Not assigned in this object, so whatever assigns it must run before it is read.
     */
    lateinit var cipherHolder: CipherHolder

    /** Opens the encrypted store, retrying with numbered file names and exiting the process if none opens. */
    fun openWithFallback(suffix: String): SharedPreferences {
        // The tries run in a fixed order: for "kmm", the names are "kmm", "kmm1", "kmm2", then
        // "kmm3"; the first that opens is returned.
        var encryptedSharedPreferences: SharedPreferences? = tryOpen(suffix)
        if (encryptedSharedPreferences != null) return encryptedSharedPreferences

        encryptedSharedPreferences = tryOpen("${suffix}1")
        if (encryptedSharedPreferences != null) return encryptedSharedPreferences

        encryptedSharedPreferences = tryOpen("${suffix}2")
        if (encryptedSharedPreferences != null) return encryptedSharedPreferences

        encryptedSharedPreferences = tryOpen("${suffix}3")
        if (encryptedSharedPreferences != null) return encryptedSharedPreferences

        // If all four names fail, the process ends with status 0 instead of returning.
        exitProcess(0)
    }

    /**
     * Any exception during creation, such as a key or file problem, is turned into null so the
     * caller can try the next name.
     */
    fun tryOpen(suffix: String): SharedPreferences? {
        return try {
            // Keys are encrypted with AES256_SIV and values with AES256_GCM, under a master key
            // that MasterKeys creates on first use or reuses afterwards.
            EncryptedSharedPreferences.create(
                suffix,
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                getApplication(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            null
        }
    }

    fun getApplication(): Application {
        return appCtx
    }
}
