/*
 * Main screen: a pager of the fragments from ModulesFactory, driven only by four bottom tabs whose
 * icons and text colors are set through setTabIcons and setTabTextColors. BaseActivity.onCreate
 * calls inflateBinding, which also sets the content view, then initViews, which wires the pager,
 * tabs and back handler and launches the splash screen. Each onResume reloads the banner.
 */
package com.tallelio.videodownloader

import ads.AdManager
import ads.banner.AdController
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.di.AdBannerLoader
import app.di.DismissHandler
import app.di.ExitAction
import app.di.HiltActivityBase
import app.di.ModulesFactory
import app.di.TabClickListener
import app.dialogs.TextInputDialog
import app.prefs.PreferenceHelper
import com.tallelio.videodownloader.ui.splash.SplashActivity
import databinding.ActivityMainBinding

/**
 * The launcher: four pages in a pager switched by the bottom tabs. At start it opens the splash
 * screen for a result; back asks whether to leave the app.
 */
class MainActivity : HiltActivityBase<ActivityMainBinding>(0) {

    companion object {
        const val defaultTab = 0
    }

    /**
     * Not assigned in this class; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prefHelper: PreferenceHelper

    /**
     * Every active icon shares one drawable and every inactive icon another; only the pair chosen
     * per tab differs.
     */
    @JvmField val tab0Active = R.drawable.tab_icon_selected
    @JvmField val tab0Inactive = R.drawable.tab_icon_normal
    @JvmField val tab1Active = R.drawable.tab_icon_selected
    @JvmField val tab1Inactive = R.drawable.tab_icon_normal
    @JvmField val tab2Active = R.drawable.tab_icon_selected
    @JvmField val tab2Inactive = R.drawable.tab_icon_normal
    @JvmField val tab3Active = R.drawable.tab_icon_selected
    @JvmField val tab3Inactive = R.drawable.tab_icon_normal
    /**
     * Zero until initViews reads them from resources, so tab color calls made before then pass 0.
     */
    @JvmField var selectedColor = 0
    @JvmField var normalColor = 0

    /**
     * This list decides both the page count and each page; createFragment returns the list's
     * instance for that position.
     */
    @Suppress("UNCHECKED_CAST")
    val fragments by lazy(ModulesFactory.INSTANCE as () -> List<Fragment>)

    @Suppress("UNCHECKED_CAST")
    val openLauncher by lazy(ExitAction(this, 0) as () -> ActivityResultLauncher<Intent>)

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding =
        DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)

    override fun initViews() {
        selectedColor = ContextCompat.getColor(this, R.color.tab_selected)
        normalColor = ContextCompat.getColor(this, R.color.tab_normal)
        // Swiping is off, so pages change only through the tab click listeners.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }
        setTabIcons(tab0Active, tab1Inactive, tab2Inactive, tab3Inactive)
        setTabTextColors(selectedColor, normalColor, normalColor, normalColor)
        // Listener indices are zero-based, while the view names run from tab1 to tab4.
        binding.tab1.setOnClickListener(TabClickListener(this, 0))
        binding.tab2.setOnClickListener(TabClickListener(this, 1))
        binding.tab3.setOnClickListener(TabClickListener(this, 2))
        binding.tab4.setOnClickListener(TabClickListener(this, 3))
        // The callback stays enabled, so back always opens the exit dialog instead of the default
        // back action.
        onBackPressedDispatcher.addCallback(this) {
            TextInputDialog(this@MainActivity, ExitAction(this@MainActivity, 1)).apply {
                setOnDismissListener(DismissHandler(0))
            }.show()
        }
        // initViews runs on every onCreate, so the splash screen is launched again whenever the
        // activity is recreated.
        openLauncher.launch(Intent(this, SplashActivity::class.java))
    }

    /**
     * If no controller is registered under the key, nothing loads; otherwise a new AdBannerLoader
     * becomes its listener before each load.
     */
    override fun onResume() {
        super.onResume()
        (AdManager.controllers["F9AB72E99E6A0732D85DC8634408B620"] as AdController?)?.apply {
            listener = AdBannerLoader(this, this@MainActivity, 0)
            load()
        }
    }

    /**
     * The arguments map in order to ivTab1 through ivTab4, and the same order holds for
     * setTabTextColors.
     */
    fun setTabIcons(tab0: Int, tab1: Int, tab2: Int, tab3: Int) {
        binding.ivTab1.setImageResource(tab0)
        binding.ivTab2.setImageResource(tab1)
        binding.ivTab3.setImageResource(tab2)
        binding.ivTab4.setImageResource(tab3)
    }

    fun setTabTextColors(tab0: Int, tab1: Int, tab2: Int, tab3: Int) {
        binding.tvTab1.setTextColor(tab0)
        binding.tvTab2.setTextColor(tab1)
        binding.tvTab3.setTextColor(tab2)
        binding.tvTab4.setTextColor(tab3)
    }
}
