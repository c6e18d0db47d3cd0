/*
 * Holds the suspended locals of DecodeWorker.execute between suspension points. Resuming stores
 * the result and calls execute again with this object, so the worker can continue from label.
 */
package unnamed;

import android.graphics.Bitmap;

public final class DecodeContinuation extends ContinuationBase {
   public Object key;
   public int label;
   public DecoderHandle decoder;
   public Object result;
   public SuccessResult request;
   public final DecodeWorker worker;
   public Bitmap bitmap;

   public DecodeContinuation(DecodeWorker worker, ContinuationBase completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks a resumed call
      this.label |= Integer.MIN_VALUE;
      return this.worker.execute(null, this);
   }
}
