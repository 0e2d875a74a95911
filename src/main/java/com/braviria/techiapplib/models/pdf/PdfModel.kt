package com.braviria.techiapplib.models.pdf

/** A PDF of a category, in ".../category/{cat}/pdf_data". */
class PdfModel(
    var id: String = "",
    var title: String = "",
    var fileUrl: String = "",
    var orderBy: Int = 0
)
