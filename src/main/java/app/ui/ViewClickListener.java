package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.binding.PagerBinding;

import com.tallelio.videodownloader.ui.intro.IntroActivity;
import com.tallelio.videodownloader.ui.permission.PermissionActivity;

/**
 * Click listener of a screen's button; kind picks the action. Kind 12 is the intro's "next"
 * label: it turns to the next page, and on the last page moves on to the permission screen.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public ViewClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        IntroActivity intro = (IntroActivity) activity;
        ViewPager2 pager = ((PagerBinding) intro.getBinding()).viewPager;
        int next = pager.getCurrentItem() + 1;
        if (next < pager.getAdapter().getItemCount()) {
            pager.setCurrentItem(next);
            return;
        }
        intro.startActivity(new Intent(intro, PermissionActivity.class));
        intro.finish();
    }
}
