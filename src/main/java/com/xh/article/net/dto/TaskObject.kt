/*
 * Carries a class's id, name and type between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor mirror each other field by field, and CREATOR lets the framework
 * rebuild single instances and arrays.
 */
package com.xh.article.net.dto

import android.os.Parcel
import android.os.Parcelable

class TaskObject(val classId: String?, val className: String?,  val classType: Int?):Parcelable {

    /**
     * Must read the three fields in the same order writeToParcel writes them.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(classId)
        writeString(className)
        // writeValue tags the value, so a null classType round-trips through readValue in the
        // constructor.
        writeValue(classType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaskObject> = object : Parcelable.Creator<TaskObject> {
            override fun createFromParcel(source: Parcel): TaskObject = TaskObject(source)
            override fun newArray(size: Int): Array<TaskObject?> = arrayOfNulls(size)
        }
    }
}
