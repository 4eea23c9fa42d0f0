/*
 * Carries one live request built up through setters: an action string, user and group ids, a
 * title, a nested UserinfoBean, the int codes type, optype, flag and status, file and live-user
 * ids, a nickname and headpic, and paging by pageno and pagesize. Every field has only a setter,
 * so unset Strings stay null and unset ints stay 0.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

public class LiveUpBean {
    private String action;
    private String userid;
    private String groupid;
    private String title;
    /**
     * UserinfoBean repeats nickname and headpic and adds frontcover and location; they are set
     * apart from the top-level nickname and headpic, so the two copies can differ.
     */
    private UserinfoBean userinfo;
    private int type;
    private int optype;
    private int flag;
    private String fileid;
    private String liveuserid;
    private String nickname;
    private String headpic;
    /**
     * pageno and pagesize are ints with no checks, so a request that leaves them unset carries 0
     * for both.
     */
    private int pageno;
    private int pagesize;
    private int status;

    public void setAction(String action) {
        this.action = action;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setOptype(int optype) {
        this.optype = optype;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public void setLiveuserid(String liveuserid) {
        this.liveuserid = liveuserid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public void setPageno(int pageno) {
        this.pageno = pageno;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class UserinfoBean {
        private String nickname;
        private String headpic;
        private String frontcover;
        private String location;

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setFrontcover(String frontcover) {
            this.frontcover = frontcover;
        }

        public void setLocation(String location) {
            this.location = location;
        }
    }
}
