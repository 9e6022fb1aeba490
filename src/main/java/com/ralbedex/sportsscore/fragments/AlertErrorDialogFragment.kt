/*
 * Shows an error message in a dialog with a transparent window background and one OK button that
 * dismisses it. The message travels through the fragment arguments: newInstance stores it under
 * ARG_ERROR_MSG, onCreate reads it back, and onViewCreated writes it into the text view once
 * onCreateView has inflated the binding. The show override makes a second call with the same tag
 * do nothing while an earlier dialog under that tag is still on screen.
 */
package com.ralbedex.sportsscore.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.ralbedex.sportsscore.databinding.FragmentAlertErrorDialogBinding

class AlertErrorDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentAlertErrorDialogBinding

    private var errorMsg: String? = null

    companion object {
        @JvmStatic
        fun newInstance(errorMsg: String) =
            AlertErrorDialogFragment()
                .apply {
                    // The message goes into arguments rather than a field, so it survives when the
                    // system recreates the fragment.
                    arguments = Bundle().apply {
                        putString(ARG_ERROR_MSG, errorMsg)
                    }
                }

        val TAG: String = AlertErrorDialogFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            errorMsg = it.getString(ARG_ERROR_MSG)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlertErrorDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setupView()
        setupClickListeners()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Skip showing when a dialog with the same tag is already visible and not being removed
        val existingFragment = tag?.let { manager.findFragmentByTag(it) as DialogFragment? }
        // With a null tag or no fragment found, the left side is true and the dialog is shown.
        val shouldShow = existingFragment?.dialog?.isShowing != true || existingFragment?.isRemoving == true

        if (shouldShow) {
            super.show(manager, tag)
        }
    }

    private fun setupClickListeners() {
        binding.btnOk.setOnClickListener { dismiss() }
    }

    private fun setupView() {
        binding.tvErrorMsg.text = errorMsg
    }
}
