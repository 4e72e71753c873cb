package com.xh.article.article.bean;

/**
 * Plain holder for one search history record. It carries a row id, a key, a scope, a type and a
 * user id. The accessors keep the m prefix in their names, as in getMKey and getMScope.
 */
public class SearchHistoryEntity{

    /**
     * Being a boxed Long, autoId stays null unless the full constructor or setAutoId sets it.
     */
    private Long autoId;
    private String mKey;
    private int mScope;
    private int mType;
    private int userId;

    /**
     * This leaves mKey and autoId null and every int field 0.
     */
    public SearchHistoryEntity() {
    }

    public SearchHistoryEntity(Long autoId, String mKey, int mScope, int mType, int userId) {
        this.autoId = autoId;
        this.mKey = mKey;
        this.mScope = mScope;
        this.mType = mType;
        this.userId = userId;
    }

    public Long getAutoId() {
        return autoId;
    }

    public void setAutoId(Long autoId) {
        this.autoId = autoId;
    }

    public String getMKey() {
        return mKey;
    }

    public void setMKey(String mKey) {
        this.mKey = mKey;
    }

    public int getMScope() {
        return mScope;
    }

    public void setMScope(int mScope) {
        this.mScope = mScope;
    }

    public int getMType() {
        return mType;
    }

    public void setMType(int mType) {
        this.mType = mType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
