/*
 * Base class for the app's activities; it adds nothing to AppCompatActivity.
 */
package com.app.ritmutv.player.base

import androidx.appcompat.app.AppCompatActivity

abstract class KotlinBaseActivity : AppCompatActivity()
