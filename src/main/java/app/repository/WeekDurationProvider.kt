package app.repository

import app.remote.ConfigProvider
import u00.q_2

/**
 * Config whose values are one week and the largest Int.
 */
internal class WeekDurationProvider: ConfigProvider {

	override fun getHttpClient(): q_2 {
		// 604800 seconds = one week
		return q_2.e(604800)
	}

	override fun getVersionCode(): Int {
		// The largest Int, so any version compares as not newer than this.
		return Integer.MAX_VALUE
	}

}
