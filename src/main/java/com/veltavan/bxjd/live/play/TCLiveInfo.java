package com.veltavan.bxjd.live.play;

/**
 * One live stream as the live server lists it (field names as in its JSON).
 */
public class TCLiveInfo {

    public String userid;
    public String groupid;
    /** 1: play the HLS address, else the play address. */
    public int type;
    public String hls_play_url;
    public String playurl;
    public int likecount;
    public int viewercount;
    public String fileid;
    public long timestamp;
    public String title;
    public UserInfo userinfo;

    public static class UserInfo {
        public String nickname;
        public String headpic;
        public String frontcover;
        public String location;
    }
}
