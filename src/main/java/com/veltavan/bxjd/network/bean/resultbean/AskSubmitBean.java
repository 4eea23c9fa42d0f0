/*
 * Pairs a QuestionBean and a ClassroomBean parsed from one reply. Either is null if absent.
 */
package com.veltavan.bxjd.network.bean.resultbean;

public class AskSubmitBean {
    private QuestionBean question;
    private ClassroomBean classroom;

    public QuestionBean getQuestion() {
        return question;
    }

    public ClassroomBean getClassroom() {
        return classroom;
    }
}
