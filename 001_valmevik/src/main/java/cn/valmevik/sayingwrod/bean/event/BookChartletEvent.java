/*
 * A ChartletEvent subclass with its own tag field behind the overridden accessors. The copy
 * constructor takes path, scale, degree, start and end times and center from an existing
 * ChartletEvent. It then gives the copy a random UUID string as tag, so two copies of one source
 * differ by tag.
 */
package cn.valmevik.sayingwrod.bean.event;

import java.util.UUID;

public class BookChartletEvent extends ChartletEvent {
    private String tag;

    public BookChartletEvent(String path) {
        super(path);
    }

    public BookChartletEvent(ChartletEvent chartletEvent) {
        super(chartletEvent.getPath());
        setScale(chartletEvent.getScale());
        setDegree(chartletEvent.getDegree());
        setStartTime(chartletEvent.getStartTime());
        setEndTime(chartletEvent.getEndTime());
        setCenter(chartletEvent.getCenter());
        setTag(UUID.randomUUID().toString());
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }
}
