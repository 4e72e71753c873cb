/*
 * Callback that receives the source of a clicked image in paginated text.
 */
package com.daltezo.pagination

interface PaginationImgClickListener {

    fun onClick(src: String?)

}
