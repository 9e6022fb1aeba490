/*
 * Shows the account header: username, formatted balance, a refresh button with a loading
 * animation, a betting-history button and a deposit button. init wires the clicks and loads the
 * Lottie animation once. It also runs the visibility helpers while no item is bound, which hides
 * the name and the deposit button. Refresh starts the animation and asks BalanceUtils for a new
 * balance. Only the next bind stops the animation, and that bind also writes the balance.
 */
package com.ralbedex.sportsscore.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieDrawable

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.UserListener
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.databinding.CellUserInfoBinding
import com.ralbedex.sportsscore.model.Account
import com.ralbedex.sportsscore.model.UserInfoItem
import com.ralbedex.sportsscore.util.BalanceUtils
import com.ralbedex.sportsscore.util.LanguageUtil

class UserInfoViewHolder(private val binding: CellUserInfoBinding,
                         private val balanceUtils: BalanceUtils,
                         private val userListener: UserListener) : RecyclerView.ViewHolder(binding.root) {
    private var infoItem: UserInfoItem? = null

    init {
        userInfoClickListener()
        setUserNameView()
        setDepositView()
        setBalanceAnimation()
    }

    private fun userInfoClickListener() {
        binding.imUserRefresh.setOnClickListener(View.OnClickListener {
            if (infoItem == null) return@OnClickListener
            showAnimation()
            // The merchant code is set before requestBalance so the request uses the bound
            // account's code.
            balanceUtils.setMerchantCustomerCode(infoItem!!.account.merchantCustomerCode)
            balanceUtils.requestBalance()
        })
        binding.btnUserBettingHistory.setOnClickListener(View.OnClickListener { userListener.onHistory() })
        binding.btnUserDeposit.setOnClickListener(View.OnClickListener {
            if (infoItem == null) return@OnClickListener
            var cashierURL: String = infoItem!!.account.cashierURL
            // Adds a lang parameter that LanguageUtil derives from Config.LANGUAGE. The parameter
            // is joined with an ampersand rather than a question mark, so the stored cashier URL
            // is taken to already have a query.
            if ("w88" == "w88") {
                val langCode: String = LanguageUtil.getInstance().transformLanguageISO4Code(Config.LANGUAGE)
                cashierURL = "$cashierURL&lang=$langCode"
            }
            userListener.onOpenUrl(cashierURL)
        })
    }

    fun bind(item: UserInfoItem) {
        infoItem = item
        stopAnimation()
        setAccount(item.account)
        setUserNameView()
        setDepositView()
    }

    private fun setUserNameView() {
        val isDisplay: Boolean? = infoItem?.isDisplayUsername
        binding.tvUserName.visibility = if (isDisplay == true) View.VISIBLE else View.GONE
    }

    private fun setDepositView() {
        // The deposit button follows the same isDisplayUsername flag as the username, so the two
        // show or hide together.
        val isDisplay: Boolean? = infoItem?.isDisplayUsername
        binding.btnUserDeposit.visibility = if (isDisplay == true) View.VISIBLE else View.GONE
    }

    private fun setBalanceAnimation() {
        binding.lavLoading.setAnimation(R.raw.balance_loading)
        binding.lavLoading.repeatCount = LottieDrawable.INFINITE
    }

    private fun setAccount(account: Account) {
        binding.tvUserName.setText(account.username)
        // A balance string that does not parse as a number is shown as a formatted 0.0.
        binding.tvUserBalance.text = balanceUtils.convertCurrencyFormat(account.balance.toDoubleOrNull() ?:0.0)
    }

    private fun showAnimation() {
        // INVISIBLE rather than GONE keeps the balance slot's space, so the layout does not shift
        // while loading.
        binding.tvUserBalance.visibility = View.INVISIBLE
        binding.lavLoading.visibility = View.VISIBLE
        // Cancelling first makes a second refresh tap during loading restart the animation from
        // the beginning.
        if (binding.lavLoading.isAnimating) binding.lavLoading.cancelAnimation()
        binding.lavLoading.playAnimation()
    }

    private fun stopAnimation() {
        binding.tvUserBalance.visibility = View.VISIBLE
        binding.lavLoading.visibility = View.INVISIBLE
        binding.lavLoading.cancelAnimation()
    }
}
