/*
 * Runs a four-digit PIN keypad in one of two modes. It checks a saved PIN when IS_SETUP_PIN_CODE
 * is true and the action extra is not changePinCode; otherwise it sets a PIN in two rounds.
 * onDigitEntered stores each digit at digitIndex in enteredDigits, fills that digit's dot and then
 * picks the mode. In check mode, four digits are joined and compared with PIN_CODE, and a match
 * opens PrivateVideoActivity. In set mode, the first round fills firstPin and sets secondEntry;
 * the second round must match before the PIN is saved or passed on. initViews must run first,
 * because it loads isPinSetup.
 */
package com.tallelio.videodownloader.ui.pin

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import ads.AdManager
import ads.banner.AdController
import app.di.AdBannerLoader
import app.di.HiltActivityBase
import com.tallelio.videodownloader.R
import com.tallelio.videodownloader.ui.privateVideo.PrivateVideoActivity
import app.binding.InfoCardsBindingBase
import app.ui.pin.PinKeypadListener
import preference.PreferenceHelper

class PinActivity : HiltActivityBase<InfoCardsBindingBase>(9) {
    /**
     * Stays false until initViews reads IS_SETUP_PIN_CODE, and onDigitEntered picks its mode from
     * it.
     */
    var isPinSetup = false
    @JvmField
    var digitIndex = 0
    @JvmField
    val enteredDigits = ArrayList<String>()
    /** The confirmation round has begun; PinKeypadListener reads it as secondEntry. */
    @JvmField
    var secondEntry = false
    /**
     * Delegated to the secondEntry property, so both names read and write one backing field. The
     * Java-visible field and the Kotlin name therefore can never disagree.
     */
    var isConfirmingPin by this::secondEntry
    lateinit var preferenceHelper: PreferenceHelper
    /** The PINs of the two rounds, kept under the names PinKeypadListener uses. */
    @JvmField
    var passCodeFirst: String = ""
    @JvmField
    var passCodeSecond: String = ""
    /**
     * Same delegation: firstPin and secondPin are passCodeFirst and passCodeSecond under other
     * names.
     */
    var firstPin: String by this::passCodeFirst
    var secondPin: String by this::passCodeSecond
    /**
     * Built on first access, which must come after the binding exists. The order matches the dots,
     * so dotViews[i] is the dot for digit i.
     */
    val dotViews by lazy {
        listOf<ImageView>(
            binding.password1,
            binding.password2,
            binding.password3,
            binding.password4
        )
    }


    /**
     * imageView is the dot to fill for this digit. Any new digit also hides CodeError, so a
     * wrong-PIN message clears on the next key press.
     */
    fun onDigitEntered(imageView: ImageView, value: String) {
        enteredDigits.apply {
            add(digitIndex, value)
            binding.deleteCode.setImageResource(R.drawable.q)
            binding.CodeError.visibility =  View.GONE
        }
        imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circle))
        // The bound keeps digitIndex at no more than dotViews.size, which is 4.
        if (digitIndex < dotViews.size) digitIndex++

        when {
            // Checking mode only applies when a PIN is set up and the caller did not ask to change
            // it. This matches isCheckingPin in initViews.
            isPinSetup && intent.getStringExtra("action") != "changePinCode" -> {
                // The comparison runs only at exactly four digits. For example, presses 1,2,3,4
                // join to "1234", which must equal the stored PIN_CODE string.
                if (enteredDigits.size == 4) {
                    val enteredPin = enteredDigits.joinToString("")
                    val savedPin = preferenceHelper.sharedPreferences.getString("PIN_CODE", "")
                    if (enteredPin == savedPin) {
                        Intent(this, PrivateVideoActivity::class.java).apply {
                            startActivity(this)
                        }
                        finish()
                    } else {
                        binding.CodeError.visibility = View.VISIBLE
                    }
                }
            }

            !isConfirmingPin -> {
                // firstPin is rebuilt from scratch on every press, so it always mirrors the digits
                // entered so far in this round.
                firstPin = ""
                enteredDigits.forEach { firstPin += it }
                if (enteredDigits.size == 4) {
                    isConfirmingPin = true
                    binding.title.text = getString(R.string.pass_confirmation)
                    // Paints all four dots with circle_blue and then empties the list and resets
                    // the index, so round two starts again at slot 0.
                    repeat(enteredDigits.size) {
                        dotViews[it].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circle_blue))
                    }
                    enteredDigits.clear()
                    digitIndex = 0
                }
            }

            else -> {
                secondPin = ""
                enteredDigits.forEach { secondPin += it }

                if (enteredDigits.size == 4) {
                    // With changePinCode the PIN is saved here and the screen closes. Otherwise
                    // nothing is saved; the PIN travels to SecurityActivity in the pass extra. A
                    // mismatch only shows a toast.
                    if (firstPin == secondPin) {
                        if (intent.getStringExtra("action") == "changePinCode") {
                            preferenceHelper.setPinSetup(true)
                            preferenceHelper.savePinCode(firstPin)
                            finish()
                        } else {
                            Intent(this, SecurityActivity::class.java).apply {
                                putExtra("pass", firstPin)
                                startActivity(this)
                            }
                            finish()
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.not_matched_password), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // Only asterisks are logged, one per digit, so the log shows the PIN's length and never
        // its digits.
        Log.d("ntt", "setPassword: passCodeFirst: ${"*".repeat(firstPin.length)}")
        Log.d("ntt", "setPassword: passCodeSecond: ${"*".repeat(secondPin.length)}")
    }

    /**
     * The controller is destroyed before super.finish, so this happens on every finish call,
     * including the ones in onDigitEntered.
     */
    override fun finish() {
        (AdManager.controllers["0C4EAC2997D8FFB020294C9AEA916967"] as AdController?)?.destroy()
        super.finish()
    }

    /**
     * On every resume this fetches a banner controller by key, gives it a new AdBannerLoader for
     * this activity and loads it; a missing key skips the block.
     */
    override fun onResume() {
        super.onResume()
        (AdManager.controllers["F9AB72E99E6A0732D85DC8634408B620"] as AdController?)?.apply {
            bannerLoader = AdBannerLoader(this, this@PinActivity, 8)
            load()
        }
    }

    /**
     * isCheckingPin uses the same test as onDigitEntered's first branch, so the title, the forgot
     * link and the digit handling agree on the mode.
     */
    override fun initViews() {
        isPinSetup = preferenceHelper.sharedPreferences.getBoolean("IS_SETUP_PIN_CODE", false)
        val isCheckingPin = isPinSetup && intent.getStringExtra("action") != "changePinCode"
        val title = if (isCheckingPin) getString(R.string.insert_pin_code) else getString(R.string.adjust_a_code)
        binding.forgotPass.visibility = if (isCheckingPin) View.VISIBLE else View.GONE
        binding.title.text = title
        // Each button gets its own PinKeypadListener, told apart only by the second argument. The
        // numbers don't follow digit order (num9 gets 1, num0 gets 4), so check the listener
        // before changing any of them.
        binding.backButton.setOnClickListener(PinKeypadListener(this, 0))
        binding.num1.setOnClickListener(PinKeypadListener(this, 5))
        binding.num2.setOnClickListener(PinKeypadListener(this, 6))
        binding.num3.setOnClickListener(PinKeypadListener(this, 7))
        binding.num4.setOnClickListener(PinKeypadListener(this, 8))
        binding.num5.setOnClickListener(PinKeypadListener(this, 9))
        binding.num6.setOnClickListener(PinKeypadListener(this, 10))
        binding.num7.setOnClickListener(PinKeypadListener(this, 11))
        binding.num8.setOnClickListener(PinKeypadListener(this, 12))
        binding.num9.setOnClickListener(PinKeypadListener(this, 1))

        binding.num0.setOnClickListener(PinKeypadListener(this, 4))
        binding.deleteCode.setOnClickListener(PinKeypadListener(this, 2))
        binding.forgotPass.setOnClickListener(PinKeypadListener(this, 3))
    }

    override fun inflateBinding(inflater: LayoutInflater) = DataBindingUtil.setContentView<InfoCardsBindingBase>(this, R.layout.activity_pin)

    companion object {
        const val UNSET = 0
    }
}
