package com.k2fsa.sherpa.onnx;

/** Stand-in for sherpa-onnx's KeywordSpotterResult: the keyword found, or "". */
public final class KeywordSpotterResult {
    private final String keyword;

    KeywordSpotterResult(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
