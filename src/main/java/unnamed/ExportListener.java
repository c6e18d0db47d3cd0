package unnamed;

import java.io.File;

/**
 * Ends a compress call: on completion the pending result gets the output's path, on error the
 * output is deleted and the result fails; either way the transformer slot is freed.
 */
public final class ExportListener implements VideoTransformer.Listener {
    public final ObjectRef transformer;
    public final ObjectRef pendingResult;
    public final File targetFile;

    public ExportListener(ObjectRef transformer, ObjectRef pendingResult, File targetFile) {
        this.transformer = transformer;
        this.pendingResult = pendingResult;
        this.targetFile = targetFile;
    }

    @Override
    public void onCompleted() {
        FlutterResult result = take();
        if (result != null) {
            result.success(targetFile.getAbsolutePath());
        }
    }

    @Override
    public void onError(Exception error) {
        targetFile.delete();
        FlutterResult result = take();
        if (result != null) {
            result.error("export", error.getMessage(), null);
        }
    }

    private FlutterResult take() {
        transformer.element = null;
        FlutterResult result = (FlutterResult) pendingResult.element;
        pendingResult.element = null;
        return result;
    }
}
