/*
 * Contract for reading the current user's stored profile synchronously, returning it directly.
 */
package com.xh.article.main.model;

import com.xh.article.bean.UserInfo;

public interface IMineStudentModel {
    UserInfo getUserInfoFromDB();
}
