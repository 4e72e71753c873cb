/*
 * Member entries add whether the member belongs to a custom class; CustomClazzMemberEntity always
 * answers true.
 */
package com.xh.article.mine.bean.clazz;

public interface IMemberInterface extends IChooseInterface {
    boolean isCustomMember();
}
