/*
 * Represents one notification; the dataType string tells which payload field a reader should use.
 * For example, code 4 pairs with noticeConsult and code 5 with noticeCoinFlow. The bean itself
 * does not enforce that only the matching payload is set.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class MessageBean {
    /**
     * A String, so switch on "0" to "5" as strings; any other value matches none of the listed
     * kinds.
     */
    private String dataType;//0:回答了您的提问 1:报告审核 2:通知审核 3:回复了您的跟帖 4：预约消息 5：积分消息
    private AnswerBean jdAnswerDTO;//回复了您的提问json对象(注意字段统一性)
    private MessageIntegralBean noticeCoinFlow;//积分
    private MeetBean noticeConsult;//预约
    private MessageReportBean noticeReport;//报告审核

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public AnswerBean getJdAnswerDTO() {
        return jdAnswerDTO;
    }

    public void setJdAnswerDTO(AnswerBean jdAnswerDTO) {
        this.jdAnswerDTO = jdAnswerDTO;
    }

    public MessageIntegralBean getNoticeCoinFlow() {
        return noticeCoinFlow;
    }

    public void setNoticeCoinFlow(MessageIntegralBean noticeCoinFlow) {
        this.noticeCoinFlow = noticeCoinFlow;
    }

    public MeetBean getNoticeConsult() {
        return noticeConsult;
    }

    public void setNoticeConsult(MeetBean noticeConsult) {
        this.noticeConsult = noticeConsult;
    }

    public MessageReportBean getNoticeReport() {
        return noticeReport;
    }

    public void setNoticeReport(MessageReportBean noticeReport) {
        this.noticeReport = noticeReport;
    }
}
