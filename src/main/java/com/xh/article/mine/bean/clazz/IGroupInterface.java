/*
 * Group entries add to the chosen query whether the group itself is custom.
 */
package com.xh.article.mine.bean.clazz;

public interface IGroupInterface extends IChooseInterface {
    boolean isCustomGroup();
}
