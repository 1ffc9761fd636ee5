// The card-added screen names the app's JSON decoder in package app.codec: the same classes as in package codec.
package app.codec

typealias ArgumentDecoder = codec.ArgumentDecoder

typealias DecoderConfig = codec.DecoderConfig
