/*
 * A FrameLayout widget that shows the account balance, swapping a looping Lottie loading animation
 * for the formatted balance text. Callers start the animation with showAnimation and then pass the
 * fetched Balance to setBalance, which stops it first and then shows either the value or a toast.
 * A successful result also writes the raw balance into the global Config.BALANCE. Every method
 * depends on the binding created in init, and onMeasure sizes wrap-content dimensions from the
 * inner text and refresh icon.
 */
package com.ralbedex.sportsscore.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieDrawable
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.databinding.CustomViewBalanceBinding
import com.ralbedex.sportsscore.model.Account
import com.ralbedex.sportsscore.model.Balance
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.BalanceUtils

@Suppress("unused")
class BalanceView : FrameLayout {
    /**
     * Assigned in init, which both constructors call, so it is set before any public method can
     * run.
     */
    private lateinit var binding: CustomViewBalanceBinding
    private val balanceUtils: BalanceUtils = BalanceUtils.getInstance()

    companion object {
        val TAG: String = BalanceView::class.java.simpleName
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        val inflater = LayoutInflater.from(context)

        // Attaching to this view makes the inflated layout's views children of this FrameLayout.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.custom_view_balance, this, true)
        // The generic inflate returns ViewDataBinding, so it is cast to the layout's generated
        // binding class.
        this.binding = binding as CustomViewBalanceBinding

        setAnimation()
    }

    private fun setAnimation() {
        binding.lavLoadingBalance.setAnimation(R.raw.balance_loading)
        binding.lavLoadingBalance.repeatCount = LottieDrawable.INFINITE
    }

    fun setBalance(balanceData: Balance?) {
        // The animation is stopped before any outcome, so the text view becomes visible again even
        // on failure.
        stopAnimation()
        if (balanceData == null) {
            getBalanceFailed()
        } else {
            // Only code "0" counts as success; any other code shows the response message and
            // leaves the previous balance text in place.
            when (balanceData.code) {
                "0" -> {
                    setBalanceToConfig(balanceData)
                    val balanceValue = balanceUtils.convertCurrencyFormat(balanceData.balance)
                    binding.tvBalance.text = balanceValue
                }
                else -> showToast(balanceData.message)
            }
        }
    }

    private fun setBalanceToConfig(balanceData: Balance) {
        val balanceDouble = balanceData.balance
        // This is shared global state, updated only on a successful response.
        Config.BALANCE = balanceDouble
    }

    private fun getBalanceFailed() {
        val msg = context.getString(R.string.msg_get_balance_failed)
        showToast(msg)
    }

    /**
     * Only a null account clears the text; a non-null account leaves the view unchanged.
     */
    fun setLoginData(data: Account?) {
        if (data == null) {
            logInFailed()
        }
    }

    private fun logInFailed() {
        binding.tvBalance.text = ""
    }

    private fun showToast(msg: String) {
        CustomToast.makeText(context, msg, true, 0)
    }

    fun showAnimation() {
        binding.tvBalance.visibility = View.INVISIBLE
        binding.lavLoadingBalance.visibility = View.VISIBLE

        // A running animation is cancelled before playing again.
        if (binding.lavLoadingBalance.isAnimating) {
            binding.lavLoadingBalance.cancelAnimation()
        }
        binding.lavLoadingBalance.playAnimation()
    }

    /**
     * INVISIBLE rather than GONE keeps each view's space, so the text still takes part in
     * onMeasure while the animation is showing.
     */
    private fun stopAnimation() {
        binding.tvBalance.visibility = View.VISIBLE
        binding.lavLoadingBalance.visibility = View.INVISIBLE
        binding.lavLoadingBalance.cancelAnimation()
    }

    fun hideRefreshIcon() {
        binding.imBalanceRefresh.visibility = View.GONE
    }

    fun setBalanceColor(inBettingSheet: Boolean) {
        if (inBettingSheet) {
            setTextWhite()
        } else {
            // The color is resolved from the current theme's balance attribute rather than a fixed
            // value.
            setTextColorAttr(R.attr.balance)
        }
    }

    private fun setTextWhite() {
        val color = ContextCompat.getColor(binding.root.context, android.R.color.white)
        binding.tvBalance.setTextColor(color)
    }

    private fun setTextColorAttr(colorAttrId: Int) {
        val context = binding.root.context
        val color = AttrUtils.getThemeColor(context, colorAttrId)
        binding.tvBalance.setTextColor(color)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val defaultHeight = binding.tvBalance.measuredHeight
        // For example, text measured at 120px plus an icon at 40px gives a wrap-content width of
        // 160px.
        val defaultWidth = binding.tvBalance.measuredWidth + binding.imBalanceRefresh.measuredWidth

        // Wrap-content dimensions shrink to the balance text plus the refresh icon
        when {
            // If neither dimension is WRAP_CONTENT, no branch matches and the size from
            // super.onMeasure stands.
            layoutParams.width == LayoutParams.WRAP_CONTENT && layoutParams.height == LayoutParams.WRAP_CONTENT -> {
                setMeasuredDimension(defaultWidth, defaultHeight)
            }
            layoutParams.width == LayoutParams.WRAP_CONTENT -> {
                setMeasuredDimension(defaultWidth, heightSize)
            }
            layoutParams.height == LayoutParams.WRAP_CONTENT -> {
                setMeasuredDimension(widthSize, defaultHeight)
            }
        }
    }
}
