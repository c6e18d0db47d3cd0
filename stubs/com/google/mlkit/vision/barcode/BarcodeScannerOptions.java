package com.google.mlkit.vision.barcode;

/** Stand-in for ML Kit's BarcodeScannerOptions. */
public class BarcodeScannerOptions {
}
