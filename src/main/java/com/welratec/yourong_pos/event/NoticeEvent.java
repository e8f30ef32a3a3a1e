/*
 * Carries an unread-notice count that is fixed at construction and read through getNoticeUnRead.
 */
package com.welratec.yourong_pos.event;

public class NoticeEvent {
    private int noticeUnRead;

    public NoticeEvent(int noticeUnRead){
        this.noticeUnRead=noticeUnRead;
    }

    public int getNoticeUnRead() {
        return noticeUnRead;
    }
}
