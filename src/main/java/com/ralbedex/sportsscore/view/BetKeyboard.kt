/*
 * A numeric keypad that edits a stake amount shown in a TextView supplied by the host. setTvStake
 * must be called before any key press, and setPresetStakes before a preset key is pressed, because
 * both fill lateinit fields. Each press goes through onKeyClick, which first runs checkFirstClick,
 * checkLastStake, the length and decimal limit, and the zero check, and only then applies the key.
 * The flags isFirstClick and isLastStake make the next key replace the shown text instead of
 * appending to it. resetKey and hasLastStake set those flags from outside.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.operator.BaseOperatorConfig
import com.ralbedex.sportsscore.config.operator.OperatorConfigFactory
import com.ralbedex.sportsscore.databinding.CustomKeyboardBinding

class BetKeyboard : FrameLayout {
    /**
     * Resolved on first use, which happens only when a preset key has no entry in presetStakeMap.
     */
    private val operatorConfig: BaseOperatorConfig by lazy {
        OperatorConfigFactory.instance.getOperatorConfig()
    }
    private lateinit var binding: CustomKeyboardBinding
    private lateinit var tvStake: TextView
    private lateinit var presetStakeMap: Map<Int, String>
    /**
     * While true, the next key clears the text first, so the "0.00" placeholder written by
     * resetKey is replaced rather than appended to.
     */
    private var isFirstClick = true
    /**
     * Set by hasLastStake and consumed by the next key: a digit or point starts a fresh stake,
     * while a preset key adds to the shown stake.
     */
    private var isLastStake = false
    /**
     * Written by the Max key; it stays 0 until setMax is called.
     */
    private var mMax = 0

    companion object {
        private const val zero = "0.00"
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.custom_keyboard, this, true)
        // Exposes this view to the layout's data-binding expressions.
        binding.listener = this
    }

    fun setTvStake(tv: TextView) {
        tvStake = tv
    }

    fun setPresetStakes(stakeMap: Map<Int, String>) {
        presetStakeMap = stakeMap
        val context = binding.root.context
        // Only keys 1 to 4 relabel a button, and other keys are ignored. Commas are stripped
        // before formatting, so "1,000" is passed to key_preset_stake_plus as "1000".
        presetStakeMap.forEach { (index, stake) ->
            when (index) {
                1 -> {
                    binding.btnKeyShort1.text =
                        context.getString(R.string.key_preset_stake_plus, stake.replace(",", ""))
                }

                2 -> {
                    binding.btnKeyShort2.text =
                        context.getString(R.string.key_preset_stake_plus, stake.replace(",", ""))
                }

                3 -> {
                    binding.btnKeyShort3.text =
                        context.getString(R.string.key_preset_stake_plus, stake.replace(",", ""))
                }

                4 -> {
                    binding.btnKeyShort4.text =
                        context.getString(R.string.key_preset_stake_plus, stake.replace(",", ""))
                }
            }
        }
    }

    fun setMax(max: Int) {
        mMax = max
    }

    fun onKeyClick(view: View) {
        // The order matters: the flag checks clear the text before the limit check measures its
        // length, and the zero check runs only for keys that pass the limit.
        checkFirstClick()
        checkLastStake(view)
        if (checkIsLimitedStake(view)) {
            return
        }
        checkStakeIsZero(view)

        when (view.id) {
            R.id.btnKey0 -> {
                // Together with checkStakeIsZero this keeps a lone "0". The text "0" is cleared to
                // "", then "0" is appended again, so "00" never appears.
                if (tvStake.text.toString() != "0") {
                    tvStake.append("0")
                }
            }

            R.id.btnKey1 -> tvStake.append("1")
            R.id.btnKey2 -> tvStake.append("2")
            R.id.btnKey3 -> tvStake.append("3")
            R.id.btnKey4 -> tvStake.append("4")
            R.id.btnKey5 -> tvStake.append("5")
            R.id.btnKey6 -> tvStake.append("6")
            R.id.btnKey7 -> tvStake.append("7")
            R.id.btnKey8 -> tvStake.append("8")
            R.id.btnKey9 -> tvStake.append("9")
            R.id.btnKeyDel -> {
                // Deleting the last character calls resetKey, which restores "0.00" and re-arms
                // first-click clearing.
                val length = tvStake.text.length
                if (length > 0) {
                    if (length == 1) {
                        resetKey()
                    } else {
                        val text = tvStake.text.subSequence(0, length - 1).toString()
                        tvStake.text = text
                    }
                } else {
                    resetKey()
                }
            }

            R.id.btnKeyMax -> {
                // Max is exempt from the limit checks, so a value longer than 9 digits is written
                // as is.
                tvStake.text = mMax.toString()
            }

            R.id.btnKeyPoint -> {
                // On empty text the point key writes "0.". The number then already contains a
                // point, so no second one is appended.
                val number = tvStake.text.toString().trim().run {
                    if (isEmpty() || isBlank()) {
                        tvStake.append("0.")
                        tvStake.text.toString()
                    } else {
                        this
                    }
                }

                if (!number.contains('.')) {
                    tvStake.append(".")
                }
            }

            R.id.btnKeyShort1 -> {
                // presetStakeMap must have been set; a missing key falls back to the operator's
                // default for the same key.
                val value =
                    presetStakeMap[1]?.replace(",", "") ?: operatorConfig.defaultPreStake[1]!!
                // Commas are removed so that addShortNumber can parse "1,000" as 1000.
                tvStake.text = addShortNumber(tvStake, value)
            }

            R.id.btnKeyShort2 -> {
                val value =
                    presetStakeMap[2]?.replace(",", "") ?: operatorConfig.defaultPreStake[2]!!
                tvStake.text = addShortNumber(tvStake, value)
            }

            R.id.btnKeyShort3 -> {
                val value =
                    presetStakeMap[3]?.replace(",", "") ?: operatorConfig.defaultPreStake[3]!!
                tvStake.text = addShortNumber(tvStake, value)
            }

            R.id.btnKeyShort4 -> {
                val value =
                    presetStakeMap[4]?.replace(",", "") ?: operatorConfig.defaultPreStake[4]!!
                tvStake.text = addShortNumber(tvStake, value)
            }

            R.id.flKeyClear -> {
                resetKey()
            }
        }
    }

    /**
     * A lone "0" is replaced by the next digit, so pressing 5 turns "0" into "5" rather than "05".
     * Point and preset keys keep it, so the point key gives "0.".
     */
    private fun checkStakeIsZero(view: View) {
        if (tvStake.text.toString() == "0") {
            when (view.id) {
                R.id.btnKey0,
                R.id.btnKey1,
                R.id.btnKey2,
                R.id.btnKey3,
                R.id.btnKey4,
                R.id.btnKey5,
                R.id.btnKey6,
                R.id.btnKey7,
                R.id.btnKey8,
                R.id.btnKey9 -> {
                    tvStake.text = ""
                }
            }
        }
    }

    /**
     * The flag is used up on the first key after hasLastStake, whichever key that is. Only preset
     * keys keep the shown stake.
     */
    private fun checkLastStake(view: View) {
        if (isLastStake) {
            when (isLastStake) {
                true -> {
                    isLastStake = false
                    when (view.id) {
                        R.id.btnKeyShort1,
                        R.id.btnKeyShort2,
                        R.id.btnKeyShort3,
                        R.id.btnKeyShort4 -> {
                        }

                        else -> {
                            tvStake.text = ""
                        }
                    }
                }
                false -> {}
            }
        }
    }

    private fun checkFirstClick() {
        when (isFirstClick) {
            true -> {
                isFirstClick = false
                tvStake.text = ""
            }
            false -> {}
        }
    }

    /**
     * Returns true to drop the key. Max, Clear and Delete always pass. Other keys are blocked at 9
     * or more characters, or once two digits follow the point. For example, "12.34" has its point
     * at index 2 and length 5, and 5 - 2 = 3 blocks the key.
     */
    private fun checkIsLimitedStake(view: View): Boolean {
        val stakeLength = tvStake.text.length
        return when (view.id) {
            R.id.btnKeyMax,
            R.id.flKeyClear,
            R.id.btnKeyDel -> {
                false
            }

            else -> {
                checkStakeDecimalPoints(view, stakeLength) || stakeLength >= 9
            }
        }
    }

    private fun checkStakeDecimalPoints(view: View, stakeLength: Int): Boolean {
        val index = tvStake.text.indexOf('.')
        if (index != -1) {
            // Preset keys are exempt from the decimal check but not from the 9-character cap.
            val isOutOfIndex = (stakeLength - index) >= 3
            return when (view.id) {
                R.id.btnKeyShort1,
                R.id.btnKeyShort2,
                R.id.btnKeyShort3,
                R.id.btnKeyShort4 -> {
                    false
                }

                else -> {
                    isOutOfIndex
                }
            }
        }
        return false
    }

    private fun addShortNumber(textView: TextView, value: String): String {
        // With a point present, the sum is computed as a Float, so "2.5" plus "10" gives "12.5".
        // Otherwise Ints are added, with empty text counting as 0, so "" plus "50" gives "50".
        val tvValue = textView.text.toString().run {
            if (contains('.')) {
                this.toFloat() + value.toFloat()
            } else {
                val newText = if (this.isEmpty() || this.isBlank()) "0" else this
                newText.toInt() + value.toInt()
            }
        }
        return tvValue.toString()
    }

    fun resetKey() {
        // Re-arms first-click clearing so that the next key overwrites the "0.00" placeholder.
        isFirstClick = true
        tvStake.text = zero
    }

    /**
     * Marks the shown text as a previous stake. First-click clearing is turned off, so
     * checkLastStake alone decides whether the next key clears the text.
     */
    fun hasLastStake() {
        isFirstClick = false
        isLastStake = true
    }
}
