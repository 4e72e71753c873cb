/*
 * Single query, shared by group and member types, for whether an entry is currently chosen.
 */
package com.xh.article.mine.bean.clazz;

public interface IChooseInterface {
    boolean isChosen();

}
