/*
 * Shows the splash screen: a GIF logo fades in, and when the fade ends a non-cancelable
 * connection-error dialog appears if no network is available. Separately, a runnable posted in
 * onCreate opens the home page and finishes this activity after three seconds, whether or not the
 * dialog is showing.
 */
package com.lanlaTix.player.ui

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import com.app.ritmutv.player.base.KotlinBaseActivity
import com.app.ritmutv.player.ui.HomePageActivity
import com.app.ritmuTv.R
import com.lanlaTix.player.listeners.Navigator
import common.player.core.util.ViewUtils
import pl.droidsonroids.gif.GifImageView

class SplashActivity : KotlinBaseActivity(), Animation.AnimationListener {
    private var appLogo: GifImageView? = null
    private var fadeIn: Animation? = null
    /**
     * Created on the main thread's looper; it holds only the delayed launch, which onDestroy
     * removes.
     */
    private val handler = Handler()
    private var connectionDialog: AlertDialog? = null
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        if (!ViewUtils.isNetworkAvailable()) {
            val alertDialogBuilder = AlertDialog.Builder(this)
            alertDialogBuilder.setTitle("Connection Error")
            // The user cannot close the dialog; it stays until the three-second launch finishes
            // the activity.
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setMessage("Please Check Your Internet Connection")
            val alertDialog = alertDialogBuilder.create()
            connectionDialog = alertDialog
            // Darkens the splash screen behind the dialog to 70 percent of full dim.
            alertDialog.window!!.setDimAmount(0.7f)
            alertDialog.show()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        appLogo = findViewById<View>(R.id.applogo) as GifImageView
        fadeIn = AnimationUtils.loadAnimation(applicationContext, R.anim.fade_in)
        // The listener has to be attached before the animation runs so that onAnimationEnd
        // performs the network check.
        fadeIn!!.setAnimationListener(this)
        appLogo!!.animation = fadeIn
        // Opens the home page after the splash delay
        handler.postDelayed(object : Runnable {
            override fun run() {
                Navigator.launchActivity(this@SplashActivity, HomePageActivity::class)
                // Finishing removes the splash from the back stack, so pressing back on the home
                // page does not return here.
                finish()
            }
        }, 3000)
    }

    // Leaving before the delay cancels the pending launch; a showing dialog goes with the activity.
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        connectionDialog?.dismiss()
        super.onDestroy()
    }
}
