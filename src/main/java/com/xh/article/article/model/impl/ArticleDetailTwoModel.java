/*
 * Saves annotation results for an article in two forms. One is a full correction record that is
 * stored in the local database and then sent; the other is a notes-only update sent as string
 * parameters. Both paths take the corrector's identity, type, name and class from the current
 * user.
 */
package com.xh.article.article.model.impl;

import android.text.TextUtils;

import com.xh.article.article.model.IArticleDetailTwoModel;
import com.xh.article.bean.request.CorrectArticleInputDTO;
import com.xh.common.db.DBUtil;
import com.xh.common.http.CallBack;
import com.xh.common.http.requests.ArticleService;
import com.xh.common.util.CommonUtil;
import com.xh.common.util.UserInfoUtil;

import java.util.HashMap;

/**
 * <pre>
 *     desc   : 作文范文model
 * </pre>
 */

public class ArticleDetailTwoModel implements IArticleDetailTwoModel {


    @Override
    public void saveCorrectResult(String articleId, String notes, int notesVersion, int score, int inputBoxTimes, int displayRange, CallBack<String> back) {
        CorrectArticleInputDTO correctArticleInputDTO = new CorrectArticleInputDTO();
        correctArticleInputDTO.setNotes(notes);
        correctArticleInputDTO.setArticleId(articleId);
        correctArticleInputDTO.setScore(score);
        correctArticleInputDTO.setNotesVersion(notesVersion);
        correctArticleInputDTO.setDisplayRange(displayRange);
        // TextUtils.isEmpty is true for both null and empty notes, and the count then drops to 0:
        // empty notes with inputBoxTimes 3 record 0.
        correctArticleInputDTO.setInputBoxTimes(TextUtils.isEmpty(notes)?0:inputBoxTimes);
        correctArticleInputDTO.setCorrectorId(CommonUtil.getUserId());
        correctArticleInputDTO.setCorrectorType(UserInfoUtil.getUserType());
        correctArticleInputDTO.setCorrectorName(UserInfoUtil.getUserName());
        correctArticleInputDTO.setClassId(UserInfoUtil.getClassId());
        // The local write happens first and does not wait for the request, so the record stays
        // stored whatever the server answers.
        DBUtil.getCorrectArticleInputService().insertOrUpdate(correctArticleInputDTO);
        ArticleService.saveCorrectResult(correctArticleInputDTO,back);
    }

    @Override
    public void saveNotes(String articleId, String notes, int notesVersion, int inputBoxTimes, CallBack<String> back) {
        HashMap<String, String> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("classId", UserInfoUtil.getClassId());
        // Every value is sent as text. Here the corrector id comes from UserInfoUtil.getId, and
        // inputBoxTimes is sent as given even when notes is empty.
        params.put("correctorId", String.valueOf(UserInfoUtil.getId()));
        params.put("correctorName", UserInfoUtil.getUserName());
        params.put("correctorType", String.valueOf(UserInfoUtil.getUserType()));
        params.put("inputBoxTimes", String.valueOf(inputBoxTimes));
        params.put("notes", notes);
        params.put("notesVersion", String.valueOf(notesVersion));
        ArticleService.saveArticleNotes(params, back);
    }
}
