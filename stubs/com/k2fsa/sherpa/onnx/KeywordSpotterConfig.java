package com.k2fsa.sherpa.onnx;

/** Stand-in for sherpa-onnx's KeywordSpotterConfig: the transducer model files and tokens. */
public final class KeywordSpotterConfig {
    public final String encoder, decoder, joiner, tokens;

    public KeywordSpotterConfig(String encoder, String decoder, String joiner, String tokens) {
        this.encoder = encoder;
        this.decoder = decoder;
        this.joiner = joiner;
        this.tokens = tokens;
    }
}
