package com.braviria.techiapplib.course

import com.braviria.techiapplib.models.pdf.PdfCatModel

/** Rows of a set's categories, each showing the category's title. */
class PdfCatAdapter(list: List<PdfCatModel>, setName: String?, listener: PdfCatItemListener) :
    TitleAdapter<PdfCatModel>(list, { it.title }, listener::onItemClick) {

    interface PdfCatItemListener {
        fun onItemClick(model: PdfCatModel)
    }
}
