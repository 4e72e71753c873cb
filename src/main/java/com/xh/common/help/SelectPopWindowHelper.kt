/*
 * Builds single-choice popups for picking a class, a task target, an article rating, a task sort
 * order or an article action. Each builder turns its entries into SelectPopItem labels paired with
 * string ids, registers an Action callback and returns the popup from createPopup. The lookup
 * builders also preselect an id. When a pick arrives, their callback returns the first original
 * entry whose id, converted the same way, equals the picked id. A null pick or an unmatched id
 * calls nothing, while the two action builders pass the picked item straight through.
 */
package com.xh.common.help

import android.content.Context
import com.xh.article.bean.ArticleRatingBean
import com.xh.article.bean.ClassInfo
import com.xh.article.mine.bean.clazz.OfficialClazzEntity
import com.xh.article.mission.bean.TaskSortBean
import com.xh.article.net.dto.TaskObject
import com.xh.common.pop.ArticleSelectMorePop
import com.xh.common.pop.SimpleSelectMorePop
import com.xh.tingsd.commoncore.call.Action
import com.xh.tingsd.commonui.popup.SelectPopItem
import kotlin.jvm.JvmStatic

/**
 * 关于一些列表操作时弹窗单选列表
 */
object SelectPopWindowHelper {

    /**
     * Java sees a static method, and JvmOverloads adds an overload without select; labels are
     * clazzName, ids clazzId, and no select passes a null preselected id.
     */
    @JvmStatic
    @JvmOverloads
    fun createSelectClass(context: Context, classData: List<OfficialClazzEntity>, select: OfficialClazzEntity? = null, block: (OfficialClazzEntity) -> Unit): SimpleSelectMorePop<SelectPopItem> = SimpleSelectMorePop(context, classData.map {
        SelectPopItem(
            it.clazzName,
            it.clazzId
        )
    })
        .setSelect(select?.clazzId)
        .setCallBack(object : Action<SelectPopItem> {
            override fun apply(p: SelectPopItem?) {
                // If several classes share a clazzId the first in classData wins; an id absent
                // from classData invokes nothing.
                p?.let { selectItem ->
                    val clazz = classData.firstOrNull { e -> selectItem.id == e.clazzId }
                    if (clazz != null) {
                        block(clazz)
                    }
                }
            }
        }).setFocusAndOutsideEnable<SimpleSelectMorePop<SelectPopItem>>(true).createPopup()


    /**
     * Same flow as createSelectClass, keyed on ClassInfo.className and classId.
     */
    @JvmStatic
    @JvmOverloads
    fun createSelectClassByClass(
        context: Context,
        classData: List<ClassInfo>,
        select: ClassInfo? = null,
        block: (ClassInfo) -> Unit
    ): SimpleSelectMorePop<SelectPopItem> = SimpleSelectMorePop(context, classData.map { SelectPopItem(it.className, it.classId) }).setSelect(select?.classId)
        .setCallBack(object : Action<SelectPopItem> {
            override fun apply(p: SelectPopItem?) {
                p?.let { selectItem ->
                    val clazz = classData.firstOrNull { e -> selectItem.id == e.classId }
                    if (clazz != null) {
                        block(clazz)
                    }
                }
            }

        }).setFocusAndOutsideEnable<SimpleSelectMorePop<SelectPopItem>>(true).createPopup()


    /**
     * Null className or classId become empty strings and a missing select preselects the empty id,
     * so entries lacking a classId share one id and any of them resolves to the first.
     */
    @JvmStatic
    @JvmOverloads
    fun createSelectTaskObjectByClass(
        context: Context,
        classData: List<TaskObject>,
        select: TaskObject? = null,
        block: (TaskObject) -> Unit
    ): SimpleSelectMorePop<SelectPopItem> = SimpleSelectMorePop<SelectPopItem>(
        context,
        classData.map { SelectPopItem(it.className ?: "", it.classId ?: "") })
        .setSelect(select?.classId ?: "")
        .setCallBack(object : Action<SelectPopItem> {
            override fun apply(p: SelectPopItem?) {
                // The lookup repeats the empty-string fallback so ids compare equal to those built
                // above.
                p?.let { selectItem ->
                    val clazz = classData.firstOrNull { e -> selectItem.id == (e.classId ?: "") }
                    if (clazz != null) {
                        block(clazz)
                    }
                }
            }

        }).setFocusAndOutsideEnable<SimpleSelectMorePop<SelectPopItem>>(true).createPopup()


    /**
     * Options come from the fixed ArticleRatingBean.List with the rating as text for id; toString
     * on a nullable makes an absent select pass the text "null" as preselected id.
     */
    @JvmStatic
    @JvmOverloads
    fun createSelectArticleRating(
        context: Context,
        select: ArticleRatingBean? = null,
        block: (ArticleRatingBean) -> Unit
    ): SimpleSelectMorePop<SelectPopItem> = ArticleRatingBean.List.let { data ->
        SimpleSelectMorePop(
            context,
            data.map { SelectPopItem(it.ratingTip, it.rating.toString()) })
            .setSelect(select?.rating.toString())
            .setCallBack(object : Action<SelectPopItem> {
                override fun apply(p: SelectPopItem?) {
                    p?.let { selectItem ->
                        val rating = data.firstOrNull { e -> selectItem.id == e.rating.toString() }
                        if (rating != null) {
                            block(rating)
                        }
                    }
                }

            }).setFocusAndOutsideEnable<SimpleSelectMorePop<SelectPopItem>>(true).createPopup()
    }


    /** 列表排序显示 */
    @JvmOverloads
    @JvmStatic
    fun createTaskSort(
            context: Context,
            data: List<TaskSortBean>,
            select: TaskSortBean? = null,
            block: ((TaskSortBean) -> Unit)
    ): SimpleSelectMorePop<SelectPopItem> = data.let {
        // Ids are the sort type as text and labels its name; a null select likewise passes the
        // text "null".
        SimpleSelectMorePop(
                context,
                data.map { SelectPopItem(it.name, it.type.toString()) })
                .setSelect(select?.type.toString())
                .setCallBack(object : Action<SelectPopItem> {
                    override fun apply(p: SelectPopItem?) {
                        p?.let { selectItem ->
                            val t = data.firstOrNull { e -> selectItem.id == e.type.toString() }
                            if (t != null) {
                                block(t)
                            }
                        }
                    }

                }).setFocusAndOutsideEnable<SimpleSelectMorePop<SelectPopItem>>(true).createPopup()
    }


    /** 文章的操作编辑窗口 */
    @JvmStatic
    fun createArticleOpera(
        context: Context,
        data: List<SelectPopItem>,
        block: (SelectPopItem) -> Unit
    ): SimpleSelectMorePop<SelectPopItem> = SimpleSelectMorePop<SelectPopItem>(context, data)
        .setCallBack(object : Action<SelectPopItem> {
            // Caller-built items are shown as given, without preselection, and the picked item
            // goes to block with no lookup.
            override fun apply(p: SelectPopItem?) {
                p?.let { selectItem ->
                    block(selectItem)
                }
            }

        }).setFocusAndOutsideEnable<SimpleSelectMorePop<SelectPopItem>>(true).createPopup()

    /**
     * Uses ArticleSelectMorePop and preselects selectId unchanged; with no default arguments there
     * is no JvmOverloads, and the pick is forwarded directly.
     */
    @JvmStatic
    fun createArticleOperaWithReport(
        context: Context,
        data: List<SelectPopItem>,
        selectId: String,
        block: (SelectPopItem) -> Unit
    ): ArticleSelectMorePop<SelectPopItem> = ArticleSelectMorePop<SelectPopItem>(context, data)
        .setSelect(selectId)
        .setCallBack(object : Action<SelectPopItem> {
            override fun apply(p: SelectPopItem?) {
                p?.let { selectItem ->
                    block(selectItem)
                }
            }

        }).setFocusAndOutsideEnable<ArticleSelectMorePop<SelectPopItem>>(true).createPopup()

}
