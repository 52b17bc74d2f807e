/*
 * A four-tab home screen. A tab click shows that tab's screen in the container. The companion
 * keeps the live instance so that setSelectedTab can mark tabs from elsewhere. Opening a screen
 * does not change which tab is selected; only setSelectedTab does.
 */
package com.app.ritmutv.player.ui

import android.os.Bundle
import android.view.View
import com.app.ritmuTv.R
import com.app.ritmutv.player.base.KotlinBaseActivity
import com.lanlaTix.player.ui.ComingSoonFragment
import com.lanlaTix.player.ui.DrawDateFragment
import com.lanlaTix.player.ui.e.ContactFragment

class HomePageActivity : KotlinBaseActivity() {
    private lateinit var tabs: List<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The list order sets each tab's index: draw is 1, lucky_four 2, live_tv 3 and contact_us
        // 4.
        tabs = listOf(R.id.draw, R.id.lucky_four, R.id.live_tv, R.id.contact_us).map { findViewById<View>(it) }
        // i + 1 turns the zero-based list position into the 1-based index that open and
        // setSelectedTab use.
        tabs.forEachIndexed { i, tab -> tab.setOnClickListener { open(i + 1) } }
        // This is set only after tabs is assigned, because setSelectedTab reads tabs through
        // current.
        current = this
        // On recreation the fragment manager restores the shown fragment, so the first tab is
        // opened only on a fresh start.
        if (savedInstanceState == null) open(1)
    }

    /** Shows the screen of tab [index]: 1 the draws, 2 the other draws, 3 coming soon, 4 contact. */
    private fun open(index: Int) {
        val fragment = when (index) {
            1, 2 -> DrawDateFragment().apply {
                // Index 1 passes "0" and index 2 passes "1".
                arguments = Bundle().apply { putString("DrawType", if (index == 1) "0" else "1") }
            }
            3 -> ComingSoonFragment()
            else -> ContactFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun onDestroy() {
        // Only its own reference is cleared, so a newer instance already stored is kept.
        if (current === this) current = null
        super.onDestroy()
    }

    companion object {
        private var current: HomePageActivity? = null

        /** Marks tab [index] (1 to 4) as the selected one. */
        fun setSelectedTab(index: Int) {
            // Without a live activity nothing happens; an index outside 1 to 4 leaves every tab
            // unselected.
            current?.tabs?.forEachIndexed { i, tab -> tab.isSelected = i + 1 == index }
        }
    }
}
