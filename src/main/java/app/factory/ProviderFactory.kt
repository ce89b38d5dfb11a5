/*
 * A zero-argument lambda that lazily produces or performs one thing, chosen by kind, from a single
 * target object. invoke() is the entry point, and several kinds are forwarded to
 * resolveTabsViewModel, computeCount, collectList and runAction, which switch on kind again. Those
 * helpers must be reached only with the kinds their branches expect; any other kind falls into
 * each helper's else branch with a different cast. Two branches touch state outside the instance.
 * Kind 0 registers a file path in the shared FileDataStore.activeFiles set under its lock. Kind 28
 * consumes BuiltinsLoader.settingsComputation once and then clears it.
 */
package app.factory

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.view.View
import androidx.lifecycle.V_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.l0_2
import app.datastore.TaskDaoContract
import base.BaseActivity
import base.BaseFragment
import builtins.BuiltinsLoader
import com.bumptech.glide.d_2
import com.tallelio.videodownloader.App
import com.tallelio.videodownloader.ui.pin.PinActivity
import com.tallelio.videodownloader.ui.pin.SecurityActivity
import com.tallelio.videodownloader.ui.processing.ProgressViewModel
import com.tallelio.videodownloader.ui.processing.ProgressListViewModel
import com.tallelio.videodownloader.ui.splash.SplashActivity
import com.tradplus.ads.open.banner.TPBanner
import combine.CombinedValue
import common.ValueHolder
import databinding.ActivityPinBinding
import deferred.LazyResolver
import descriptors.ModuleScopeOwner
import descriptors.ScopeFactory
import kotlinx.coroutines.flow.Flow
import names.StandardNames
import packages.PackageView
import app.glide.PrivateVideoFragment
import privatevideo.RemoveVideoJob
import provider.ModelProvider
import reflection.CallableImpl
import reflection.PropertyGetter0
import reflection.PropertyGetter1
import reflection.PropertyGetter2
import reflection.PropertyRef0
import reflection.PropertyRef1
import reflection.PropertyRef2
import reflection.SignatureMapper
import reflection.TypeImpl
import reflection.TypeParameterImpl
import runtime.Scopes
import sqlite.DatabaseConfig
import sqlite.DatabaseOpenHelper
import tasks.UiTask
import app.tabs.TabsViewModel
import widget.CustomView
import widget.ViewTask
import java.io.File
import kotlin.jvm.internal.Lambda

// Produces a value chosen by [kind] from [target].
class Factory(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), () -> Any? {

    /**
     * Reached from invoke() for kinds 7, 8 and 9. Kind 9, and any other kind, takes the fragment
     * branch.
     */
    fun resolveTabsViewModel(): TabsViewModel {
        return when (kind) {
            7 -> {
                val store = k0_2()
                val app = target as App
                // g0_2.c is created from the App on first use and then reused by later calls.
                if (g0_2.c == null) {
                    g0_2.c = g0_2(app)
                }
                val factory = g0_2.c
                ModelProvider(store, factory!!).get(TabsViewModel::class.java)
            }

            8 -> {
                // Kinds 8 and 9 read the same App.sharedViewModel, reached through the activity or
                // the fragment's application context.
                val application = (target as BaseActivity<*>).application
                (application as App).sharedViewModel.value
            }

            else -> {
                val applicationContext = (target as BaseFragment).requireContext().applicationContext
                (applicationContext as App).sharedViewModel.value
            }
        }
    }

    fun computeCount(): Int {
        return when (kind) {
            // Caps stepCount at 8: 12 steps gives 8, and 3 steps gives 3.
            14 -> Math.min((target as ProgressViewModel).stepCount, 8)
            15 -> Math.min((target as ProgressListViewModel).stepCount, 8)
            else -> {
                // Sums a per-entry hash over the map, so entry order does not matter and an empty
                // map gives 0.
                var result = 0
                for (entry in (target as Map<String, Any>).entries) {
                    val key = entry.key
                    val value = entry.value
                    // Arrays hash by content, so equal arrays in two maps give equal results. Each
                    // entry adds valueHash xor (127 * keyHash). For key "a" (hashCode 97) and
                    // value 1, that is 12319 xor 1 = 12318. Int overflow wraps silently.
                    result += (when (value) {
                        is BooleanArray -> value.contentHashCode()
                        is CharArray -> value.contentHashCode()
                        is ByteArray -> value.contentHashCode()
                        is ShortArray -> value.contentHashCode()
                        is IntArray -> value.contentHashCode()
                        is FloatArray -> value.contentHashCode()
                        is LongArray -> value.contentHashCode()
                        is DoubleArray -> value.contentHashCode()
                        is Array<*> -> value.contentHashCode()
                        else -> value.hashCode()
                    }) xor (key.hashCode() * 127)
                }
                result
            }
        }
    }

    /**
     * Kind 12 gives the four PIN dot views in order. Kind 25, and any other kind, wraps each upper
     * bound of a type parameter in a TypeImpl.
     */
    fun collectList(): List<*> {
        return when (kind) {
            12 -> {
                val activity: BaseActivity<*> = target as PinActivity
                listOf(
                    (activity.binding as ActivityPinBinding).pinDot1,
                    (activity.binding as ActivityPinBinding).pinDot2,
                    (activity.binding as ActivityPinBinding).pinDot3,
                    (activity.binding as ActivityPinBinding).pinDot4
                )
            }

            else -> (target as TypeParameterImpl).descriptor.upperBounds.map { TypeImpl(it, null) }
        }
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Resolves the DataStore file and claims its absolute path before returning it.
                val file = (target as FileDataStore).produceFile.invoke()
                val absolutePath = file.absolutePath
                synchronized(FileDataStore.activeFilesLock) {
                    val activeFiles = FileDataStore.activeFiles
                    // A second claim on the same path throws IllegalStateException, so two stores
                    // cannot share a file while the first one still holds it.
                    check(!activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    activeFiles.add(absolutePath)
                }
                file
            }

            1 -> V_2.d(target as l0_2)
            2 -> (target as LazyResolver).resolve()
            3 -> {
                val config = target as DatabaseConfig
                val helper: SQLiteOpenHelper
                // A database is placed in noBackupFilesDir only when it has a name and the config
                // asks for it; otherwise the name is passed through unchanged, including null.
                if (config.name != null && config.useNoBackupDirectory) {
                    val tar = File(config.context.noBackupFilesDir, config.name)
                    helper = DatabaseOpenHelper(
                        config.context,
                        tar.absolutePath,
                        ValueHolder(null, 15),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                } else {
                    helper = DatabaseOpenHelper(
                        config.context,
                        config.name,
                        ValueHolder(null, 15),
                        config.callback,
                        config.allowDataLossOnRecovery
                    )
                }
                // Write-ahead logging is applied after construction, following the config flag.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }

            // Allocates one empty slot per flow, all starting as null.
            4 -> arrayOfNulls<CombinedValue>((target as Array<Flow<*>>).size)
            5 -> TPBanner(target as Activity)
            6 -> TaskDaoContract(target as KeyValueStore)
            7 -> resolveTabsViewModel()
            8 -> resolveTabsViewModel()
            9 -> resolveTabsViewModel()
            // Mode 0 is Context.MODE_PRIVATE.
            10 -> (target as Context).getSharedPreferences("app_prefs", 0)
            // Kinds 11, 13, 16, 17 and 18 run a side effect through runAction() and return Unit.
            11 -> {
                runAction()
                Unit
            }

            12 -> collectList()
            13 -> {
                runAction()
                Unit
            }

            14 -> computeCount()
            15 -> computeCount()
            16 -> {
                runAction()
                Unit
            }

            17 -> {
                runAction()
                Unit
            }

            18 -> {
                runAction()
                Unit
            }

            // Kinds 19 and 20 return a fresh iterator over an array or an iterable.
            19 -> (target as Array<Any?>).iterator()
            20 -> (target as Iterable<*>).iterator()
            21 -> SignatureMapper.mapSignature((target as CallableImpl).descriptor)
            22 -> PropertyGetter0(target as PropertyRef0)
            23 -> PropertyGetter1(target as PropertyRef1)
            24 -> PropertyGetter2(target as PropertyRef2)
            25 -> collectList()
            26 -> computeCount()
            27 -> ((target as ModuleScopeOwner).getPackage(StandardNames.rootPackage) as PackageView).memberScope
            28 -> {
                val loader = target as BuiltinsLoader
                val computation = loader.settingsComputation
                    ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                val settings = computation.invoke()
                // Cleared after one use, so a second invoke() for kind 28 throws the
                // AssertionError above.
                loader.settingsComputation = null
                settings
            }

            else -> {
                // Kind 29 and above: applies the stored factory function to the stored argument.
                val scopeFactory = target as ScopeFactory
                scopeFactory.factory.invoke(scopeFactory.argument)
            }
        }
    }

    fun runAction() {
        when (kind) {
            11 -> {
                val fragment = target as PrivateVideoFragment
                val adapter = fragment.videoAdapter
                // Removes each selected item's file from storage. The RemoveVideoJob is passed to
                // d_2.J in the fragment's lifecycle scope only when the delete succeeds, so files
                // that fail to delete keep their entry.
                for (item in adapter.selectedItems()) {
                    if (fragment.fileUtil.deleteFile(fragment.requireContext(), item.path)) {
                        d_2.J(Scopes.lifecycleScope(fragment), null, RemoveVideoJob(fragment, item, null), 3)
                    }
                }
            }

            13 -> (target as SecurityActivity).finish()
            16 -> {
                val activity: Activity = target as SplashActivity
                // Hands the work to the UI thread, so callers on other threads can use this kind.
                activity.runOnUiThread(UiTask(activity, 10))
            }

            17 -> (target as View).invalidate()
            else -> {
                val view = target as CustomView
                view.post(ViewTask(view, 3))
            }
        }
    }
}
