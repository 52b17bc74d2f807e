/*
 * Shows the stored contact text on the contact tab. The text is read from the cache's shared
 * preferences under an encoded key, then decoded and shown. When nothing is stored, a placeholder
 * is shown instead. On resume, the fragment marks tab index 4 as selected on the home page.
 */
package com.lanlaTix.player.ui.e

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.app.ritmutv.player.ui.HomePageActivity
import com.app.ritmuTv.R
import ui.ids.ViewIds
import com.lanlaTix.player.app.CacheFactory
import common.player.core.base.BaseFragment

class ContactFragment : BaseFragment(R.layout.fragment_contact) {

    override fun onResume() {
        super.onResume()
        HomePageActivity.setSelectedTab(4)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contactText = requireView().findViewById<TextView>(ViewIds.contact_text)

        val repository = CacheFactory.getCache()

        val value = repository.getSharedPreferences().getString(repository.encodeKey("ContactText"), "default")

        var contact: String? = value

        // Placeholder text until a contact text has been stored
        if (value == "default") {
            contact = "Updating Soon"
        } else if (value != null) {
            // Stored values are encoded, so they are decoded before display.
            contact = repository.decodeValue(value)
        }

        contactText.text = contact as String

    }
}
