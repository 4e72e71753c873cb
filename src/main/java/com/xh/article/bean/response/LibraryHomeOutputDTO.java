/*
 * Response for the library home screen, carrying the material, excellent-article and personal
 * column lists plus the second-level tags for the whole role.
 */
package com.xh.article.bean.response;

import com.xh.article.article.bean.ColumnEntity;
import com.xh.article.bean.SerialTagEntity;

import java.util.ArrayList;
import java.util.List;

public class LibraryHomeOutputDTO {
    // 素材库
    private List<ColumnEntity> materialLibrary;

    // 优秀作文库
    private List<ColumnEntity> articleLibrary;

    // 我的素材库
    private List<ColumnEntity> personalLibrary;

    // 整个角色对应的二级栏目
    private List<SerialTagEntity> tagOutputDTOS;

    /**
     * Never returns null: when the field is unset it returns a new empty ArrayList that is not
     * stored, so adding to that list leaves the DTO unchanged; the other three getters work the
     * same way.
     */
    public List<ColumnEntity> getArticleLibrary() {
        return articleLibrary == null ? new ArrayList<>() : articleLibrary;
    }

    /**
     * Stores the given list reference as is; setting null makes the getter fall back to a fresh
     * empty list.
     */
    public void setArticleLibrary(List<ColumnEntity> articleLibrary) {
        this.articleLibrary = articleLibrary;
    }

    public List<ColumnEntity> getMaterialLibrary() {
        return materialLibrary == null ? new ArrayList<>(): materialLibrary;
    }

    public void setMaterialLibrary(List<ColumnEntity> materialLibrary) {
        this.materialLibrary = materialLibrary;
    }

    public List<ColumnEntity> getPersonalLibrary() {
        return personalLibrary == null ? new ArrayList<>(): personalLibrary;
    }

    public void setPersonalLibrary(List<ColumnEntity> personalLibrary) {
        this.personalLibrary = personalLibrary;
    }

    public List<SerialTagEntity> getTagOutputDTOS() {
        return tagOutputDTOS == null ? new ArrayList<>():tagOutputDTOS;
    }

    public void setTagOutputDTOS(List<SerialTagEntity> tagOutputDTOS) {
        this.tagOutputDTOS = tagOutputDTOS;
    }
}
