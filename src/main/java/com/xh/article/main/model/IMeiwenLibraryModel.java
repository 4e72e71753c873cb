/*
 * Contract for fetching library home data as an RxJava Single, with a flag choosing local over
 * network.
 */
package com.xh.article.main.model;

import com.xh.article.bean.response.LibraryHomeOutputDTO;

import io.reactivex.Single;

public interface IMeiwenLibraryModel {
   Single<LibraryHomeOutputDTO> getLibrayColumns(boolean local);
}
