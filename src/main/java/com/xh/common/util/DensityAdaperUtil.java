/*
 * Empty deprecated class with no members.
 */
package com.xh.common.util;

@Deprecated
public class DensityAdaperUtil {
}
