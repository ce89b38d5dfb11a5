/*
 * Robolectric tests of the app's data binding: an activity's content view, layouts inflated
 * through DataBindingUtil, and the generated mapper's handling of bad input. Each layout is
 * inflated under the app theme against a detached FrameLayout parent, and the test checks which
 * binding class comes back. For the security screen, it also checks that each binding field is the
 * very view found by id. A last step switches to landscape qualifiers, where the same layout id
 * yields another binding class.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallelio.videodownloader.DataBinderMapperImpl;
import com.tallelio.videodownloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Wraps the application in the app theme so theme attributes used by the layouts can resolve
     * during inflation.
     */
    private static LayoutInflater inflater() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        return LayoutInflater.from(context);
    }

    /**
     * Passes a parent with attachToParent false, so layout params come from the FrameLayout while
     * the binding's root stays detached. A layout without a binding gives null.
     */
    private static ViewDataBinding inflate(int layoutId) {
        return DataBindingUtil.inflate(inflater(), layoutId, new FrameLayout(RuntimeEnvironment.getApplication()), false);
    }

    // An activity binds its layout through DataBindingUtil, the merged mapper and the app's mapper.
    @Test
    public void activityBindsItsLayoutViews() {
        // A plain AppCompatActivity is enough to host the layout. The theme is set before
        // setContentView inflates anything.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        SecurityBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_security);

        // The declared type is SecurityBinding, but the concrete generated class for this layout
        // must come back.
        assertEquals(ActivitySecurityBinding.class, binding.getClass());
        assertSame(binding.getRoot(), binding.rootLayout);
        assertSame(activity.findViewById(R.id.edt_answer), binding.answerInput);
        assertSame(activity.findViewById(R.id.iv_back), binding.backButton);
        assertSame(activity.findViewById(R.id.iv_skip), binding.skipButton);
        assertSame(activity.findViewById(R.id.iv_next), binding.nextButton);
        assertSame(activity.findViewById(R.id.tv_title), binding.titleText);
        assertSame(activity.findViewById(R.id.fr_ads), binding.frAds);
        assertSame(activity.findViewById(R.id.fr_native), binding.contentLayout);
        // getBinding on the root returns this same instance, which shows the binding is attached
        // to its root view.
        assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }

    @Test
    public void mapperRejectsUnknownLayoutsAndBadTags() {
        // A layout without a binding gives no binding, through the whole chain.
        assertNull(inflate(R.layout.layout_bottom_sheet_download));

        // The mapper is called directly to reach error paths that normal inflation does not hit.
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(RuntimeEnvironment.getApplication());
        // A view with no tag fails with a RuntimeException that carries exactly this message.
        RuntimeException untagged = assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_pin));
        assertEquals("view must have a tag", untagged.getMessage());
        // A tag that names another layout is rejected with a message quoting both the expected
        // layout and the tag received.
        view.setTag("layout/activity_guide_0");
        IllegalArgumentException wrong = assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, view, R.layout.activity_pin));
        assertEquals("The tag for activity_pin is invalid. Received: layout/activity_guide_0", wrong.getMessage());
    }

    // Each layout holds the views its binding casts, each of the class the binding expects.
    @Test
    public void everyLayoutInflatesAndBinds() {
        // Each pair is a layout id and the binding class expected for it. The class is matched
        // exactly, not by supertype.
        Object[][] layouts = {
                {R.layout.activity_disclaimers, PanelTextBinding.class},
                {R.layout.activity_guide, CardRowBinding.class},
                {R.layout.activity_history, MainContentBinding.class},
                {R.layout.activity_intro, PagerScreenBinding.class},
                {R.layout.activity_language, CardDetailBinding.class},
                {R.layout.activity_main, ViewPagerBinding.class},
                {R.layout.activity_mini_game, WebCardBinding.class},
                {R.layout.activity_permission, ToolbarBinding.class},
                {R.layout.activity_pin, InfoCardsBinding.class},
                {R.layout.activity_play_media, PlayerScreenBinding.class},
                {R.layout.activity_private_video, EditorScreenBinding.class},
                {R.layout.activity_security, ActivitySecurityBinding.class},
                {R.layout.activity_select_video, ActivitySelectVideoBinding.class},
                {R.layout.activity_splash, ActivitySplashBinding.class},
                {R.layout.activity_tabs, ActivityTabsBinding.class},
                {R.layout.activity_web_tab, ActivityWebTabBinding.class},
                {R.layout.item_progress, ProgressCardBinding.class},
                {R.layout.item_video, DetailBinding.class},
                {R.layout.item_video_grid, ImageOverlayBinding.class},
        };
        for (Object[] layout : layouts) {
            ViewDataBinding binding = inflate((Integer) layout[0]);
            // The resource name is the failure message, so a null binding names the layout that
            // produced it.
            assertNotNull(RuntimeEnvironment.getApplication().getResources().getResourceName((Integer) layout[0]), binding);
            assertEquals(layout[1], binding.getClass());
        }
        // These two bindings are inflated through their own static inflate. A non-null field shows
        // the expected child view was found.
        assertNotNull(CardListBinding.inflate(inflater()).list);
        assertNotNull(ListScreenBinding.inflate(inflater()).panel);

        // The land qualifier makes later inflations pick landscape resources, so
        // activity_play_media now yields a different binding class.
        RuntimeEnvironment.setQualifiers("+land");
        assertEquals(PlayerOverlayBinding.class, inflate(R.layout.activity_play_media).getClass());
    }
}
