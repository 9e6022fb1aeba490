/*
 * Shows the outright markets of one league. The query arrives as JSON in the fragment arguments
 * and is parsed in onCreate; it then sets the title and drives the request to EventsViewModel.
 * Results are stored in the OutrightDetailDao singleton, which the adapter is built on, so each
 * change is made on the dao first and then announced with a notify call. Selection, clear and
 * notify signals come from activity-scoped view models, which keep pressed state in step with the
 * betting slip. onCreateView must run initData before initObserver, because initData is where
 * eventListObserver is created.
 */
package com.ralbedex.sportsscore.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.ralbedex.sportsscore.MainActivity
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.adapter.OnOutrightItemClickListener
import com.ralbedex.sportsscore.adapter.OutrightDetailAdapter
import com.ralbedex.sportsscore.data.dao.OutrightDetailDao
import com.ralbedex.sportsscore.databinding.FragmentOutrightDetailBinding
import com.ralbedex.sportsscore.model.Selection
import com.ralbedex.sportsscore.model.OutrightEventsQuery
import com.ralbedex.sportsscore.model.OutrightMarket
import com.ralbedex.sportsscore.util.BalanceUtils
import com.ralbedex.sportsscore.viewmodel.AccountViewModel
import com.ralbedex.sportsscore.viewmodel.BettingObserver
import com.ralbedex.sportsscore.viewmodel.EventListObserver
import com.ralbedex.sportsscore.viewmodel.EventsViewModel
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OutrightDetailFragment : Fragment(), OnOutrightItemClickListener {

    /**
     * The same instance is passed to the adapter, and its markets list is indexed by the positions
     * that onPin, onCollapse and onMore receive.
     */
    private val dao: OutrightDetailDao = OutrightDetailDao.instance

    private val eventsViewModel: EventsViewModel by sharedViewModel()
    private val accountViewModel: AccountViewModel by sharedViewModel()
    private val bettingObserver: BettingObserver by sharedViewModel()
    /**
     * Created in initData from the activity's ViewModelProvider; it stays null only if activity is
     * null then, and in that case the !! uses in initObserver throw.
     */
    private var eventListObserver: EventListObserver? = null

    private lateinit var binding: FragmentOutrightDetailBinding
    private var outrightDetailAdapter: OutrightDetailAdapter? = null

    private var balanceUtils: BalanceUtils = BalanceUtils.getInstance()
    private var outrightEventsQuery: OutrightEventsQuery? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val json = it.getString(ARG_LEAGUE_QUERY_JSON)
            // A missing key gives a null string, which Gson turns into a null query, so the title
            // stays blank and requestEvents sends nothing.
            outrightEventsQuery = Gson().fromJson(json, OutrightEventsQuery::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // The binding is inflated first because every init step below reads it. Observers
        // registered on viewLifecycleOwner deliver only once the view is started, which is after
        // the adapter exists.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_outright_detail, container, false)
        initData()
        initViews()
        initObserver()
        requestEvents()
        return binding.root
    }

    private fun initObserver() {
        // An empty selection list is ignored here; resetting pressed state happens only through
        // the isClear signal.
        bettingObserver.getSelections().observe(viewLifecycleOwner, Observer { selections ->
            if (selections.isNotEmpty()) {
                dao.updatePressedSelection(selections)
                outrightDetailAdapter?.notifyDataSetChanged()
            }
        })

        eventListObserver!!.isNotify().observe(viewLifecycleOwner, Observer {
            outrightDetailAdapter?.notifyDataSetChanged()
        })

        eventListObserver!!.isClear().observe(viewLifecycleOwner, Observer {
            dao.clearPressedSelections()
            outrightDetailAdapter?.notifyDataSetChanged()
        })
    }

    private fun requestEvents() {
        outrightEventsQuery?.let {
            eventsViewModel.requestOutrightEvents(
                it.tabPos,
                it.sportId,
                it.leagueId
            )
        }
    }

    private fun initData() {
        activity?.let {
            eventListObserver = ViewModelProvider(it).get(EventListObserver::class.java)
            initEventsData()
            initAccountData()
        }
    }

    private fun initAccountData() {
        // Both sources may be null, and then that part of the balance view is never filled.
        accountViewModel.balance?.observe(viewLifecycleOwner) { balance ->
            binding.balanceViewOutright.setBalance(balance)
        }
        accountViewModel.getAccountLogin()?.observe(viewLifecycleOwner) { accountLogin ->
            binding.balanceViewOutright.setLoginData(accountLogin)
        }
    }

    private fun initEventsData() {
        eventsViewModel.outrightEvents.observe(viewLifecycleOwner, Observer { outrightEvents ->
            binding.pbOutrightDetail.visibility = View.GONE
            // A response with events but no markets, or markets but no events, counts as empty,
            // and the dao keeps whatever it held before.
            if (outrightEvents == null || outrightEvents.data.events.isEmpty() || outrightEvents.data.markets.isEmpty()) {
                showEmpty()
                return@Observer
            }
            // Pressed selections are given to the dao before setData. The slip's current value may
            // be null if nothing has been posted yet.
            dao.setPressedSelections(bettingObserver.getSelections().value)

            dao.setData(outrightEvents)
            outrightDetailAdapter?.notifyDataSetChanged()
        })
    }

    private fun showEmpty() {
        binding.clOutrightDetailEventsEmpty.visibility = View.VISIBLE
    }

    private fun initViews() {
        setPaddingEqualStatusBar()
        setLeagueName()
        initBalance()
        setClickListener()
        initListView()
    }

    private fun initBalance() {
        binding.balanceViewOutright.setBalanceColor(false)
    }

    private fun setPaddingEqualStatusBar() {
        activity?.let {
            if (it is MainActivity) {
                // The top padding equals the status bar height; hosts other than MainActivity keep
                // the layout's own padding.
                binding.llOutrightDetailContainer.setPadding(0, it.getStatusBarHeight(), 0, 0)
            }
        }
    }

    private fun setLeagueName() {
        binding.tvOutrightDetailTitle.text = outrightEventsQuery?.leagueName
    }

    private fun initListView() {
        binding.rvOutrightDetail.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        outrightDetailAdapter = OutrightDetailAdapter(dao, this)
        // Change animations are then turned off, so notifyItemChanged rebinds a row in place
        // without a cross-fade; the cast assumes the default animator is a SimpleItemAnimator.
        binding.rvOutrightDetail.adapter = outrightDetailAdapter
        (binding.rvOutrightDetail.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun setClickListener() {
        binding.imbOutrightDetailBack.setOnClickListener(clickListener)
        binding.imOutrightDetailMyBet.setOnClickListener(clickListener)
        binding.imbOutrightDetailAllCollapse.setOnClickListener(clickListener)
        binding.balanceViewOutright.setOnClickListener(clickListener)
    }

    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.balance_view_outright -> callBalance()
            R.id.im_outright_detail_my_bet -> showMyBet()
            R.id.imb_outright_detail_all_collapse -> collapsedListener(v)
            R.id.imb_outright_detail_back -> removeTopFragment()
        }
    }

    private fun callBalance() {
        binding.balanceViewOutright.showAnimation()
        // The view animates first, then BalanceUtils is asked for a fresh balance; nothing here
        // waits for the reply.
        balanceUtils.requestBalance()
    }

    private fun showMyBet() {
        val viewMyBetDialogFragment = ViewMyBetDialogFragment()
        viewMyBetDialogFragment.show(childFragmentManager, ViewMyBetDialogFragment.TAG)
    }

    private fun collapsedListener(v: View) {
        // Flips the button's selected state and passes the new value to dao.setAllCollapsed, then
        // rebinds every row. With 5 markets, items 0 to 4 are refreshed.
        v.isSelected = !v.isSelected
        dao.setAllCollapsed(v.isSelected)
        outrightDetailAdapter?.let {
            it.notifyItemRangeChanged(0, it.itemCount)
        }
    }

    private fun removeTopFragment() {
        activity?.let {
            if (it is MainActivity) {
                it.mFgOpUtil.removeTopFragment()
            }
        }
    }

    /**
     * Toggles isPinned on the dao's market at this position, cast to OutrightMarket, then rebinds
     * only that row.
     */
    override fun onPin(position: Int) {
        Log.d(TAG, "onPin $position")
        (dao.getMarkets()[position] as OutrightMarket).isPinned = !(dao.getMarkets()[position] as OutrightMarket).isPinned
        outrightDetailAdapter?.notifyItemChanged(position)
    }

    override fun onCollapse(position: Int) {
        dao.updateCollapsedMarket(position)
        outrightDetailAdapter?.notifyItemChanged(position)
        // Runs after the dao update, so collapsedCount already reflects this toggle.
        checkAllCollapsedButton()
    }

    private fun checkAllCollapsedButton() {
        // The button is selected exactly when collapsedCount is zero, keeping it in step with
        // per-market toggles.
        binding.imbOutrightDetailAllCollapse.isSelected = dao.collapsedCount == 0
    }

    /**
     * Follows the same pattern as onPin for the isMore flag: the market is toggled in place, then
     * that one position is rebound.
     */
    override fun onMore(position: Int) {
        (dao.getMarkets()[position] as OutrightMarket).isMore = !(dao.getMarkets()[position] as OutrightMarket).isMore
        outrightDetailAdapter?.notifyItemChanged(position)
    }

    override fun onItemClick(selection: Selection) {
        // The updated slip is delivered to the getSelections observer in initObserver, which
        // refreshes the dao's pressed state when the list is non-empty.
        bettingObserver.updateBettingSelections(selection)
    }

    companion object {
        private const val ARG_LEAGUE_QUERY_JSON = "league_query_json"

        val TAG: String = OutrightDetailFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(json: String) =
            OutrightDetailFragment().apply {
                // The JSON is stored under ARG_LEAGUE_QUERY_JSON, the key that onCreate reads
                // back.
                arguments = Bundle().apply {
                    putString(ARG_LEAGUE_QUERY_JSON, json)
                }
            }
    }
}
