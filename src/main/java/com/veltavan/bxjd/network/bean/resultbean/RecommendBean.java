/*
 * Holds one recommended item: a dataType string and three slots, answer, question and classroom;
 * any unfilled slot reads as null.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class RecommendBean {
    private String dataType;
    private AnswerBean answer;
    private QuestionBean question;
    private ClassroomBean classroom;

    public String getDataType() {
        return dataType;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public ClassroomBean getClassroom() {
        return classroom;
    }
}
