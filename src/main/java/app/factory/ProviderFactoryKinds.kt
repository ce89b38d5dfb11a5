package app.factory

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import app.binding.InfoCardsBindingBase
import base.BaseActivity
import app.base.BaseFragment
import com.tallelio.videodownloader.App
import com.tallelio.videodownloader.ui.pin.PinActivity
import com.tallelio.videodownloader.ui.pin.SecurityActivity
import com.tallelio.videodownloader.ui.splash.SplashActivity
import com.tradplus.ads.open.banner.TPBanner
import app.glide.PrivateVideoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import privatevideo.RemoveVideoJob
import app.tabs.TabsViewModel
import kotlin.jvm.internal.Lambda

// Produces a value chosen by [kind] from [target]: the app's kinds of the R8-merged class in
// ProviderFactory.kt (class Factory), whose other kinds are library code.
class ProviderFactory(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Kind 7 builds the view model through a ViewModelProvider. Kinds 8 and 9 reuse
     * App.sharedViewModel, reached from an activity or a fragment.
     */
    fun resolveTabsViewModel(): TabsViewModel {
        return when (kind) {
            7 -> {
                val store = ViewModelStore()
                val app = target as App
                // The factory is created once from the App and reused on every later call.
                val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(app)
                ViewModelProvider(store, factory).get(TabsViewModel::class.java)
            }

            8 -> {
                val application = (target as BaseActivity<*>).application
                (application as App).sharedViewModel.value
            }

            else -> {
                // requireContext() throws if the fragment is not attached.
                val applicationContext = (target as BaseFragment<*>).requireContext().applicationContext
                (applicationContext as App).sharedViewModel.value
            }
        }
    }

    /**
     * Kind 12 returns the four pin dots in order 1 to 4.
     */
    fun collectList(): List<*> {
        val activity: BaseActivity<*> = target as PinActivity
        return listOf(
            (activity.binding as InfoCardsBindingBase).password1,
            (activity.binding as InfoCardsBindingBase).password2,
            (activity.binding as InfoCardsBindingBase).password3,
            (activity.binding as InfoCardsBindingBase).password4
        )
    }

    override fun invoke(): Any? {
        return when (kind) {
            5 -> TPBanner(target as Activity)
            7 -> resolveTabsViewModel()
            8 -> resolveTabsViewModel()
            9 -> resolveTabsViewModel()
            // Mode 0 is Context.MODE_PRIVATE.
            10 -> (target as Context).getSharedPreferences("app_prefs", 0)
            12 -> collectList()
            // Kinds 11, 13, 16 and 17 only perform side effects and return Unit.
            else -> {
                runAction()
                Unit
            }
        }
    }

    /**
     * Kinds 11, 13, 16 and 17 act here.
     */
    fun runAction() {
        when (kind) {
            11 -> {
                val fragment = target as PrivateVideoFragment
                val adapter = fragment.videoAdapter
                for (item in adapter.selectedItems()) {
                    // The removal job is launched only for items whose file deletion returned
                    // true. It is tied to the fragment's lifecycle scope.
                    if (fragment.fileUtil.deleteFile(fragment.requireContext(), item.filePath)) {
                        @Suppress("UNCHECKED_CAST")
                        fragment.lifecycleScope.launch(block = RemoveVideoJob(fragment, item, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }

            13 -> (target as SecurityActivity).finish()
            16 -> {
                val activity: Activity = target as SplashActivity
                // The task is handed to the UI thread.
                activity.runOnUiThread { (activity as SplashActivity).openLanguageOrFinish() }
            }

            else -> (target as View).invalidate()
        }
    }
}
