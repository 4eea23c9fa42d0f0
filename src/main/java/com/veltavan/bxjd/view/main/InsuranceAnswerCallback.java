/*
 * Connects TopicTabAdapter's tab selection to the answer screen: each selected topic id is passed
 * unchanged to the fragment's refreshCategory.
 */
package com.veltavan.bxjd.view.main;

final class InsuranceAnswerCallback implements TopicTabAdapter.OnTopicTabSelectedListener {

    private final InsuranceAnswerFragment fragment;

    private InsuranceAnswerCallback(InsuranceAnswerFragment fragment) {
        this.fragment = fragment;
    }

    public static TopicTabAdapter.OnTopicTabSelectedListener create(final InsuranceAnswerFragment fragment) {
        return new InsuranceAnswerCallback(fragment);
    }

    @Override
    public void onTopicSelected(final String topicId) {
        // The id comes from the topic at the selected tab's position in the adapter's topic list.
        this.fragment.refreshCategory(topicId);
    }
}
