/*
 * A section list item for a column library. A header row carries a title plus the headerHasItems,
 * isStudent and flag values. A content row wraps one ColumnEntity through SectionEntity.
 */
package com.xh.article.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.xh.article.article.bean.ColumnEntity;

public class LibraryColumnSection extends SectionEntity<ColumnEntity> {

    private boolean headerHasItems;
    private boolean isStudent;
    private int flag;
    public LibraryColumnSection(boolean isHeader, String header, boolean headerHasItems, boolean isStudent, int flag) {
        super(isHeader, header);
        this.headerHasItems = headerHasItems;
        this.isStudent = isStudent;
        this.flag = flag;
    }

    /**
     * Content rows leave the three header fields at false, false and 0.
     */
    public LibraryColumnSection(ColumnEntity columnEntity) {
        super(columnEntity);
    }

    public boolean isHeaderHasItems() {
        return headerHasItems;
    }

    public void setHeaderHasItems(boolean headerHasItems) {
        this.headerHasItems = headerHasItems;
    }

    public boolean isStudent() {
        return isStudent;
    }

    public void setStudent(boolean student) {
        isStudent = student;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
