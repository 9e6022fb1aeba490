/*
 * Reformats a stake field with US thousands separators after each edit and tells an
 * EditTextListener whether the field holds a usable value.
 */
package com.ralbedex.sportsscore.view

import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

import androidx.appcompat.widget.AppCompatEditText

class PresetStakeTextWatcher(private val editText: AppCompatEditText, private val listener: EditTextListener) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        keepAddingDigitAtTheEnd(s)
    }

    private fun keepAddingDigitAtTheEnd(s: CharSequence?) {
        // Empty, blank or exactly "0" text is reported as empty and left unchanged.
        if (s.toString().isNotEmpty() && !s.toString().isBlank() && s.toString() != "0") {
            listener.isNotEmpty(editText)
            // Detach while rewriting the text so this watcher is not re-triggered
            editText.removeTextChangedListener(this)
            // Commas are stripped before parsing, so "12,3456" becomes 123456 and is written back
            // as "123,456".
            val str = s.toString().replace(",", "")
            val formattedString = String.format(Locale.US, "%,d", str.toLong())
            editText.text?.clear()
            editText.append(formattedString)
            editText.addTextChangedListener(this)
        }else{listener.isEmpty(editText)}
    }
}
