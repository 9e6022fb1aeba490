/*
 * Hosts the app's single screen: a fragment container, a bottom navigation bar and a betting
 * sheet, driven by shared observers. onCreate first copies stored preferences and operator
 * settings into Config, then picks the theme, builds the views and observers, and starts a version
 * check, or jumps to the user tab when the activity is recreated. The version result picks the
 * login path: a login fragment, or a token handed over by another app. Session tokens are written
 * to both Config.TOKEN and the "auth_preferences" store, and token renewal runs between onResume
 * and onStop.
 */
package com.ralbedex.sportsscore

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.config.ThemeMode
import com.ralbedex.sportsscore.config.operator.BaseOperatorConfig
import com.ralbedex.sportsscore.config.operator.OperatorConfigFactory
import com.ralbedex.sportsscore.data.dao.FavoriteDAO
import com.ralbedex.sportsscore.data.repo.VersionRepository
import com.ralbedex.sportsscore.databinding.ActivityMainBinding
import com.ralbedex.sportsscore.enum_.BottomNavMenu
import com.ralbedex.sportsscore.factory.VersionFactory
import com.ralbedex.sportsscore.fragments.AnnouncementFragment
import com.ralbedex.sportsscore.fragments.CommonAlertDialogFragment
import com.ralbedex.sportsscore.fragments.EventViewFragment
import com.ralbedex.sportsscore.fragments.LoginFragment
import com.ralbedex.sportsscore.fragments.OutrightDetailFragment
import com.ralbedex.sportsscore.fragments.SportsFragment
import com.ralbedex.sportsscore.fragments.UserFragment
import com.ralbedex.sportsscore.fragments.ViewMyBetFragment
import com.ralbedex.sportsscore.model.Account
import com.ralbedex.sportsscore.model.AccountLogin
import com.ralbedex.sportsscore.model.ErrorInfo
import com.ralbedex.sportsscore.model.VersionInfo
import com.ralbedex.sportsscore.util.AttrUtils
import com.ralbedex.sportsscore.util.BalanceUtils
import com.ralbedex.sportsscore.util.FragmentOperateUtil
import com.ralbedex.sportsscore.util.SharedHelper
import com.ralbedex.sportsscore.util.Utils
import com.ralbedex.sportsscore.view.BettingSheet
import com.ralbedex.sportsscore.view.BottomMenu
import com.ralbedex.sportsscore.view.CustomSnackBar
import com.ralbedex.sportsscore.view.CustomToast
import com.ralbedex.sportsscore.view.IBottomClickListener
import com.ralbedex.sportsscore.viewmodel.AccountViewModel
import com.ralbedex.sportsscore.viewmodel.BettingObserver
import com.ralbedex.sportsscore.viewmodel.StatusBarObserver
import com.ralbedex.sportsscore.viewmodel.UserHistoryObserver
import com.ralbedex.sportsscore.viewmodel.VersionViewModel
import com.google.gson.Gson

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Receives bottom-menu taps through IBottomClickListener and swaps fragments in
 * R.id.fragment_container via mFgOpUtil.
 */
class MainActivity : AppCompatActivity(), IBottomClickListener {
    companion object {
        val TAG: String = MainActivity::class.java.simpleName
    }

    /**
     * Public so that fragments can reach it; it is only assigned in onCreate, so it must not be
     * read before then.
     */
    lateinit var mFgOpUtil: FragmentOperateUtil
    /**
     * Assigned in initBetting during onCreate; the LiveData observers that call it only deliver
     * once the activity is started, so they run after it exists.
     */
    private lateinit var mBettingSheet: BettingSheet

    /**
     * Filled from the latest version info; the update button does nothing while this is null.
     */
    private var versionDownloadUrl: String? = null
    private var versionViewModel: VersionViewModel? = null
    /**
     * Built once in onCreate and reused, so a visibility check stops the same dialog from being
     * shown twice.
     */
    private lateinit var networkLessDialog: CommonAlertDialogFragment
    /**
     * Replaced with a new receiver on each onStart and unregistered in onStop, so register and
     * unregister calls always come in pairs.
     */
    private lateinit var networkReceiver: NetworkChangeReceiver
    private lateinit var manager: FragmentManager
    private lateinit var binding: ActivityMainBinding
    /**
     * Backed by the "user_preferences" store, which is separate from the "auth_preferences" store
     * in helper that holds the token, account JSON and merchant customer code.
     */
    lateinit var userPreferences: SharedHelper
        private set
    private val bettingObserver: BettingObserver by viewModel()
    private val statusBarObserver: StatusBarObserver by viewModel()
    private val userHistoryObserver: UserHistoryObserver by viewModel()
    private var menu: MutableList<BottomMenu> = ArrayList()
    private val accountViewModel: AccountViewModel by viewModel()
    private val helper: SharedHelper by lazy { SharedHelper().create(this, "auth_preferences") }
    private val operatorConfig: BaseOperatorConfig by lazy { OperatorConfigFactory.instance.getOperatorConfig() }
    /**
     * Takes the shared BalanceUtils instance and gives it the operator config while the activity
     * is being built, which also forces the lazy operatorConfig to load at that point.
     */
    var balanceUtils = BalanceUtils.getInstance().also { it.operatorConfig = operatorConfig }
    /**
     * True when onCreate got a saved state; this blocks the version observer and sends
     * reCreatedOrLogin to the user tab instead.
     */
    private var isReCreated = false
    /**
     * Kept so that showRenewError can tell if its dialog is already on screen and not stack a
     * second one.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * True only when the top fragment's simple class name is one of the three screens that place
     * bets; this goes through getTopFragmentName, so it needs at least one fragment attached.
     */
    fun checkFragmentToShowBettingSheet() = with(getTopFragmentName()) {
        when (this) {
            EventViewFragment::class.simpleName, SportsFragment::class.simpleName, OutrightDetailFragment::class.simpleName ->
                true
            else -> false
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when the resource
     * is missing, because getIdentifier returns 0 for unknown names.
     */
    fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Runs on every back stack change. It asks to show the nav bar, which showBottomNavBar may
     * still hide, then collapses the betting sheet or hides it depending on checkToShowBetSheet.
     */
    private val backStackListener =
        FragmentManager.OnBackStackChangedListener {
            showBottomNavBar(true)
            if (checkToShowBetSheet()) {
                mBettingSheet.showCollapsedBettingSheet()
            } else {
                mBettingSheet.hiddenBettingSheet()
            }
        }

    /**
     * The sheet is shown only on a betting screen that has either current selections or pending
     * waiting data. For example, SportsFragment on top with no selections but one waiting entry
     * gives true.
     */
    private fun checkToShowBetSheet(): Boolean {
        return if (checkFragmentToShowBettingSheet()) {
            if (bettingObserver.getSelections().value.isNullOrEmpty().not()) {
                true
            } else if (bettingObserver.waitingDataList.value.isNullOrEmpty().not()) {
                true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Opens the download URL in whatever app handles ACTION_VIEW; the update button does not go on
     * to the login step.
     */
    private val openNewAppSite = DialogInterface.OnClickListener { _, _ ->
        versionDownloadUrl?.let { url ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    /**
     * The system-bar-background flag is needed for statusBarColor to take effect; the colour comes
     * from a theme attribute, so it follows the current light or dark style.
     */
    private fun updateStatusBarColor(colorAttrId: Int) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val color = AttrUtils.getThemeColor(this, colorAttrId)
        window.statusBarColor = color
    }

    /**
     * On API 30 and up this hides the system bars and lets a swipe bring them back for a moment.
     * Older versions only lay content out behind the bars, without hiding them. Either way the
     * status bar is made transparent.
     */
    fun setStatusBarTransparent() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (Build.VERSION.SDK_INT >= 30) {
            window.insetsController?.let { insetsController ->
                insetsController.hide(WindowInsets.Type.systemBars())
                insetsController.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Wraps the context with the app language from Utils.initAppLanguage and applies its
     * configuration as an override before attaching, so resources resolve in that language. A null
     * base is passed on unchanged.
     */
    override fun attachBaseContext(base: Context?) {
        if (base == null) {
            super.attachBaseContext(base)
        } else {
            val context = Utils.initAppLanguage(base)
            context.resources.configuration.also { applyOverrideConfiguration(it) }
            super.attachBaseContext(context)
        }
    }

    /**
     * Order matters here. getPreferences must set Config.THEME_MODE before setTheme reads it, and
     * setTheme must come before setContentView inflates the layout. isReCreated must be set before
     * initData registers the version observer that reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPreferences()

        val mode = if (Config.THEME_MODE == ThemeMode.DARK) {
            R.style.NormalDark
        } else {
            R.style.NormalLight
        }
        setTheme(mode)
        Thread.setDefaultUncaughtExceptionHandler(UncaughtExceptionHandler(this))
        checkAppCrashRestart()
        getTokenFromOperator()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        manager = supportFragmentManager
        mFgOpUtil = FragmentOperateUtil(manager, R.id.fragment_container)
        isReCreated = savedInstanceState != null
        initNetworkDialog()
        initObservers()
        initView()
        initData()
        reCreatedOrLogin()
    }

    /**
     * Shows a short toast when the launching intent carries the boolean extra "crash" set to true.
     */
    private fun checkAppCrashRestart() {
        if (intent.getBooleanExtra("crash", false)) {
            Toast.makeText(
                this,
                "App restarted after crash",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Only logs whether a "jwt" extra is present on this custom action; the value itself is not
     * stored.
     */
    private fun getTokenFromOperator() {
        if (intent?.action == "custom.actions.intent.BTI_TOKEN_INTENT") {
            Log.d("Morgan", "get intent, jwt present: ${intent.getStringExtra("jwt") != null}")
        }
    }

    private fun initNetworkDialog() {
        networkLessDialog = CommonAlertDialogFragment.newInstance("network")
    }

    override fun onStart() {
        super.onStart()
        registerNetworkListener()
    }

    override fun onResume() {
        super.onResume()
        renewToken()
    }

    /**
     * Restarts renewal only when a merchant customer code was saved by saveAccount. onDestroy
     * clears that code when the activity truly finishes, so a later fresh start skips renewal
     * until login.
     */
    private fun renewToken() {
        val merchantCustomerCode = helper.merchantCustomerCode
        if (merchantCustomerCode.isNotEmpty()) {
            balanceUtils.setMerchantCustomerCode(merchantCustomerCode)
            balanceUtils.startRenewTokenCounter()
        }
    }

    /**
     * Takes a shared-text intent as the session token. It stores it with a "Bearer " prefix,
     * passes the bare value to BalanceUtils, then logs in. A missing EXTRA_TEXT does nothing.
     */
    private fun getTokenFromAnotherApp() {
        if (intent?.action == Intent.ACTION_SEND) {
            intent.getStringExtra(Intent.EXTRA_TEXT)?.let {
                saveToken("Bearer ".plus(it))
                balanceUtils.setJwtInfo(it)
                balanceUtils.login()
            }
        }
    }

    /**
     * Hides the nav bar while the version request runs; the versionInfo observer in initVersion
     * carries on from here.
     */
    private fun checkVersion() {
        showBottomNavBar(false)
        versionViewModel?.checkVersion()
    }

    /**
     * Clears the stored token before showing the login screen, so a stale token is not reused.
     */
    fun toLoginFragment() {
        helper.removeToken()
        LoginFragment().also {
            it.balanceUtils = balanceUtils
            mFgOpUtil.replaceFragment(it)
        }
    }

    private fun initData() {
        initVersion()
        initAccountData()
        checkFavoriteEvent()
    }

    /**
     * Any exception from reading favourites or checking event times is caught and only logged.
     */
    private fun checkFavoriteEvent() {
        try {
            val favoriteMap = userPreferences.favorite
            FavoriteDAO.getInstance(this).checkEventTime(favoriteMap)
        } catch (e: Exception) {
            Log.e(TAG, "userPreferences is not initial yet")
        }
    }

    private fun initVersion() {
        val repository = VersionRepository()
        val factory = VersionFactory(repository)
        versionViewModel = ViewModelProvider(this, factory)[VersionViewModel::class.java]
        // On a recreated activity the result is ignored, which keeps dialogs or login from
        // repeating. A valid result compares the current version with the server's number, and an
        // error or null result shows the error dialog.
        versionViewModel!!.versionInfo.observe(this) { info ->
            if (isReCreated) return@observe

            if (info != null && info.errorInfo == null) {
                versionDownloadUrl = info.downloadURL
                // Version name without dots, compared as a number
                val currentVersion = "1.13.006".replace(".", "")
                if (currentVersion.toInt() < info.versionNumber) {
                    val isLess = checkIsLessRestrictVersion(currentVersion, info)
                    showHaveNewDialog(isLess)
                    Log.d(TAG, "versionInfo ${info.versionNumber}")
                } else {
                    checkLoginMethod()
                }
            } else {
                showGetVersionErrorDialog(info?.errorInfo)
            }
        }
    }

    /**
     * Operators set to "username" get the login fragment plus an analytics event; any other method
     * waits for a token shared from another app.
     */
    private fun checkLoginMethod() {
        if (operatorConfig.loginMethod == "username") {
            toLoginFragment()
            balanceUtils.addGALoginEvent()
        } else {
            getTokenFromAnotherApp()
        }
    }

    /**
     * Strips the operator ID's digits from the front of the restricted version number, then
     * compares. For example, operatorID 7 and restrictVersionNumber 7113010 leave "113010". Since
     * 113006 < 113010 the update is forced. A remainder that Utils.isLong rejects gives false.
     */
    private fun checkIsLessRestrictVersion(current: String, info: VersionInfo): Boolean {
        val operatorId = info.operatorID.toString()
        val restrictVersion =
            info.restrictVersionNumber.toString().removePrefix(operatorId)
        return Utils.isLong(restrictVersion) && current.toLong() < restrictVersion.toLong()
    }

    /**
     * A "theme_mode" bundle extra or a saved state means the activity was restarted on purpose, so
     * it opens the user tab instead of checking the version again.
     */
    private fun reCreatedOrLogin() {
        val hasThemeModeChange = intent.getBundleExtra("theme_mode") != null
        if (hasThemeModeChange || isReCreated) {
            setNavigation(BottomNavMenu.USER.menu.toInt())
        } else {
            checkVersion()
        }
    }

    /**
     * The dialog shows the error code and message when known. Either way, OK moves on to the login
     * step, so a failed check does not block the app.
     */
    private fun showGetVersionErrorDialog(info: ErrorInfo?) {
        val message = info?.let {
            "Check version error code: ${info.code}. ${info.message}"
        } ?: "Check version get unknown error."

        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                checkLoginMethod()
            }
            .show()
    }

    /**
     * With a forced update, cancel closes the activity. Otherwise cancel moves on to login as if
     * no update were needed.
     */
    private fun showHaveNewDialog(isForceUpdate: Boolean) {
        val message = getString(R.string.msg_have_new_version)
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setMessage(message)
            .setPositiveButton(R.string.update, openNewAppSite)
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                if (isForceUpdate) {
                    finish()
                } else {
                    checkLoginMethod()
                }
            }
            .show()
    }

    /**
     * Links BalanceUtils to the shared AccountViewModel, then relays balance, login results and
     * token renewals from it. A renewal without a jwt counts as an expired token.
     */
    private fun initAccountData() {
        balanceUtils.setAccountViewModel(accountViewModel)

        accountViewModel.balance.observe(this) {
            mBettingSheet.setBalance(it)
        }

        accountViewModel.getAccountLogin().observe(this) {
            setAccount(it)
        }

        accountViewModel.getRenewToken().observe(this) {
            if (it?.jwt != null) {
                // The renewed jwt is stored as delivered, with no "Bearer " prefix added here,
                // unlike setAccount.
                it.jwt?.let { jwt ->
                    saveToken(jwt)
                }
            } else {
                val error = getString(R.string.error_msg_token_expired)
                showRenewError(error)
            }
        }
    }

    /**
     * Stores the account and its bearer token, applies the account currency, and only then starts
     * the renewal counter, so renewal runs with the new merchant code.
     */
    fun setAccount(account: Account) {
        saveAccount(account)
        saveToken("Bearer ".plus(account.jwt))
        setConfigCurrency(account.currency)
        balanceUtils.setMerchantCustomerCode(account.merchantCustomerCode)
        balanceUtils.startRenewTokenCounter()
    }

    /**
     * The whole account is kept as JSON in the auth store, and the merchant code is stored on its
     * own so that renewToken can read it.
     */
    private fun saveAccount(account: Account) {
        val json = Gson().toJson(account)
        helper.apply {
            this.account = json
            merchantCustomerCode = account.merchantCustomerCode
        }
    }

    /**
     * Stops both counters whatever the login method is. Only "username" operators get a dialog,
     * and its OK button returns to the login fragment.
     */
    private fun showRenewError(error: String) {
        balanceUtils.stopCounterToken()
        balanceUtils.stopCounter()
        if (operatorConfig.loginMethod == "username") {
            if (alertDialog?.isShowing == true) return
            alertDialog =
                AlertDialog.Builder(this, R.style.AlertDialogTheme)
                    .setMessage(error)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        toLoginFragment()
                    }.create().also {
                        it.show()
                    }

        }
    }

    /**
     * A null currency keeps the current Config.CURRENCY. For example, with Config.CURRENCY "USD"
     * and a null currency, display, preset stake and Config all stay "USD". Preset stakes are then
     * reloaded from user preferences.
     */
    private fun setConfigCurrency(currency: String?) {
        operatorConfig.setCurrencyDisplay(currency ?: Config.CURRENCY)
        operatorConfig.setDefaultPreStake(currency ?: Config.CURRENCY)
        Config.CURRENCY = currency ?: Config.CURRENCY
        Config.PRESET_STAKE = userPreferences.presetStakeMap
    }

    /**
     * initBetting must run before any observer callback reaches mBettingSheet; the back stack
     * listener is added last, once the sheet exists.
     */
    private fun initView() {
        setupBottomNavbar()
        initBetting()
        initTopSnackBar()
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    /**
     * The snackbar callback opens the betting sheet with an empty list, but only while
     * SportsFragment or EventViewFragment is on top.
     */
    private fun initTopSnackBar() {
        CustomSnackBar.getInstance().create(this, binding.root) {
            when (getTopFragmentName()) {
                SportsFragment::class.simpleName, EventViewFragment::class.simpleName -> {
                    mBettingSheet.showBettingSheet(ArrayList())
                }
            }
        }
    }

    private fun getToken() {
        AccountLogin(
            username = "demo_user",
            password = "PASSWORD_PLACEHOLDER",
            operator = operatorConfig.opName,
            siteId = operatorConfig.opId
        ).apply {
            accountViewModel.login(this)
        }
    }

    /**
     * Copies stored user choices and the operator's time zone and date format into the global
     * Config. It must run before setTheme, since the theme choice is read from Config.THEME_MODE.
     */
    private fun getPreferences() {
        userPreferences =
            SharedHelper().create(this, "user_preferences")
        Config.ODDS_STYLE = userPreferences.odds
        Config.EVENTS_SORT = userPreferences.eventsSortingBy
        Config.EARLY_TIME_ZONE = operatorConfig.defaultEarlyTimezone
        Config.TIME_ZONE = operatorConfig.defaultTimezone
        Config.DATETIME_FORMAT = operatorConfig.timeFormat
        Config.THEME_MODE = userPreferences.themeMode
    }

    /**
     * Registered during onCreate, but LiveData delivers to these observers only once the activity
     * is started, after mBettingSheet exists.
     */
    private fun initObservers() {
        bettingObserver.getSelections().observe(this) { mBettingSheet.updateSelections(it) }
        bettingObserver.getWarringMaxSelections().observe(this) {
            val message = getString(R.string.error_msg_calculate_bet_max_selections_exceeded)
            CustomToast.makeText(
                this,
                message,
                true,
                1
            )
        }
        // Resets the removed flag once it has been seen, so the next removal reports true again.
        bettingObserver.getRemovedBetFragment().observe(this) {
            if (it) {
                bettingObserver.setBetFragmentIsRemoved(false)
            }
        }
        bettingObserver.getTabOdds().observe(this) {
            mBettingSheet.updateTabOdds(it)
        }
        bettingObserver.getBetCount().observe(this) {
            mBettingSheet.updateBetCount(it)
        }
        bettingObserver.waitingDataList.observe(this) {
            mBettingSheet.showWaitFragment(it)
        }
        bettingObserver.isCollapsed().observe(this) {
            mBettingSheet.collapseBetSheet()
        }
        // Removing the wait fragment also clears the waiting list and statuses, so
        // checkToShowBetSheet stops counting that waiting data.
        bettingObserver.getHasRemovedWaitFragment().observe(this) {
            mBettingSheet.removeWaitFragment()
            bettingObserver.clearWaitingDataList()
            bettingObserver.clearWaitingStatus()
        }
        bettingObserver.getWaitingStatus().observe(this) {
            it.forEach { data ->
                Log.d(TAG, "update waiting status $data")
            }
            mBettingSheet.updateWaitStatus(it)
        }
        statusBarObserver.statusBarColorId.observe(this) {
            updateStatusBarColor(it)
        }
        // A history request selects the My Bet tab; menuClicked then reads this same flag to
        // filter settled bets.
        userHistoryObserver.isClickedHistory.observe(this) {
            if (it) {
                setNavigation(BottomNavMenu.MY_BET.menu.toInt())
            }
        }
    }


    private fun initBetting() {
        mBettingSheet = BettingSheet(binding, this)
    }

    /**
     * Keeps the in-memory Config.TOKEN and the stored token in step; only a note that it changed
     * is logged, not the token.
     */
    private fun saveToken(token: String) {
        Config.TOKEN = token
        Log.d(TAG, "saveToken Config.TOKEN updated")
        helper.token = Config.TOKEN
    }

    /**
     * The isVisible argument applies only when no detail fragment is attached and the betting
     * sheet is not expanded; otherwise the bar is always hidden.
     */
    fun showBottomNavBar(isVisible: Boolean) {
        if (!checkFragmentsToHideNavBar() && !mBettingSheet.checkBottomSheetExpanded()) {
            binding.bottomNavbar.visibility = if (isVisible) View.VISIBLE else View.GONE
        } else {
            binding.bottomNavbar.visibility = View.GONE
        }
    }

    fun isBottomNavBarVisible(): Boolean {
        return binding.bottomNavbar.visibility == View.VISIBLE
    }

    fun getBottomNavBarHeight(): Int {
        return binding.bottomNavbar.height
    }

    /**
     * Checks every attached fragment, not just the top one, so a detail screen anywhere in the
     * manager hides the bar.
     */
    private fun checkFragmentsToHideNavBar(): Boolean {
        val fragments = supportFragmentManager.fragments
        fragments.forEach {
            when (it.javaClass.simpleName) {
                EventViewFragment::class.simpleName, OutrightDetailFragment::class.simpleName, AnnouncementFragment::class.simpleName -> {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Uses the last fragment in the manager's list as the top one; List.last() throws when no
     * fragment is attached.
     */
    fun getTopFragmentName(): String {
        val fragmentList = supportFragmentManager.fragments
        val name = fragmentList.last().javaClass.simpleName
        return name
    }

    fun setNavigation(menuPos: Int) {
        binding.bottomNavbar.setSelected(menuPos)
    }

    /**
     * Adds the three entries in the order My Bet, Sports, User, each with a raw resource matching
     * the theme. It appends to menu, so it is meant to run once per activity.
     */
    private fun setupBottomNavbar() {
        val mybetMenu = when (Config.THEME_MODE) {
            ThemeMode.DARK -> R.raw.mybet_dark
            else -> R.raw.mybet_light
        }
        val sportMenu = when (Config.THEME_MODE) {
            ThemeMode.DARK -> R.raw.ball_dark
            else -> R.raw.ball_light
        }
        val userMenu = when (Config.THEME_MODE) {
            ThemeMode.DARK -> R.raw.user_dark
            else -> R.raw.user_light
        }
        menu.add(
            BottomMenu(
                BottomNavMenu.MY_BET.menu,
                getString(R.string.nav_my_bet),
                R.drawable.ic_bottom_menu_mybet,
                mybetMenu
            )
        )
        menu.add(
            BottomMenu(
                BottomNavMenu.SPORTS.menu,
                getString(R.string.nav_sports),
                R.drawable.ic_bottom_menu_sport,
                sportMenu
            )
        )
        menu.add(
            BottomMenu(
                BottomNavMenu.USER.menu,
                getString(R.string.nav_user),
                R.drawable.ic_bottom_menu_user,
                userMenu
            )
        )
        binding.bottomNavbar.setMenu(menu)
        binding.bottomNavbar.setNavbarPositionTop()
        binding.bottomNavbar.setMenuClickListener(this)
    }

    /**
     * Called for menu taps; the menu id chooses the screen. My Bet and User hide the betting sheet
     * first, and Sports may show it collapsed.
     */
    override fun menuClicked(position: Int, id: Long) {
        if (id == BottomNavMenu.MY_BET.menu) {
            mBettingSheet.hiddenBettingSheet()
            // The history flag decides whether the bet list starts filtered to settled bets; it is
            // reset afterwards so later taps show the full list.
            val isFilterSettledBet = userHistoryObserver.isClickedHistory.value ?: false
            mFgOpUtil.replaceFragment(ViewMyBetFragment(isFilterSettledBet))
            if (isFilterSettledBet) {
                userHistoryObserver.isClickedHistory.value = false
            }
        } else if (id == BottomNavMenu.SPORTS.menu) {
            goSportsFragment()
        } else if (id == BottomNavMenu.USER.menu) {
            mBettingSheet.hiddenBettingSheet()
            // The user screen is swapped in only when one is not already in the container.
            if (!mFgOpUtil.checkContains(UserFragment())) {
                mFgOpUtil.replaceFragment(UserFragment())
            }
        }
    }

    /**
     * Always puts a new SportsFragment in place, then shows the sheet collapsed when selections or
     * waiting data are left over.
     */
    private fun goSportsFragment() {
        SportsFragment().also { sportsFragment ->
            sportsFragment.fgOpUtil = mFgOpUtil
            mFgOpUtil.replaceFragment(sportsFragment)

            val isShowSheet =
                bettingObserver.getSelections().value.isNullOrEmpty()
                    .not() || bettingObserver.waitingDataList.value.isNullOrEmpty().not()
            if (isShowSheet) {
                mBettingSheet.showCollapsedBettingSheet()
            }
        }
    }

    /**
     * Clears filters and stops the balance and token counters. It also unregisters the receiver
     * registered in onStart, before calling super.
     */
    override fun onStop() {
        userPreferences.clearFilter()
        balanceUtils.stopCounter()
        balanceUtils.stopCounterToken()
        unregisterReceiver(networkReceiver)
        super.onStop()
    }

    /**
     * Listens to the connectivity broadcast with a new receiver each time, matching the unregister
     * in onStop.
     */
    private fun registerNetworkListener() {
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        networkReceiver = NetworkChangeReceiver(networkChangeListener)
        registerReceiver(networkReceiver, filter)
    }

    /**
     * Shows the no-network dialog when the connection drops and closes it when the connection
     * returns; the visibility checks stop double shows and extra dismisses.
     */
    private val networkChangeListener = object : NetworkChangedListener {
        override fun isInternetAvailable(isShow: Boolean) {
            if (isShow) {
                if (networkLessDialog.isVisible) {
                    networkLessDialog.dismiss()
                }
            } else {
                if (networkLessDialog.isVisible.not()) {
                    networkLessDialog.show(supportFragmentManager, CommonAlertDialogFragment.TAG)
                }
            }
        }
    }

    /**
     * The event view and the main fragment container are shown one at a time, never both.
     */
    fun showEventView(isShow: Boolean) {
        binding.fragmentContainer.visibility = if (isShow) View.GONE else View.VISIBLE
        binding.eventViewContainer.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Detail screens go back normally. From any other screen, back first asks for exit
     * confirmation, and cancel does nothing.
     */
    override fun onBackPressed() {
        if (mFgOpUtil.checkContains(EventViewFragment.TAG) ||
            mFgOpUtil.checkContains(OutrightDetailFragment.TAG) ||
            mFgOpUtil.checkContains(AnnouncementFragment.TAG)
        ) {
            super.onBackPressed()
        } else {
            AlertDialog
                .Builder(this, R.style.AlertDialogTheme)
                .setMessage(R.string.exit_app)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    super.onBackPressed()
                }.setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
        }
    }

    /**
     * The stored token and merchant code are cleared only when the activity really ends, so a
     * rotation or other configuration change keeps the session.
     */
    override fun onDestroy() {
        if (!isChangingConfigurations) {
            helper.removeToken()
            helper.removeMerchantCustomerCode()
        }
        super.onDestroy()
    }

}
