/*
 * Maps Android layout resource ids to the binding objects built for them. The static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP from R.layout ids to the local constants 1 to 19, and getDataBinder
 * reads that table. It then checks the root view's tag string against the expected layout variant
 * before building a binding. Most layouts get their binding from a one-argument constructor. Four
 * build theirs inline from mapBindings slots, then set dirtyFlags, clear a tag, store the binding
 * on the view and call invalidateAll, in that order. collectDependencies hands the data binding
 * runtime one further mapper.
 */
package com.tallelio.videodownloader;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

import app.binding.ActivitySelectVideoBinding;
import app.binding.ActivitySplashBinding;
import app.binding.ActivityTabsBinding;
import app.binding.ActivityWebTabBinding;
import app.binding.ProgressCardBinding;
import app.binding.DetailBinding;
import app.binding.ImageOverlayBinding;
import app.binding.PanelTextBinding;
import app.binding.CardRowBinding;
import app.binding.MainContentBinding;
import app.binding.PagerScreenBinding;
import app.binding.CardDetailBinding;
import app.binding.ViewPagerBinding;
import app.binding.WebCardBinding;
import app.binding.ToolbarBinding;
import app.binding.InfoCardsBinding;
import app.binding.PlayerScreenBinding;
import app.binding.PlayerOverlayBinding;
import app.binding.EditorScreenBinding;
import app.binding.ActivitySecurityBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so getDataBinder
   * can treat 0 as a layout this mapper does not know; a new layout needs a new unused positive
   * constant and a matching put in the static block.
   */
  private static final int LAYOUT_ACTIVITYDISCLAIMERS = 1;

  private static final int LAYOUT_ACTIVITYGUIDE = 2;

  private static final int LAYOUT_ACTIVITYHISTORY = 3;

  private static final int LAYOUT_ACTIVITYINTRO = 4;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMINIGAME = 7;

  private static final int LAYOUT_ACTIVITYPERMISSION = 8;

  private static final int LAYOUT_ACTIVITYPIN = 9;

  private static final int LAYOUT_ACTIVITYPLAYMEDIA = 10;

  private static final int LAYOUT_ACTIVITYPRIVATEVIDEO = 11;

  private static final int LAYOUT_ACTIVITYSECURITY = 12;

  private static final int LAYOUT_ACTIVITYSELECTVIDEO = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYTABS = 15;

  private static final int LAYOUT_ACTIVITYWEBTAB = 16;

  private static final int LAYOUT_ITEMPROGRESS = 17;

  private static final int LAYOUT_ITEMVIDEO = 18;

  private static final int LAYOUT_ITEMVIDEOGRID = 19;

  /**
   * Sized for the 19 entries put in the static block, but the size is only an initial capacity, so
   * adding a layout does not overflow it; keys are R.layout ids and values are the LAYOUT_
   * constants.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Filled once when the class is initialised, so the table is complete before any getDataBinder
    // call can read it; a second put for the same R.layout id would replace the first value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disclaimers, LAYOUT_ACTIVITYDISCLAIMERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mini_game, LAYOUT_ACTIVITYMINIGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pin, LAYOUT_ACTIVITYPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_media, LAYOUT_ACTIVITYPLAYMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_private_video, LAYOUT_ACTIVITYPRIVATEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_security, LAYOUT_ACTIVITYSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_video, LAYOUT_ACTIVITYSELECTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tabs, LAYOUT_ACTIVITYTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_tab, LAYOUT_ACTIVITYWEBTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_progress, LAYOUT_ITEMPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_grid, LAYOUT_ITEMVIDEOGRID);
  }

  /**
   * Returns a one-element list so the data binding runtime can also consult the base adapters
   * mapper from the data binding library alongside this one.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves in three steps: translate layoutId through the lookup, require a tag on view, then
   * pick the binding by the exact tag string. Example: R.layout.activity_tabs gives 15, the tag
   * "layout/activity_tabs_0" matches, and the binding is built inline. A layoutId not in the table
   * gives 0, and the method returns null without reading the tag.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in the table, so an unknown layout on an untagged view
      // still yields null rather than this RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDISCLAIMERS: {
          // Each tag has the form "layout/<name>_0" and the match is exact and case-sensitive; any
          // other non-null tag throws IllegalArgumentException quoting the tag received.
          if("layout/activity_disclaimers_0".equals(tag)) {
            return new PanelTextBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_disclaimers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if("layout/activity_guide_0".equals(tag)) {
            return new CardRowBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if("layout/activity_history_0".equals(tag)) {
            return new MainContentBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if("layout/activity_intro_0".equals(tag)) {
            return new PagerScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if("layout/activity_language_0".equals(tag)) {
            return new CardDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ViewPagerBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINIGAME: {
          if("layout/activity_mini_game_0".equals(tag)) {
            return new WebCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_mini_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if("layout/activity_permission_0".equals(tag)) {
            return new ToolbarBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIN: {
          if("layout/activity_pin_0".equals(tag)) {
            return new InfoCardsBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_pin is invalid. Received: " + tag);
        }
        // activity_play_media has two variants: the landscape tag
        // "layout-land/activity_play_media_0" yields PlayerOverlayBinding, and the plain "layout/"
        // tag yields PlayerScreenBinding. The two strings differ, so the order of the checks does
        // not change the result.
        case  LAYOUT_ACTIVITYPLAYMEDIA: {
          if("layout-land/activity_play_media_0".equals(tag)) {
            return new PlayerOverlayBinding(view);
          }
          if("layout/activity_play_media_0".equals(tag)) {
            return new PlayerScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_play_media is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVATEVIDEO: {
          if("layout/activity_private_video_0".equals(tag)) {
            return new EditorScreenBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_private_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECURITY: {
          if("layout/activity_security_0".equals(tag)) {
            // The 11-slot array is read by fixed index, and each cast expects that slot's view
            // type. A layout change that moves a view must therefore update these indices, or the
            // cast throws ClassCastException. Slot 0 becomes rootLayout.
            Object[] bindings = ActivitySecurityBinding.mapBindings(view, 11, ActivitySecurityBinding.viewsWithIds);
            AppCompatEditText editText = (AppCompatEditText) bindings[7];
            FrameLayout frameLayout = (FrameLayout) bindings[9];
            ImageView firstImage = (ImageView) bindings[3];
            ImageView secondImage = (ImageView) bindings[4];
            ImageView thirdImage = (ImageView) bindings[5];
            LinearLayout linearLayout = (LinearLayout) bindings[8];
            ConstraintLayout innerLayout = (ConstraintLayout) bindings[2];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            FrameLayout bottomFrame = (FrameLayout) bindings[10];
            CardView cardView = (CardView) bindings[1];
            TextView textView = (TextView) bindings[6];
            ActivitySecurityBinding binding = new ActivitySecurityBinding(view, editText, frameLayout, firstImage,
                    secondImage, thirdImage, rootLayout, bottomFrame, textView);
            // dirtyFlags is set to -1 before the tag change and before the binding is stored on
            // the view. It is then set to 1 inside the binding's lock before invalidateAll() runs. All four
            // inline cases keep this exact order.
            binding.dirtyFlags = -1L;
            // Clears the plain tag of the slot-0 view; the keyed setTag on the next line uses
            // separate storage, so this clearing does not remove the binding stored there.
            binding.rootLayout.setTag(null);
            // stores the binding on its root view
            view.setTag(R.id.dataBinding, binding);
            // Because the write of 1 is made while holding the binding's monitor, another thread
            // that reads dirtyFlags under the same lock sees 1 and never the transient -1.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_security is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTVIDEO: {
          if("layout/activity_select_video_0".equals(tag)) {
            return new ActivitySelectVideoBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_select_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTABS: {
          if("layout/activity_tabs_0".equals(tag)) {
            // Same pattern with 9 slots. The two texts are taken crosswise: slot 5 is passed as
            // firstText and slot 4 as secondText, so swapping these reads changes which view the
            // binding treats as first.
            Object[] bindings = ActivityTabsBinding.mapBindings(view, 9, ActivityTabsBinding.viewsWithIds);
            FrameLayout frameLayout = (FrameLayout) bindings[7];
            ImageView imageView = (ImageView) bindings[3];
            ConstraintLayout innerLayout = (ConstraintLayout) bindings[2];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            RecyclerView recyclerView = (RecyclerView) bindings[6];
            FrameLayout bottomFrame = (FrameLayout) bindings[8];
            CardView cardView = (CardView) bindings[1];
            TextView firstText = (TextView) bindings[5];
            TextView secondText = (TextView) bindings[4];
            ActivityTabsBinding binding = new ActivityTabsBinding(view, frameLayout, imageView, rootLayout,
                    recyclerView, bottomFrame, firstText, secondText);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for activity_tabs is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBTAB: {
          if("layout/activity_web_tab_0".equals(tag)) {
            return new ActivityWebTabBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_web_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRESS: {
          if("layout/item_progress_0".equals(tag)) {
            // Unlike the two activity cases, this one reads its slot table from
            // ProgressCardBinding.sViewIds. It has 10 slots, with slot 0 as the root and slot 7 as
            // the CircularProgressBar.
            Object[] bindings = ProgressCardBinding.mapBindings(view, 10, ProgressCardBinding.sViewIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            ConstraintLayout innerLayout = (ConstraintLayout) bindings[1];
            View divider = (View) bindings[9];
            ImageView firstImage = (ImageView) bindings[6];
            ImageView secondImage = (ImageView) bindings[8];
            MaterialTextView statusText = (MaterialTextView) bindings[5];
            ShapeableImageView thumbnail = (ShapeableImageView) bindings[2];
            CircularProgressBar progressBar = (CircularProgressBar) bindings[7];
            MaterialTextView secondText = (MaterialTextView) bindings[4];
            MaterialTextView firstText = (MaterialTextView) bindings[3];
            ProgressCardBinding binding = new ProgressCardBinding(view, rootLayout, divider, firstImage,
                    secondImage, thumbnail, progressBar, secondText, firstText);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if("layout/item_video_0".equals(tag)) {
            // The largest inline case, with 15 slots: icons sit in slots 13 and 14 and the two
            // divider Views in slots 8 and 10. Constructor arguments do not follow slot order; for
            // example, secondText comes from slot 11 but thirdText from slot 7.
            Object[] bindings = DetailBinding.mapBindings(view, 15, DetailBinding.sViewIds);
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            CardView cardView = (CardView) bindings[2];
            AppCompatImageView firstIcon = (AppCompatImageView) bindings[13];
            ImageView imageView = (ImageView) bindings[4];
            AppCompatImageView secondIcon = (AppCompatImageView) bindings[14];
            AppCompatImageView thumbnail = (AppCompatImageView) bindings[3];
            ConstraintLayout bottomLayout = (ConstraintLayout) bindings[12];
            LinearLayout linearLayout = (LinearLayout) bindings[5];
            ConstraintLayout innerLayout = (ConstraintLayout) bindings[1];
            AppCompatTextView firstText = (AppCompatTextView) bindings[6];
            AppCompatTextView secondText = (AppCompatTextView) bindings[11];
            AppCompatTextView thirdText = (AppCompatTextView) bindings[7];
            AppCompatTextView fourthText = (AppCompatTextView) bindings[9];
            View firstDivider = (View) bindings[8];
            View secondDivider = (View) bindings[10];
            DetailBinding binding = new DetailBinding(view, rootLayout, firstIcon, imageView, secondIcon, thumbnail,
                    firstText, secondText, thirdText, fourthText, firstDivider, secondDivider);
            binding.dirtyFlags = -1L;
            binding.rootView.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOGRID: {
          if("layout/item_video_grid_0".equals(tag)) {
            return new ImageOverlayBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_video_grid is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gives 0, because every case for 1 to 19 above either returns a
    // binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before the lookup, so views[0] below always exists.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. For a layout in the table an untagged first view throws, and
      // every path that does not throw ends in null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Only DataBindingUtil.bind(View) asks for a layout by its tag, and the app never calls it: 0
   * means "not a layout of this mapper".
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  // No layout here declares a variable, so there is no BR id to name.
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
