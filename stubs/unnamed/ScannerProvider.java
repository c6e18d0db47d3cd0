package unnamed;

/** Stand-in for mobile_scanner's owner of the ML Kit barcode client. */
public class ScannerProvider {
}
