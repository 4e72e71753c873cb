/*
 * Wraps a list of feedback items with two integral values.
 */
package com.xh.article.mine.bean

data class FeedbackResponse(val data: ArrayList<FeedbackItemInfo>?, val reportFalseIntegral: Int?, val reportTrueIntegral: Int?)
