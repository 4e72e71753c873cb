/*
 * Int codes for note formats: DEFAULT is 0 and V1 is 1.
 */
package com.xh.common.constants;

public interface NoteVersion {
    /**
     * 默认的笔注格式，基于setline（服务器）
     */
    int DEFAULT = 0;
    /**
     * 基于自定义的document模式
     */
    int V1 = 1;
}
