/*
 * Plain holder for one question and its answer; with no SerializedName, Gson would map it from
 * keys spelled exactly FaqQuestion and FaqAnswer.
 */
package com.melvevia.rechargeprimenew.entityResponse;

public class SupportFAQObject {
    private String FaqQuestion;

    public String getFaqQuestion() {
        return FaqQuestion;
    }

    public void setFaqQuestion(String faqQuestion) {
        FaqQuestion = faqQuestion;
    }

    public String getFaqAnswer() {
        return FaqAnswer;
    }

    public void setFaqAnswer(String faqAnswer) {
        FaqAnswer = faqAnswer;
    }

    private String FaqAnswer;

}
