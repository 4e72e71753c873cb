/*
 * Collects what a teacher sets for a task (the chosen original, type, description, deadline, open
 * time and word limits) together with the list of students it goes to. The class is Serializable,
 * and so is its nested ListBean, so a whole request can be placed in an Intent or Bundle between
 * screens. Every field type it holds, including the ClazzInfo list, must also be serializable for
 * that to succeed.
 */
package com.xh.article.mission.bean;

import com.xh.article.bean.ClazzInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Body of SAVE_TASK: the task a teacher sets and the students it goes to.
 */
public class SetObjectReq implements Serializable {
    private int teacherId;
    private String teacherName;
    /**
     * Id and name of the chosen original, both strings that stay null until set.
     */
    private String originalId;
    private String originalName;
    private int taskType;
    private int originalType;
    private String taskDescribe;
    /**
     * Stored as an int, so it can hold at most 2,147,483,647, unlike openTime, which is a long.
     */
    private int handOverTime;
    /** When the task opens to students, epoch milliseconds; 0 = at once. */
    private long openTime;
    /**
     * Lower and upper word limits, stored as given with no check between them.
     */
    private int minWords;
    private int maxWords;
    private int wordsCountRequest;
    /**
     * Stays null until setList runs; each entry is one student the task goes to.
     */
    private List<ListBean> list;

    /**
     * Every field then starts at 0, false or null and is filled through its setter.
     */
    public SetObjectReq() {
    }

    /** A student the task goes to, with the class or group it was chosen from. */
    public static class ListBean implements Serializable {
        private String classId;
        private String className;
        private int classType;
        private String fromClassId;
        private boolean customGroup;
        private int userId;
        private String userName;
        private int schoolId;
        private String schoolName;
        /**
         * Because ListBean is Serializable, ClazzInfo must be serializable too, or serializing the
         * request throws NotSerializableException.
         */
        private List<ClazzInfo> classInfo;

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public int getClassType() {
            return classType;
        }

        public void setClassType(int classType) {
            this.classType = classType;
        }

        public String getFromClassId() {
            return fromClassId;
        }

        public void setFromClassId(String fromClassId) {
            this.fromClassId = fromClassId;
        }

        public boolean isCustomGroup() {
            return customGroup;
        }

        public void setCustomGroup(boolean customGroup) {
            this.customGroup = customGroup;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public int getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(int schoolId) {
            this.schoolId = schoolId;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public List<ClazzInfo> getClassInfo() {
            return classInfo;
        }

        public void setClassInfo(List<ClazzInfo> classInfo) {
            this.classInfo = classInfo;
        }
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getOriginalId() {
        return originalId;
    }

    public void setOriginalId(String originalId) {
        this.originalId = originalId;
    }

    public String getOriginalName() {
        return originalName;
    }

    public void setOriginalName(String originalName) {
        this.originalName = originalName;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getOriginalType() {
        return originalType;
    }

    public void setOriginalType(int originalType) {
        this.originalType = originalType;
    }

    public String getTaskDescribe() {
        return taskDescribe;
    }

    public void setTaskDescribe(String taskDescribe) {
        this.taskDescribe = taskDescribe;
    }

    public int getHandOverTime() {
        return handOverTime;
    }

    public void setHandOverTime(int handOverTime) {
        this.handOverTime = handOverTime;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public int getMinWords() {
        return minWords;
    }

    public void setMinWords(int minWords) {
        this.minWords = minWords;
    }

    public int getMaxWords() {
        return maxWords;
    }

    public void setMaxWords(int maxWords) {
        this.maxWords = maxWords;
    }

    public int getWordsCountRequest() {
        return wordsCountRequest;
    }

    public void setWordsCountRequest(int wordsCountRequest) {
        this.wordsCountRequest = wordsCountRequest;
    }

    /**
     * Returns the stored list itself, so changes made through it change this request.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list without copying it, so later edits to that list show up in the
     * request.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }
}
