/*
 * Starts an activity of the given class from another activity, with an explicit intent and no
 * extras.
 */
package com.lanlaTix.player.listeners

import android.app.Activity
import android.content.Intent
import kotlin.reflect.KClass

object Navigator {
    fun launchActivity(activity: Activity, target: KClass<out Activity>) {
        activity.startActivity(Intent(activity, target.java))
    }
}
