/*
 * Empty holder object for network endpoints; it declares no members.
 */
package com.xh.article.net

object Api {

}
