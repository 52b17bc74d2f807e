/*
 * Exposes the running Application through instance, set in onCreate; reading it before then
 * throws.
 */
package com.lanlaTix.player.app

import android.app.Application

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
