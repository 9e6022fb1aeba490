/*
 * Shows a modal error dialog whose title, message and icon are picked from one error-type string.
 * A caller builds it through newInstance, which stores the string in the fragment arguments.
 * onCreate reads the string back into errorType before any view exists. onViewCreated then fills
 * the inflated layout through setupView, whose three setters switch on the same keys, and an
 * unknown key falls back to the no-internet texts.
 */
package com.ralbedex.sportsscore.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.ralbedex.sportsscore.R
import com.ralbedex.sportsscore.databinding.FragmentCommonAlertDialogBinding

class CommonAlertDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, so the setters called from onViewCreated can rely on it being
     * inflated.
     */
    private lateinit var binding: FragmentCommonAlertDialogBinding

    /**
     * Filled in onCreate from the arguments; a missing string becomes empty through orEmpty and
     * then lands in every else branch.
     */
    private lateinit var errorType : String

    companion object {
        val TAG : String = CommonAlertDialogFragment::class.java.simpleName
        private const val ARG_ERROR_TYPE = "argErrorType"

        @JvmStatic
        fun newInstance(errorMsg : String) = CommonAlertDialogFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ERROR_TYPE, errorMsg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            errorType = it.getString(ARG_ERROR_TYPE).orEmpty()
        }

        // setStyle only affects the dialog if it is called before the dialog is built, which is
        // why it sits in onCreate and not in a view callback.
        setStyle(STYLE_NORMAL, R.style.CommonDialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommonAlertDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // window is nullable, so the animation is set through a safe call and silently skipped if
        // there is no window.
        requireDialog().window?.setWindowAnimations(R.style.DialogAnimation)

        // setup view
        setupView()
    }

    /**
     * Order between the three setters does not matter, since each writes a different view.
     */
    private fun setupView() {
        setTitle()
        setImageView()
        setMessage()
    }

    private fun setMessage() {
        // For example "ip" selects the restricted-visiting text, while "" or an unlisted key such
        // as "timeout" shows the no-internet message.
        when (errorType) {
            "network" -> {
                binding.tvCommonMsg.text = getString(R.string.error_msg_no_internet)
            }
            "loginFailed" -> {
                binding.tvCommonMsg.text = getString(R.string.error_msg_login_failed)
            }
            "loginExpired" -> {
                binding.tvCommonMsg.text = getString(R.string.error_msg_login_expired)
            }
            "maintenance" -> {
                binding.tvCommonMsg.text = getString(R.string.error_msg_under_maintenance)
            }
            "pageNotFound" -> {
                binding.tvCommonMsg.text = getString(R.string.error_msg_page_not_found)
            }
            "ip" -> {
                binding.tvCommonMsg.text = getString(R.string.error_msg_restricted_visiting)
            }
            else -> {
                binding.tvCommonMsg.text = getString(R.string.error_msg_no_internet)
            }
        }
    }

    private fun setTitle() {
        // Uses the same keys as setMessage, so adding an error type means adding a branch to both,
        // and to setImageView.
        when (errorType) {
            "network" -> {
                binding.tvCommonDialogTitle.text = getString(R.string.error_title_no_internet)
            }
            "loginFailed" -> {
                binding.tvCommonDialogTitle.text = getString(R.string.error_title_login_failed)
            }
            "loginExpired" -> {
                binding.tvCommonDialogTitle.text = getString(R.string.error_title_login_expired)
            }
            "maintenance" -> {
                binding.tvCommonDialogTitle.text = getString(R.string.error_title_under_maintenance)
            }
            "pageNotFound" -> {
                binding.tvCommonDialogTitle.text = getString(R.string.error_msg_page_not_found)
            }
            "ip" -> {
                binding.tvCommonDialogTitle.text = getString(R.string.error_title_restricted_visiting)
            }
            else -> {
                binding.tvCommonDialogTitle.text = getString(R.string.error_title_no_internet)
            }
        }
    }

    private fun setImageView() {
        // Each branch currently loads the same drawable, so the icon does not vary with errorType;
        // getDrawable may return null, hence the nullable type.
        var imageDrawable : Drawable? = when (errorType) {
            "network" -> {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_nointernet)
            }
            "loginFailed" -> {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_nointernet)
            }
            "loginExpired" -> {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_nointernet)
            }
            "maintenance" -> {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_nointernet)
            }
            "pageNotFound" -> {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_nointernet)
            }
            "ip" -> {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_nointernet)
            }
            else -> {
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_nointernet)
            }
        }

        binding.imCommonDialog.setImageDrawable(imageDrawable)

    }
}
