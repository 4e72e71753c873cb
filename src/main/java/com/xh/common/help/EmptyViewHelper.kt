/*
 * Builds placeholder views for screens that have nothing to show: every factory pairs one
 * background image with one message string and delegates to SimpleEmptyView.create, so changes to
 * how these views look belong in create rather than here. Each call builds a new view from the
 * given context.
 */
package com.xh.common.help

import android.content.Context
import android.view.View
import com.xh.aartunc.R
import com.xh.common.view.empty.SimpleEmptyView

object EmptyViewHelper {

    @JvmStatic
    fun articleEmptyView(context: Context): SimpleEmptyView {
        return SimpleEmptyView.create(context, R.mipmap.empty_bg1, R.string.noarticles)
    }


    @JvmStatic
    fun commentEmptyView(context: Context): View {
        return SimpleEmptyView.create(context, R.mipmap.empty_bg1, R.string.no_comment)
    }

    @JvmStatic
    fun exercisesEmptyView(context: Context): View {
        return SimpleEmptyView.create(context, R.mipmap.empty_bg1, R.string.no_exercises)
    }

    @JvmStatic
    fun draftsEmptyView(context: Context): View {
        return SimpleEmptyView.create(context, R.mipmap.empty_bg2, R.string.noessays)
    }

    @JvmStatic
    fun collectEmptyView(context: Context): View {
        return SimpleEmptyView.create(context, R.mipmap.empty_bg2, R.string.no_collect)
    }

    @JvmStatic
    fun readEmptyView(context: Context): View {
        return SimpleEmptyView.create(context, R.mipmap.empty_bg2, R.string.no_read)
    }

    @JvmStatic
    fun homeWorkEmptyView(context: Context): View {
        return SimpleEmptyView.create(context, R.mipmap.empty_bg3, R.string.no_homeWork)
    }

    @JvmStatic
    fun homeWorkCompleteEmptyView(context: Context): View {
        return SimpleEmptyView.create(context, R.mipmap.empty_bg3, R.string.no_homeWork_complete)
    }

    @JvmStatic
    fun searchEmptyView(context: Context): View {
        // Passes 100f as the fourth argument, matching searchSerializeEmptyView's default; the
        // other factories use the three-argument form.
        return SimpleEmptyView.create(context, R.mipmap.empty_bg4, R.string.no_search, 100f)
    }

    @JvmStatic
    fun searchSerializeEmptyView(context: Context, topDpVal: Float? = 100f): View {
        return SimpleEmptyView.create(context, R.mipmap.empty_bg4, R.string.no_serialize, topDpVal)
    }

    @JvmStatic
    fun dataEmptyView(context: Context): View {
        return SimpleEmptyView.create(context, R.mipmap.empty_bg5, R.string.no_data)
    }

    @JvmStatic
    fun cloudEssaysEmptyView(context: Context): View {
        return SimpleEmptyView.create(context, R.mipmap.empty_bg6, R.string.nocloudessays)
    }

    @JvmStatic
    fun noCorrectionsEmptyView(context: Context): View {
        return SimpleEmptyView.create(context, R.mipmap.empty_bg7, R.string.no_corrections)
    }

    @JvmStatic
    fun approvedEmptyView(context: Context): View {
        return SimpleEmptyView.create(context, R.mipmap.empty_bg8, R.string.no_approved)
    }

    @JvmStatic
    fun feedbackEmptyView(context: Context): View {
        // Reuses empty_bg2, as do the drafts, collect, read and teacher home work views; only the
        // message differs.
        return SimpleEmptyView.create(context, R.mipmap.empty_bg2, R.string.no_feed_back)
    }

    @JvmStatic
    fun teacherHomeWorkEmptyViews(context: Context): View {
        return SimpleEmptyView.create(context, R.mipmap.empty_bg2, R.string.teacher_home_work_empty)
    }
}
