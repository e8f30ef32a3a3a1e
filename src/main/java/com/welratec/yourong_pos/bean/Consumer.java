/*
 * Holds a member's profile as eleven strings with getters only. Values such as birth and salary
 * stay as raw text, so any parsing or checking belongs to the caller.
 */
package com.welratec.yourong_pos.bean;

/**
 * 会员资料
 */
public class Consumer {
    private String name;
    private String sex;
    /**
     * No date format is assumed or checked here; an unset value is null.
     */
    private String birth;
    private String email;
    private String edu;
    private String job;
    private String salary;
    private String interset;
    private String events;
    private String address;
    private String photocard;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getEmail() {
        return email;
    }

    public String getEdu() {
        return edu;
    }

    public String getJob() {
        return job;
    }

    public String getSalary() {
        return salary;
    }

    public String getInterset() {
        return interset;
    }

    public String getEvents() {
        return events;
    }

    public String getAddress() {
        return address;
    }

    public String getPhotocard() {
        return photocard;
    }
}
