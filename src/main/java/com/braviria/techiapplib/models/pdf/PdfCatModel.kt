package com.braviria.techiapplib.models.pdf

import java.io.Serializable

/** A category of a set, in "data_live_class/{set}/category". */
class PdfCatModel(
    var id: String = "",
    var title: String = "",
    var orderBy: Int = 0
) : Serializable
