package app.repository

import app.remote.ConfigProvider
import korlibs.time.TimeSpan
import korlibs.time.seconds

/**
 * Implements ConfigProvider with fixed values: a one-week span, the largest Int as the version
 * code, "0.0.0" as the minimum version, and false for both flags.
 */
internal class WeekDurationProvider: ConfigProvider {

	override fun getHttpClient(): TimeSpan {
		// 604800 seconds = one week
		return 604800.seconds
	}

	/**
	 * As Int.MAX_VALUE, this code is greater than or equal to any other Int version code.
	 */
	override fun getVersionCode(): Int {
		return Integer.MAX_VALUE
	}

	override fun hasCompatibleCheckinNotification(): Boolean = false

	override fun getMinimumAppVersion(): String = "0.0.0"

	override fun isRealtimeEnabled(): Boolean = false

}
