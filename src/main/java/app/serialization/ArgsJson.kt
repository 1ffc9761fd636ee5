// The app's JSON decoder for screen arguments under the names some screens give it.
package app.serialization

typealias ArgsJson = codec.ArgumentDecoder

typealias ArgsJsonConfig = codec.DecoderConfig
