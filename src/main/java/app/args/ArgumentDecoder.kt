package app.args

/** The taxi screens' name for the app's JSON decoder of route arguments. */
typealias ArgumentDecoder = codec.ArgumentDecoder
typealias DecoderConfig = codec.DecoderConfig
