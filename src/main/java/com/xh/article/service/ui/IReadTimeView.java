package com.xh.article.service.ui;

/**
 * 使用时长计时的宿主（ReadTimeService），结果都经由回调返回。
 */
public interface IReadTimeView {
}
