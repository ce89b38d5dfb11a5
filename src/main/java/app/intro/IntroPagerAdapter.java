/*
 * Feeds the intro ViewPager2: position n becomes IntroPageFragment.newInstance(n), for n from 0 to
 * PAGE_COUNT - 1.
 */
package app.intro;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The onboarding pages of IntroActivity, one IntroPageFragment each.
 */
public final class IntroPagerAdapter extends FragmentStateAdapter {
    /**
     * This must not exceed the length of any intro resource array, since each page indexes them by
     * position.
     */
    public static final int PAGE_COUNT = 3;

    public IntroPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        return IntroPageFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}
