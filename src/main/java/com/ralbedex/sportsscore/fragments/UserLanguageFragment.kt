/*
 * Lets the user pick the app language from radio buttons limited to the operator configuration's
 * supported languages, with the saved or default language checked first. onCreateView inflates the
 * binding, hides every button, shows the supported ones and then checks one. It must run before
 * done(), because every other method reads the lateinit binding. On done() the chosen code is
 * stored and the activity is recreated.
 */
package com.ralbedex.sportsscore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.config.operator.BaseOperatorConfig
import com.ralbedex.sportsscore.config.operator.OperatorConfigFactory
import com.ralbedex.sportsscore.databinding.FragmentUserLanguageBinding
import com.ralbedex.sportsscore.enum_.LanguageType

/**
 * Holder keeps the shared instance; the public constructor lets the system restore the fragment.
 */
class UserLanguageFragment : BaseUserChildFragment() {

    /**
     * Every read of instance returns the same object, the one created in Holder.
     */
    companion object {
        val TAG: String = UserLanguageFragment::class.java.simpleName
        val instance: UserLanguageFragment by lazy {
            Holder.instance
        }
    }

    // Holds the single shared fragment instance
    private object Holder {
        val instance: UserLanguageFragment = UserLanguageFragment()
    }
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentUserLanguageBinding

    /**
     * Looked up once on first use; later reads reuse the same config object.
     */
    private val operatorConfig: BaseOperatorConfig by lazy {
        OperatorConfigFactory.instance.getOperatorConfig()
    }

    override fun done() {
        val languageType: String
        // Maps the checked button id to its language code; with nothing checked the group reports
        // -1, which falls to the empty-string branch.
        when(binding.rgUserLang.checkedRadioButtonId) {
            R.id.rb_user_lang_english -> languageType = LanguageType.EN.type
            R.id.rb_user_lang_chinese -> languageType = LanguageType.ZH.type
            R.id.rb_user_lang_japanese -> languageType = LanguageType.JA.type
            R.id.rb_user_lang_korean -> languageType = LanguageType.KO.type
            R.id.rb_user_lang_vietnamese -> languageType = LanguageType.VI.type
            R.id.rb_user_lang_indonesia -> languageType = LanguageType.IN.type
            R.id.rb_user_lang_thai -> languageType = LanguageType.TH.type
            R.id.rb_user_lang_khmer -> languageType = LanguageType.KH.type
            else -> languageType = ""
        }
        // An empty code means nothing was chosen, so no setting changes and the activity is not
        // recreated.
        if (languageType.isNotEmpty()) {
            // The in-memory value and the stored preference both take the new code before
            // recreate() runs last; e.g. choosing Thai writes LanguageType.TH.type to both.
            Config.LANGUAGE = languageType
            sharedHelper.setLanguage(languageType)
            accountViewModel.notifyAccountPreferenceChanged()
            requireActivity().recreate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_language, container, false)

        setLanguageView()
        setLanguageByPreference()
        return binding.root
    }

    private fun setLanguageView() {
        // Resetting first means only codes in supportedLang end up visible; e.g. a list of EN and
        // TH leaves exactly the English and Thai buttons shown.
        setAllGone()
        val supportedLanguages = operatorConfig.supportedLang
        for (language in supportedLanguages) {
            when (language) {
                LanguageType.EN.type -> binding.rbUserLangEnglish.visibility = View.VISIBLE
                LanguageType.ZH.type -> binding.rbUserLangChinese.visibility = View.VISIBLE
                LanguageType.JA.type -> binding.rbUserLangJapanese.visibility = View.VISIBLE
                LanguageType.KO.type -> binding.rbUserLangKorean.visibility = View.VISIBLE
                LanguageType.VI.type -> binding.rbUserLangVietnamese.visibility = View.VISIBLE
                LanguageType.IN.type -> binding.rbUserLangIndonesia.visibility = View.VISIBLE
                LanguageType.TH.type -> binding.rbUserLangThai.visibility = View.VISIBLE
                LanguageType.KH.type -> binding.rbUserLangKhmer.visibility = View.VISIBLE
            }
        }
    }

    private fun setAllGone() {
        binding.rbUserLangEnglish.visibility = View.GONE
        binding.rbUserLangChinese.visibility = View.GONE
        binding.rbUserLangJapanese.visibility = View.GONE
        binding.rbUserLangKorean.visibility = View.GONE
        binding.rbUserLangVietnamese.visibility = View.GONE
        binding.rbUserLangIndonesia.visibility = View.GONE
        binding.rbUserLangThai.visibility = View.GONE
        binding.rbUserLangKhmer.visibility = View.GONE
    }

    private fun setLanguageByPreference() {
        var languageCode = sharedHelper.languageCode
        // An empty saved code means no choice has been stored yet, so the operator's defaultLang
        // is used instead.
        if (languageCode.isEmpty())
            languageCode = operatorConfig.defaultLang

        // A code matching none of the eight types checks no button.
        when(languageCode) {
            LanguageType.EN.type -> binding.rbUserLangEnglish.isChecked = true
            LanguageType.ZH.type -> binding.rbUserLangChinese.isChecked = true
            LanguageType.JA.type -> binding.rbUserLangJapanese.isChecked = true
            LanguageType.KO.type -> binding.rbUserLangKorean.isChecked = true
            LanguageType.VI.type -> binding.rbUserLangVietnamese.isChecked = true
            LanguageType.IN.type -> binding.rbUserLangIndonesia.isChecked = true
            LanguageType.TH.type -> binding.rbUserLangThai.isChecked = true
            LanguageType.KH.type -> binding.rbUserLangKhmer.isChecked = true
        }
    }
}
