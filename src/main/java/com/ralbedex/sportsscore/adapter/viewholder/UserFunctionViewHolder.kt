/*
 * Renders one row of the user menu and routes taps on it. bind stores the item and resets the
 * subtitle, language flag and divider. It fills a subtitle only for the odds, language and
 * preset-stake rows, then sets the icon and title from the function kind. One click listener on
 * the container, set once in init, reads whichever item was bound last. The results and rules rows
 * build a URL from Config and pass it to onOpenUrl, and every other kind goes to onFunction.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.UserListener
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.databinding.CellUserFunctionBinding
import com.ralbedex.sportsscore.enum_.LanguageType
import com.ralbedex.sportsscore.enum_.OddsType
import com.ralbedex.sportsscore.model.UserFunctionEnum
import com.ralbedex.sportsscore.model.UserFunctionItem
import com.ralbedex.sportsscore.util.LanguageUtil
import com.ralbedex.sportsscore.util.Utils

class UserFunctionViewHolder(private val binding: CellUserFunctionBinding,
                             private val userListener: UserListener) : RecyclerView.ViewHolder(binding.root) {
    private val context: Context = binding.root.context
    /**
     * Null until the first bind, so taps are ignored until then. After that the click handler
     * always acts on the most recent item, since the holder is reused across rows.
     */
    private var userItem: UserFunctionItem? = null

    init {
        binding.clUserContainer.setOnClickListener {
            if (userItem != null) {
                when (userItem!!.functionEnum) {
                    UserFunctionEnum.GameResult -> {
                        // Language and time-zone offset are read from Config at tap time, so a
                        // change made after binding still reaches the URL.
                        val language: String = Config.LANGUAGE
                        val timeZone = Config.EARLY_TIME_ZONE

                        var url = userItem!!.url
                        // For a base url u, language L and offset T, this gives
                        // u?locale=L&&tzOffset=T.
                        url = "$url?locale=$language&&tzOffset=$timeZone"
                        Log.d("Poman", "result url $url")
                        userListener.onOpenUrl(url)
                    }
                    UserFunctionEnum.GameRules -> {
                        // The rules suffix is added directly onto the stored url, with no
                        // separator.
                        val rulesLanguage = rulesLanguage
                        val url = userItem!!.url
                        Log.d("Poman", "rules url $url$rulesLanguage")
                        userListener.onOpenUrl(url + rulesLanguage)
                    }
                    else -> userListener.onFunction(userItem!!.functionEnum)
                }
            }
        }
    }


    /**
     * Maps the app language to the rules page code: the VI type gives vn, JA gives jp, KO gives kr
     * and the literal kh gives en. Any other language goes through Utils.transformLanguageCode.
     */
    private val rulesLanguage: String
        get() {
            if (Config.LANGUAGE == LanguageType.VI.type) return "vn"
            if (Config.LANGUAGE == LanguageType.JA.type) return "jp"
            return if (Config.LANGUAGE == LanguageType.KO.type) "kr" else if ("kh" == Config.LANGUAGE) "en" else Utils.transformLanguageCode(Config.LANGUAGE)
        }

    fun bind(userItem: UserFunctionItem) {
        this.userItem = userItem
        // Only Odds, Language and PresetStake show a subtitle. Every other function hides it and
        // uses 12dp padding on all sides. A recycled holder starts from the shown subtitle and
        // the hidden flag and divider.
        binding.tvCellUserSubtitle.visibility = View.VISIBLE
        // Only setLanguage shows the flag icon and divider, so they are cleared here for every
        // other row.
        binding.imCellUserLanguage.visibility = View.GONE
        binding.lineCellUserFunction.visibility = View.GONE
        // Each subtitle helper reads live Config values, so the displayed setting only refreshes
        // when the row is bound again.
        when (userItem.functionEnum) {
            UserFunctionEnum.Odds -> setOddsType()
            UserFunctionEnum.Language -> setLanguage()
            UserFunctionEnum.PresetStake -> setPresetStake()
            else -> {
                binding.tvCellUserSubtitle.visibility = View.GONE
                binding.clUserContainer.setPadding(Utils.getDpToPx(12), Utils.getDpToPx(12), Utils.getDpToPx(12), Utils.getDpToPx(12))
            }
        }
        setTitleImage()
    }

    private fun setTitleImage() {
        if (userItem == null) return
        setIcon()
        setTitle()
    }

    private fun setTitle() {
        // This when has no else branch, so it must cover every UserFunctionEnum entry. A new entry
        // needs a title here and an icon in setIcon, or the code will not compile.
        val titleId: Int = when (userItem!!.functionEnum) {
            UserFunctionEnum.GameResult -> R.string.results_label
            UserFunctionEnum.GameRules -> R.string.gaming_rules_label
            UserFunctionEnum.Odds -> R.string.filter_odds_type
            UserFunctionEnum.Language -> R.string.language_label
            UserFunctionEnum.PresetStake -> R.string.preset_stake_label
            UserFunctionEnum.Bonus -> R.string.bonus_label
            UserFunctionEnum.Announcement -> R.string.announcement_label
        }
        // The zero guard keeps the previous title rather than calling getString with an invalid
        // id.
        if (titleId != 0) {
            binding.tvCellUserTitle.text = context.getString(titleId)
        }
    }

    private fun setIcon() {
        val iconId: Int = when (userItem!!.functionEnum) {
            UserFunctionEnum.GameResult -> R.drawable.ic_user_results
            UserFunctionEnum.GameRules -> R.drawable.ic_user_rules
            UserFunctionEnum.Odds -> R.drawable.ic_user_oddssetting
            UserFunctionEnum.Language -> R.drawable.ic_user_translation
            UserFunctionEnum.PresetStake -> R.drawable.ic_user_presetstake
            UserFunctionEnum.Bonus -> R.drawable.ic_user_bonus
            UserFunctionEnum.Announcement -> R.drawable.ic_announcement
        }
        if (iconId != 0) {
            // If getDrawable returns null, setImageDrawable clears the icon.
            val drawable: Drawable? = ContextCompat.getDrawable(context, iconId)
            binding.imCellUser.setImageDrawable(drawable)
        }
    }


    private fun setOddsType() {
        // Checks Config.ODDS_STYLE against each of the five OddsType values in turn. A style that
        // matches none of them shows the literal N/A.
        binding.tvCellUserSubtitle.text = if (Config.ODDS_STYLE == OddsType.DECIMAL.type) {
            context.getString(R.string.odds_type_decimal)
        } else if (Config.ODDS_STYLE == OddsType.HK.type) {
            context.getString(R.string.odds_type_hk)
        } else if (Config.ODDS_STYLE == OddsType.MALA.type) {
            context.getString(R.string.odds_type_malaysian)
        } else if (Config.ODDS_STYLE == OddsType.INDO.type) {
            context.getString(R.string.odds_type_indo)
        } else  if(Config.ODDS_STYLE == OddsType.AMERICAN.type){
            context.getString(R.string.odds_type_american)
        } else {
            "N/A"
        }
    }

    private fun setLanguage() {
        binding.imCellUserLanguage.visibility = View.VISIBLE
        binding.lineCellUserFunction.visibility = View.VISIBLE
        // The language name and flag come from the LanguageUtil singleton, not from the bound
        // item.
        binding.tvCellUserSubtitle.text = LanguageUtil.getInstance().getLangName(binding.root.context)
        val languageId: Int = LanguageUtil.getInstance().getLangIcon()
        binding.imCellUserLanguage.setImageResource(languageId)
    }

    private fun setPresetStake() {
        var stakes = StringBuilder()
        // Joins the preset values with commas and puts a plus sign before each one. Values 10, 50
        // and 100 give +10,+50,+100, and no values leave the subtitle blank.
        for (stake in Config.PRESET_STAKE.values) {
            if (stakes.length > 0) {
                stakes.append(',')
            }
            stakes.append("+$stake")
        }
        binding.tvCellUserSubtitle.text = stakes
    }
}
