package go.pqtunnel.gojni;

public final class R {
    private R() {}
}
