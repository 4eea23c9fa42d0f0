/*
 * Pairs a questionId with the chosen optionId, both fixed when constructed since there are no
 * setters.
 */
package com.veltavan.bxjd.network.bean.uploadbean;

public class EvaluationUpBean {
    private String questionId;
    private String optionId;

    public EvaluationUpBean(String questionId, String optionId) {
        this.questionId = questionId;
        this.optionId = optionId;
    }
}
