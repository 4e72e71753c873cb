/*
 * Lets a container page ask a child page to load its data.
 */
package com.xh.article.main.ui;

/**
 * 样文库列表页中可刷新的子页
 */
public interface ILibraryInterface {
    void initData();
}
