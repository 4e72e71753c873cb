package com.xh.article.bean

interface ITask {
    fun provideTaskType(): Int

    /**
     * Maps the task type to its resource type; -1 for unknown task types.
     */
    fun getResourceTypeFromTaskType(): Int {
        return when (provideTaskType()) {
            // Only task types 1 and 3 have a resource type.
            1 -> 100
            3 -> 110
            else -> -1
        }
    }
}
