/*
 * Callbacks for selecting or unselecting a track, touch scrolling, moving up or down, transition
 * clicks and hiding details.
 */
package cn.valmevik.sayingwrod.track;

import cn.valmevik.sayingwrod.multitrack.bean.TrackBean;

public interface TrackActionListener {

    void onTrackSelect(TrackBean track, boolean alwaysSelect);

    void onTrackUnSelect(TrackBean track);

    void onTouchScroll();

    void onMovingUp();

    void onMovingDown();

    void onClickTransition(TrackBean track);

    void hideDetailFragment();

}
