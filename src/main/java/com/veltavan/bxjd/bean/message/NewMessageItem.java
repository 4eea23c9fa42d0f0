package com.veltavan.bxjd.bean.message;

/**
 * A notice of the message centre (server JSON). bizType says what it is about ("answer",
 * "online", "live_start", ...) and bizId which record.
 */
public class NewMessageItem {

    private String bizType;
    private String bizId;
    private String content;
    private String createTime;
    private String sendUserId;
    private String sendUserImg;
    private Extras extras;

    public String getBizType() {
        return bizType;
    }

    public String getBizId() {
        return bizId;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public String getSendUserImg() {
        return sendUserImg;
    }

    public Extras getExtras() {
        return extras;
    }

    public static class Extras {

        private String userName;

        public String getUserName() {
            return userName;
        }
    }
}
