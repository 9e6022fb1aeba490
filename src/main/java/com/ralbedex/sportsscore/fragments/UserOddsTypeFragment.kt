/*
 * Shows the odds-format choices that the operator configuration allows as radio buttons inside the
 * user bottom sheet, and saves the chosen format. onCreateView inflates the layout, hides every
 * configured format button and shows back only the supported ones, then checks the button that
 * matches the stored preference. When the host sheet's Done is pressed, done() turns the checked
 * button back into an odds-type string. It writes that string to Config.ODDS_STYLE and
 * sharedHelper and notifies accountViewModel.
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
import com.ralbedex.sportsscore.databinding.FragmentUserOddsTypeBinding
import com.ralbedex.sportsscore.enum_.OddsType

/**
 * HOLDER keeps the shared instance, which every sheet that shows odds types reuses; the public
 * constructor lets the system restore the fragment.
 */
class UserOddsTypeFragment : BaseUserChildFragment() {
    /**
     * Resolved on first use, which is the setOddsView call during the first onCreateView.
     */
    private val operatorConfig: BaseOperatorConfig by lazy { OperatorConfigFactory.instance.getOperatorConfig() }
    private lateinit var binding: FragmentUserOddsTypeBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_user_odds_type, container, false)
        setOddsView()
        setOddsTypeByPreference()
        return binding.root
    }

    private fun setOddsView() {
        // Keys are matched as exact strings, and keys that are not listed leave their button
        // hidden. For example, ["hk", "decimal"] shows only the HK and Decimal buttons. The
        // American button is never changed here and keeps its layout visibility.
        val supportedOddTypes = operatorConfig.supportedOddTypes
        // Hiding every button first means a view that is inflated again shows only what the
        // current configuration lists.
        setAllGone()
        for (supportedOddType in supportedOddTypes) {
            when (supportedOddType) {
                "hk" -> {
                    binding.rbUserHk.visibility = View.VISIBLE
                }
                "indo" -> {
                    binding.rbUserIndonesian.visibility = View.VISIBLE
                }
                "malay" -> {
                    binding.rbUserMalaysian.visibility = View.VISIBLE
                }
                "decimal" -> {
                    binding.rbUserDecimal.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun setAllGone() {
        binding.rbUserDecimal.visibility = View.GONE
        binding.rbUserHk.visibility = View.GONE
        binding.rbUserMalaysian.visibility = View.GONE
        binding.rbUserIndonesian.visibility = View.GONE
    }

    /**
     * set odds type according to preference user select
     */
    private fun setOddsTypeByPreference() {
        val oddsType = sharedHelper.odds
        val isEmpty = oddsType.isEmpty()
        // No stored preference counts as decimal.
        if (isEmpty) {
            binding.rbUserDecimal.isChecked = true
        } else if (oddsType == OddsType.DECIMAL.type) {
            binding.rbUserDecimal.isChecked = true
        } else if (oddsType == OddsType.HK.type) {
            binding.rbUserHk.isChecked = true
        } else if (oddsType == OddsType.MALA.type) {
            binding.rbUserMalaysian.isChecked = true
        } else if (oddsType == OddsType.INDO.type) {
            // A stored value that matches none of these types leaves every button unchecked.
            binding.rbUserIndonesian.isChecked = true
        } else if (oddsType == OddsType.AMERICAN.type) {
            binding.rbUserAmerican.isChecked = true
        }
    }

    override fun done() {
        // Stays empty when no button is checked, because checkedRadioButtonId is -1 then.
        var oddsType = ""
        when (binding.rgUser.checkedRadioButtonId) {
            R.id.rb_user_decimal -> {
                oddsType = OddsType.DECIMAL.type
            }
            R.id.rb_user_hk -> {
                oddsType = OddsType.HK.type
            }
            R.id.rb_user_malaysian -> {
                oddsType = OddsType.MALA.type
            }
            R.id.rb_user_indonesian -> {
                oddsType = OddsType.INDO.type
            }
            R.id.rb_user_american -> {
                oddsType = OddsType.AMERICAN.type
            }
        }
        // Nothing is saved or broadcast for an empty choice, so the previous preference stays in
        // place.
        if (oddsType.isEmpty().not()) {
            // The in-memory style and the persisted preference are updated together before
            // listeners are notified, so observers read the new value.
            Config.ODDS_STYLE = oddsType
            sharedHelper.odds = oddsType
            accountViewModel.notifyAccountPreferenceChanged()
        }
    }

    private object HOLDER {
        val INSTANCE = UserOddsTypeFragment()
    }

    companion object {
        /**
         * Every access returns the same fragment object, created the first time this is read.
         */
        val instance: UserOddsTypeFragment by lazy { HOLDER.INSTANCE }
        val TAG: String = UserOddsTypeFragment::class.java.simpleName
    }
}
