/*
 * Holds one evaluation question: its id, its name and its options, each option an id and a name.
 */
package com.veltavan.bxjd.network.bean.resultbean;

import java.util.List;

public class EvaluationBean {
    private String id;
    private String name;
    private List<OptionsBean> options;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<OptionsBean> getOptions() {
        return options;
    }

    public static class OptionsBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
