/*
 * A serializable per-student record of id, name, work count and points.
 */
package com.xh.article.bean;

import java.io.Serializable;

public class StudentInfo  implements Serializable {

    /**
     * The fixed serialVersionUID keeps previously serialized instances readable while the field
     * layout stays compatible; changing it makes old streams fail to deserialize.
     */
    private static final long serialVersionUID = 2465655975381888561L;
    /**
     * Boxed Long, so userId can be null, unlike the primitive allWorks and integral.
     */
    private Long userId;
    private String userName;
    //作品数量
    private long allWorks;
    //积分
    private float integral;


    public StudentInfo(Long userId, String userName, long allWorks, float integral) {
        this.userId = userId;
        this.userName = userName;
        this.allWorks = allWorks;
        this.integral = integral;
    }



    public StudentInfo() {
    }


    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getAllWorks() {
        return allWorks;
    }

    public void setAllWorks(long allWorks) {
        this.allWorks = allWorks;
    }

    public float getIntegral() {
        return integral;
    }

    public void setIntegral(float integral) {
        this.integral = integral;
    }
}
