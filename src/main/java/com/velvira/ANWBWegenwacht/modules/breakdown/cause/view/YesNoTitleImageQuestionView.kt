/*
 * Shows a yes/no question with a title, text and image above the answer buttons. The inflateLayout
 * override supplies the richer layout to the base initView, which fills in the question and wires
 * the buttons. This initView then fills the extra views from the strings and drawable given to the
 * constructor.
 */
package com.velvira.ANWBWegenwacht.modules.breakdown.cause.view

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.velvira.ANWBWegenwacht.R
import com.velvira.ANWBWegenwacht.databinding.YesNoTitleImageQuestionBinding
import com.velvira.ANWBWegenwacht.modules.breakdown.cause.data.QuestionViewModel

class YesNoTitleImageQuestionView(pActivity: Activity?, private val mImageTitle: String,
                                  private val mImageText: String, private val mImage: Drawable) : YesNoQuestionView(pActivity) {

    override fun inflateLayout(): ViewBinding {
        return YesNoTitleImageQuestionBinding.inflate(LayoutInflater.from(mActivity), null, false)
    }

    override fun initView(pQuestionViewModel: QuestionViewModel): ViewBinding {
        // The base initView always returns the binding from inflateLayout, so the !! does not
        // throw here.
        val binding = super.initView(pQuestionViewModel)!!

        val titleTextView = binding.root.findViewById<TextView>(R.id.image_title)
        val textTextView = binding.root.findViewById<TextView>(R.id.image_text)
        val imageView = binding.root.findViewById<ImageView>(R.id.image)

        titleTextView.text = mImageTitle
        textTextView.text = mImageText
        imageView.setImageDrawable(mImage)

        return binding
    }
}
