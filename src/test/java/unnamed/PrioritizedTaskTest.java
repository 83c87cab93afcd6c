/*
 * Wraps three queue tasks, made with indexes 0 to 2 and null for the other arguments, in
 * prioritized future tasks, adds them to a priority queue, and expects polling to return them in
 * the order they were added.
 */
package unnamed;

import org.junit.Test;

import java.util.concurrent.PriorityBlockingQueue;

import static org.junit.Assert.assertSame;

/**
 * Queued tasks of one priority run in the order they were sent.
 */
public class PrioritizedTaskTest {

    @Test
    public void samePriorityTasksRunInTheOrderSent() {
        PriorityBlockingQueue<PrioritizedFutureTask> queue = new PriorityBlockingQueue<>();
        PrioritizedFutureTask[] sent = new PrioritizedFutureTask[3];
        for (int i = 0; i < sent.length; i++) {
            sent[i] = new PrioritizedFutureTask(new PrioritizedTask(new QueueTask(null, null, i)));
            queue.add(sent[i]);
        }
        for (PrioritizedFutureTask task : sent) {
            // PriorityBlockingQueue keeps no order among equal elements on its own, so the polled
            // order must come from how the tasks compare.
            assertSame(task, queue.poll());
        }
    }
}
