/*
 * Italic tag for pagination, with no changes to TagI behaviour.
 */
package com.daltezo.pagination.tag

import com.daltezo.pagination.IPaginationConfig
import com.daltezo.text.tag.TagI

class PaginationTagI<Config : IPaginationConfig> : TagI<Config>()
