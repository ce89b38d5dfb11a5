/*
 * Handles a click on one of MainActivity's four bottom tabs, chosen by the index fixed at
 * construction. When the view pager is not already on that page, it makes only the chosen tab look
 * selected, using icons and text colours, then moves the pager there without smooth scrolling. A
 * click on the page already shown changes nothing.
 */
package app.di;

import android.view.View;

import com.tallelio.videodownloader.MainActivity;

import databinding.ActivityMainBinding;

// Click listener for the four bottom tabs of MainActivity; index selects the tab.
public final class TabClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 pick those pages. Any other value, for example 7 or -1, falls to the default
     * branch and acts as page 3.
     */
    public final int index;
    /**
     * The activity whose binding, tab drawables and colours are read on every click.
     */
    public final com.tallelio.videodownloader.MainActivity activity;

    public TabClickListener(com.tallelio.videodownloader.MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                // Worked case: with index 2 while page 0 is shown, the icons become tab0Inactive,
                // tab1Inactive, tab2Active, tab3Inactive, the colours become normal, normal,
                // selected, normal, and setCurrentItem(2, false) follows. A second click on tab 2
                // finds page 2 and returns.
                if (((ActivityMainBinding) this.activity.getBinding()).viewPager.getCurrentItem() != 0) {
                    this.activity.setTabIcons(this.activity.tab0Active, this.activity.tab1Inactive, this.activity.tab2Inactive, this.activity.tab3Inactive);
                    this.activity.setTabTextColors(this.activity.selectedColor, this.activity.normalColor, this.activity.normalColor, this.activity.normalColor);
                    ((ActivityMainBinding) this.activity.getBinding()).viewPager.setCurrentItem(0, false);
                }
                return;
            }
            case 1: {
                if (((ActivityMainBinding) this.activity.getBinding()).viewPager.getCurrentItem() != 1) {
                    this.activity.setTabIcons(this.activity.tab0Inactive, this.activity.tab1Active, this.activity.tab2Inactive, this.activity.tab3Inactive);
                    this.activity.setTabTextColors(this.activity.normalColor, this.activity.selectedColor, this.activity.normalColor, this.activity.normalColor);
                    ((ActivityMainBinding) this.activity.getBinding()).viewPager.setCurrentItem(1, false);
                }
                return;
            }
            case 2: {
                if (((ActivityMainBinding) this.activity.getBinding()).viewPager.getCurrentItem() != 2) {
                    this.activity.setTabIcons(this.activity.tab0Inactive, this.activity.tab1Inactive, this.activity.tab2Active, this.activity.tab3Inactive);
                    this.activity.setTabTextColors(this.activity.normalColor, this.activity.normalColor, this.activity.selectedColor, this.activity.normalColor);
                    ((ActivityMainBinding) this.activity.getBinding()).viewPager.setCurrentItem(2, false);
                }
                return;
            }
            default: {
                if (((ActivityMainBinding) this.activity.getBinding()).viewPager.getCurrentItem() != 3) {
                    this.activity.setTabIcons(this.activity.tab0Inactive, this.activity.tab1Inactive, this.activity.tab2Inactive, this.activity.tab3Active);
                    this.activity.setTabTextColors(this.activity.normalColor, this.activity.normalColor, this.activity.normalColor, this.activity.selectedColor);
                    ((ActivityMainBinding) this.activity.getBinding()).viewPager.setCurrentItem(3, false);
                }
                return;
            }
        }
    }
}
