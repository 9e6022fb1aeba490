/*
 * Shows the user screen as a vertical list, and keeps that list current from shared view models.
 * onCreateView runs in a fixed order: it opens the user and auth preference stores, builds the
 * adapter from them, creates the fragment's own UserViewModel, attaches the observers, asks for a
 * balance, and finally applies the bottom padding. Taps on rows come back through one
 * UserListener, which opens bottom sheets, pushes fragments onto MainActivity's stack, opens a
 * browser, logs out, or restarts MainActivity when the theme changed. Balance and preference
 * updates redraw rows by fixed position: 0 for balance, then 1, 2 and 3 for odds, language and
 * preset stake.
 */
package com.ralbedex.sportsscore.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.UserAdapter
import com.ralbedex.sportsscore.adapter.UserListener
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.data.repo.UserRepository
import com.ralbedex.sportsscore.databinding.FragmentUserBinding
import com.ralbedex.sportsscore.enum_.BottomUserType
import com.ralbedex.sportsscore.factory.UserFactory
import com.ralbedex.sportsscore.model.UserFunctionEnum
import com.ralbedex.sportsscore.model.UserItem
import com.ralbedex.sportsscore.util.BalanceUtils
import com.ralbedex.sportsscore.util.SharedHelper
import com.ralbedex.sportsscore.util.ViewUtils
import com.ralbedex.sportsscore.view.CustomToast
import com.ralbedex.sportsscore.viewmodel.AccountViewModel
import com.ralbedex.sportsscore.viewmodel.StatusBarObserver
import com.ralbedex.sportsscore.viewmodel.UserHistoryObserver
import com.ralbedex.sportsscore.viewmodel.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UserFragment : Fragment() {

    private lateinit var binding: FragmentUserBinding
    /**
     * Koin's sharedViewModel ties these to the host activity, so other fragments of the same
     * activity see the same instances and state.
     */
    private val accountViewModel by sharedViewModel<AccountViewModel>()
    private val statusBarObserver by sharedViewModel<StatusBarObserver>()
    private val userHistoryObserver by sharedViewModel<UserHistoryObserver>()

    /**
     * The same instance is given to the adapter and asked for a balance in onCreateView, so the
     * balance row reads what this request produced.
     */
    private val balanceUtils = BalanceUtils.getInstance()

    private lateinit var userViewModel: UserViewModel
    private lateinit var userSharedHelper: SharedHelper
    private lateinit var authSharedHelper: SharedHelper

    private lateinit var userAdapter: UserAdapter

    private val userInfoListener = object : UserListener {
        override fun onHistory() {
            userHistoryObserver.setClickedHistory()
        }

        override fun onOpenUrl(url: String) {
            openBrowser(url)
        }

        // All three sheets reuse one tag, and enum values without a branch fall into the empty
        // else and do nothing.
        override fun onFunction(userFunctionEnum: UserFunctionEnum) {
            when (userFunctionEnum) {
                UserFunctionEnum.Odds -> {
                    val bottomSheetFragment = UserSheetDialogFragment.newInstance(BottomUserType.ODDS_TYPE)
                    bottomSheetFragment.show(childFragmentManager, UserSheetDialogFragment.TAG)
                }

                UserFunctionEnum.Language -> {
                    val bottomSheetFragment = UserSheetDialogFragment.newInstance(BottomUserType.LANGUAGE)
                    bottomSheetFragment.show(childFragmentManager, UserSheetDialogFragment.TAG)
                }

                UserFunctionEnum.PresetStake -> {
                    val bottomSheetFragment = UserSheetDialogFragment.newInstance(BottomUserType.PRESET_STAKE)
                    bottomSheetFragment.show(childFragmentManager, UserSheetDialogFragment.TAG)
                }

                // Only runs when hosted by MainActivity; under any other activity the tap is
                // ignored.
                UserFunctionEnum.Announcement -> {
                    val activity = activity
                    if(activity is MainActivity) {
                        activity.mFgOpUtil.addFragmentToStack(AnnouncementFragment())
                    }
                }

                else -> {}
            }
        }

        override fun onLogout() {
            val activity = activity
            if(activity is MainActivity) {
                activity.toLoginFragment()
            }
        }

        // The new mode is saved before the relaunch, so a second tap with an unchanged
        // Config.THEME_MODE finds no difference and does nothing. FLAG_ACTIVITY_CLEAR_TOP finishes
        // activities above an existing MainActivity, so the screen is rebuilt.
        override fun onChangeMode() {
            val hasChangedMode = hasChangedThemeMode()
            if(hasChangedMode) {
                userSharedHelper.themeMode = Config.THEME_MODE

                val bundle = Bundle()
                val intent = Intent(requireContext(), MainActivity::class.java).apply {
                    putExtra("theme_mode", bundle)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.enter_slide_up, R.anim.exit_slide_down)
            }
        }
    }

    companion object {
        val TAG: String = UserFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): UserFragment {
            return UserFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to exist first, because getPreferenceUserInfo takes its context from
        // binding.root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false)
        getPreferenceUserInfo()
        // initView builds the adapter from the preference helpers, and initData creates
        // userViewModel, which setBottomPadding reads, so these calls can't be reordered.
        initView()
        initData()
        initObserver()
        balanceUtils.requestBalance()
        setBottomPadding()
        return binding.root
    }

    private fun getPreferenceUserInfo() {
        // Two separate stores: user settings such as themeMode, and auth data, which only the
        // repository receives.
        userSharedHelper = SharedHelper().create(binding.root.context, "user_preferences")
        authSharedHelper = SharedHelper().create(binding.root.context, "auth_preferences")
    }

    private fun initView() {
        ViewUtils.getInstance().setTopPadding(binding.llUserFragmentContainer)
        setStatusBarColor()
        setAdapter()
    }

    private fun setBottomPadding() {
        val activity = activity
        if (activity is MainActivity) {
            // 90 percent of the navigation bar height, truncated, so a 125 px bar gives 112. A
            // zero result is not stored, which leaves any earlier stored value in place.
            val bottomPadding = (activity.getBottomNavBarHeight() * 0.9).toInt()
            if (bottomPadding != 0) {
                userViewModel.setBottomPaddingValue(bottomPadding)
            }
        }

        // A null value is applied as zero padding.
        userViewModel.bottomPaddingValue.observe(viewLifecycleOwner) { paddingBottom ->
            binding.rvUser.setPadding(0, 0, 0, paddingBottom ?: 0)
        }
    }

    private fun hasChangedThemeMode(): Boolean {
        val lastMode = userSharedHelper.themeMode
        val theme = Config.THEME_MODE
        return lastMode != theme
    }

    private fun setAdapter() {
        val userData: MutableList<UserItem> = ArrayList()
        userAdapter = UserAdapter(
            userSharedHelper,
            balanceUtils,
            userData,
            userInfoListener
        )
        binding.rvUser.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvUser.adapter = userAdapter

        // Keep the parent from intercepting touches and forward them to the nested scrolling child, or the list itself
        binding.rvUser.setOnTouchListener { view, motionEvent ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // The search starts at the list itself, so if the list has nested scrolling enabled it
            // is the target. Otherwise the first matching descendant is used, and the list is used
            // when none matches.
            val scrollChild: View = findScrollingChild(view) ?: view
            scrollChild.onTouchEvent(motionEvent)
            scrollChild.performClick()
            // Returning true marks the event as consumed, so the list's regular touch handling
            // isn't called again; events reach it only through the forwarded call above.
            true
        }
    }

    /**
     * Depth-first and in child order: returns the first view with nested scrolling enabled,
     * checking the view before its children, or null if the whole subtree has none.
     */
    private fun findScrollingChild(view: View): View? {
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val result: View? = findScrollingChild(view.getChildAt(i))
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }

    private fun initObserver() {
        // Every emission redraws all three setting rows, whichever preference actually changed.
        accountViewModel.preferenceChanged.observe(viewLifecycleOwner) {
            setLanguage()
            setOddsType()
            setPresetStake()
        }
    }

    private fun setOddsType() {
        // The row positions are hard-coded, so any change to the row order in the adapter's data
        // must be matched here.
        userAdapter.notifyItemChanged(1)
    }

    private fun setLanguage() {
        userAdapter.notifyItemChanged(2)
    }

    private fun setPresetStake() {
        userAdapter.notifyItemChanged(3)
    }


    private fun initData() {
        initBalanceData()
        val userRepository = UserRepository(userSharedHelper, authSharedHelper)
        val userViewModelFactory = UserFactory(userRepository)
        // Scoped to this fragment, so the model outlives configuration changes; the factory
        // supplies the repository the model's constructor needs.
        userViewModel = ViewModelProvider(this, userViewModelFactory).get(UserViewModel::class.java)
        userViewModel.userData.observe(viewLifecycleOwner) {
            // A null list is passed on as an empty list.
            userAdapter.setData(it.orEmpty())
        }
    }

    private fun initBalanceData() {
        // stopAnimation redraws row 0 in every case. After that, a null response shows the generic
        // failure text, any code other than "0" shows the server's message, and only "0" stores
        // the new balance and redraws row 0 again. For example, code "1" gives a toast and no
        // balance update.
        accountViewModel.balance.observe(viewLifecycleOwner) { response ->
            stopAnimation()
            if (response == null) {
                getBalanceFailed()
            } else if (response.code != "0") {
                showToast(response.message)
            } else {
                userAdapter.updateBalance(response)
                userAdapter.notifyItemChanged(0)
            }
        }
    }

    private fun stopAnimation() {
        userAdapter.notifyItemChanged(0)
    }

    private fun getBalanceFailed() {
        val msg = getString(R.string.msg_get_balance_failed)
        showToast(msg)
    }

    private fun showToast(msg: String?) {
        // When the fragment is detached no toast is made, and a null message becomes empty text.
        context?.let {
            CustomToast.makeText(
                it,
                msg.orEmpty(),
                true,
                Toast.LENGTH_SHORT
            )
        }
    }

    private fun setStatusBarColor() {
        statusBarObserver.updateStatusBarColor(
            R.attr.toolbarBackground
        )
    }

    private fun openBrowser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Opened through an implicit ACTION_VIEW intent, so any app that handles the URI can take
        // it.
        intent.data = Uri.parse(url)
        requireActivity().startActivity(intent)
    }


    /**
     * Unlike setBottomPadding, this writes the padding straight onto the list, also applies a zero
     * value, and keeps nothing in the view model.
     */
    private fun setListBottomPadding() {
        val activity = activity
        if (activity is MainActivity) {
            val bottomPadding = (activity.getBottomNavBarHeight() * 0.9).toInt()
            binding.rvUser.setPadding(0, 0, 0, bottomPadding)
            Log.d("Tovan", "setListBottomPadding getBottomNavBarHeight ${(activity.getBottomNavBarHeight() * 0.9).toInt()}")
        }
        Log.d("Tovan", "setListBottomPadding activity is null ${activity == null}, ${binding.rvUser.paddingBottom}")
    }
}
