/*
 * Inflates the comming_soon layout and does no other view setup. Each time the fragment resumes,
 * it marks tab 3 as selected on the home page. When its view is destroyed, it empties its view
 * cache.
 */
package com.lanlaTix.player.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.app.ritmuTv.R;
import com.app.ritmutv.player.ui.HomePageActivity;

import java.util.HashMap;

import common.player.core.base.BaseFragment;

public final class ComingSoonFragment extends BaseFragment {

    public ComingSoonFragment() {
        super(R.layout.comming_soon);
    }

    // Drops the cached views along with the base class hook.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to this fragment marks tab 3 again even if
        // another tab was chosen in the meantime.
        HomePageActivity.Companion.setSelectedTab(3);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Nothing in this class fills this map, and clearCachedViews accepts it staying null.
     */
    private HashMap viewCache;

    @Override
    public void clearCachedViews() {
        if (viewCache != null) viewCache.clear();
    }
}
