/*
 * Holds one coin message tied to a question and an answer: their ids, the question title, a time,
 * and jdCoinFlowDTO, an IntegralBean carrying the coin entry.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class MessageIntegralBean {
    private String questionId;
    private String answerId;
    private String quesTitle;
    private String createTime;
    private IntegralBean jdCoinFlowDTO;

    public String getQuestionId() {
        return questionId;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getQuesTitle() {
        return quesTitle;
    }

    public String getCreateTime() {
        return createTime;
    }

    public IntegralBean getJdCoinFlowDTO() {
        return jdCoinFlowDTO;
    }
}
