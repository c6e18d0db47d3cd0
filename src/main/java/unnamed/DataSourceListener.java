/*
 * Callbacks a data source uses to report readiness, results and failures.
 */
package unnamed;

public interface DataSourceListener {
   void onReady();

   void onNewResult(int index, DataItem item, ResultPayload payload);

   void onFailure(DataItem item);
}
