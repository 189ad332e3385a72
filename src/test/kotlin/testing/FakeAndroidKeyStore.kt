/*
 * Registers a security provider named "AndroidKeyStore" that serves a KeyStore and an AES
 * KeyGenerator. Both share the companion's `keys` map, so a key generated under a spec's alias can
 * later be found by the store under that alias. Keys are made by the JDK's software AES generator
 * and held in memory only. There are no certificates, and loading or storing the store does
 * nothing. `install` adds the provider once per process.
 */
package testing

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * The device's "AndroidKeyStore" for tests (Robolectric has none): AES keys made in software and
 * kept in memory under their alias, so the app's encrypted preferences open.
 */
class FakeAndroidKeyStore : Provider("AndroidKeyStore", 1.0, "in-memory AndroidKeyStore for tests") {
    init {
        // The JCA creates these services by class name, with their no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * An unknown alias gives null; the password is ignored.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?) = Date()
        /**
         * Only secret keys are kept; any other key fails the cast.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String?) = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * A no-op, so `KeyStore.load(null)` just marks the store as loaded.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private val software = KeyGenerator.getInstance("AES", "SunJCE")
        /**
         * Set only by the spec-taking init; keys made after the other inits are stored under
         * whatever alias it holds.
         */
        private var alias = ""

        override fun engineInit(random: SecureRandom?) = software.init(256)
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any other kind of parameter spec fails this cast.
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            // A key size that is not positive falls back to 256 bits.
            software.init(spec.keySize.takeIf { it > 0 } ?: 256)
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = software.init(keysize)
        /**
         * Each generated key is also put in the shared map, which is where the store finds it.
         */
        override fun engineGenerateKey(): SecretKey = software.generateKey().also { keys[alias] = it }
    }

    companion object {
        /**
         * Shared by every store and generator in the process and never cleared, so keys outlive a
         * single test.
         */
        private val keys = mutableMapOf<String, SecretKey>()

        fun install() {
            // The check prevents a second registration when several tests call `install`.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeAndroidKeyStore())
        }
    }
}
