/*
 * Shows a bottom sheet with a title, a description and a dismiss button, and tells an optional
 * listener when it closes. newInstance packs the two texts into the fragment arguments, onCreate
 * reads them back, and onCreateDialog binds them into the inflated layout. The fragment must
 * therefore be built through newInstance, or onCreate fails on the missing arguments. When shown,
 * the sheet gets a rounded background and is fully expanded; closing it by any route reaches
 * onDismiss, which calls dismissListener.
 */
package com.oblanor.android.tutorial

import android.app.Dialog
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
import android.support.design.widget.BottomSheetDialogFragment
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.oblanor.android.R
import com.oblanor.android.databinding.TutorialDialogBinding

class TutorialDialog : BottomSheetDialogFragment() {
    private lateinit var binding: TutorialDialogBinding
    private lateinit var title: String
    private lateinit var description: String

    /**
     * Set by the caller after newInstance and not saved in the arguments, so a fragment the system
     * recreates has it null.
     */
    var dismissListener: OnDismissListener? = null

    interface OnDismissListener {
        fun onDismiss()
    }

    companion object {
        fun newInstance(title: String, description: String): TutorialDialog {
            val dialog = TutorialDialog()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("description", description)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = arguments!!.get("title") as String
        description = arguments!!.get("description") as String
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.tutorial_dialog, null, false)
        binding.title = title
        binding.description = description
        val dialog: BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            // The sheet container comes from the design library's bottom sheet layout; the
            // background is set here because that view exists only once the dialog is shown.
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            bottomSheet.setBackgroundResource(R.drawable.bg_bottom_sheet_round)
            val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
            // Forced to fully expanded so the whole content is visible without the user dragging
            // the sheet up.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding.btGotIt.setOnClickListener { dismiss() }
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }
}
