package app.intro;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Follows the intro pager: currentPage is the page last selected, by a swipe or by "next".
 */
public final class IntroPageCallback extends ViewPager2.OnPageChangeCallback {
    public int currentPage;

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }
}
