/*
 * Base for home widget holders, with a helper that sets a widget title and hides the view when the
 * title is null or empty.
 */
package com.belrivia.iBenitoJuarez.ui.main.home

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.belrivia.iBenitoJuarez.api.models.Widget
import com.belrivia.iBenitoJuarez.ui.base.recyclerview.BaseViewHolder

abstract class BaseWidgetHolder(binding: ViewBinding) : BaseViewHolder<Widget>(binding) {
    protected fun TextView.title(title: String?) {
        text = title
        isVisible = !title.isNullOrEmpty()
    }
}
