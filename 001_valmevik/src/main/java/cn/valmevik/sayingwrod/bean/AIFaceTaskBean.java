/*
 * Holds the state of a queued face job: job and request identifiers, the estimated processing
 * time, the queue length, and a wait interval kept alongside them. It is Serializable with a fixed
 * version ID.
 */
package cn.valmevik.sayingwrod.bean;

import java.io.Serializable;

public class AIFaceTaskBean implements Serializable {

    /**
     * A fixed ID keeps previously serialized instances readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -7254710003010649801L;

    //等待间隔时间
    private int intervalTime;
    /**
     * These fields start with a capital letter while their accessors use normal bean names, so
     * mapping by field and mapping by getter see different property names.
     */
    private String JobId;
    private int EstimatedProcessTime;
    private int JobQueueLength;
    private String RequestId;

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getJobId() {
        return JobId;
    }

    public void setJobId(String jobId) {
        JobId = jobId;
    }

    public int getEstimatedProcessTime() {
        return EstimatedProcessTime;
    }

    public void setEstimatedProcessTime(int estimatedProcessTime) {
        EstimatedProcessTime = estimatedProcessTime;
    }

    public int getJobQueueLength() {
        return JobQueueLength;
    }

    public void setJobQueueLength(int jobQueueLength) {
        JobQueueLength = jobQueueLength;
    }

    public String getRequestId() {
        return RequestId;
    }

    public void setRequestId(String requestId) {
        RequestId = requestId;
    }
}
