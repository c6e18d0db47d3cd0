package com.google.mlkit.vision.barcode;

/** Stand-in for ML Kit's BarcodeScanning: hands out a (do-nothing) scanner client. */
public final class BarcodeScanning {
    public static BarcodeScanner getClient() {
        return new BarcodeScanner() {
        };
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return getClient();
    }
}
