package com.google.mlkit.vision.barcode;

/** Stand-in for ML Kit's BarcodeScanner client. */
public interface BarcodeScanner {
}
