/*
 * Lets the user pick how changed odds are accepted, using three radio buttons. onCreate checks the
 * button whose tag_accept string equals the stored SharedHelper.oddsAccept; if none matches, no
 * button starts checked. OK copies the checked button's tag into both Config.BET_ACCEPT_MODE and
 * the stored preference, then dismisses. Cancel dismisses without saving.
 */
package com.ralbedex.sportsscore.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RadioButton

import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.config.Config
import com.ralbedex.sportsscore.databinding.CustomDialogChooseBinding
import com.ralbedex.sportsscore.util.SharedHelper

class OddsDialog(
    context: Context,
    val userPreferences: SharedHelper
) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            CustomDialogChooseBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        // A transparent window background lets the layout draw its own shape in place of the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        when (userPreferences.oddsAccept) {
            context.getString(R.string.tag_accept_any) ->
            {
                binding.rbAcceptAll.isChecked = true
            }
            context.getString(R.string.tag_accept_higher) -> {
                binding.rbAcceptBetter.isChecked = true
            }
            context.getString(R.string.tag_accept_none) -> {
                binding.rbNotAccept.isChecked = true
            }
        }

        setClickListener(binding)

    }

    private fun setClickListener(binding: CustomDialogChooseBinding) {
        binding.btnDialogOk.setOnClickListener {
            val selectedId = binding.rgDialog.checkedRadioButtonId
            val radioButton = findViewById<RadioButton>(selectedId)
            // The saved value is the button's tag, so the tags in the layout must equal the
            // tag_accept strings that onCreate compares against.
            Config.BET_ACCEPT_MODE = radioButton.tag.toString()
            userPreferences.oddsAccept = radioButton.tag.toString()
            dismiss()
        }

        binding.btnDialogCancel.setOnClickListener {
            dismiss()
        }
    }
}
