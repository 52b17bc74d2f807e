package common.player.core.base;

import androidx.fragment.app.Fragment;

/** A screen that inflates one layout; subclasses that cache looked-up views drop them in clearCachedViews. */
public abstract class BaseFragment extends Fragment {

    /**
     * Fragment's default onCreateView inflates layoutRes.
     */
    public BaseFragment(int layoutRes) {
        super(layoutRes);
    }

    public void clearCachedViews() {
    }
}
