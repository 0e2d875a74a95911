/*
 * Home video data that Firestore maps to and from documents and that screens pass between each
 * other as a Parcelable. createFromParcel reads the fields in the order that writeToParcel writes
 * them, so the two methods must change together.
 */
package com.braviria.techiapplib.models.admin

import android.os.Parcel
import android.os.Parcelable

/** A home or demo video document; every parameter has a default, so Firestore can build it back. */
class HomeVideoModel(
    var id: String? = null,
    var titleHtml: String? = null,
    var videoId: String? = null,
    var offerTitle: String? = null,
    var imageSrc: String? = null,
    var isEnable: Boolean = false,
    var isLocked: Boolean? = false,
    var orderBy: Int = 0,
    var isLiveVideo: Boolean? = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(titleHtml)
        parcel.writeString(videoId)
        parcel.writeString(offerTitle)
        parcel.writeString(imageSrc)
        // isEnable cannot be null, so an int of 1 or 0 is enough.
        parcel.writeInt(if (isEnable) 1 else 0)
        // writeValue keeps a null Boolean through the parcel, which writeInt could not do;
        // readValue gives it back as null.
        parcel.writeValue(isLocked)
        parcel.writeInt(orderBy)
        parcel.writeValue(isLiveVideo)
    }

    companion object CREATOR : Parcelable.Creator<HomeVideoModel> {
        override fun createFromParcel(parcel: Parcel) = HomeVideoModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() == 1,
            parcel.readValue(null) as Boolean?,
            parcel.readInt(),
            parcel.readValue(null) as Boolean?
        )

        override fun newArray(size: Int) = arrayOfNulls<HomeVideoModel>(size)
    }
}
