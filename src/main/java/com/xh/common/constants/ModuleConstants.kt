/*
 * Holds compile-time string keys for module switches, grouped by role; each key joins its role's
 * private prefix to a shared module suffix.
 */
package com.xh.common.constants

/**
 * 与主模块（从module取开关）
 */
interface ModuleConstants {

    object Student {
        /**
         * Private, so only the finished keys are visible; changing it renames every student key
         * below.
         */
        private const val PRE = "CA105004_STU_"

        object HomeWork {
            const val KEY = PRE + "MODULE_HOME_WORK"
        }

        object MoodEssay {
            const val KEY = PRE + "MODULE_MOOD_ESSAY"
        }

        object ExcellentWork {
            const val CLASS_RANK = PRE + "MODULE_EXCELLENT_WORK_CLASS_RANK"
        }
    }

    object Teacher {
        private const val PRE = "CA105004_TCH_"

        object HomeWork {
            const val KEY = PRE + "MODULE_HOME_WORK"
        }

        object MoodEssay {
            const val KEY = PRE + "MODULE_MOOD_ESSAY"
        }

        object ExcellentWork {
            const val CLASS_RANK = PRE + "MODULE_EXCELLENT_WORK_CLASS_RANK"
        }
    }
}
