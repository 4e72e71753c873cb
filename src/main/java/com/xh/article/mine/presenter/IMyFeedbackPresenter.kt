package com.xh.article.mine.presenter

/**
 * 我的反馈
 */
interface IMyFeedbackPresenter
