/*
 * Banner data that Firestore maps to and from documents and that screens pass to each other as a
 * Parcelable, such as the Home_Banner extra in the tests. writeToParcel and createFromParcel must
 * keep the same field order.
 */
package com.braviria.techiapplib.models.admin

import android.os.Parcel
import android.os.Parcelable

/** A banner document; every parameter has a default, so Firestore can build it back. */
class HomeBannerModel(
    var id: String? = null,
    var titleHtml: String? = null,
    var offerTitle: String? = null,
    var imageSrc: String? = null,
    var isEnable: Boolean = false,
    var orderBy: Int = 0
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(titleHtml)
        parcel.writeString(offerTitle)
        parcel.writeString(imageSrc)
        // Stored as 1 or 0, and reading counts only 1 as true.
        parcel.writeInt(if (isEnable) 1 else 0)
        parcel.writeInt(orderBy)
    }

    companion object CREATOR : Parcelable.Creator<HomeBannerModel> {
        override fun createFromParcel(parcel: Parcel) = HomeBannerModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() == 1,
            parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<HomeBannerModel>(size)
    }
}
