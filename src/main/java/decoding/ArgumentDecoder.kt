package decoding

/** The app's JSON decoder under the name the phone confirmation screen uses. */
typealias ArgumentDecoder = codec.ArgumentDecoder

typealias DecoderConfig = codec.DecoderConfig
