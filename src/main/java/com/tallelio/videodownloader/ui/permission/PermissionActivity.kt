/*
 * Gates the way to the disclaimers screen on storage (or media) permission and notification
 * permission. updateStorageState and updateNotificationState read the system's current grants into
 * storageGranted and notificationGranted, and enable a grant's button only while that grant is
 * missing. proceedIfPermitted trusts those two flags alone: when both are true it stores
 * show_permission as false, opens DisclaimersActivity and finishes; otherwise it shows an
 * explanation. onRequestPermissionsResult and onActivityResult each refresh the flags before
 * calling proceedIfPermitted. initViews does the same at start, so a user who already holds every
 * grant leaves at once.
 */
package com.tallelio.videodownloader.ui.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.databinding.DataBindingUtil
import ads.AdManager
import ads.banner.AdController
import app.di.AdBannerLoader
import app.di.DismissHandler
import app.di.HiltActivityBase
import com.tallelio.videodownloader.R
import com.tallelio.videodownloader.ui.disclaimers.DisclaimersActivity
import app.binding.ControlBarBinding
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import permission.PermissionClickListener
import permission.PermissionResultCallback
import permission.SettingsDialogClickListener
import app.prefs.PreferenceHelper
import android.content.Intent
import logging.AppLog

class PermissionActivity : HiltActivityBase<ControlBarBinding>(8) {
    /**
     * Must be assigned before initViews runs, because proceedIfPermitted reads its
     * sharedPreferences; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceHelper: PreferenceHelper
    /**
     * Both flags start false and only cache the last check. proceedIfPermitted never asks the
     * system again, so any path that can change a grant must refresh them before calling it.
     */
    @JvmField
    var storageGranted: Boolean = false;
    @JvmField
    var notificationGranted: Boolean = false
    /**
     * Request codes matched in onRequestPermissionsResult. A result with any other code skips both
     * branches and only runs proceedIfPermitted.
     */
    @JvmField
    val mediaRequestCode = 3
    @JvmField
    val notificationRequestCode = 4

    /**
     * The launchers are registered during field initialization, before the activity is created, as
     * the Activity Result API requires. Registering once the activity is started throws
     * IllegalStateException.
     */
    @JvmField
    val storagePermissionLauncher =
        registerForActivityResult(RequestPermission(), PermissionResultCallback(this, 0))
    @JvmField
    val mediaPermissionLauncher =
        registerForActivityResult(RequestPermission(), PermissionResultCallback(this, 1))
    /**
     * Uses the same callback class as the two permission launchers; the three are told apart only
     * by the callback's second argument.
     */
    @JvmField
    val appSettingsLauncher =
        registerForActivityResult(StartActivityForResult(), PermissionResultCallback(this, 2))

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). Below that, the flag
     * is forced true and the controls are hidden, so notifications never block progress on older
     * devices.
     */
    fun updateNotificationState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.controlsLayout.visibility = View.VISIBLE
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                notificationGranted = true
                // A held grant disables its button and switches it to drawable b; the button stays
                // clickable only while there is still something to ask for.
                binding.prevButton.isEnabled = false
                binding.prevButton.setBackgroundResource(R.drawable.b)
                binding.titleText.setText(R.string.thank_you)
            } else {
                notificationGranted = false
                binding.prevButton.isEnabled = true
                binding.prevButton.setBackgroundResource(R.drawable.button)
                binding.titleText.setText(R.string.permission_for_push)
            }
        } else {
            notificationGranted = true
            binding.controlsLayout.visibility = View.GONE
        }
    }

    /**
     * On API 33+ storage counts as granted only when READ_MEDIA_VIDEO and READ_MEDIA_IMAGES are
     * both held; below that, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE must both be held.
     * If either of a pair is missing, the flag is false and next stays enabled. Unlike the
     * notification check, this method leaves the title alone.
     */
    fun updateStorageState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO) ==
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                storageGranted = true
                binding.nextButton.isEnabled = false
                binding.nextButton.setBackgroundResource(R.drawable.b)
            } else {
                storageGranted = false

                binding.nextButton.isEnabled = true
                binding.nextButton.setBackgroundResource(R.drawable.button)
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            ) {
                storageGranted = true
                binding.nextButton.isEnabled = false
                binding.nextButton.setBackgroundResource(R.drawable.b)
            } else {
                storageGranted = false
                binding.nextButton.isEnabled = true
                binding.nextButton.setBackgroundResource(R.drawable.button)
            }
        }
    }


    /**
     * Example: on API 33 with storage granted but notifications denied, the check is true &&
     * false, so only the title changes. On API 32, notificationGranted is forced true, so storage
     * alone decides.
     */
    fun proceedIfPermitted() {
        if (storageGranted && notificationGranted) {
            // The edit extension from core-ktx applies the change asynchronously by default.
            preferenceHelper.sharedPreferences.edit { putBoolean("show_permission", false) }
            startActivity(DisclaimersActivity.newIntent(this))
            // Finishing removes this screen from the back stack, so pressing back in
            // DisclaimersActivity does not return here.
            finish()
        } else {
            binding.titleText.text = getString(R.string.permission_explain_text)
        }
    }

    /**
     * Only grantResults[0] is read, so for each code only the answer for the first requested
     * permission counts. An empty array, as delivered when a request is cancelled, leaves the
     * flags as they were and still ends in proceedIfPermitted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == mediaRequestCode) {
            if (grantResults.isNotEmpty()) {
                val readAccepted = grantResults[0]

                if (readAccepted == PackageManager.PERMISSION_GRANTED) {
                    storageGranted = true
                    binding.nextButton.setBackgroundResource(R.drawable.b)
                    binding.nextButton.isEnabled = false
                } else {
                    storageGranted = false
                    binding.nextButton.setBackgroundResource(R.drawable.button)
                    binding.nextButton.isEnabled = true
                    // On denial a dialog appears that back presses and outside taps cannot close.
                    // Its only button comes from SettingsDialogClickListener, and the listener's
                    // last argument picks the media case here.
                    AlertDialog.Builder(this)
                        .create()
                        .apply {
                            setCancelable(false)
                            setMessage(getString(R.string.permission))
                            setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.settings), SettingsDialogClickListener(this@PermissionActivity, this, 0))
                            show()
                            setOnDismissListener(DismissHandler(6))
                        }
                }
            }
        } else if (requestCode == notificationRequestCode) {
            if (grantResults.isNotEmpty()) {
                val readAccepted = grantResults[0]
                if (readAccepted == PackageManager.PERMISSION_GRANTED) {
                    notificationGranted = true
                    binding.prevButton.setBackgroundResource(R.drawable.b)
                    binding.prevButton.isEnabled = false
                } else {
                    // Mirrors the media branch for the notification button; the dialog's listener
                    // and dismiss handler get their own arguments.
                    notificationGranted = false
                    binding.prevButton.setBackgroundResource(R.drawable.button)
                    binding.prevButton.isEnabled = true

                    AlertDialog.Builder(this)
                        .create()
                        .apply {
                            setCancelable(false)
                            setMessage(getString(R.string.permission))
                            setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.settings), SettingsDialogClickListener(this@PermissionActivity, this, 1))
                            show()
                            setOnDismissListener(DismissHandler(7))
                        }
                }
            }
        }

        // Runs for every request code, so granting the last missing permission moves the user on
        // immediately.
        proceedIfPermitted()
    }

    /**
     * Looks up a banner controller by key. A missing key gives null and skips the block; otherwise
     * the controller gets a new AdBannerLoader bound to this activity on every resume and loads
     * again.
     */
    override fun onResume() {
        super.onResume()
        (AdManager.controllers["BFA29868CC6A3146EC2AF89F9719C0D6"] as AdController?)?.apply {
            bannerLoader = AdBannerLoader(this, this@PermissionActivity, 7)
            load()
        }
    }

    /**
     * Both state checks must run before proceedIfPermitted, because it reads only the cached
     * flags.
     */
    override fun initViews() {
        updateStorageState()
        updateNotificationState()
        proceedIfPermitted()
        binding.titleText.setOnClickListener(PermissionClickListener(this, 0))
        binding.nextButton.setOnClickListener(PermissionClickListener(this, 1))
        binding.prevButton.setOnClickListener(PermissionClickListener(this, 2))
    }

    /**
     * DataBindingUtil.setContentView inflates activity_permission and installs it as the content
     * view in one call.
     */
    override fun inflateBinding(inflater: LayoutInflater) = DataBindingUtil.setContentView<ControlBarBinding>(this, R.layout.activity_permission)


    /**
     * The Java dialog path opens the app's settings with request code 12; coming back re-checks
     * both permissions, as the launcher path does.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 12) {
            updateNotificationState()
            updateStorageState()
            proceedIfPermitted()
        }
    }

    companion object : AppLog
}
