package com.tallelio.videodownloader.ui.language

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdManager
import ads.banner.AdController
import app.binding.LanguageLayoutBinding
import app.callbacks.LanguageActivityRef
import app.di.AdBannerLoader
import app.di.HiltActivityBase
import app.language.LanguageAdapter
import app.language.LanguageClickListener
import app.language.LanguageModel
import com.tallelio.videodownloader.R
import app.prefs.PreferenceHelper
import java.util.Locale

/**
 * Language choice, opened from Splash on the first run (from_splash=true) and from settings.
 * The rows are the languages LanguageAdapter has flags for; the saved one starts selected.
 */
class LanguageActivity : HiltActivityBase<LanguageLayoutBinding>(6) {
    lateinit var prefHelper: PreferenceHelper
    lateinit var languageAdapter: LanguageAdapter

    @JvmField
    var fromSplash = false

    @JvmField
    var languageSelected = false

    override fun inflateBinding(inflater: LayoutInflater): LanguageLayoutBinding =
        DataBindingUtil.setContentView(this, R.layout.activity_language)

    override fun initViews() {
        fromSplash = intent.getBooleanExtra("from_splash", false)
        val current = prefHelper.sharedPreferences.getString("pref_current_language", "")
        val names = resources.getStringArray(R.array.language_names)
        val list = CODES.mapIndexed { i, code -> LanguageModel(names[i], code).apply { active = code == current } }
        languageAdapter.onItemClickListener = LanguageActivityRef(this, 0)
        binding.rvLanguage.layoutManager = LinearLayoutManager(this)
        binding.rvLanguage.adapter = languageAdapter
        languageAdapter.submitList(list)
        binding.btnBack.setOnClickListener(LanguageClickListener(this, 0))
        // From settings the running screens keep the old locale, so that path clears the task.
        val kind = if (fromSplash) 1 else 2
        for (view in listOf(binding.continueButton, binding.continueButtonBottom, binding.btnDone, binding.btnDoneBottom)) {
            view.setOnClickListener(LanguageClickListener(this, kind))
        }
    }

    override fun onResume() {
        super.onResume()
        (AdManager.controllers["73D1F060A6F8D303F5E328B81BC2F8DF"] as AdController?)?.let {
            it.listener = AdBannerLoader(it, this, 5)
            it.load()
        }
    }

    /** A context whose resources speak the given language, for relabelling the buttons. */
    fun localizedContext(code: String): Context =
        createConfigurationContext(Configuration(resources.configuration).apply { setLocale(Locale.forLanguageTag(code)) })

    companion object {

        /** Codes in the order the list shows them; names come from R.array.language_names. */
        val CODES = listOf("en", "zh", "zh-TW", "hi", "es", "pt-BR", "pt", "fr", "ar", "bn", "ru", "de", "ja", "ko", "in", "tr")

        /** Makes the chosen language the default and the one the app's resources use. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun applyLocale(context: Context, code: String) {
            val locale = Locale.forLanguageTag(code)
            Locale.setDefault(locale)
            for (res in listOf(context.resources, context.applicationContext.resources)) {
                val config = Configuration(res.configuration).apply { setLocale(locale) }
                res.updateConfiguration(config, res.displayMetrics)
            }
        }
    }
}
