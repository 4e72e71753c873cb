/*
 * Section entry for BaseRecyclerViewAdapterHelper lists: either a header row with a title, or an
 * item row wrapping a group. It also answers whether that row belongs to a custom group.
 */
package com.xh.article.mine.bean.clazz;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ClazzSectionBean extends SectionEntity<IGroupInterface> {

    private boolean isCustomGroup = false;

    public ClazzSectionBean(IGroupInterface bean) {
        super(bean);
    }

    public ClazzSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ClazzSectionBean(boolean isHeader, String header, boolean isCustomGroup) {
        // Reuses the header constructor and then records the custom flag, which only matters while
        // no group is wrapped.
        this(isHeader, header);
        this.isCustomGroup = isCustomGroup;
    }

    public boolean isCustomGroup() {
        // t is the item stored by SectionEntity; for item rows the wrapped group decides, while
        // header rows, where t is null, fall back to the flag given at construction, false by
        // default.
        return t != null ? t.isCustomGroup() : isCustomGroup;
    }
}
