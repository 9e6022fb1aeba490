package com.ralbedex.sportsscore.fragments

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.databinding.FragmentCashOutDialogBinding
import com.ralbedex.sportsscore.enum_.CashOutEnum
import com.ralbedex.sportsscore.model.CashOutDeclined
import com.ralbedex.sportsscore.model.CashOutInfoItem
import com.ralbedex.sportsscore.model.NewCashOutInfoItem
import com.ralbedex.sportsscore.model.PlaceCashOut
import com.ralbedex.sportsscore.model.PlaceNewOfferCashOut
import com.ralbedex.sportsscore.model.PostCashOutBody
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.BalanceUtils
import com.ralbedex.sportsscore.util.Utils
import com.ralbedex.sportsscore.util.ViewUtils
import com.google.gson.Gson

/**
 * Dialog that runs one cash-out request. The value of status decides what the OK button does.
 * cashOutListener and cashOutInfoItem must be set before the view is created, because setView
 * reads both.
 */
class CashOutDialogFragment : DialogFragment() {
    private lateinit var binding: FragmentCashOutDialogBinding
    private var status = CashOutEnum.CashOut
    lateinit var cashOutListener: CashOutDialogListener
    lateinit var cashOutInfoItem: NewCashOutInfoItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside taps do not close the dialog, so it only closes through its buttons.
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Clears the window background so only the background drawn on the root shows.
        dialog?.window?.decorView?.setBackgroundResource(android.R.color.transparent)
        binding = FragmentCashOutDialogBinding.inflate(inflater, container, false)
        val bgColor =
            AttrUtils.getThemeColor(binding.root.context, R.attr.dialogBg)
        binding.root.background =
            ViewUtils.getInstance().getRectangle(bgColor, 8f)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)
        setView()
    }

    private fun setView() {
        // setDefault re-enables the buttons and hides progress, and setCashOurReturn then replaces
        // the texts it set.
        setDefault()
        setCashOurReturn()
        setOnClickListener()
    }

    private fun setOnClickListener() {
        binding.btnDialogCashOutCancel.setOnClickListener {
            dismiss()
        }
        binding.btnDialogCashOutOk.setOnClickListener {
            checkStatus()
        }
    }

    private fun checkStatus() {
        when (status) {
            // Accept and Reject both close the dialog and let the listener refresh.
            CashOutEnum.Accept, CashOutEnum.Reject -> {
                dismiss()
                cashOutListener.update()
            }
            CashOutEnum.NewValue -> {
                binding.btnDialogCashOutOk.isEnabled = false
                binding.btnDialogCashOutCancel.visibility = View.INVISIBLE
                showProgressBar(true)
                cashOutListener.placeNewOffer()
            }
            CashOutEnum.CashOut -> {
                binding.btnDialogCashOutOk.isEnabled = false
                binding.btnDialogCashOutCancel.visibility = View.INVISIBLE
                showProgressBar(true)
                val postBody = getCashOutBody()
                cashOutListener.cashOut(postBody)
            }
            CashOutEnum.Other -> dismiss()
            else -> {}
        }
    }

    private fun getCashOutBody(): PostCashOutBody {
        val fullReturn = cashOutInfoItem.amount.toDouble()
        val purchaseId = cashOutInfoItem.purchaseId
        return PostCashOutBody(fullReturn, purchaseId)
    }

    private fun showProgressBar(isShow: Boolean) {
        val vis = if (isShow) View.VISIBLE else View.INVISIBLE
        binding.pbDialogCashOut.visibility = vis
    }

    fun setCashOutResult(result: PlaceCashOut?, balanceUtils: BalanceUtils) {
        if (result == null || result.errorInfo != null) {
            // A null result without errorInfo leaves the dialog in whatever state the caller left
            // it.
            if (result?.errorInfo != null) {
                // A stale or too-high amount is answered by asking for a new offer
                if (result.errorInfo?.statusCode == "FullReturnMismatch" || result.errorInfo?.statusCode == "CashOutAmountTooHigh") {
                    requestNewValue()
                } else {
                    // errorInfo was checked non-null just above.
                    setError(result.errorInfo!!)
                }
            }
        } else {
            when (result.status) {
                "Accepted" -> {
                    setAccepted()
                    // The balance is refreshed only after an accepted cash-out.
                    balanceUtils.requestBalance()
                }
                "Declined" -> setDeclined()
                "Pending" -> setLiveDelay()
                "NewOffer" -> setNewValue(result)
                else -> Log.e(TAG, "cash out result. ${Gson().toJson(result)}")
            }
        }
    }

    private fun setNewValue(placeCashOut: PlaceCashOut?) {
        setDefault()
        // With NewValue, OK sends placeNewOffer instead of a cash-out body.
        status = CashOutEnum.NewValue
        // A missing offer amount is shown as "0".
        val amount = placeCashOut?.newOffer?.amount ?: "0"
        val price = Utils.getSecondDecimalPlace(amount).toString()
        binding.tvDialogCashOutMsg.text =
            convertCashOutToBold(R.string.msg_cash_out_new_value, price)
        binding.btnDialogCashOutOk.text = appendReturnCurrency(price)
        binding.tvDialogTitle.text = binding.root.context.getString(R.string.title_new_offer)
    }

    fun setNewOfferResult(result: PlaceNewOfferCashOut?, balanceUtils: BalanceUtils) {
        if (result == null || result.errorInfo != null) {
            if (result?.errorInfo != null) {
                if (result.errorInfo?.statusCode == "FullReturnMismatch" || result.errorInfo?.statusCode == "CashOutAmountTooHigh") {
                    requestNewValue()
                } else {
                    setError(result.errorInfo!!)
                }
            }
        } else {
            if (result.isSuccess == true) {
                setAccepted()
                balanceUtils.requestBalance()
            } else {
                setDeclined()
                // A failed new offer is shown to the user as declined, and the server message is
                // only logged.
                Log.d(TAG, "The reason that rejected new offer is ${result.errorMessage}")
            }
        }
    }

    /**
     * The UI and status stay as they are until a new offer result arrives.
     */
    private fun requestNewValue() {
        cashOutListener.placeNewOffer()
    }

    private fun setError(errorInfo: CashOutDeclined) {
        // With Other, OK only dismisses. CashOutNotAllowed switches to Reject, so OK also calls
        // cashOutListener.update().
        status = CashOutEnum.Other
        val errMsg = when (errorInfo.statusCode) {
            "AmountBelowMinPartialCashout" -> R.string.error_msg_AmountBelowMinPartialCashout
            "MaxPartialCashoutAmountExceeded" -> R.string.error_msg_MaxPartialCashoutAmountExceeded
            "InvalidUserId" -> R.string.error_msg_InvalidUserId
            "BetNotFound" -> R.string.error_msg_BetNotFound
            "CashOutNotAllowed" -> {
                status = CashOutEnum.Reject
                R.string.error_msg_CashOutNotAllowed
            }
            else -> when (errorInfo.declineReason?.name) {
                "DeclinedByTradingDecision" -> R.string.error_msg_DeclinedByTradingDecision
                "DeclinedByClientDecision" -> R.string.error_msg_DeclinedByClientDecision
                else -> R.string.error_msg_cash_out_unknown
            }
        }
        showError(binding.root.context.getString(errMsg))
    }

    private fun setDefault() {
        status = CashOutEnum.CashOut
        binding.btnDialogCashOutOk.text = binding.root.context.getString(R.string.my_bet_cash_out)
        binding.btnDialogCashOutOk.isEnabled = true
        binding.btnDialogCashOutCancel.visibility = View.VISIBLE
        showProgressBar(false)
    }

    private fun setLiveDelay() {
        showProgressBar(true)
        binding.btnDialogCashOutOk.isEnabled = false
        binding.btnDialogCashOutCancel.visibility = View.INVISIBLE
        cashOutListener.requestUpdateCashOut()
    }

    private fun setAccepted() {
        status = CashOutEnum.Accept
        val fullReturn = Utils.getSecondDecimalPlace(cashOutInfoItem.amount.toDouble())
        binding.tvDialogCashOutMsg.text =
            convertCashOutToBold(R.string.msg_cash_out_successfully, fullReturn)
        binding.tvDialogTitle.text = binding.root.context.getString(R.string.title_success)
        setReadyToCloseView()
    }

    private fun setDeclined() {
        status = CashOutEnum.Reject
        binding.tvDialogCashOutMsg.text =
            binding.root.context.getString(R.string.msg_cash_out_rejected)
        binding.tvDialogTitle.text =
            binding.root.context.getString(R.string.title_rejected)
        setReadyToCloseView()
    }

    private fun setCashOurReturn() {
        // Repeats the status set by setDefault, so this method also works on its own.
        status = CashOutEnum.CashOut
        val fullReturn = Utils.getSecondDecimalPlace(cashOutInfoItem.amount.toDouble())
        binding.tvDialogCashOutMsg.text =
            convertCashOutToBold(R.string.unsettled_cash_out_this_ticket, fullReturn)
        binding.btnDialogCashOutOk.text = appendReturnCurrency(fullReturn)
        binding.tvDialogTitle.text =
            binding.root.context.getString(R.string.my_bet_cash_out)
    }

    // Bolds the span from the currency symbol through the amount
    private fun convertCashOutToBold(msgResId: Int, fullReturn: String): SpannableString {
        val msg =
            binding.root.context.getString(msgResId, Config.CURRENCY, fullReturn)
        // The message must contain the currency before the amount. For example, with currency "$"
        // and amount "12.50" in "Cash out $12.50?", the bold span covers "$12.50". If either is
        // missing, the indices are out of range.
        val start = msg.indexOf(Config.CURRENCY)
        val end = msg.lastIndexOf(fullReturn) + fullReturn.length
        val spanStr = SpannableString(msg)
        spanStr.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanStr
    }

    private fun appendReturnCurrency(fullReturn: String): String {
        return binding.root.context.getString(
            R.string.unsettled_cashout_return_currency,
            fullReturn,
            Config.CURRENCY
        )
    }

    private fun showError(error: String) {
        binding.tvDialogCashOutMsg.text = error
        setReadyToCloseView()
    }

    private fun setReadyToCloseView() {
        // OK is re-enabled as a close button, and the status set by the caller decides whether it
        // also triggers update.
        binding.btnDialogCashOutOk.isEnabled = true
        binding.btnDialogCashOutOk.text = binding.root.context.getString(android.R.string.ok)
        binding.btnDialogCashOutCancel.visibility = View.INVISIBLE
        showProgressBar(false)
    }

    fun setCashOutInfoError(cashOutInfoItem: CashOutInfoItem?) {
        // With Other, OK only dismisses the dialog.
        status = CashOutEnum.Other
        val defErrMsg =
            binding.root.context.getString(R.string.error_msg_cash_out_unknown)
        if (cashOutInfoItem == null) {
            showError(defErrMsg)
        } else {
            val msg = cashOutInfoItem.errorInfo?.description ?: defErrMsg
            showError(msg)
        }
    }

    companion object {
        val TAG: String = CashOutDialogFragment::class.java.simpleName
    }
}
