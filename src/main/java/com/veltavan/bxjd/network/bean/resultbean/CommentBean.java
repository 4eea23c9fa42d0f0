/*
 * Holds one comment as read from a result: its id, author, partakeTtime, text and praise data,
 * with the author's details in a nested class. Every field has only a getter and nothing here
 * assigns them, so an absent value reads as null.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class CommentBean {
    private String id;
    private CommentUserBean user;
    private String partakeTtime;
    private String content;
    /**
     * Typed as PraiseBean, not a number, so callers read the praise data through that class; null
     * when never assigned.
     */
    private PraiseBean praiseCount;

    public String getId() {
        return id;
    }

    public CommentUserBean getUser() {
        return user;
    }

    public String getPartakeTtime() {
        return partakeTtime;
    }

    public String getContent() {
        return content;
    }

    public PraiseBean getPraiseCount() {
        return praiseCount;
    }

    public static class CommentUserBean {
        private String userLogin;
        private String nickname;
        private String avatar;
        private String consultantAuthStatus;

        public String getUserLogin() {
            return userLogin;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getConsultantAuthStatus() {
            return consultantAuthStatus;
        }
    }
}
