/*
 * Captures the answer to one form step, identified by stepId, as a radio choice, free text or a
 * list of checked values; a radio choice can carry one nested child value. The bean stores
 * whichever parts are set and leaves the others null.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class ParamsBean {
    private RadioValBean radioVal;
    private String stepId;
    private String textVal;
    /**
     * Null unless set; the setter keeps the caller's list, so edits to it show through.
     */
    private List<String> checkVal;

    public RadioValBean getRadioVal() {
        return radioVal;
    }

    public void setRadioVal(RadioValBean radioVal) {
        this.radioVal = radioVal;
    }

    public String getStepId() {
        return stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId;
    }

    public String getTextVal() {
        return textVal;
    }

    public void setTextVal(String textVal) {
        this.textVal = textVal;
    }

    public List<String> getCheckVal() {
        return checkVal;
    }

    public void setCheckVal(List<String> checkVal) {
        this.checkVal = checkVal;
    }

    /**
     * A radio answer: val is the chosen option, and childVal, when present, holds a second-level
     * value nested under that choice.
     */
    public static class RadioValBean {

        private ChildValBean childVal;
        private String val;

        public ChildValBean getChildVal() {
            return childVal;
        }

        public void setChildVal(ChildValBean childVal) {
            this.childVal = childVal;
        }

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }

        public static class ChildValBean {
            private String val;

            public String getVal() {
                return val;
            }

            public void setVal(String val) {
                this.val = val;
            }
        }
    }
}
