package com.lorravo.core.analytics

import android.content.Context
import android.content.Intent

import common.logMessage

import uq.v_2

class NotificationService : v_2() {
    override fun e(token: String) {
        logMessage(token, "FCM TOKEN")
        super.e(token)
    }

    /**
     * The icon name already in the payload is kept; only a missing "mp_icnm" extra falls back to
     * "ic_notification" before delegating.
     */
    override fun g(context: Context, intent: Intent) {
        val icon = intent.getStringExtra("mp_icnm") ?: "ic_notification"
        intent.putExtra("mp_icnm", icon)
        v_2.h(context, intent)
    }
}
