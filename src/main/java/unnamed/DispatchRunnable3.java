/*
 * Runs one of four actions on a stored target chosen by index: 0 counts down a latch, 1 processes
 * a worker, 2 releases an owner's worker and then signals Completion, and any other value performs
 * a pending action.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class DispatchRunnable3 implements Task {

  public final Object target;

  public DispatchRunnable3(Object target, int index) {

    this.target = target;
    this.index = index;
  }

  @Override
  public final void run() {

    switch (index) {
      case 0 -> {
        CountDownLatch drainLatch = (CountDownLatch) target;
        drainLatch.countDown();
      }
      case 1 -> {
        Worker worker = (Worker) target;
        worker.process();
      }
      case 2 -> {
        WorkerOwner owner = (WorkerOwner) target;
        owner.worker.release();
        Completion.signal();
      }
      default -> {
        PendingAction action = (PendingAction) target;
        action.perform();
      }
    }
  }

  public final int index;

}
