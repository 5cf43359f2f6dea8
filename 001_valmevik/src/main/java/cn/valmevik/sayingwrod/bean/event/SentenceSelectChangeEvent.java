/*
 * Pairs a SentenceText with an int position, but only the SentenceText has a getter; pos is
 * package-private and readable only from this package.
 */
package cn.valmevik.sayingwrod.bean.event;

import cn.valmevik.sayingwrod.view.bean.SentenceText;

public class SentenceSelectChangeEvent {
    SentenceText sentenceText;
    int pos;

    public SentenceSelectChangeEvent(SentenceText sentenceText, int pos) {
        this.sentenceText = sentenceText;
        this.pos = pos;
    }

    public SentenceText getSentenceText() {
        return sentenceText;
    }
}
