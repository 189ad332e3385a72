package app.di.koin

import l50.a_2

/**
 * Defines a component that is contextual with Koin. You can benefit from Koin by inheriting from this interface.
 */
interface KoinComponent {

    /**
     * @return the [a_2] for this [KoinComponent]
     */
    fun getKoin(): a_2

    object KoinHolder {
        /**
         * Throws IllegalStateException when Koin has not been started yet.
         */
        fun requireKoin() =
            n50.a_2.b ?: error("KoinApplication has not been started")
    }
}
