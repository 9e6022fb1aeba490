/*
 * Shows five feature checkboxes for one tab and sport and keeps them in step with the feature-name
 * collection in Config.FEATURES, looked up by tabPosition and then sportId. onCreateView ticks the
 * boxes from that collection before any listener is attached. After that, each tick adds or
 * removes a feature name and reports the select-all and apply-enabled states to the parent
 * callback, which are dropped unless setCallback was called. apply stores the whole
 * Config.FEATURES structure through sharedHelper after the base apply runs.
 */
package com.ralbedex.sportsscore.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.databinding.FragmentFilterFeaturesBinding
import com.ralbedex.sportsscore.enum_.Features

class FilterFeaturesFragment : FilterCheckboxFragment() {
    private lateinit var binding: FragmentFilterFeaturesBinding

    private var parentCallback: FilterFragmentCallback? = null

    companion object {
        val TAG: String = FilterFeaturesFragment::class.java.simpleName

        fun newInstance() = FilterFeaturesFragment()
    }

    /**
     * Once listeners are attached, each box whose state actually changes fires checkListener, so
     * the collection and the parent states update once per changed box.
     */
    override fun selectAll(hasAll: Boolean) {
        binding.cbFilterEventWithout.isChecked = hasAll
        binding.cbFilterFastMarket.isChecked = hasAll
        binding.cbFilterPulseBetting.isChecked = hasAll
        binding.cbFilterStreaming.isChecked = hasAll
        binding.cbFilterVisualization.isChecked = hasAll
    }

    override fun restore() {}

    override fun apply() {
        super.apply()
        sharedHelper.setFilterFeatures(Config.FEATURES)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_features, container, false)
        val view = binding.root
        // initViews must run before initListener, or ticking the stored boxes would fire
        // checkListener and write the same names back into the collection.
        initData()
        initViews()
        initListener()
        return view
    }

    private fun initListener() {
        binding.cbFilterEventWithout.setOnCheckedChangeListener(checkListener)
        binding.cbFilterFastMarket.setOnCheckedChangeListener(checkListener)
        binding.cbFilterPulseBetting.setOnCheckedChangeListener(checkListener)
        binding.cbFilterStreaming.setOnCheckedChangeListener(checkListener)
        binding.cbFilterVisualization.setOnCheckedChangeListener(checkListener)
    }

    /**
     * Dispatches on view id. An unmatched id changes no data but still refreshes both parent
     * states.
     */
    private val checkListener = CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
        when (buttonView.id) {
            R.id.cb_filter_event_without -> addRemoveFeatures(isChecked, Features.EventWithout.name)
            R.id.cb_filter_fast_market -> addRemoveFeatures(isChecked, Features.FastMarket.name)
            R.id.cb_filter_pulse_betting -> addRemoveFeatures(isChecked, Features.PulseBetting.name)
            R.id.cb_filter_streaming -> addRemoveFeatures(isChecked, Features.Streaming.name)
            R.id.cb_filter_visualization -> addRemoveFeatures(isChecked, Features.Visualization.name)
        }
        setSelectAll()
        setApplyIsEnable()
    }

    /**
     * Apply is enabled only while at least one feature is chosen. A missing tab or sport entry
     * counts as zero, so Apply stays disabled.
     */
    private fun setApplyIsEnable() {
        val featuresSportId = Config.FEATURES[tabPosition]
        val enable = (featuresSportId?.get(sportId)?.size ?: 0) > 0
        parentCallback?.setApplyIsEnable(enable)
    }

    private fun setSelectAll() {
        val featuresSportId = Config.FEATURES[tabPosition]
        // All five feature checkboxes are selected
        val selectAll = (featuresSportId?.get(sportId)?.size ?: 0) == 5
        parentCallback?.setSelectAll(selectAll)
    }

    /**
     * Changes the shared collection in place, so Config.FEATURES reflects it before apply stores
     * it. With no tab or sport entry, the change is silently dropped.
     */
    private fun addRemoveFeatures(isChecked: Boolean, name: String) {
        val featuresSportId = Config.FEATURES[tabPosition]
        val features = featuresSportId?.get(sportId)
        if (isChecked)
            features?.add(name)
        else features?.remove(name)
    }

    private fun initViews() {
        setCbFeatures()
        setSelectAll()
    }

    private fun setCbFeatures() {
        // Clears every box first so none stays ticked when its name is not stored; no listener
        // exists yet, so nothing is written back.
        selectAll(false)
        val featureSportId = Config.FEATURES[tabPosition]
        val features = featureSportId?.get(sportId)
        features?.forEach {
            when (it) {
                Features.EventWithout.name -> binding.cbFilterEventWithout.isChecked = true
                Features.FastMarket.name -> binding.cbFilterFastMarket.isChecked = true
                Features.PulseBetting.name -> binding.cbFilterPulseBetting.isChecked = true
                Features.Streaming.name -> binding.cbFilterStreaming.isChecked = true
                Features.Visualization.name -> binding.cbFilterVisualization.isChecked = true
            }
        }
    }

    fun setCallback(callback: FilterFragmentCallback) {
        this.parentCallback = callback
    }
}
