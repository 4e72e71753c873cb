/*
 * Groups the data shapes for read tasks. ListOutputDTO describes one task as a Parcelable ITask
 * with a mutable status, and StuOutputDTO describes one student's reading record on a task. The
 * status of ListOutputDTO is its only field changed after construction: changeStatus sets it, and
 * isNormal and isRecover read it. StuOutputDTO adds non-null views over its nullable times.
 */
package com.xh.article.net.dto

import android.os.Parcel
import android.os.Parcelable
import com.xh.article.bean.ITask
import com.xh.common.help.DtoHelper

object TaskReadDTO {

    data class ListOutputDTO(
            val taskId: String?,
            val totalNum: Int?,
            val costTime: Long?,
            val handInNum: Int?,
            val handOverTime: Long?,
            val openTime: Long?,
            val originalId: String?,
            val originalName: String?,
            val originalType: Int?,
            var status: Int?,
            val taskObject: List<TaskObject>?,
            val taskType: Int = 4
    ):Parcelable, ITask {

        /**
         * taskType defaults to 4 when not given, so this returns 4 unless the caller passed
         * another value.
         */
        override fun provideTaskType(): Int = taskType

        // status 1: normal, 4: recoverable; a missing status counts as normal
        fun changeStatus(del: Boolean) {
            status = if (del) 4 else 1
        }

        /**
         * A null status becomes 1 here, so it counts as normal.
         */
        fun isNormal(): Boolean = 1 == (status ?: 1)

        /**
         * A null status also becomes 1 here, so isRecover is false for it.
         */
        fun isRecover(): Boolean = 4 == (status ?: 1)

        /**
         * Reads in exactly the order writeToParcel writes. Nullable numbers use readValue so that
         * nulls survive, while taskType uses readInt because it cannot be null.
         */
        constructor(source: Parcel) : this(
                source.readString(),
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readValue(Long::class.java.classLoader) as Long?,
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readValue(Long::class.java.classLoader) as Long?,
                source.readValue(Long::class.java.classLoader) as Long?,
                source.readString(),
                source.readString(),
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readValue(Int::class.java.classLoader) as Int?,
                source.createTypedArrayList(TaskObject.CREATOR),
                source.readInt()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(taskId)
            writeValue(totalNum)
            writeValue(costTime)
            writeValue(handInNum)
            writeValue(handOverTime)
            writeValue(openTime)
            writeString(originalId)
            writeString(originalName)
            writeValue(originalType)
            writeValue(status)
            // A null taskObject list is written as a marker that createTypedArrayList reads back
            // as null.
            writeTypedList(taskObject)
            writeInt(taskType)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ListOutputDTO> = object : Parcelable.Creator<ListOutputDTO> {
                override fun createFromParcel(source: Parcel): ListOutputDTO = ListOutputDTO(source)
                override fun newArray(size: Int): Array<ListOutputDTO?> = arrayOfNulls(size)
            }
        }
    }

    data class StuOutputDTO(
            val classId: String?,
            val className: String?,
            val cumulativeTime: Long?,
            val readStatus: Int?,
            val studentId: Int?,
            val studentName: String?,
            val taskId: String?,
            val uploadTime: Long?

    ){
        /**
         * Gives 0 when the server sent no cumulative time.
         */
        val cumulativeTime_2:Long
            get() = cumulativeTime?:0

        /**
         * A missing upload time falls back to the current clock, so each read can return a
         * different value.
         */
        val uploadTime_2: Long
            get() = uploadTime?: System.currentTimeMillis()

        /**
         * Leaves the conversion of readStatus to DtoHelper.toBoolean, including when it is null.
         */
        fun isRead():Boolean = DtoHelper.toBoolean(readStatus)
    }
}
