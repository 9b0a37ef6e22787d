/*
 * Continuation for NotificationWorker.doWork: when resumed, it stores the incoming result, marks
 * label and calls doWork again with itself.
 */
package app.fcm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sg.gov.lanmerel.parking.notificationManager.NotificationWorker;

public final class WorkerContinuation extends ContinuationImpl {
    public final NotificationWorker worker;
    public Object result;
    public int label;

    public WorkerContinuation(NotificationWorker worker, Continuation continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits keep their value;
        // e.g. label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
