/*
 * Resource codes that BuryUtil's article helpers assign to records.
 */
package com.xh.common.bury.constant;

public interface BuryResourceType {
    int USER = 1;
    int LIBRARY = 2;
}
