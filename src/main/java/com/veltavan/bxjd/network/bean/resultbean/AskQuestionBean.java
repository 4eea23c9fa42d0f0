/*
 * One step of the ask-question flow, with a title, an input type, an item source, and a
 * StepItemsBean carrying two lists: askStepOptions and topicItems.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class AskQuestionBean {
    private String id;
    private String stepTitle;
    private String inputType;
    private String itemSource;
    private StepItemsBean stepItems;

    public String getId() {
        return id;
    }

    public String getStepTitle() {
        return stepTitle;
    }

    public String getInputType() {
        return inputType;
    }

    public String getItemSource() {
        return itemSource;
    }

    public StepItemsBean getStepItems() {
        return stepItems;
    }

    /**
     * Both lists are plain fields, and whichever one the JSON leaves out stays null.
     */
    public static class StepItemsBean {
        private List<AskStepOptionsBean> askStepOptions;
        private List<TopicBean> topicItems;

        public List<AskStepOptionsBean> getAskStepOptions() {
            return askStepOptions;
        }

        public List<TopicBean> getTopicItems() {
            return topicItems;
        }
    }
}
