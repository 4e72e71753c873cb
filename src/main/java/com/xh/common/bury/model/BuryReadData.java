/*
 * Reading-event tracking record that adds article id, article type, resource type and event type
 * to the inherited id and time. The four fields can only be written, except through toString.
 */
package com.xh.common.bury.model;

/**
 * 阅读文章埋点：type 见 BuryConstant，resourceType 见 BuryResourceType
 */
public class BuryReadData extends BuryBaseData {
    private String articleId;
    private int articleType;
    private int resourceType;
    private int type;

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints the inherited id but not the inherited time.
        return "BuryReadData{id=" + getId() + ", articleId='" + articleId + "', articleType=" + articleType
                + ", resourceType=" + resourceType + ", type=" + type + "}";
    }
}
